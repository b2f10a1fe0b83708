package app.card_pin

import android.view.View
import app.dialogs.ActionBottomSheet
import app.databinding.DocumentSectionBinding
import com.pelnora.melvovan.ui.main.banking.forgot_pin.ForgotPinActivity
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

/**
 * Click listener whose action is picked by [kind]: 0 navigates back, 1 starts a document
 * upload, anything else notifies the bottom sheet's listener and closes it.
 */
class NavigationClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * target must match kind. Otherwise the cast throws when clicked.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ForgotPinActivity
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val binding = target as DocumentSectionBinding
                PreScreeningFormFragment.handleUploadClick(binding)
            }
            else -> {
                val dialog = target as ActionBottomSheet
                // The listener is optional. The sheet closes either way, and only after the
                // listener is notified.
                dialog.listener?.onButtonClick()
                dialog.dismiss()
            }
        }
    }
}
