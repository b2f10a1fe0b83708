/*
 * Opens request details for a tapped shift. The shift's id and status are passed as navigation
 * arguments through navigateIfPresent with the fragment's NavController.
 */
package app.listeners4

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.CymeVioShift

class CymeVioShiftListener(
    private val presenter: CymeVioShiftsFragment
) : CymeVioAdapter.OnItemClickListener {

    override fun onItemClick(shift: CymeVioShift) {
        navigateIfPresent(
            presenter.findNavController(),
            ActionToRequestDetails(
                shift.id,
                shift.status
            )
        )
    }
}
