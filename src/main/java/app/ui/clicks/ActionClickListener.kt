/*
 * Handles a click by running one of five actions picked by id, casting the held object to the type
 * that action needs; a mismatched type throws ClassCastException. Ids 0 to 3 open a message
 * screen, press back, navigate back, or clear a filter; every other id resets upload views.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import app.databinding.DocumentSectionBinding
import androidx.navigation.fragment.findNavController
import app.network.error.handleBackNavigation
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import com.pelnora.melvovan.ui.onboarding.multiple_profile.filter.FilterStatusAdapter
import com.pelnora.melvovan.ui.onboarding.multiple_profile.filter.MultipleProfileFilterFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment

// The id selects the action; view holds the object that action works on
class ActionClickListener(
    val view:Any,
    val id:Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(id){
            0-> {
                val activity = view as CredentialsActivity
                with(activity){
                    // A missing stored facility id skips the rest, so the click then does nothing.
                    val facilityId =
                        viewModel.value.userPreferences.getSharedPreferences()
                            .getString("credential_facility_id/melvovan_id", null)
                    facilityId?.let {
                        Intent(this, MessageCenterActivity::class.java).apply {
                            putExtra(
                                "conversation_type", "DALVAREX"
                            )
                            // The extra's key depends on the user type: "IN" gives
                            // type_facility_id, "AN" gives type_agency_id, and any other value,
                            // null included, gives type_admin_id; the value is always the facility
                            // id.
                            putExtra(
                                when (viewModel.value.userPreferences.getUserType()) {
                                    "IN" -> {
                                        "type_facility_id"
                                    }

                                    "AN" -> {
                                        "type_agency_id"
                                    }

                                    else -> {
                                        "type_admin_id"
                                    }
                                }, facilityId
                            )
                        }
                            .also {
                                startActivity(it)
                            }
                    }
                }
            }
            1-> (view as MyScheduleActivity).onBackPressedDispatcher.onBackPressed()
            2-> {
                val fragment = view as ShiftRequestsFragment
                // Back handling is handed to handleBackNavigation together with the fragment's own
                // nav controller.
                fragment.requireActivity().handleBackNavigation(fragment.findNavController())
            }
            3-> {
                val fragment = view as MultipleProfileFilterFragment
                // Clearing runs in order: the applied flag is reset and the icon refreshed, then
                // the stored filters, the adapter's selections and its list are reset, the apply
                // button is updated, and only then is the screen left.
                fragment.getViewModel().isFilterApplied = false
                fragment.applyFilterIcon()
                fragment.getViewModel().selectedFilters = null
                val adapter: FilterStatusAdapter = fragment.adapter
                adapter.selections.clear()
                adapter.notifyDataSetChanged()
                fragment.updateApplyButton()
                fragment.findNavController().navigateUp()
            }
            else-> HipaaFormFragment.resetUploadViews(view  as DocumentSectionBinding)
        }
    }
}
