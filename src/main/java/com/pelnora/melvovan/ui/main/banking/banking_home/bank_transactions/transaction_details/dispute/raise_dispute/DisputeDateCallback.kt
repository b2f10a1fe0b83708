/*
 * Turns a date picked as epoch milliseconds into a Date, stores it on the dismiss callback, shows
 * it as day/month/year text in the field, and reports that text as the answer for the meta key.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute

import com.pelnora.melvovan.data.model.DisputeMeta

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.databinding.ItemDateLayoutBinding

class DisputeDateCallback(
    val dismissCallback: DismissCallbackLambda,
    val binding: ItemDateLayoutBinding,
    val meta: DisputeMeta
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        val calendar = Date()
        calendar.time = millis
        dismissCallback.selectedDate = calendar
        // The pattern uses the device's default locale, so the digits follow that locale; the same
        // string is both shown and reported.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        binding.dateEt.setText(format.format(calendar))
        // Reads the text back after setText, so the listener receives exactly the formatted string
        // shown in the field.
        dismissCallback.listener.onFieldChanged(meta.key, binding.dateEt.text.toString())
    }
}
