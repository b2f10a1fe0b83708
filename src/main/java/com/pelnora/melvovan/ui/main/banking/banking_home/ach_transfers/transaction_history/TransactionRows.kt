package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history

import com.pelnora.melvovan.data.model.ACHTransaction

/** Whether this row is a month header rather than a transaction, as the adapter asks it. */
fun ACHTransaction.isHeader(): Boolean = isHeader
