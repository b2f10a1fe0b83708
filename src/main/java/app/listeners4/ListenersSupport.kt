package app.listeners4

import androidx.fragment.app.Fragment
import app.databinding.FragmentShiftRequestsBinding
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import com.pelnora.melvovan.utils.showSnackBar
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import app.network.error.DateTimeUtils
import app.network.error.createDatePicker
import java.util.Date
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment

// Names the shared listeners of this package use for members that stand under other names.

internal val FragmentShiftRequestsBinding.swipeRefresh get() = refresh

internal fun ShiftRequestsFragment.refreshList() = refresh()

internal fun showSnackBar(fragment: Fragment, stringId: Int) = fragment.showSnackBar(stringId)

/** The attestation form's date picker: the picked day goes to [function] as "d MMM yyyy". */
internal fun AttestationFormFragment.showDatePicker(function: (String) -> Unit) =
    createDatePicker(null, false, true).apply {
        addOnPositiveButtonClickListener { function(DateTimeUtils.formatDate(Date(it), "d MMM yyyy", true)) }
        show(childFragmentManager, null)
    }

/** The profile-image screen's permission request launcher. */
internal val AddProfileImageFragment.adapterLauncher get() = permissionsLauncher
