/*
 * Reacts to Constants.Variant loading states on the pre-screening form. FirstVariant dismisses the
 * fragment's loader, SecondVariant shows it, and any other variant does nothing.
 */
package app.dalvarex.forms

import android.view.View
import androidx.core.view.isVisible
import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import com.pelnora.melvovan.utils.Constants

class PreScreeningLoadingStateHandler(
    private val binding: ProfileFormBinding,
    private val fragment: PreScreeningFormFragment
) : (Constants.Variant) -> Unit {
    override fun invoke(state: Constants.Variant) {
        when (state) {
            is Constants.Variant.FirstVariant -> fragment.loader.dismiss()
            is Constants.Variant.SecondVariant -> {
                with(binding) {
                    // When the error view is visible it is hidden and the form container is shown
                    // again first. The loader then appears over the form instead of over the error
                    // content.
                    if (errorComposeView.isVisible) {
                        errorComposeView.visibility = View.GONE
                        constraint.visibility = View.VISIBLE
                    }
                    fragment.loader.show()
                }
            }
            else -> {}
        }
    }
}
