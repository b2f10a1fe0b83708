/*
 * Runs one of five screen actions on a click, chosen by an integer mode fixed when the listener is
 * built. The untyped ref is cast to the type that branch expects, so ref and mode must match, or
 * the click throws ClassCastException. Modes 0 to 3 open the start date picker, navigate up,
 * switch the debit card limit into edit mode, or open a fixed terms page in WebViewActivity. Any
 * other mode sends the address pinned on the map back to the hosting activity.
 */
package app.listeners4

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.DebitCardBinding
import com.melvovan.nurseapp.R
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.EditMissedPunchesFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.BankTransactionDetailsFragment
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddLocationActivity
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment
import com.pelnora.melvovan.utils.showSnackBar

/**
 * Generic listener for multiple screen actions.
 *
 * @property ref Fragment or binding the action runs on.
 * @property mode Integer code specifying which action to perform.
 */
class MultiActionClickListener(
    private val ref: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any mode outside 0 to 3, such as 4 or -1, falls to the else branch, so it must come with
        // a LocateAddressFragment.
        when (mode) {
            0 -> {
                // Show date picker for start of request
                val fragment = ref as EditMissedPunchesFragment
                fragment.showDatePicker(true)
            }
            1 -> {
                // Navigate up from BankTransactionDetailsFragment
                val fragment = ref as BankTransactionDetailsFragment
                fragment.findNavController().navigateUp()
            }
            2 -> {
                // Show the editable cash withdrawal limit on the debit card screen
                val binding = ref as DebitCardBinding
                binding.setCashWithdrawalLimit.apply {
                    // The limit field is cleared before the edit group is shown, so editing starts
                    // from an empty field instead of the last value. Focus then moves to
                    // limitLayout.
                    limitValue.setText("")
                    viewLimitGroup.visibility = View.GONE
                    editLimitGroup.visibility = View.VISIBLE
                    limitLayout.requestFocus()
                }
            }
            3 -> {
                // Open terms URL from SignInSignUpWithPhoneFragment
                val fragment = ref as SignInSignUpWithPhoneFragment
                fragment.startActivity(
                    Intent(fragment.context, WebViewActivity::class.java).putExtra(
                        "url",
                        "https://synapsefi.com/tos"
                    )
                )
            }
            else -> {
                // Return the selected location to AddLocationActivity
                val fragment = ref as LocateAddressFragment
                // The pinned point is the map camera's target, the centre of the current view. A
                // null googleMap leaves latLng null, which leads to the "Didn't get the pinned
                // address" snackbar.
                val target: CameraPosition? = fragment.googleMap?.cameraPosition
                val latLng: LatLng? = target?.target
                val address = fragment.viewModel.selectedAddress.value
                if (address != null && latLng != null) {
                    address.setLatitude(latLng.latitude)
                    address.setLongitude(latLng.longitude)
                    // The coordinates are written onto the address before this check, so they stay
                    // set even when the geocode-failed snackbar shows instead.
                    if (address.countryCode.isNullOrEmpty()
                        .not() && address.adminArea.isNullOrEmpty()
                            .not() && address.postalCode.isNullOrEmpty().not()
                    ) {
                        // This cast throws if the fragment's activity is not an
                        // AddLocationActivity, including when it is null.
                        val hostActivity = fragment.activity as AddLocationActivity
                        val returnIntent = Intent().apply {
                            putExtra("LOCATION", address)
                        }
                        // The result is set before finish, so the caller gets RESULT_OK with the
                        // address under "LOCATION".
                        hostActivity.setResult(Activity.RESULT_OK, returnIntent)
                        hostActivity.finish()
                    } else {
                        showSnackBar(fragment, R.string.address_geocode_failed)
                    }
                } else {
                    showSnackBar(fragment, "Didn't get the pinned address")
                }
            }
        }
    }
}
