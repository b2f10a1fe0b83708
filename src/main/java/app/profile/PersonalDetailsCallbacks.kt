/*
 * Setup dialog listener for the personal-details screen: retry runs a data sync on the view
 * model's scope, and close finishes the activity.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.dialogs.SetupDialogListener
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalDetailsCallbacks(private val fragment: PersonalDetailsFragment) :
    SetupDialogListener {
    override fun onRetry() {
        val viewModel = fragment.personalDetailsViewModel
        // Tied to the view model's scope, so the sync is cancelled if the view model is cleared
        // first.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.userRepository.syncData()
        }
    }

    override fun onClose() {
        fragment.requireActivity().finish()
    }
}
