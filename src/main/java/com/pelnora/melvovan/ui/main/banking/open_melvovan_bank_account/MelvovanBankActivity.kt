/*
 * Hosts the steps of the bank-account and KYC flow. It builds the KYC component and view model
 * factory before super.onCreate, then reads "module_type" from the intent and uses it to pick the
 * toolbar title and the navigation graph's start destination. On kyc4Fragment both the system back
 * press and the toolbar back arrow are blocked. Fragments reach the component and the module type
 * through the public accessors at the end.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.databinding.LinearHeaderBinding
import app.di.KycComponent
import app.di.KycComponentImpl
import app.feature.KycViewModel
import app.navigation.hostNavController
import app.network.error.addBackPressedCallback
import app.network.error.handleBackNavigation
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R

class MelvovanBankActivity : BaseActivity() {
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The lazy delegate reads factory on first access, so factory must be assigned before
     * viewModel is touched.
     */
    private val viewModel by viewModels<KycViewModel> { factory }
    lateinit var binding: LinearHeaderBinding
    lateinit var component: KycComponent
    private lateinit var moduleType: String

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are set up before super.onCreate()
        val kycComponent = KycComponentImpl(appComponent().kycComponentFactory().appComponent)
        component = kycComponent
        val coreComponent = kycComponent.appComponent
        userPreferences = coreComponent.sfProvider.get()
        userRepository = coreComponent.userRepositoryProvider.get()
        factory = kycComponent.viewModelFactory()
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which matches no known type, so the toolbar
        // title falls back to open_account.
        moduleType = intent.getStringExtra("module_type") ?: ""
        // Touching the property creates the view model now, after factory is set.
        viewModel
        binding = LinearHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.apply {
            // For example, "type_bank_kyc" gives the bank_kyc title, and
            // "type_continue_account_creation" gives open_account.
            toolbarTitleText.text = getString(
                if (getModuleType() == "type_bank_kyc") R.string.bank_kyc else R.string.open_account
            )
            back.setOnClickListener {
                finish()
            }
        }

        val navController = hostNavController()

        val navGraph = navController.navInflater.inflate(R.navigation.open_melvovan_bank_nav)

        // Back navigation is not handled on kyc4Fragment
        addBackPressedCallback {
            val currentDestinationId = navController.currentDestination?.id
            val excludedDestinationId = R.id.kyc4Fragment

            // On kyc4Fragment the callback does nothing, so back presses there do not leave the
            // step.
            if (currentDestinationId != excludedDestinationId) {
                handleBackNavigation(this, navController)
            }
        }


        intent?.let {
            // finish() only schedules closing, so execution continues to setGraph below with the
            // graph's own start destination.
            if (it.hasExtra("module_type")) {
                when (getModuleType()) {
                    "type_bank_kyc" -> {
                        // Bank KYC skips ahead to kyc3Fragment, continuing an account goes to
                        // kyc4Fragment, and any other value starts at kyc1Fragment.
                        navGraph.setStartDestination(R.id.kyc3Fragment)
                    }

                    "type_continue_account_creation" -> {
                        navGraph.setStartDestination(R.id.kyc4Fragment)
                    }

                    else -> {
                        navGraph.setStartDestination(R.id.kyc1Fragment)
                    }
                }
            } else {
                finish()
            }
        }

        // The start destination must be chosen before this call, because setGraph navigates to it.
        navController.setGraph(navGraph, null)

        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.back.isVisible =
                destination.id != R.id.kyc4Fragment
        }

    }

    private fun getModuleType(): String = moduleType

    /** The KYC component, as the steps read it. */
    val melvovanBankComponent: KycComponent get() = component

    /** The module_type this flow was opened with. */
    val type: String get() = moduleType

    /**
     * Returns the same value as type. Reading it before onCreate throws, because moduleType is
     * lateinit.
     */
    fun kycType(): String = moduleType

}
