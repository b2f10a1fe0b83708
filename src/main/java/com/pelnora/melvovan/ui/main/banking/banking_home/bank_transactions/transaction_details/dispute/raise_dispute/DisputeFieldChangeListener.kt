/*
 * Records each dispute field answer under its key in the fragment's answers map, then asks the
 * fragment to recompute its submit state.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute

class DisputeFieldChangeListener(val fragment: RaiseDisputeDocumentFragment) :
    DismissCallbackLambda.DisputeFieldListener {

    override fun onFieldChanged(key: String, value: String?) {
        // Either branch leaves key mapped to value, and a null value is stored as given.
        if(fragment.reasonAnswers.containsKey(key)) {
            fragment.reasonAnswers.replace(key, value)
        } else {
            fragment.reasonAnswers[key] = value
        }

        fragment.updateSubmitState()
    }
}
