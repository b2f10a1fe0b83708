/*
 * Hosts the benefits screens in a single activity with a shared toolbar. onCreate first builds the
 * benefits component and assigns the injected preferences, repository and ViewModel factory. Only
 * then does it call super.onCreate. It reads the "select_eligible" extra, builds the layout
 * binding by hand and wires the toolbar. A navigation destination listener updates the toolbar
 * title and visibility for each screen. Child fragments read `selectEligible` and
 * `getBenefitsComponent()` from this activity.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import androidx.viewbinding.ViewBindings
import app.ui.callbacks.NavigationClickListener
import com.melvovan.nurseapp.R
import app.databinding.ToolbarBinding
import app.databinding.ViewSwitchBinding
import app.di.BenefitsComponent
import helpers.MessageHelper
import app.benefits.BenefitsViewModel

class BenefitsActivity : BaseActivity() {
	/**
	 * Set in onCreate before the ViewModel is first used; the lazy `viewModel` reads it on first
	 * access.
	 */
	lateinit var factory: ViewModelProvider.Factory
	private val viewModel by viewModels<BenefitsViewModel> {
		factory
	}
	/**
	 * BenefitsHomeFragment reads this flag to open on the Eligible tab and then clears it.
	 */
	var selectEligible = false
	@get:JvmName("benefitsComponent") lateinit var benefitsComponent: BenefitsComponent
	private lateinit var binding: ViewSwitchBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		// Builds the benefits component and supplies this activity's dependencies from it.
		benefitsComponent =
			BenefitsComponent(appComponent.benefitsComponentFactory().container)
		val component = getBenefitsComponent()
		val appComponentImpl = component.appComponentImpl
		userPreferences = appComponentImpl.userPreferencesProvider.get()
		userRepository = appComponentImpl.userRepositoryProvider.get()
		factory = component.createFactory()

		// The dependencies above are already assigned by the time the base onCreate runs.
		super.onCreate(savedInstanceState)

		intent?.run {
			// NO_VALUE != 0 is false, so the flag defaults to false when the extra is absent.
			selectEligible =
				getBooleanExtra("select_eligible", NO_VALUE != 0)
		}
		val view = layoutInflater.inflate(R.layout.activity_benefits, null, false)
		// The divider and the toolbar are required; the first one missing is named in the
		// exception.
		var missingId = R.id.divider
		val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
		if (divider != null) {
			missingId = R.id.toolbar
			val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
			if (toolbarView != null) {
				val toolbar = ToolbarBinding.bind(toolbarView)
				val layout = view as ConstraintLayout
				binding = ViewSwitchBinding(layout, divider, toolbar, 0)
				setContentView(layout)

				val navController = MessageHelper.navController(this)
				val toolbarBinding = binding.toolbar as ToolbarBinding
				toolbarBinding.backButton.setOnClickListener(NavigationClickListener(this, 2))

				// On the congratulation screen the toolbar and divider are hidden. On every other
				// destination they are shown and the title is mapped from the destination id.
				// Unlisted destinations fall back to "benefits".
				navController.addDestinationListener { _, destination ->
					toolbarBinding.rootCv.isVisible =
						destination.id != R.id.enrollmentOptionCongratulationFragment
					binding.divider.isVisible =
						destination.id != R.id.enrollmentOptionCongratulationFragment

					toolbarBinding.toolbarTitleText.text = getString(
						when (destination.id) {
							R.id.enrollmentOptionsFragment -> R.string.enrollment_options
							R.id.dependentAddedFragment -> R.string.dependents_added
							R.id.addDependentFragment -> R.string.add_dependent
							R.id.addNewDependentFragment -> R.string.add_new_dependent
							R.id.changeEnrollmentOptionFragment -> R.string.change_enrolment_option
							R.id.optedTransactionDetailsFragment -> R.string.transaction_details
							R.id.optedBenefitDetailsFragment -> R.string.benefit_details
							R.id.optedPlanDetailsFragment -> R.string.opted_plan_details
							R.id.eligiblePlansHomeFragment -> R.string.plans
							else -> R.string.benefits
						}
					)
				}
				// Returning here skips the throw below, which is reached only when a required view
				// is missing.
				return
			}
		}
		throw NullPointerException(
			"Missing required view with ID: " + view.resources.getResourceName(missingId)
		)
	}

	/**
	 * Called by child fragments in onAttach. It throws UninitializedPropertyAccessException if
	 * used before this activity's onCreate has assigned the component.
	 */
	fun getBenefitsComponent() = benefitsComponent

	companion object {
		private const val NO_VALUE = 0
	}
}
