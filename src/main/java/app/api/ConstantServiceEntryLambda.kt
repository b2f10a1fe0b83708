/*
 * A zero-argument function that returns the same TransactionHistorySource it was built with, on
 * every call.
 */
package app.api

import app.history.TransactionHistorySource

class ConstantServiceEntryLambda(private val source: TransactionHistorySource) : Function0<TransactionHistorySource> {

    override fun invoke(): TransactionHistorySource {
        return this@ConstantServiceEntryLambda.source
    }
}
