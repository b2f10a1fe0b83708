/*
 * Turns a chosen account row, identified by its string resource id, into an action on the owning
 * fragment. The adapter's rows report clicks through AccountItemListener. onItemSelected maps each
 * known id to an activity class and a list of key/value pairs for fragment.launchActivity. The
 * personal details row instead asks the fragment's view model to load data, and any unmatched id
 * shows its own text in a snackbar.
 */
package account

import androidx.annotation.StringRes
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.AccountFragment
import com.pelnora.melvovan.ui.main.account.change_password.ChangePasswordActivity
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.main.account.dependents.DependentsActivity
import com.pelnora.melvovan.ui.main.account.facility_details.FacilityOrAgencyDetailsActivity
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity
import com.pelnora.melvovan.ui.main.account.manage_Notifications.ManageNotificationsActivity
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesActivity
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity
import com.pelnora.melvovan.ui.main.account.paid_time_off.PaidTimeOffActivity
import com.pelnora.melvovan.ui.main.account.reimbursement.ReimbursementActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import com.pelnora.melvovan.utils.Constants
import com.pelnora.melvovan.utils.showSnackBar

/**
 * The fragment is kept for the navigator's whole life, because every branch below calls into it.
 */
class AccountNavigator(fragment: AccountFragment) : AccountItemListener {

    private val fragment: AccountFragment

    init {
        this.fragment = fragment
    }

    /**
     * Dispatch is by resource id, so a new row needs its id in the row data and a matching branch
     * here. An id with no branch falls to the else case, which resolves the id with getString and
     * shows that label as a snackbar.
     */
    override fun onItemSelected(@StringRes itemId: Int) {
        when (itemId) {
            // Most branches pass two empty lists and false. Only the web view and facility/agency
            // branches put a pair in the first list.
            R.string.change_password -> fragment.launchActivity(ChangePasswordActivity::class.java, emptyList(), emptyList(), false)
            R.string.dependents -> fragment.launchActivity(DependentsActivity::class.java, emptyList(), emptyList(), false)
            R.string.benefits -> fragment.launchActivity(BenefitsActivity::class.java, emptyList(), emptyList(), false)
            R.string.dalvarex -> fragment.launchActivity(CredentialsActivity::class.java, emptyList(), emptyList(), false)
            R.string.manage_notification -> fragment.launchActivity(ManageNotificationsActivity::class.java, emptyList(), emptyList(), false)
            // Personal details launches nothing here. It goes through the view model's
            // loadPersonalDetails instead.
            R.string.personal_details -> fragment.viewModel.loadPersonalDetails()
            R.string.reimbursement -> fragment.launchActivity(ReimbursementActivity::class.java, emptyList(), emptyList(), false)
            R.string.my_schedule -> fragment.launchActivity(MyScheduleActivity::class.java, emptyList(), emptyList(), false)
            R.string.missed_punches -> fragment.launchActivity(MissedPunchesActivity::class.java, emptyList(), emptyList(), false)
            R.string.paid_time_off -> fragment.launchActivity(PaidTimeOffActivity::class.java, emptyList(), emptyList(), false)
            // The privacy policy opens in the generic web view screen, with its address from
            // Constants passed under the key "url".
            R.string.privacy_policy -> fragment.launchActivity(
                WebViewActivity::class.java,
                listOf("url" to Constants.Urls.privacyPolicyUrl),
                emptyList(),
                false
            )
            // Facility and agency details share one activity. The "module_type" value,
            // "type_facility" here and "type_agency" below, is the only difference between the two
            // launches.
            R.string.facility_details -> fragment.launchActivity(
                FacilityOrAgencyDetailsActivity::class.java,
                listOf("module_type" to "type_facility"),
                emptyList(),
                false
            )
            R.string.agency_details -> fragment.launchActivity(
                FacilityOrAgencyDetailsActivity::class.java,
                listOf("module_type" to "type_agency"),
                emptyList(),
                false
            )
            R.string.job_requests -> fragment.launchActivity(JobRequestActivity::class.java, emptyList(), emptyList(), false)
            R.string.message_center -> fragment.launchActivity(MessageCenterActivity::class.java, emptyList(), emptyList(), false)
            else -> fragment.showSnackBar(fragment.getString(itemId))
        }
    }
}
