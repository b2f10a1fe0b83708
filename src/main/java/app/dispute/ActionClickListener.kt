/*
 * Serves as a shared click listener whose integer type picks one of four actions: removing a
 * dispute attachment, saving a card note, opening a form date picker, or resetting a profile
 * image. args and target are cast to the classes each branch expects, so a mismatched pair throws
 * ClassCastException on click.
 */
package app.dispute

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DisputeFileAdapter
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment
import credentialforms.FormDatePositiveListener
import credentialforms.FormDateSelectionHandler
import credentialforms.FormDateSetter
import app.databinding.FragmentAddProfileImageBinding
import app.databinding.FragmentAgaliaBankDebitCardBinding
import app.databinding.FragmentCareProviderFormBinding
import app.network.error.createDatePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type selects which screen's click action is run with args and target
class ActionClickListener(val type: Int, val args: Any, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val disputeMeta = args
        when (type) {
            0 -> {
                val holder = disputeMeta as DisputeFileAdapter.FileViewHolder
                val fragment = target as DisputeFileAdapter
                val position = holder.bindingAdapterPosition
                // An unbound holder has no row to remove, so the click is ignored.
                if (position == RecyclerView.NO_POSITION) return
                // A changed copy is submitted because ListAdapter diffs against a new list, and
                // the runnable fires once that list is committed so the listener hears about the
                // removal.
                fragment.submitList(
                    fragment.currentList.toMutableList().also {
                        it.removeAt(position)
                    },
                    RemoveAttachmentRunnable(fragment, position)
                )
            }

            1 -> {
                val binding = disputeMeta as FragmentAgaliaBankDebitCardBinding
                val fragment = target as MelvovanBankDebitCardFragment

                val image: String = binding.noteLayout.noteEt.text.toString()
                val viewModel = fragment.mBankDebitCardMange
                // The note is saved on the IO dispatcher inside the view model scope, and the lock
                // popup is shown right away without waiting for that save.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.updateCardNote(image)
                }

                fragment.displayCardLockPopup()
            }

            2 -> {
                val fragment = disputeMeta as CareProviderFormFragment
                val dateText = target as FragmentCareProviderFormBinding
                // Focus is cleared and the keyboard hidden before the picker opens.
                fragment.binding?.root?.focusedChild?.clearFocus()
                fragment.hideKeyboard()
                val dateSetter = FormDateSetter(dateText)
                val datePicker = createDatePicker(
                    date = null,
                    isPrefilled = true,
                    showCalender = false
                )
                // The positive-button listener wraps this handler, which wraps the setter built
                // from the form binding, so a confirmed date flows inward to the form.
                val onDateSelected = FormDateSelectionHandler(dateSetter)
                datePicker.addOnPositiveButtonClickListener(FormDatePositiveListener(onDateSelected))
                datePicker.show(fragment.childFragmentManager, null)
            }

            else ->{
                // Any type other than 0 to 2 restores the placeholder image, disables continue and
                // flips back to the first child view.
                val binding = disputeMeta as FragmentAddProfileImageBinding
                val fragment = target as AddProfileImageFragment
                binding.profileImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_profile_img_placeholder))
                binding.continueBtn.isEnabled = false
                binding.viewFlipper.displayedChild = 0
            }

        }
    }
}
