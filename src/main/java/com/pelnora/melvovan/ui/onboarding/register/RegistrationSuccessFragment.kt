/*
 * Builds the registration success screen and wires its one action. createBinding inflates the
 * layout and checks that the continue button, description, image and title exist. It then wraps
 * the root and button in a RegistrationSuccessBinding, or throws NullPointerException naming the
 * first view it could not find. onViewCreated attaches a NavClickListener, built from this
 * fragment and 3, to the continue button.
 */
package com.pelnora.melvovan.ui.onboarding.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import app.databinding.RegistrationSuccessBinding
import app.reimbursement.NavClickListener

class RegistrationSuccessFragment : BaseFragment<ViewBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToRoot is false, so the fragment host, not this call, adds the returned view to
        // container.
        val view = inflater.inflate(R.layout.fragment_registration_success, container, false)
        // Id of the view currently looked up, reported if that view is missing
        var missingId = R.id.continueBtn
        val continueBtn = ViewBindings.findChildViewById<Button>(view, R.id.continueBtn)
        if (continueBtn != null) {
            missingId = R.id.description
            if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
                missingId = R.id.image
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.image) != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return RegistrationSuccessBinding(continueBtn, view as ConstraintLayout)
                    }
                }
            }
        }
        // Reached when any lookup fails; if the layout lacks the image view, missingId is still
        // R.id.image and the message gives its full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the nullable cast, a null binding skips the listener setup; a binding of another
        // type would throw ClassCastException.
        super.onViewCreated(view, savedInstanceState)
        (binding as RegistrationSuccessBinding?)?.continueBtn?.setOnClickListener(NavClickListener(this, 3))
    }
}
