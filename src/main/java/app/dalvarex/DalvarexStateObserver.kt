/*
 * Renders credential upload state into the fragment's binding: idle hides the shimmer loader,
 * loading shows it, and success splits the credentials by requirement type into three adapters and
 * gates the continue button. A null state or a missing binding changes nothing.
 */
package app.dalvarex

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.DalvarexFragment

class DalvarexStateObserver(
    private val fragment: DalvarexFragment
) : (CredentialUploadState?) -> Unit {

    override fun invoke(state: CredentialUploadState?) {
        val b = fragment.binding ?: return
        val hideLoader = state is CredentialUploadState.CredentialIdleState
        val hasContent = state is CredentialUploadState.CredentialSuccess

        when {
            hideLoader -> {
                b.shimmerListViewContainer.stopShimmer(); b.shimmerListViewContainer.visibility = View.GONE
                b.group5.visibility = View.VISIBLE
                fragment.updateVisibility()
            }

            state is CredentialUploadState.CredentialLoadingState -> {
                // A previously shown error view is swapped back for the details layout so the
                // loader appears in its place.
                if (b.errorComposeView.visibility == View.VISIBLE) {
                    b.errorComposeView.visibility = View.GONE; b.detailsLayout.visibility = View.VISIBLE
                }
                b.group5.visibility = View.GONE
                b.shimmerListViewContainer.visibility = View.VISIBLE
                b.shimmerListViewContainer.startShimmer()
            }

            hasContent -> {
                val credentialList = state.credentials
                // A success whose credentials list is null leaves the views untouched.
                val content = credentialList.credentials ?: return
                val bindingSafe = fragment.binding ?: return

                val selectedState = fragment.getString(R.string.for_state, credentialList.state)
                bindingSafe.stateText.text = selectedState

                // Credentials whose requirementType is none of these three strings land in no list
                // and are not shown.
                val mandatoryList = content.filter { it.requirementType == "MANDATORY" }
                val optionalList = content.filter { it.requirementType == "OPTIONAL" }
                val additionalList = content.filter { it.requirementType == "ADDITIONAL" }

                // Each adapter's list is replaced wholesale and fully redrawn with
                // notifyDataSetChanged.
                fragment.mandatoryAdapter.apply { credentials = mandatoryList; notifyDataSetChanged() }
                fragment.optionalAdapter.apply { credentials = optionalList; notifyDataSetChanged() }
                fragment.additionalAdapter.apply { credentials = additionalList; notifyDataSetChanged() }

                // Each section header is shown only when its list is non-empty.
                bindingSafe.mandatoryTv.visibility = if (mandatoryList.isNotEmpty()) View.VISIBLE else View.GONE
                bindingSafe.optionalTv.visibility = if (optionalList.isNotEmpty()) View.VISIBLE else View.GONE
                bindingSafe.additionalTv.visibility = if (additionalList.isNotEmpty()) View.VISIBLE else View.GONE

                // Continue is only possible once every mandatory credential is pending or approved
                val allActionStates = fragment.mandatoryAdapter.credentials.all { it.status == "PENDING" || it.status == "APPROVED" }
                // With no mandatory credentials all() returns true, so the button is enabled;
                // statuses PENDING and REJECTED together would disable it.
                bindingSafe.continueButton.isEnabled = allActionStates
            }
        }
    }
}
