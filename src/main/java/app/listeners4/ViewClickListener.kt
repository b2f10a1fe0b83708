/*
 * Flag-switched click listener for four screens, casting the untyped target to the type each
 * branch needs. Flag 0 opens the supervisor dropdown, flag 1 switches the debit card's daily limit
 * row from view mode to edit mode, and flag 2 opens the terms page in the web view. Any other flag
 * starts the camera flow for a profile photo. It shows an image source picker when camera
 * permission is granted, a dialog pointing to app settings when a rationale is due, and otherwise
 * a permission request.
 */
package app.listeners4

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment
import com.pelnora.melvovan.utils.Constants
import app.databinding.EditMissedPunchesBinding
import app.databinding.DebitCardBinding
import app.profile.image.ImageSourceDialog
import app.profile.image.ImageSourceSelectRef
import app.profile.image.OpenAppSettingsListener
import app.profile.image.DismissListener
import app.profile.image.DialogShowListener

class ViewClickListener(
    private val fragment: Any, private val flag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (flag) {
            0 -> {
                val editMissedPunchesBinding = (fragment as EditMissedPunchesBinding)
                editMissedPunchesBinding.supervisorDropdown.showDropDown()
            }
            1 -> {
                val debitCardBinding = (fragment as DebitCardBinding)
                val setDailyTransactionsLimit = debitCardBinding.setDailyTransactionsLimit
                setDailyTransactionsLimit.limitValue.setText("")
                setDailyTransactionsLimit.viewLimitGroup.visibility = View.GONE
                setDailyTransactionsLimit.editLimitGroup.visibility = View.VISIBLE
                // Focus is requested last, after the edit group is made visible, because a view
                // inside a GONE group cannot take focus.
                setDailyTransactionsLimit.limitInput.requestFocus()
            }
            2 -> {
                val signInFragment = (fragment as SignInSignUpWithPhoneFragment)
                signInFragment.startActivity(
                    Intent(signInFragment.context, WebViewActivity::class.java)
                        .putExtra(
                            "url",
                            Constants.Urls.termsUrl
                        )
                )
            } else -> {
                val addProfileImageFragment = (fragment as AddProfileImageFragment)
                // The permission cases are checked in the usual Android order: already granted,
                // then rationale due, then request.
                if (ContextCompat.checkSelfPermission(
                        addProfileImageFragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val imagePickerDialog = ImageSourceDialog("image_picker")
                    // The selection callback is attached before show and is built around this
                    // fragment.
                    imagePickerDialog.onSourceSelected = ImageSourceSelectRef(addProfileImageFragment)
                    // Showing the dialog on the child fragment manager ties it to this fragment
                    // rather than to the activity.
                    imagePickerDialog.show(addProfileImageFragment.childFragmentManager, null)
                } else if (addProfileImageFragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    val customAlertDialog = AlertDialog.Builder(addProfileImageFragment.requireContext())
                    customAlertDialog.setTitle(R.string.enable_access_in_settings)
                    customAlertDialog.setMessage(R.string.enable_access_in_settings_message)
                    // The dialog cannot be cancelled, so the user must pick either app settings or
                    // not now.
                    customAlertDialog.setCancelable(false)
                    customAlertDialog.setPositiveButton(
                        R.string.app_settings,
                        OpenAppSettingsListener(addProfileImageFragment)
                    )
                    customAlertDialog.setNegativeButton(
                        R.string.not_now,
                        DismissListener()
                    )
                    val alertDialog = customAlertDialog.create()
                    // The show listener is set before show so that it runs when the dialog
                    // appears, and it is handed the dialog itself.
                    alertDialog.setOnShowListener(DialogShowListener(alertDialog))
                    alertDialog.show()
                } else {
                    // The request is reached on a first ask, or after the permission has been
                    // permanently denied. In the second case the system may return a denial
                    // without showing a prompt. The result arrives through adapterLauncher's
                    // callback.
                    addProfileImageFragment.adapterLauncher.launch(
                        arrayOf(
                            Manifest.permission.CAMERA
                        )
                    )
                }
            }
        }
    }
}
