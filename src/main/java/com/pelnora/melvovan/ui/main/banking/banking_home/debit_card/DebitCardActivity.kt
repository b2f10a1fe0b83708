/*
 * Hosts the debit card screens in a navigation host under a shared toolbar. onCreate builds the
 * activity component and the view model factory before calling super. It then inflates the layout,
 * wires the back button and changes the toolbar title on each destination change. Fragments that
 * ask for activity-scoped view models get them through defaultViewModelProviderFactory, so they
 * share the injected factory.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.debit_card

import app.ui.base.BaseActivity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.banking.debitcard.DebitCardViewModel
import com.melvovan.nurseapp.R
import androidx.navigation.findNavController
import app.dispute.FragmentClickListener
import androidx.viewbinding.ViewBindings
import app.databinding.LayoutToolbarCommonBinding
import app.databinding.ToolbarLinearBinding
import app.di.ActivityComponentImpl
import app.di.SchedulerMapFactory

class DebitCardActivity : BaseActivity() {

    lateinit var component: SchedulerMapFactory

    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created through the injected factory, which must be assigned before this property is first
     * read.
     */
    private val viewModel: DebitCardViewModel by ViewModelLazy(
        DebitCardViewModel::class,
        { viewModelStore },
        { factory },
        { defaultViewModelCreationExtras },
    )

    lateinit var binding: ToolbarLinearBinding

    /** The card screens' component, as the fragments name it. */
    val debitCardComponent get() = component

    /** Fragments sharing this activity's view models get them from the injected factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = factory

    override fun onCreate(savedInstanceState: Bundle?) {
        val componentBuilder = getViewModelHolder().realEstateScaffoldFactory()
        val activityComponent = ActivityComponentImpl(componentBuilder.appComponent)
        component = activityComponent
        val appComponent = activityComponent.appComponent
        injectedDependency = appComponent.injectedDependencyProvider.get()
        injectedHelper = appComponent.injectedHelperProvider.get()
        // The factory must be set before super.onCreate, because fragments restored during that
        // call may ask for view models. Reading the lateinit factory before it is assigned throws.
        factory = activityComponent.viewModelFactory()
        super.onCreate(savedInstanceState)
        // Reading the lazy property creates the view model now rather than on first use.
        viewModel
        // Inflated without a parent; setContentView attaches the root below.
        val view = layoutInflater.inflate(R.layout.activity_debit_card, null, false)
        val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.toolbar)
        if (toolbarView == null) {
            val resourceName = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val toolbarBinding = LayoutToolbarCommonBinding.bind(toolbarView)
        val root = view as LinearLayout
        binding = ToolbarLinearBinding(root, toolbarBinding)
        setContentView(root)
        // Must come after setContentView, because the nav host is looked up in the content view.
        val navController = findNavController(R.id.navHostFragment)
        with(binding) {
            toolbar.backButton.setOnClickListener(FragmentClickListener(this@DebitCardActivity, 1))
            // The physical card and edit address screens get their own titles, and any other
            // destination shows the generic debit card title.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                toolbar.toolbarTitleText.setText(
                    getString(
                        when (destination.id) {
                            R.id.physicalDebitCardFragment -> R.string.physical_debit_card
                            R.id.kyc2Fragment2 -> R.string.edit_address
                            else -> R.string.debit_card
                        },
                    ),
                )
            }
        }
    }
}
