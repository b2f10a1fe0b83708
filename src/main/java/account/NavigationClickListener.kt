/*
 * Click-listener extensions that move the user between screens: popping a fragment off the
 * navigation back stack, opening another activity with extras, or reporting a chosen image source
 * from a dialog. Fragment arguments and the dialog callback are read only when the view is tapped,
 * not when the listener is installed.
 */
package account

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.account.AccountFragment
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeDocumentFragment
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity
import com.pelnora.melvovan.ui.main.notifications.shift_requests.OverLappingShiftRequestFragment
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import app.profile.image.ImageSourceDialog
import app.profile.ImageSource
import androidx.navigation.fragment.findNavController

fun View.multipleProfileListener(fragment: MultipleProfileFragment) {
    this.setOnClickListener {
        fragment.findNavController().popBackStack()
    }
}

fun View.messageCenterShiftRequestChat(fragment: OverLappingShiftRequestFragment) {
    setOnClickListener {
        // The extras carry a fixed SHIFT_REQUEST type plus the shift details and facility id taken
        // from the fragment's navigation arguments.
        fragment.startActivity(Intent(fragment.requireContext(), MessageCenterActivity::class.java)
            .putExtra("conversation_type", "SHIFT_REQUEST")
            .putExtra("extra_details", fragment.shiftRequestArgs.data.showShiftDetails)
            .putExtra("type_facility_id", fragment.shiftRequestArgs.data.facilityId))
    }
}

fun View.raiseDisputeDocumentsListener(fragment: RaiseDisputeDocumentFragment) {
    this.setOnClickListener {
        fragment.findNavController().popBackStack()
    }
}

fun View.notificationListener(fragment: AccountFragment) {
    this.setOnClickListener {
        // Opens notifications with empty lists and false as launchActivity's remaining arguments.
        fragment.launchActivity(NotificationsActivity::class.java, emptyList(), emptyList(), false)
    }
}

fun View.filePickerListener(dialog: ImageSourceDialog) {
    this.setOnClickListener {
        // With no callback set, nothing is reported but the dialog still closes; the callback runs
        // before dismiss.
        dialog.onSourceSelected?.invoke(ImageSource.FILE_PICKER)
        dialog.dismiss()
    }
}
