/*
 * Fills a RequestDetailsFragment's detail screen from a pair of a missed-punch shift and its
 * optional history record. A null shift stops everything; a history record counts only when its id
 * is non-null, and then its date and clock times fill the original-punch fields. The shift's
 * fields, status colours and the visibility of the action, approval and status groups are then
 * written through the fragment's current binding, and are skipped if that binding is null. The
 * last three visibility lines go through the binding given to the constructor instead, so they
 * still run when the fragment's binding is null.
 */
package app.listeners4

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.DashboardBinding
import app.network.error.capitalizeWords
import app.network.error.reformatTimestamp
import app.network.error.setTintColor
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.CymeVioHistory
import com.pelnora.melvovan.data.model.CymeVioShift
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment
import java.util.Locale

/**
 * Implements the one-argument function type, so an instance is called directly with the shift and
 * history pair.
 */
class ShiftDetailsBinder(
    private val fragment: RequestDetailsFragment,
    private val binding: DashboardBinding
) : (Pair<CymeVioShift?, CymeVioHistory?>) -> Unit {
    override fun invoke(input: Pair<CymeVioShift?, CymeVioHistory?>) {
        val (shift, history) = input

        if (shift == null) return
        // A history without an id is treated as absent: its fields are skipped and historyLv is
        // hidden below.
        val authenticatedHistory = if (history?.id != null) history else null
        fragment.binding?.apply {
            authenticatedHistory?.let { authHistory ->
                Log.d("MISSED PUNCH", "setData:$authHistory ")
                textSeven.text = shift.shiftTitle
                textSix.text = reformatTimestamp(authHistory.historyDate, "MMM d, yyyy", "yyyy-MM-dd", false)
                textFour.text = authHistory.clockInTime
                textFive.text = authHistory.clockOutTime
            }
            fragment.requestId = shift.status
            textNine.text = shift.shiftTitle
            textThree.text = shift.shiftStartDate?.let { reformatTimestamp(it, "MMM d, yyyy", "yyyy-MM-dd", false) }
            textOne.text = shift.clockInTime
            textTwo.text = shift.clockOutTime
            labelTwo.text = shift.notes
            textThirteen.text = shift.supervisor
            textEight.text = shift.requestedTime
            // Lowercasing with Locale.ROOT keeps the result independent of the device language
            // before capitalizeWords runs on it.
            textEleven.text = shift.status.lowercase(Locale.ROOT).capitalizeWords()
            // Only the three known statuses recolour textTen and textEleven; any other status just
            // gets the yellow tint and keeps whatever text colours those views already had.
            when (shift.status) {
                "APPROVED" -> {
                    textTen.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorGreen)
                    )
                    textEleven.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorGreen)
                    )
                    punchTypeLv.setTintColor(R.color.colorSeaGreen)
                }

                "PENDING" -> {
                    textTen.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorBrown)
                    )
                    textEleven.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorBrown)
                    )
                    punchTypeLv.setTintColor(R.color.colorLightYellow)
                }

                "REJECTED" -> {
                    textTen.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorError)
                    )
                    textEleven.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorError)
                    )
                    punchTypeLv.setTintColor(R.color.colorLightError)
                }

                else -> punchTypeLv.setTintColor(R.color.colorLightYellow)
            }

            actionLv.isVisible = (shift.status == "PENDING"
                    || shift.status == "REJECTED")
            imageTwo.setImageDrawable(fragment.getStatusDrawable(shift, true))
            imageOne.setImageDrawable(fragment.getStatusDrawable(shift, false))
            hrActionGrp.isVisible = shift.hrActionAt != null
            supervisorActionGrp.isVisible = shift.supervisorActionAt != null
            textTwelve.text = shift.formattedSupervisorActionTime
            labelOne.text = shift.formattedHrActionTime
            pendingGrp.isVisible = shift.status == "PENDING"

            // Shown only while the request is pending and the supervisor has not acted yet, so it
            // hides as soon as supervisorActionAt is set.
            viewFlipper3.isVisible = shift.status == "PENDING"
                    && shift.supervisorActionAt == null
            rejectedGrp.isVisible = shift.status == "REJECTED"
            textFourteen.text = shift.formattedWorkHours
        }

        binding.historyLv.isVisible = history?.id != null
        binding.detailsLv.isVisible = true
        binding.actionLv.isVisible = true
    }
}
