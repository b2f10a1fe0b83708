/*
 * Shows the benefits the user has opted into, reading state from the view model owned by the
 * parent BenefitsHomeFragment so that both share one instance. onViewCreated builds the list
 * adapter, sets pull-to-refresh and observes status, the benefits list and error events through
 * helper objects given this fragment. onResume asks for a fetch each time the fragment returns to
 * the foreground. Errors appear either inline as a Compose error screen or as a dialog.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import benefits.OptedErrorDialogListener
import app.banking.benefits.OptedErrorHandler
import app.banking.benefits.OptedListObserver
import app.banking.benefits.OptedRefreshListener
import app.banking.benefits.OptedStateObserver
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsHomeFragment
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.databinding.FragmentOptedBinding
import app.dialogs.ErrorDialog

class OptedFragment : BaseFragment<FragmentOptedBinding>() {

    lateinit var adapter: OptedBenefitsAdapter
    /**
     * Lazy, so the parent is looked up on first use; the cast throws if the parent fragment is not
     * a BenefitsHomeFragment.
     */
    val viewModel by lazy {
        (parentFragment as BenefitsHomeFragment).viewModel
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOptedBinding =
        FragmentOptedBinding.inflate(layoutInflater, container, false)

    /**
     * Only the error view's visibility changes here; the recycler view is left as it is. When
     * binding is null nothing happens.
     */
    fun showError(e: ApiError, message: String, title: String) {
        binding?.apply {
            errorComposeView.visibility = View.VISIBLE

            errorComposeView.setContent {
                ErrorScreen(
                    title = title,
                    message = message,
                    callbackInvoker = OptedErrorAction(e)
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only touches the activity's benefits component
        (requireActivity() as BenefitsActivity).benefitsComponent
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment reloads benefits in addition to
        // pull-to-refresh.
        viewModel.fetchBenefits()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // A new adapter is made for each view; the lateinit field must not be read before this
            // runs.
            adapter = OptedBenefitsAdapter(OptedBenefitNavigator(this@OptedFragment))
            optedRv.adapter = adapter //Adapter set
        }

        binding?.apply {
            refreshLayout.setOnRefreshListener(OptedRefreshListener(this, this@OptedFragment))
        }

        binding?.apply {
            viewModel.status.observe(viewLifecycleOwner, OptedStateObserver(this@OptedFragment))
            viewModel.benefits.observe(
                viewLifecycleOwner,
                OptedListObserver(this, this@OptedFragment)
            )

            viewModel
                .errorEvent
                .observe(viewLifecycleOwner, OptedErrorHandler(this@OptedFragment))
        }
    }

    fun showErrorDialog(message: String) {
        ErrorDialog(
            context = requireContext(),
            title = R.string.error,
            rightButtonTxt = R.string.close,
            icon = R.drawable.ic_red_cross,
            listener = OptedErrorDialogListener(),
            errorMessage = message
        ).show()
    }
}
