/*
 * Routes clicks for four kinds of targets by action index. The actions are delegating to a header,
 * starting a camera attachment in chat, popping back to the forgot-password destination, and
 * dismissing the crop screen.
 */
package app.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.pelnora.melvovan.ui.onboarding.set_password.ChangePasswordFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.ImageCropFragment

// One listener class shared by several screens; the action index picks the behaviour.
class NavigationClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as DependentCountHeader).handleClick()

            1 -> {
                val fragment = target as ChatDetailsFragment
                // The attachment type is set before the permission request, so the request flow
                // already sees the camera choice.
                fragment.viewModel.attachmentType = "attachment_camera"
                fragment.requestAttachmentPermissions()
                // The popup is dismissed only after the permission request is started.
                fragment.popWindow.dismiss()
            }

            // With inclusive false, the forgot-password destination stays on top. If it is not on
            // the back stack, nothing is popped and the returned flag is ignored.
            2 -> {
                (target as ChangePasswordFragment).findNavController().popBackStack(
                    R.id.newForgetPasswordFragment,
                    false
                )
            }

            else -> (target as ImageCropFragment).dismiss()
        }
    }
}
