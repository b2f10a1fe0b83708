package com.pelnora.melvovan.ui.main.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

/** Navigation actions from AccountFragment in MainActivity's graph. */
class AccountFragmentDirections private constructor() {
    companion object {
        fun actionAccountFragmentToNotificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountFragment_to_notificationFragment)

        fun actionAccountFragmentToDeleteAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountFragment_to_deleteAccountFragment)
    }
}
