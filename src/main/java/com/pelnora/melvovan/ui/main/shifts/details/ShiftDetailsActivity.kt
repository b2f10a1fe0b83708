/*
 * Hosts the shift-details screen. Before the base onCreate it builds the DI component and the
 * view-model factory; it then sets up the layout and toolbar and gives the view model the shift,
 * taken from navigation arguments or from intent extras. On each destination change a navigation
 * listener sets the toolbar title and shows the message icon, and onFragmentAttached hides that
 * icon again. The view model's UI state drives a progress dialog that is created anew on each
 * onStart and dismissed in onStop.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import app.databinding.LinearFooterBinding
import app.di.AppComponentImpl
import app.di.ShiftDetailsComponent
import app.di.ShiftDetailsComponentHolder
import app.dialogs.ProgressDialog
import app.messages.MessageHelper
import app.navigation.findNavController
import app.shiftdetails.handlers.ShiftDetailsArgs
import app.shiftdetails.handlers.ShiftDetailsClickListener
import app.shiftdetails.handlers.ShiftDetailsBackClickListener
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R

class ShiftDetailsActivity : BaseActivity() {
    lateinit var factory: ViewModelProvider.Factory
    lateinit var shiftDetailsComponent: ShiftDetailsComponent
    lateinit var binding: LinearFooterBinding

    /** The screen's DI component, as its fragments ask for it. */
    val component: ShiftDetailsComponent get() = shiftDetailsComponent

    private val viewModel: ShiftDetailsViewModel by viewModels { factory }
    private val navArgs: ShiftDetailsArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component, preferences, repository and factory are all assigned before
        // super.onCreate, and the factory must exist before the lazy viewModel is first read.
        val componentFactory = appComponent().shiftDetailsComponentFactory()
        shiftDetailsComponent = ShiftDetailsComponentHolder(componentFactory.container)
        val parent = (shiftDetailsComponent as ShiftDetailsComponentHolder).container
        userPreferences = parent.userPreferencesProvider.get()
        userRepository = parent.userRepositoryProvider.get()
        factory = AppComponentImpl.getViewModelFactory(parent)
        super.onCreate(savedInstanceState)

        binding = LinearFooterBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        val navController = findNavController(this)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.toolbarTitleText.text = if (destination.id == R.id.credentialDeltaFragment) getString(R.string.verification) else getString(R.string.shift_details)
            with(binding.toolbar) {
                val icon = ContextCompat.getDrawable(this@ShiftDetailsActivity, R.drawable.ic_message_redirect)
                notifications.setImageDrawable(icon)
                notifications.visibility = View.VISIBLE
            }

        }
        intent?.let {
            val hasShiftArgs = navArgs.shift != null
            when {
                hasShiftArgs -> {
                    // The id tries agencyShiftId, then externalId, then id, and falls back to an
                    // empty string. A shift with no externalId runs in local mode.
                    viewModel.shiftId =
                        navArgs.shift?.agencyShiftId ?: navArgs.shift?.externalId
                                ?: navArgs.shift?.id ?: ""
                    viewModel.isLocalMode = navArgs.shift?.externalId == null
                    viewModel.isPendingApproval = navArgs.isAssigned
                }

                // Without shift args, the shift_id extra is used instead: the shift_assigned flag
                // sets local mode, and pending approval is always false. With neither source, the
                // view model's values are left unset here.
                it.hasExtra("shift_id") -> {
                    val shiftId = it.getStringExtra("shift_id")
                    val isLocal = it.getBooleanExtra("shift_assigned", false)
                    viewModel.shiftId = shiftId ?: ""
                    viewModel.isLocalMode = isLocal
                    viewModel.isPendingApproval = false
                }
            }
        }
        viewModel.run {
            uiStateLive.observe(this@ShiftDetailsActivity) { state ->
                when (state) {
                    // Only Loading shows the dialog; every other state dismisses it.
                    ShiftActionState.Loading -> progressDialog.show()
                    else -> progressDialog.dismiss()
                }
            }

        }
        with(binding.toolbar) {
            backButton.setOnClickListener(ShiftDetailsBackClickListener(navController, this@ShiftDetailsActivity))
            notifications.setOnClickListener { MessageHelper.switchToMessageClicked(this@ShiftDetailsActivity) }
        }
    }

    private lateinit var progressDialog: ProgressDialog

    override fun onStart() {
        super.onStart()
        // A new dialog is created on every start and dismissed again in onStop.
        progressDialog = ProgressDialog(this@ShiftDetailsActivity)
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    /** The credentials screen has no message shortcut: its toolbar hides the message icon. */
    fun onFragmentAttached() {
        binding.toolbar.notifications.visibility = View.GONE
    }
}
