/*
 * Writes each received date string straight into the HIPAA form's date input.
 */
package app.dalvarex.forms

class DateFieldBinder(private val binding: app.databinding.HipaaFormBinding) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        binding.dateInput.setText(it)
    }
}
