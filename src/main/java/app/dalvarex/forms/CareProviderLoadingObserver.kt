/*
 * Mirrors the loader state onto the care provider form: Hide dismisses the fragment's loader, Show
 * displays it, and any other state does nothing.
 */
package app.dalvarex.forms

import android.view.View
import app.databinding.CareProviderFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment
import com.pelnora.melvovan.utils.Constants

class CareProviderLoadingObserver(
    private val fragment: CareProviderFormFragment,
    private val binding: CareProviderFormBinding
) : (Constants.LoaderState) -> Unit {
    override fun invoke(loading: Constants.LoaderState) {
        when (loading) {
            is Constants.LoaderState.Hide -> fragment.loader.dismiss()
            is Constants.LoaderState.Show -> {
                // Before the loader appears, a visible error view is hidden together with the
                // constraint layout; if the error view is not visible, both are left untouched.
                if (binding.errorComposeView.visibility == View.VISIBLE) {
                    binding.errorComposeView.visibility = View.GONE
                    binding.constraint.visibility = View.GONE
                }
                fragment.loader.show()
            }
            else -> {}
        }
    }
}
