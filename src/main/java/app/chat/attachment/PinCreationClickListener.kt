/*
 * Handles four click actions, chosen by type. The owner and data arguments are cast to the classes
 * each branch needs, which is why both are typed Any: one branch uses an adapter and a model
 * object, not a fragment. Type 0 returns the viewed bitmap and its caption and pops back, 1
 * toggles PIN masking, and 2 starts a password reset request on the IO dispatcher. Any other value
 * passes a job category click to the adapter's listener.
 */
package app.chat.attachment

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.FragmentViewAttachmentBinding
import app.databinding.LayoutForgetPasswordEmailBinding
import app.databinding.PinCreationBinding
import app.forgetpassword.ForgetPasswordCoroutine
import app.network.error.getDrawableCompat
import app.view.hideOtp
import app.view.showOtp
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.JobCategory
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.view_and_crop_attachment.ViewAttachmentFragment
import com.pelnora.melvovan.ui.main.banking.security.pin_creation.PinCreationFragment
import com.pelnora.melvovan.ui.onboarding.forget_pass.ForgetPasswordFragment
import com.pelnora.melvovan.ui.user_profile_setup.JobSearchAdapter
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.fragment.app.setFragmentResult

class PinCreationClickListener(val type: Int, val owner: Any, val data: Any) : View.OnClickListener {
  override fun onClick(v: View?) {
    if(type == 0) {
      val fragment = owner as ViewAttachmentFragment
      val binding = data as FragmentViewAttachmentBinding
      // The bitmap uses the same "cropped_image" key as the crop result. The caption is null when
      // the field's text is null, and the key is still added with that null value.
      val result = bundleOf(
        Pair("cropped_image", fragment.bmp),
        Pair("text_extra", binding.textInput.text?.toString())
      )
      fragment.setFragmentResult("attachment_confirmed", result)
      fragment.findNavController().popBackStack()
    } else if ( type == 1) {
      val fragment = owner as PinCreationFragment
      val binding = data as PinCreationBinding
      // This toggle works like the PIN toggle in AttachmentClickListener: the view model flag
      // decides the direction and is flipped only after the input and icon have changed.
      if(fragment.viewModel.isPinVisible){
        binding.pinInput.hideOtp()
        binding.eyeIcon.setImageDrawable(getDrawableCompat(fragment.requireContext(), R.drawable.ic_eye_open))
      } else {
        binding.pinInput.showOtp()
        binding.eyeIcon.setImageDrawable(getDrawableCompat(fragment.requireContext(), R.drawable.ic_eye_closed))
      }
      fragment.viewModel.isPinVisible = !fragment.viewModel.isPinVisible
    } else if (type == 2) {
      val fragment = owner as ForgetPasswordFragment
      val binding = data as LayoutForgetPasswordEmailBinding
      val viewModel = fragment.viewModel
      // The email is taken as typed, with no trimming or format check.
      val email = binding.emailField.input.text.toString()
      // The handler object is passed as the coroutine block and runs on Dispatchers.IO in
      // viewModelScope, so it is cancelled when the view model is cleared.
      viewModel.viewModelScope.launch(Dispatchers.IO, block = ForgetPasswordCoroutine(email, viewModel, null))
    } else {
      val adapter = owner as JobSearchAdapter
      val category = data as JobCategory
      // The category comes from construction, so each list item needs its own listener instance to
      // report the right category.
      adapter.listener.onCategoryClick(category)
    }
  }

}
