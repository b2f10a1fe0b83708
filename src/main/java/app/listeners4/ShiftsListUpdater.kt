/*
 * Displays loaded shifts: the date field always becomes visible, and a null or empty list shows
 * the no-shift group. A non-empty list clears the form, resets the adapter's date, gives the
 * adapter a new random list key and submits the list.
 */
package app.listeners4

import android.view.View
import app.databinding.CreateRequestBinding
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment
import java.util.UUID

data class ShiftsListUpdater(
    private val binding: CreateRequestBinding,
    private val fragment: CreateRequestFragment
) : (List<Any>?) -> Unit {
    override fun invoke(shifts: List<Any>?) {
        binding.dateTIL.visibility = View.VISIBLE
        if (shifts.isNullOrEmpty()) {
            binding.noShiftGrp.visibility = View.VISIBLE
        } else {
            fragment.clearFields()
            fragment.adapter.setDate(null)
            fragment.adapter.setListKey(UUID.randomUUID().toString())
            fragment.adapter.submitList(shifts)
            binding.shiftsLv.visibility = View.VISIBLE
        }
    }
}
