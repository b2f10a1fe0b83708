package account

import android.view.View
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

/** Profile chooser's back arrow (kind 3): leaves the chooser. */
class NavigationClickListener(private val fragment: MultipleProfileFragment, @Suppress("UNUSED_PARAMETER") kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().popBackStack()
    }
}

/** Profile chooser's logout button (kind 4): signs out; LogoutObserver then leaves the screen. */
class ActionClickListener(private val fragment: MultipleProfileFragment, @Suppress("UNUSED_PARAMETER") kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.user() }
    }
}
