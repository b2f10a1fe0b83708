/*
 * Runs the screen for setting, changing or resetting a card PIN. The dependency component and
 * view-model factory are built before super.onCreate, then the activity-scoped CardPinViewModel is
 * created so hosted fragments can share it. The layout is inflated and bound by hand, and the
 * "module_type" intent extra picks the toolbar title. Fragments read moduleType and homeComponent
 * straight from this activity.
 */
package com.pelnora.melvovan.ui.main.banking.forgot_pin

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.card_pin.CardPinViewModel
import com.melvovan.nurseapp.R
import app.databinding.ContentContainerBinding
import app.databinding.LayoutToolbarCommonBinding
import app.di.HomeComponent

class ForgotPinActivity : BaseActivity() {

    /**
     * The lazy delegate reads factory on first access, so factory must be assigned before
     * viewModel is touched.
     */
    private val viewModel by viewModels<CardPinViewModel> { factory }

    lateinit var factory: ViewModelProvider.Factory

    lateinit var homeComponent: HomeComponent

    lateinit var binding: ContentContainerBinding

    lateinit var moduleType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate because restored fragments can attach during it, and
        // ResetPinFragment reads homeComponent in onAttach; an unset lateinit would throw there.
        homeComponent = getAppComponent().homeComponentFactory().create()
        homeComponent.inject(this)
        factory = homeComponent.createServiceMap()
        super.onCreate(savedInstanceState)

        // Creates the view model with the injected factory so the fragments can share it
        viewModel

        val view = layoutInflater.inflate(R.layout.activity_forgot_pin, null, false)
        // Throws if the toolbar include is missing, naming its resource ID in the message.
        val include: View = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.include)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.include))
        val toolbarBinding = LayoutToolbarCommonBinding.bind(include)
        val layout = view as LinearLayout
        binding = ContentContainerBinding(layout, toolbarBinding)
        setContentView(layout)

        val extras = intent
        // With no "module_type" extra the activity finishes and returns before any title or
        // listener is set. An extra that holds null is stored as an empty string.
        if (null != extras) {
            if (extras.hasExtra("module_type")) {
                moduleType = extras.getStringExtra("module_type") ?: ""
            } else {
                finish()
                return
            }
        }

        // Only the two exact values pick their own titles; anything else, including an empty
        // string, falls back to the forgot-PIN title.
        binding.include.setToolbarTitle(
            when (moduleType) {
                "set_debit_card_pin" -> R.string.set_debit_card_pin
                "change_debit_card_pin" -> R.string.change_debit_card_pin
                else -> R.string.forgot_pin
            }
        )

        binding.include.backButton.setOnClickListener {
            onBackPressed()
        }
    }
}
