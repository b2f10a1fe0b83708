/*
 * Wraps a plain function as a LiveData Observer that forwards each value to it, and treats two
 * such observers as equal when they wrap the same function.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, and
     * hashCode matches this rule.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter) && function == other.functionDelegate

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
