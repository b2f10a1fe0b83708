/*
 * Hosts a screen whose toolbar has a back button and an icon that opens the support chat. In
 * onCreate, a ProfileSetupComponent is created and injects the factory that the view model is
 * built from. The component is kept and returned by getProfileSetupComponent.
 */
package com.pelnora.melvovan.ui.main.account.dalvarex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.chat.ChatConversationActivity
import com.pelnora.melvovan.utils.Constants
import com.pelnora.melvovan.utils.startActivityWithDefaultAnimation
import app.dalvarex.CredentialUploadViewModel
import app.databinding.ActivityCredentialsBinding
import app.di.ProfileSetupComponent
import javax.inject.Inject

class CredentialsActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The view model is built lazily on first access, at the dismissEvent observer, after factory
     * has been injected.
     */
    private val viewModel: CredentialUploadViewModel by viewModels { factory }

    /**
     * Renaming the generated getter keeps it from clashing on the JVM with the explicit
     * getProfileSetupComponent() below.
     */
    @get:JvmName("profileSetupComponentProperty")
    lateinit var profileSetupComponent: ProfileSetupComponent

    private lateinit var binding: ActivityCredentialsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is created and injected before super.onCreate, so both lateinit fields are
        // set before anything in the superclass's creation runs.
        profileSetupComponent = appComponent.profileSetupComponent().create()
        profileSetupComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCredentialsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.include.toolbarTitleText.text = this@CredentialsActivity.getString(R.string.dalvarex)
        binding.include.notifications.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_message_redirect)
        )
        binding.include.notifications.visibility = View.VISIBLE
        binding.include.notifications.setOnClickListener {
            val imageIntent = Intent(this@CredentialsActivity, ChatConversationActivity::class.java)
            // Passes Constants.SUPPORT under the conversation key, so the chat screen opens with
            // that conversation.
            imageIntent.putExtra(Constants.IntentKey.CONVERSATION_KEY, Constants.SUPPORT)
            startActivityWithDefaultAnimation(this@CredentialsActivity, imageIntent)
        }
        binding.include.backButton.setOnClickListener {
            onBackPressed()
        }
        viewModel.dismissEvent.observe(this) {
        }
    }

    fun getProfileSetupComponent(): ProfileSetupComponent = profileSetupComponent
}
