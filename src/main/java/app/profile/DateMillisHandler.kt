/*
 * Turns the milliseconds picked on the personal-details screen into day, short month and year text
 * and writes it as the date of birth in the view model's profile state.
 */
package app.profile

import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateMillisHandler(private val fragment: PersonalDetailsFragment) : (Long) -> Unit {

    override fun invoke(millis: Long) {

        val viewModel = fragment.personalDetailsViewModel

        // Uses the default locale and the UTC time zone; millis 0 in UTC formats as "1 Jan 1970".
        val formatted = Date(millis).let {
            // A new formatter is built on every call.
            SimpleDateFormat(
                "d MMM yyyy",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
        }

        // If the profile state is null, it stays null and the date is dropped.
        viewModel.profileState.value =
            viewModel.profileState.value?.copy(dob = formatted)
    }
}
