/*
 * Sets each received date string as the ProfileFormBinding dateInput text, replacing what was
 * there.
 */
package app.dalvarex.forms

import app.databinding.ProfileFormBinding

class PreScreeningDateObserver(
    private val binding: ProfileFormBinding,
) : (String) -> Unit {

    override fun invoke(date: String) {
        binding.dateInput.setText(date)
    }
}
