/*
 * Writes each received date string straight into sectionInput1 through setText.
 */
package app.dalvarex.forms

import app.databinding.ProfileFormBinding

internal class DateTextLambda(
    private val binding: ProfileFormBinding,
) : (String) -> Unit {
    override fun invoke(date: String) {
        binding.sectionInput1.setText(date)
    }
}
