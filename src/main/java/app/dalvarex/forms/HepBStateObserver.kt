/*
 * Reacts to load-state changes on the Hep B form by showing the fragment's loader while loading
 * and dismissing it when done.
 */
package app.dalvarex.forms

import android.view.View
import androidx.core.view.isVisible
import app.databinding.HepBFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import com.pelnora.melvovan.utils.Constants

class HepBStateObserver(private val binding: HepBFormBinding, private val fragment: HepBFormFragment): (Constants.LoadState) -> Unit {
    override fun invoke(state: Constants.LoadState) {
        // Any state other than Done and Loading leaves the UI unchanged.
        when (state) {
            is Constants.LoadState.Done -> {
                fragment.loader.dismiss()
            }
            is Constants.LoadState.Loading -> {
                // If loading starts again after an error, the error view is hidden and the form
                // content shown before the loader appears.
                if (binding.errorComposeView.isVisible) {
                    binding.errorComposeView.visibility = View.GONE
                    binding.constraint.visibility = View.VISIBLE
                }
                fragment.loader.show()
            }
            else -> {}
        }
    }
}
