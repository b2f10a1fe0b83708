package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2

import androidx.lifecycle.Observer

/** A FunctionObserver for a handler typed to the LiveData's own value type. */
@Suppress("UNCHECKED_CAST")
fun <T> FunctionObserver(function: (T) -> Unit): Observer<Any?> {
    val adapter: (Any?) -> Unit = { function(it as T) }
    return FunctionObserver(adapter)
}
