package com.pelnora.melvovan.ui.main.banking.banking_home.debit_card

/** The debit card error screen's retry, under the name the fragment uses. */
typealias ErrorRetryAction = DebitCardCallbackInvoker
