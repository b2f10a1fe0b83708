package app.dependents3

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DependentDateSelectedHandler(
    private val fragment: AddNewDependentFragment
) : (Long) -> Unit {
    /**
     * selection is epoch milliseconds from the date picker. Both strings use the default locale
     * and the UTC time zone. Day 5 shows as "05/…" in the field and as "5 …" in selectedDate.
     */
    override fun invoke(selection: Long) {
        val viewModel = fragment.getViewModel()
        with(viewModel) {
            val selectedMillis = selection
            val date = Date().apply { time = selectedMillis }
            val formattedDateDD = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
            selectedDate = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
            nameLiveData.value = formattedDateDD
        }
    }
}
