/*
 * Inflates a layout holding a navigation host and an included menu, and returns an Address to its
 * caller through LocationResultContract. onCreate builds a service map from the app component and
 * fills injector, userPreferences and userRepository before calling super.onCreate. It then binds
 * the layout by hand and wires click handlers on the menu's navigateText and logoutText. Callers
 * launch it with Unit input and get back an Address, or null when the result is not OK.
 */
package com.pelnora.melvovan.ui.user_profile_setup.add_address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.ui.base.BaseActivity
import app.banking.debitcard.CloseActivityClickListener
import com.melvovan.nurseapp.R
import app.databinding.ConstraintContentBinding
import app.databinding.NavigationMenuBinding
import app.di.FullServiceMapFactory
import app.di.ServiceMapProvider
import intents.AddressIntents
import app.listeners4.ActionClickListener3
import androidx.viewbinding.ViewBindings

class AddLocationActivity : BaseActivity() {


    companion object {
        const val initialValue = 0
    }
    class LocationResultContract : ActivityResultContract<Unit, Address?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, AddLocationActivity::class.java)
        }

        /**
         * Non-OK codes and a missing intent both give null; on API 33 and above the extra is read
         * through AddressIntents, below that through the deprecated untyped getParcelableExtra
         * with key LOCATION.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Address? {
            return if (resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.let { AddressIntents.getLocation(it) }
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getParcelableExtra("LOCATION")
                }
            } else {
                null
            }
        }
    }

    lateinit var injector: ServiceMapProvider
    /**
     * Returns injector, so reading it before onCreate assigns injector throws
     * UninitializedPropertyAccessException.
     */
    val userProfileSetupComponent get() = injector
    lateinit var binding: ConstraintContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are assigned before super.onCreate, so they are already set while
        // BaseActivity.onCreate runs.
        val fullServiceMapFactory = FullServiceMapFactory(appComponent.componentHolder().container)
        injector = fullServiceMapFactory
        val appComponent2 = fullServiceMapFactory.appComponent2
        userPreferences = appComponent2.sfProvider.get()
        userRepository = appComponent2.tfStateProvider.get()
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_add_location, null, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var id = R.id.addressSubTitleTv
        // setContentView and the click handlers run only after all four ids are found; the include
        // is bound as a NavigationMenuBinding instead of being cast.
        run lookup@{
            ViewBindings.findChildViewById<android.view.View>(view, id) as TextView? ?: return@lookup
            id = R.id.addressTitleTv
            ViewBindings.findChildViewById<android.view.View>(view, id) as TextView? ?: return@lookup
            id = R.id.include
            val include = ViewBindings.findChildViewById<android.view.View>(view, id) ?: return@lookup
            val contentBinding = NavigationMenuBinding.bind(include)
            id = R.id.navHostFragment
            ViewBindings.findChildViewById<android.view.View>(view, id) as FragmentContainerView? ?: return@lookup

            val layout = view as ConstraintLayout
            binding = ConstraintContentBinding(layout, contentBinding)
            setContentView(layout)

            binding.contentBinding.run {
                navigateText.text = getString(R.string.back)
                navigateText.setOnClickListener(CloseActivityClickListener(this@AddLocationActivity))

                logoutText.setOnClickListener(ActionClickListener3(this@AddLocationActivity, 4))
            }
            // Returning here is the only way past the throw below.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
