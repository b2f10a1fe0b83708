/*
 * Shows a security settings screen with toggles for allowing transactions and fingerprint sign-in,
 * plus entries for creating or changing a secure access PIN. onCreate injects dependencies, binds
 * the layout, attaches listeners and subscribes to the view model's LiveData streams. Each
 * onResume reloads the screen's data off the main thread, and a progress dialog is created in
 * onStart and dismissed in onStop.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.control_center

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import app.ui.listeners.ActionClickListener
import app.ui.listeners.AllowTransactionObserver
import app.ui.listeners.ControlCenterObserver
import app.ui.listeners.ControlCenterViewModel
import app.ui.listeners.ErrorStateHandler
import app.ui.listeners.IntTextObserver
import app.ui.listeners.ProgressStateObserver
import app.ui.listeners.SwitchCheckListener
import app.ui.listeners.TransactionToggleListener
import app.databinding.ActivityControlCenterBinding
import app.dialogs.ProgressDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners4.MultiClickListener
import app.listeners4.NavigationClickListener

class ControlCenterActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so factory must already be injected by then, or reading the
     * lateinit field throws.
     */
    val viewModel by viewModels<ControlCenterViewModel> { factory }
    lateinit var binding: ActivityControlCenterBinding
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so factory is set before anything, including the later
        // viewModel access, needs it.
        appComponent.activityComponent().create().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityControlCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitle(binding.include, R.string.control_center)
        binding.include.backButton.setOnClickListener(ActionClickListener(this, 0))

        // The fingerprint option is only offered when strong biometrics can be used
        if (BiometricManager.from(this)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_SUCCESS
        ) {
            // Any result other than success, such as missing hardware or nothing enrolled, hides
            // the row.
            binding.fingerprintLayout.visibility = View.GONE
        } else {
            binding.fingerprintLayout.visibility = View.VISIBLE
        }

        // Missing key defaults to unchecked; set before the listener is attached so this initial
        // value fires no change callback.
        binding.fingerprintToggle.isChecked =
            viewModel.userPreferences.sharedPreferences.getBoolean("is_biometric_enabled", false)

        binding.allowTransactionsToggle.setOnCheckedChangeListener(TransactionToggleListener(this))
        binding.fingerprintToggle.setOnCheckedChangeListener(SwitchCheckListener(this, 0))
        binding.createSecureAccessPinLayout.setOnClickListener(NavigationClickListener(this, 1))
        binding.changeSecureAccessPinLayout.setOnClickListener(MultiClickListener(this, 1))

        // Observers are tied to this activity's lifecycle and only receive updates while it is at
        // least started.
        viewModel.uiStateView.observe(this, Observer(ProgressStateObserver(this)))
        viewModel.messageId.observe(this, Observer(IntTextObserver(binding)))
        viewModel.controlCenter.observe(this, Observer(ControlCenterObserver(binding, this)))
        viewModel.toggleResult.observe(this, Observer(AllowTransactionObserver(binding, this)))
        viewModel.errorEvent.observe(this, Observer(ErrorStateHandler(this)))
    }

    override fun onResume() {
        super.onResume()
        val controlCenterViewModel = viewModel
        // Runs on every resume, including a return from another screen, on the IO dispatcher in
        // the view model's scope.
        controlCenterViewModel.viewModelScope.launch(Dispatchers.IO) {
            controlCenterViewModel.loadControlCenter()
        }
    }

    override fun onStart() {
        super.onStart()
        // A new dialog is built on each start, replacing the one from the previous cycle.
        progressDialog = ProgressDialog(this)
    }

    override fun onStop() {
        super.onStop()
        // onStart always runs before onStop, so the lateinit dialog is set here.
        progressDialog.dismiss()
    }
}
