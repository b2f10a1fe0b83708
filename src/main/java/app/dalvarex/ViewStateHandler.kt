/*
 * Switches the fragment's view animator between its first and second child in response to progress
 * events. A hide event shows child 0 and a show event shows child 1. Each event is consumed once
 * through the handled flag, and nothing happens while the fragment's binding is null.
 */
package app.dalvarex

import app.databinding.CredentialUploadDialogBinding
import app.network.error.ValueHolder
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment

class ViewStateHandler(private val fragment: CredentialUploadDialogFragment) : (ValueHolder<@JvmSuppressWildcards ProgressEvent>) -> Unit {

    override fun invoke(j1: ValueHolder<ProgressEvent>) {
        val b = fragment.binding
        if (b != null) {
            val e = b as CredentialUploadDialogBinding
            val o1 = when {
                j1.handled -> null
                else -> {
                    j1.handled = true
                    j1.value // Consume
                }
            }
            // An already-handled holder returns here, so a redelivered event does not switch the
            // view again.
            val p = o1 ?: return
            e.viewAnimator.run {
                when {
                    p is ProgressEvent.HideProgressEvent -> {
                        displayedChild = 0
                    }
                    p is ProgressEvent.ShowProgressEvent -> {
                        displayedChild = 1
                    }
                }
            }
        }
    }
}
