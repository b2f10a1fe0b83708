package app.profilesetup

import com.pelnora.melvovan.ui.user_profile_setup.SetBirthDateFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BirthDateSelectedHandler(val fragment: SetBirthDateFragment) : (Long) -> Unit {
    override fun invoke(selectedDigit: Long) {
        val viewModel = fragment.viewModel
        val date = Date()
        // The input is treated as milliseconds since the epoch, as Date.time expects.
        date.time = selectedDigit
        // Uses the default locale and the UTC time zone. For example, 5 March 1990 formats as "5 Mar 1990"
        // under an English locale.
        val format = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        viewModel.birthDateText = format.format(date)
        viewModel.birthDateLiveData.value = viewModel.birthDateText
    }
}
