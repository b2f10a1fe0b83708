/*
 * Shows a notifications switch backed by ManageNotificationsViewModel. Toggles go to the view
 * model, and its notificationsEnabled, isLoading and toastMessage LiveData drive the switch, a
 * progress dialog and toasts. The current state is loaded on each onCreate, and the dialog exists
 * only from onStart to onStop.
 */
package com.pelnora.melvovan.ui.main.account.manage_Notifications

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import app.databinding.ActivityManageNotificationsAndLocationsBinding
import app.dialogs.ProgressDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.managenotifications.ManageNotificationsViewModel

class ManageNotificationsActivity : BaseActivity() {
    companion object{
        /**
         * Sent as location_enables on every toggle, since this screen sets only
         * notifications_enables.
         */
        const val DEFAULT_VALUE=0
    }
    private lateinit var binding: ActivityManageNotificationsAndLocationsBinding
    @Inject
    lateinit var factory:ViewModelProvider.Factory
    private val viewModel:ManageNotificationsViewModel by viewModels { factory }
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before viewModel is first read, because the lazy delegate calls the
        // injected factory.
        dependencyGraph().manageNotificationsComponent().create().inject(this)
        super.onCreate(savedInstanceState)
        binding=ActivityManageNotificationsAndLocationsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setToolbarTitle(this, binding.include, R.string.manage_notification)
        binding.include.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.notificationsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.updateNotificationsSettings(
                location_enables = DEFAULT_VALUE,
                notifications_enables = if (isChecked) 1 else 0
            )
        }

        viewModel.notificationsEnabled.observe(this){
            binding.notificationsSwitch.isChecked=it

        }
        // LiveData delivers only while the activity is started, which is after onStart has built
        // progressDialog, so the lateinit field is set by the time this runs.
        viewModel.isLoading.observe(this){
            if (it) progressDialog.show() else progressDialog.dismiss()

        }
        viewModel.toastMessage.observe(this){
            toastShort(it)
        }
        // loads the current settings in the background
        val vm = viewModel
        // The job belongs to viewModelScope and runs off the main thread. It is cancelled when the
        // view model is cleared, not when a rotation destroys this activity.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.loadState()
        }

    }

    override fun onStart() {
        super.onStart()
        progressDialog= ProgressDialog(this)
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }
}
