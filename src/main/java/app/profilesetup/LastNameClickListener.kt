package app.profilesetup

import android.view.View
import android.view.View.OnClickListener
import com.pelnora.melvovan.ui.user_profile_setup.LastNameFragment
import app.databinding.FragmentLastNameBinding

/**
 * A custom [OnClickListener] for submitting the entered last name.
 *
 * @param binding The binding object for the last name screen
 */
class LastNameClickListener(
    private val binding: FragmentLastNameBinding,
    private val lastNameFragment: LastNameFragment
) : OnClickListener {

    /**
     * Called when the view is clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Profile field 2 holds the last name
        lastNameFragment.viewModel.updateProfileField(
            2,
            binding.editText.text.toString()
        )
    }

}
