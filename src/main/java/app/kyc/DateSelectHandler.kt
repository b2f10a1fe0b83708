package app.kyc

import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateSelectHandler(private val fragment: Kyc1Fragment) : (Long) -> Unit {
    /**
     * The input is epoch milliseconds, formatted with the device's locale in UTC. The view
     * model keeps exactly the text shown.
     */
    override fun invoke(it: Long) {
        fragment.viewModel.selectedValue = SimpleDateFormat(
            "d MMM yyyy",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it))
        fragment.binding?.dateText?.text = fragment.viewModel.selectedValue
    }
}
