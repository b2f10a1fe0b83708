package app.ui.clicks

import androidx.activity.viewModels
import app.dalvarex.CredentialUploadViewModel
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import storage.PreferenceStore

// Names ActionClickListener uses for members that stand under other names.

/** The credentials screen's view model, as the lazy that hands out the activity's own instance. */
internal val CredentialsActivity.viewModel get() = viewModels<CredentialUploadViewModel> { factory }

internal fun PreferenceStore.getSharedPreferences() = sharedPreferences

/** The nurse type ("IN", "AN", ...). */
internal fun PreferenceStore.getUserType() = nurseType
