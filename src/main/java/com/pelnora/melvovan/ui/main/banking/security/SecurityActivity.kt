package com.pelnora.melvovan.ui.main.banking.security

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import common.addBackPressedCallback
import common.handleBackNavigation
import app.databinding.LinearSectionBinding
import app.dashboard.SecurityComponent
import security.SecurityViewModel
import javax.inject.Inject

class SecurityActivity : BaseActivity() {

    lateinit var binding: LinearSectionBinding

    lateinit var securityComponent: SecurityComponent

    lateinit var moduleType : String

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: SecurityViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, because fragments restored
        // there read securityComponent in onAttach, and the factory must be set before the view
        // model is first used.
        securityComponent= appComponent.getSecurityComponent().create()
        securityComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Creates the shared SecurityViewModel with the injected factory before any step asks for
        // it through activityViewModels().
        viewModel
        binding = LinearSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController = findNavController(R.id.nav_host_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.security_nav)



        intent?.let { intent ->
            if (intent.hasExtra("module_type")) {
                 moduleType = intent.getStringExtra("module_type")?:""
                // Any other value, "type_on_boarding" included, starts at PIN creation. Create and
                // forgot both start at SSN verification.
                navGraph.setStartDestination(
                    when (moduleType) {
                        "type_change_pin" -> R.id.changePinFragment
                        "type_create_pin" -> R.id.draleRenFragment2
                        "type_forgot_pin" -> R.id.draleRenFragment2
                        else -> {
                   R.id.pinCreationFragment
                        }
                    }
                )
            } else {
                // No module type → finish activity
                finish()
                return
            }
        }
        // The graph is set only after its start destination has been chosen, so the host opens on
        // the screen picked above.
        navController.setGraph(navGraph,null)

        val toolbarViewBinding = binding.toolbar
        // Toolbar title depends on the module type

        toolbarViewBinding.toolbarTitleText.text = getString(
            when (moduleType) {
                "type_create_pin" -> R.string.set_pin
                "type_change_pin" -> R.string.change_pin
                else ->   R.string.secure_access
            }
        )
        // Skip and back are mutually exclusive. Onboarding shows only skip.
        toolbarViewBinding.skip.visibility =
            if (moduleType == "type_on_boarding") android.view.View.VISIBLE else android.view.View.GONE
        toolbarViewBinding.back.visibility =
            if (moduleType != "type_on_boarding") android.view.View.VISIBLE else android.view.View.GONE


        toolbarViewBinding.back.setOnClickListener {
            // Routed through the dispatcher so the toolbar arrow and the system back both reach
            // the callback below.
            onBackPressedDispatcher.onBackPressed()
        }

        toolbarViewBinding.skip.setOnClickListener {
            finish()
        }

        addBackPressedCallback {
            val currentDestinationId = navController.currentDestination?.id

            // On the PIN creation screen while the view model is active, emit the completion event
            if (currentDestinationId == R.id.pinCreationFragment && viewModel.active) {
                viewModel.completionEvent.value = Unit
            }

            else {
                handleBackNavigation(this@SecurityActivity, navController)
            }

        }

    }

    /**
     * Lets fragments hide the toolbar back arrow, for example during a step that must not be
     * abandoned.
     */
    /**
     * Called by each step as it attaches: restores the module's toolbar (back arrow everywhere but
     * onboarding) after a step such as fingerprint creation has hidden it.
     */
    fun configureToolbar() {
        if (::binding.isInitialized && ::moduleType.isInitialized) setBackButtonVisible(moduleType != "type_on_boarding")
    }

    /** While the PIN is being confirmed, back (to the first entry) shows even during onboarding. */
    fun setConfirmMode(confirming: Boolean) = setBackButtonVisible(confirming || moduleType != "type_on_boarding")

    /** Leaves (false) or enters (true) PIN confirmation mode for the toolbar's back arrow. */
    fun setToolbarVisible(confirming: Boolean) = setConfirmMode(confirming)

    fun setBackButtonVisible(isVisible: Boolean) {
        binding.toolbar.back.visibility = if (isVisible) android.view.View.VISIBLE  else android.view.View.GONE

    }
}
