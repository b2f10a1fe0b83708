package app.profilesetup

import android.view.View
import android.view.View.OnClickListener
import app.databinding.FragmentFirstNameBinding
import com.pelnora.melvovan.ui.user_profile_setup.FirstNameFragment

/**
 * Submits the entered first name as profile field [field] (1 holds the first name, as 2 holds the
 * last name in LastNameClickListener).
 */
class ContinueClickListener(
    private val fragment: FirstNameFragment,
    private val binding: FragmentFirstNameBinding,
    private val field: Int
) : OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.updateProfileField(field, binding.enterFirstNameEt.text.toString())
    }
}
