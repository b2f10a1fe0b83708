/*
 * Drives a PIN and fingerprint gate in front of the banking section using a
 * FingerprintLayoutBinding view and an AccountViewModel. onAttach must run first, because it sets
 * the factory that the lazy viewModels delegate reads on first access. Once the view is created,
 * the fragment resets the stored authentication flag, shows a greeting, hands clicks and OTP input
 * to listener classes, and routes the view model's LiveData to handler classes that receive this
 * fragment. onResume refetches the account on every return, and onStart and onStop create and
 * dismiss the progress dialog and clear the last switch result.
 */
package com.pelnora.melvovan.ui.main.banking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.banking.handlers.AccountViewModel
import app.banking.handlers.ActionClickListener
import app.banking.handlers.BankingAccountStatusHandler
import app.banking.handlers.BankingOpenHomeHandler
import app.banking.handlers.BankingResultHandler
import app.banking.handlers.DispatchClickListener
import app.banking.handlers.MultiActionClickListener
import app.banking.handlers.OtpChangeHandler
import app.banking.handlers.OtpCompleteListener
import app.banking.handlers.ProgressStateHandler
import app.databinding.FingerprintLayoutBinding
import app.dialogs.ProgressDialog
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BankingFragment : BaseFragment<ViewBinding>() {

    /**
     * The factory is assigned in onAttach, so the viewModel delegate, which reads it lazily, must
     * not be touched before then.
     */
    lateinit var factory: ViewModelProvider.Factory
    val viewModel: AccountViewModel by viewModels { factory }

    /**
     * A new dialog is created on every onStart and dismissed in onStop; reading it before the
     * first onStart throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: ProgressDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast means this fragment can only be hosted by MainActivity; any other host throws
        // ClassCastException here.
        factory = (activity as MainActivity).homeComponent.createServiceMap()
    }

    override fun onResume() {
        super.onResume()
        // The fetch is launched in the view model's scope, so it keeps running after this fragment
        // pauses, and it repeats on every resume.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchBankingAccount()
        }
    }

    override fun onStart() {
        super.onStart()
        progressDialog = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
        // LiveData replays its latest value to observers that become active again, so clearing it
        // keeps an old switch result from reaching the handler when the screen returns.
        viewModel.switchResult.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is reset to false every time the view is created; apply writes it to disk
        // asynchronously.
        val editor = viewModel.prefs.getPreferences().edit()
        editor.putBoolean("last_authentication_successful", false)
        editor.apply()

        (binding as FingerprintLayoutBinding?)?.let { binding ->
            binding.root.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorWhite)
            )
        }

        (binding as FingerprintLayoutBinding?)?.apply {
            // A last name "van Dijk" with name "Ann" gives "van Dijk Ann", so the greeting shows
            // "van".
            val prefs = viewModel.prefs
            // Greets with the first word of "<last name> <name>".
            nameTv.text = getString(
                R.string.hi_name,
                "${prefs.getPreferences().getString("nurse_last_name", null)} ${
                    prefs.getPreferences().getString("nurse_name", null)
                }".split(" ")[0]
            )
        }

        (binding as FingerprintLayoutBinding?)?.apply {
            // The listeners get this fragment, and some also get the binding, so their handling
            // can reach the views and call back into the fragment.
            eyeIcon.setOnClickListener(MultiActionClickListener(0, this, this@BankingFragment))

            otpView.setOtpListener(OtpCompleteListener(this, this@BankingFragment))

            forgotPinTv.setOnClickListener(ActionClickListener(this@BankingFragment, 0))

            authenticateWithFingerprint.setOnClickListener(
                DispatchClickListener(
                    this@BankingFragment,
                    0
                )
            )
        }

        (binding as FingerprintLayoutBinding?)?.let {
            // Observing with viewLifecycleOwner removes these observers at onDestroyView, so a
            // recreated view does not stack duplicates on the same view model.
            viewModel.apply {
                state.observe(viewLifecycleOwner, ProgressStateHandler(it, this@BankingFragment))
                submitPinError.observe(viewLifecycleOwner, OtpChangeHandler(it, this@BankingFragment))
                fetchError.observe(viewLifecycleOwner, BankingResultHandler(this@BankingFragment))
                errorMessage.observe(viewLifecycleOwner, BankingOpenHomeHandler(this@BankingFragment))
                switchResult.observe(
                    viewLifecycleOwner,
                    BankingAccountStatusHandler(it, this@BankingFragment)
                )
            }
        }
    }

    /**
     * The binding is typed as ViewBinding, which is why other methods cast it back; `as
     * FingerprintLayoutBinding?` lets a null binding through so the following ?. skips the block.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FingerprintLayoutBinding.inflate(inflater, container, false)

    /**
     * This hides the details and shows the Compose error view, replacing its content on each call;
     * retrying delegates to e.onRetry. Nothing happens when the binding is null.
     */
    fun showError(e: AppError, message: String?, title: String?) {
        (binding as FingerprintLayoutBinding?)?.apply {
            container.visibility = View.VISIBLE
            detailsLayout.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE
            errorComposeView.setContent {  // using compose to create error UI
                ErrorScreen(
                    title,
                    message,
                    ErrorRetryAction(e)
                )
            }
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }

}
