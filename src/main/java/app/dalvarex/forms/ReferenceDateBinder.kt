package app.dalvarex.forms

import app.databinding.ProfileFormBinding

/**
 * Writes an already formatted date string into sectionInput4. A non-String argument throws.
 */
class ReferenceDateBinder(private val binding: ProfileFormBinding) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val formattedDate = p1 as String
        binding.sectionInput4.setText(formattedDate)
    }
}
