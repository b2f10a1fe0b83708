/*
 * Keeps the adapter's checkedStates map in step with one shift request's checkbox, and tells the
 * adapter's listener only about presses by the user.
 */
package app.notifications.shiftrequests

import android.widget.CompoundButton
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestAdapter

class ShiftRequestCheckListener(
	private val viewModel: ShiftRequestAdapter,
	private val shiftRequest: ShiftRequest
) : CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		val vm = viewModel
		// isPressed tells a user tap apart from a programmatic check change; the latter is written
		// to checkedStates only while isSelectionMode is false.
		if (buttonView.isPressed) {
			// Only updates entries that are already tracked
			vm.checkedStates.replace(shiftRequest.id, isChecked)
			vm.isSelectionMode = false
			vm.listener.onCheckedChange(
				isChecked,
				!shiftRequest.conflicts.isNullOrEmpty(),
				shiftRequest.id
			)
		} else if (!vm.isSelectionMode) {
			vm.checkedStates.replace(shiftRequest.id, isChecked)
		}
	}
}
