package com.pelnora.melvovan.ui.main.account

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.utils.Constants

/** Navigation actions from AccountFragment in MainActivity's graph. */
class AccountFragmentDirections private constructor() {
    companion object {
        fun actionAccountFragmentToNotificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountFragment_to_notificationFragment)

        /** Opens the admin site's delete-account page, passed as the web screen's url. */
        fun actionAccountFragmentToDeleteAccountFragment(): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_accountFragment_to_deleteAccountFragment
            override val arguments = bundleOf("url" to Constants.Urls.deleteAccountUrl)
        }
    }
}
