/*
 * Mirrors a load state onto the attestation screen's loader dialog. Done dismisses the loader.
 * Loading first swaps the error view back to the form if the error view is showing, then shows the
 * loader. Other states have no effect.
 */
package app.dalvarex.forms

import android.view.View
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import com.pelnora.melvovan.utils.Constants
import app.databinding.FormScreenBinding

internal class AttestationLoadingLambda(
    private val binding: FormScreenBinding,
    private val fragment: AttestationFormFragment,
): (Constants.LoadState) -> Unit {
    override fun invoke(variant: Constants.LoadState) {
        when (variant) {
            is Constants.LoadState.Done -> {
                fragment.loader.dismiss()
            }
            is Constants.LoadState.Loading -> {
                with(binding) {
                    // The form's visibility changes here only while the error view is visible.
                    if (errorComposeView.visibility == View.VISIBLE) {
                        errorComposeView.visibility = View.GONE
                        constraint.visibility = View.VISIBLE
                    }
                }
                fragment.loader.show()
            }
        }
    }
}
