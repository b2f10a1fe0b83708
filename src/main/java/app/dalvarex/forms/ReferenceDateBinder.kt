/*
 * Writes an already formatted date string into the profile form's sectionInput4 field; non-String
 * input throws.
 */
package app.dalvarex.forms

import app.databinding.ProfileFormBinding

class ReferenceDateBinder(private val binding: ProfileFormBinding) : Function1<Any?, Unit> {
    override fun invoke(date: Any?) {
        val formattedDate = date as String
        binding.sectionInput4.setText(formattedDate)
    }
}
