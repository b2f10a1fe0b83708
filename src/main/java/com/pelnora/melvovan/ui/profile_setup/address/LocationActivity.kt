/*
 * Screen for choosing an address, launched through LocationResultContract, which starts this
 * activity and reads an Address back from the result intent. onCreate builds and injects a
 * ProfileSetupComponent before super.onCreate. It then inflates the layout, sets the toolbar title
 * and attaches the back click listener.
 */
package com.pelnora.melvovan.ui.profile_setup.address

import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import app.databinding.ActivityLocationBinding
import app.di.ProfileSetupComponent
import app.chat2.ClickActionListener
import parcel.extractAddress

class LocationActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Takes no input and returns a nullable Address, so callers must handle a missing result.
     */
    class LocationResultContract : ActivityResultContract<Unit, Address?>() {
        override fun createIntent(context: Context, input: Unit) =
            Intent(context, LocationActivity::class.java)

        /**
         * Any result code other than RESULT_OK, such as a cancel, gives null. A null intent also
         * gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Address? {
            return when (resultCode) {
                RESULT_OK -> {
                    // On Android 13 and later the address comes from extractAddress, and on older
                    // versions from the deprecated getParcelableExtra with the "LOCATION" key.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent?.extractAddress()
                    } else {
                        @Suppress("DEPRECATION")
                        intent?.getParcelableExtra<Address>("LOCATION")
                    }
                }
                else -> null
            }
        }
    }

    private lateinit var binding: ActivityLocationBinding

    lateinit var locationComponent: ProfileSetupComponent
    /**
     * Returns the same lateinit component, so reading it before onCreate throws.
     */
    val profileComponent get() = locationComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        locationComponent =
            getAppComponent().profileSetupComponentFactory().create()

        locationComponent.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.address)
        binding.toolbar.backButton.setOnClickListener(ClickActionListener(this, 2))
    }
}
