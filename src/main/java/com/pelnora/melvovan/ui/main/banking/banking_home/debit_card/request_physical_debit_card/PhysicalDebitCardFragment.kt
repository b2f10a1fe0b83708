/*
 * Lets the user confirm a shipping address and request a physical debit card. The view model comes
 * from a factory injected in onAttach, and the address is fetched on every resume. Observers bound
 * in onViewCreated push address, state, message and failure events into the view.
 * updateSubmitState enables the ship button only when the held address has its required fields.
 * showError swaps the details layout for a Compose error screen whose retry goes back to the
 * error.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.banking.ActionClickListener
import app.banking.AddressBindingCallback
import app.banking.AddressViewModel
import app.banking.DebitCardErrorHandler
import app.banking.NavigationClickListener
import app.banking.StateBindingCallback
import app.banking.SuccessDialogHandler
import app.databinding.PhysicalDebitCardBinding
import app.listeners4.FragmentClickListener3 as FragmentClickListener
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardActivity
import javax.inject.Inject

class PhysicalDebitCardFragment : BaseFragment<ViewBinding>() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, which must come after onAttach has injected factory, or the
     * lateinit property throws.
     */
    val viewModel: AddressViewModel by viewModels { factory }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding = PhysicalDebitCardBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as DebitCardActivity).debitCardComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the address is reloaded each time the screen
        // returns to the foreground.
        viewModel.fetchAddress()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (binding as? PhysicalDebitCardBinding)?.editImg?.setOnClickListener(
            NavigationClickListener(this, 0),
        )
        (binding as? PhysicalDebitCardBinding)?.editTv?.setOnClickListener(
            FragmentClickListener(this, 1),
        )
        (binding as? PhysicalDebitCardBinding)?.shipMyCardBtn?.setOnClickListener(
            ActionClickListener(this, 0),
        )
        (binding as? PhysicalDebitCardBinding)?.let { binding ->
            viewModel.addressEvent.observe(viewLifecycleOwner, AddressBindingCallback(binding, this))
        }
        (binding as? PhysicalDebitCardBinding)?.let { binding ->
            viewModel.state.observe(viewLifecycleOwner, StateBindingCallback(binding))
        }
        (binding as? PhysicalDebitCardBinding)?.let {
            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            viewModel.messageEvent.observe(viewLifecycleOwner, SuccessDialogHandler(this))
        }
        (binding as? PhysicalDebitCardBinding)?.let {
            viewModel.failureEvent.observe(
                viewLifecycleOwner,
                DebitCardErrorHandler(this),
            )
        }
        // Sets the starting button state; if no address value is held yet, the button is left as
        // laid out.
        updateSubmitState()
    }

    fun updateSubmitState() {
        (binding as? PhysicalDebitCardBinding)?.let {
            viewModel.addressEvent.value?.apply {
                // Only these four fields are required; for example, a blank zipCode with all the
                // others set gives false and disables the button.
                val isValid =
                    !streetLine1.isNullOrEmpty() &&
                        !state.isNullOrEmpty() &&
                        !zipCode.isNullOrEmpty() &&
                        !country.isNullOrEmpty()
                it.shipMyCardBtn.isEnabled = isValid
            }
        }
    }

    fun showError(
        e: AppError,
        message: String?,
        serverMessage: String?,
    ) {
        (binding as? PhysicalDebitCardBinding)?.let { viewBinding ->
            viewBinding.errorComposeView.apply {
                visibility = View.VISIBLE
                // The error screen replaces the details rather than overlaying them.
                viewBinding.detailsLayout.visibility = View.GONE
                setContent {
                    // A null serverMessage becomes an empty code.
                    ErrorScreen(
                        code = serverMessage.orEmpty(),
                        message = message,
                        tryAgainAction = RetryAction(e),
                    )
                }
            }
        }
    }
}
