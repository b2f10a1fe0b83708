/*
 * Inflates the continue screen, binds its views into a ContinueBinding by hand, and connects them
 * to a PhoneLoginViewModel. onAttach takes the view model factory from the host activity's
 * component. onViewCreated then sets the button listener and observes three LiveData streams. The
 * UI state stream goes to a renderer that gets the binding, while the personal-info and error
 * streams go to handlers that get the fragment. showError swaps the details layout for a Compose
 * error screen.
 */
package com.pelnora.melvovan.ui.onboarding.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.auth.phone.ErrorHandler
import app.auth.phone.PersonalInfoHandler
import app.auth.phone.PhoneLoginViewModel
import app.auth.phone.ViewStateRenderer
import app.databinding.ContinueBinding
import app.network.error.AppError
import app.network.error.ErrorScreen
import norvilix.ActionClickListener
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity

class ContinueFragment : BaseFragment<ViewBinding>() {

    lateinit var factory: ViewModelProvider.Factory

    /**
     * viewModels scopes the model to this fragment's own ViewModelStore, so it is not shared with
     * the activity or sibling fragments.
     */
    val viewModel: PhoneLoginViewModel by viewModels { factory }

    // Binds the layout's views, failing on the first required one that is missing.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_continue, container, false)
        // missingId is set before each lookup, so at the throw it names the first view that came
        // back null. For example, if continueBtn is found but detailsLayout is not, it ends as
        // R.id.detailsLayout.
        var missingId = R.id.continueBtn
        val continueBtn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.continueBtn) as Button?
        if (continueBtn != null) {
            missingId = R.id.continueOnboardingIV
            // This view and welcomeTitleTv are only checked for presence and are not passed into
            // the binding.
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.continueOnboardingIV) as ImageView? != null) {
                missingId = R.id.detailsLayout
                val detailsLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.detailsLayout) as ConstraintLayout?
                if (detailsLayout != null) {
                    missingId = R.id.errorComposeView
                    val errorComposeView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.errorComposeView) as ComposeView?
                    if (errorComposeView != null) {
                        missingId = R.id.viewFlipper
                        val viewFlipper = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewFlipper) as ViewFlipper?
                        if (viewFlipper != null) {
                            missingId = R.id.welcomeTitleTv
                            if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.welcomeTitleTv) as TextView? != null) {
                                // The root cast throws ClassCastException if the layout's
                                // top-level view is not a ConstraintLayout.
                                return ContinueBinding(
                                    view as ConstraintLayout,
                                    continueBtn,
                                    detailsLayout,
                                    errorComposeView,
                                    viewFlipper
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name, so the message identifies the exact
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun showError(error: AppError, message: String, title: String) {
        (binding as ContinueBinding?)?.run {
            errorComposeView.visibility = View.VISIBLE
            detailsLayout.visibility = View.GONE
            // setContent replaces any earlier content, so repeated calls show only the latest
            // error. Nothing here makes detailsLayout visible again.
            errorComposeView.setContent { ErrorScreen(title, message, error::enable) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory has to be set here because the lazy viewModel reads it on first access in
        // onViewCreated, which runs after onAttach. The cast throws if the host is not an
        // OnboardingActivity.
        factory = (activity as OnboardingActivity).component.createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ContinueBinding?)?.run {
            // The listener holds a reference to this fragment so it can call back into it.
            continueBtn.setOnClickListener(ActionClickListener(this@ContinueFragment, 3))
        }

        (binding as ContinueBinding?)?.run {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not receive duplicate callbacks.
            viewModel.uiStateLive.observe(viewLifecycleOwner, ViewStateRenderer(this)::invoke)
            viewModel.personalInfo.observe(viewLifecycleOwner, PersonalInfoHandler(this@ContinueFragment)::invoke)
            viewModel.errorEvent.observe(viewLifecycleOwner, ErrorHandler(this@ContinueFragment)::invoke)
        }
    }
}
