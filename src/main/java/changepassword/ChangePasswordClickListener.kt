package changepassword

import android.view.View
import com.pelnora.melvovan.ui.main.account.change_password.ChangePasswordActivity
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import app.databinding.ActivityChangePasswordBinding as ChangePasswordBinding
import app.databinding.DocumentSectionBinding
import app.databinding.HepBFormBinding
import androidx.viewbinding.ViewBinding

/**
 * Click listener shared by the Change Password submit action and the Hep B form upload section.
 */
class ChangePasswordClickListener(val type: Int, val binding: ViewBinding, val target: Any) : View.OnClickListener {

    /**
     * type picks the branch and fixes the casts. 0 needs a ChangePasswordActivity target with a
     * ChangePasswordBinding; any other value needs HepBFormBinding with DocumentSectionBinding, or
     * a ClassCastException follows.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = target as ChangePasswordActivity
                val passwordBinding = binding as ChangePasswordBinding
                val viewModel = activity.viewModel
                // Only the current and new passwords are read; the confirm field plays no part
                // here.
                val currentPassword = passwordBinding.currentPasswordInput.text.toString()
                val newPassword = passwordBinding.newPasswordInput.text.toString()

                viewModel.changePassword(currentPassword, newPassword)
            }
            else -> {
                val formBinding = target as HepBFormBinding
                val sectionBinding = binding as DocumentSectionBinding
                // Upload is only offered once the form's check box is ticked
                if (formBinding.agreementLayout.checkBox.isChecked) {
                    HepBFormFragment.onUploadClick(sectionBinding)
                }
            }
        }
    }
}

/** The consent option, whose tick makes the signature upload available. */
private val HepBFormBinding.agreementLayout get() = rb1

/** Offers the upload: the section goes back to its scan-and-upload state. */
private fun HepBFormFragment.Companion.onUploadClick(section: DocumentSectionBinding) =
    HepBFormFragment.resetUploadState(section)
