package app.profile

import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateMillisHandler(private val fragment: PersonalDetailsFragment) : (Long) -> Unit {

    override fun invoke(millis: Long) {

        val viewModel = fragment.personalDetailsViewModel

        // Uses the default locale and time zone; millis 0 in UTC formats as "1 Jan 1970".
        val formatted = Date(millis).let {
            SimpleDateFormat(
                "d MMM yyyy",
                Locale.getDefault()
            ).format(it)
        }

        // Nothing changes if profileState holds no value.
        viewModel.profileState.value =
            viewModel.profileState.value?.copy(dob = formatted)
    }
}
