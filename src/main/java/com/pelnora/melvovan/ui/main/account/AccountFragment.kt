/*
 * Builds the account screen: it hides three toolbar icons, fills a RecyclerView with settings
 * entries chosen from stored preferences, and wires logout, notification and delete-account
 * clicks. Dependencies are injected in onAttach, and the view model's factory comes from that
 * injection, so injection must run before viewModel is first read. After setup the screen is
 * driven by the view model's LiveData: errors, a progress dialog, the saved event that restarts
 * onboarding, personal details and the notification dot. Each onResume refetches the notification
 * count in the background.
 */
package com.pelnora.melvovan.ui.main.account

import account.AccountNavigator
import account.AccountSettingsAdapter
import account.PersonalDetailsObserver
import account.PersonalDetailsViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.AccountSettings
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.main.MainActivity
import app.databinding.FragmentAccountBinding
import app.dialogs.ProgressDialog
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore
import app.network.error.underlineText

class AccountFragment : BaseFragment<FragmentAccountBinding>() {
    /**
     * The factory lambda runs lazily on first access, so reading viewModel before onAttach injects
     * factory throws UninitializedPropertyAccessException.
     */
    val viewModel: PersonalDetailsViewModel by viewModels { factory }

    @Inject
    lateinit var preferences: PreferenceStore

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    lateinit var adapter: AccountSettingsAdapter

    /**
     * The activity cast assumes this fragment is hosted by MainActivity; any other host throws
     * ClassCastException before injection happens.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).homeComponent.inject(this)
    }

    /**
     * The fetch runs in viewModelScope on the IO dispatcher, so it is tied to the view model's
     * lifetime, not the view's, and repeats on every resume.
     */
    override fun onResume() {
        super.onResume()
        with(viewModel) {
            viewModelScope.launch(Dispatchers.IO) {
                fetchNotificationCount()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is nullable; if it is null, this whole block is skipped silently.
        binding?.run {
            include.searchImg.visibility = View.GONE
            include.calendarImg.visibility = View.GONE
            include.filterImg.visibility = View.GONE
            include.toolbarTitle.text =
                getString(R.string.account_settings)
            version.text = getString(R.string.version_placeholder_prod, "1.2.4")
            deleteAccount.text = getString(R.string.delete_account).underlineText(0, 14)
        }
        adapter = AccountSettingsAdapter(AccountNavigator(this))
        binding?.settingsRv?.adapter = adapter
        // Entries show in the order they are added, so the position of each add is the display
        // order.
        val settingsList: ArrayList<AccountSettings> = arrayListOf()
        settingsList.add(AccountSettings(R.drawable.ic_personal_details, R.string.personal_details))
        settingsList.add(
            AccountSettings(
                R.drawable.ic_doc_credential,
                R.string.dalvarex
            )
        )
        // Worked case: nurse type "EN" with login mode 0 gives nine rows: personal details,
        // dalvarex, schedule, job requests, reimbursement, message center, change password,
        // notifications, privacy policy.
        settingsList.add(AccountSettings(R.drawable.ic_my_schedule, R.string.my_schedule))

        // One extra entry depending on the nurse type
        when (preferences.getNurseType()) {
            "AN" -> settingsList.add(
                AccountSettings(
                    R.drawable.ic_staffing_agency,
                    R.string.agency_details
                )
            )
            "EN" -> settingsList.add(
                AccountSettings(
                    R.drawable.ic_job_requests,
                    R.string.job_requests
                )
            )
            "IN" -> settingsList.add(
                AccountSettings(
                    R.drawable.ic_facility_details,
                    R.string.facility_details
                )
            )
        }

        settingsList.add(AccountSettings(R.drawable.ic_reimbursement, R.string.reimbursement))
        settingsList.add(AccountSettings(R.drawable.ic_message_center, R.string.message_center))

        // An absent key yields -1, so only a stored 0 adds the change-password entry.
        val loginMode = preferences.preferences.getInt("login_mode", -1)
        if (loginMode == 0) {
            settingsList.add(
                AccountSettings(
                    R.drawable.ic_change_password,
                    R.string.change_password
                )
            )
        }

        settingsList.add(
            AccountSettings(
                R.drawable.ic_notification_and_location,
                R.string.manage_notification
            )
        )
        settingsList.add(AccountSettings(R.drawable.ic_privacy_policy, R.string.privacy_policy))
        // Nurse type "IN" gets these four entries after privacy policy, besides the facility
        // details entry added above. Any other type, including null, gets neither, since the when
        // above has no else branch.
        if (preferences.getNurseType() == "IN") {
            settingsList.add(AccountSettings(R.drawable.ic_dependents, R.string.dependents))
            settingsList.add(AccountSettings(R.drawable.ic_benefits_tab, R.string.benefits))
            settingsList.add(AccountSettings(R.drawable.ic_missed_punches, R.string.missed_punches))
            settingsList.add(AccountSettings(R.drawable.ic_calendar_day_off, R.string.paid_time_off))
        }

        // The list is replaced in one step, and then a full refresh redraws every row.
        adapter.items = settingsList
        adapter.notifyDataSetChanged()

        binding?.run {
            logoutBtn.setOnClickListener { viewModel.logout() }
            include.notificationImg.setOnClickListener {
                findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToNotificationFragment())
            }
            deleteAccount.setOnClickListener {
                findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToDeleteAccountFragment())
            }

        }

        // handleCommonError comes from BaseFragment.
        viewModel.error.observe(viewLifecycleOwner) {
            handleCommonError(it)
        }
        // One dialog is created per view creation, and its observer is tied to the view lifecycle;
        // a loading value of false or null dismisses it.
        val dialog = ProgressDialog(requireContext())
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) dialog.show() else dialog.dismiss()
        }
        // Any emission of saved opens OnboardingActivity on a cleared task and finishes this activity.
        viewModel.saved.observe(viewLifecycleOwner) { Unit ->
            launchActivity(OnboardingActivity::class.java, listOf(), listOf(), true)
        }
        // A null value is skipped, and PersonalDetailsObserver is applied as a function to
        // non-null details.
        viewModel.personalInfo.observe(viewLifecycleOwner) { personalDetails ->
            personalDetails?.let(PersonalDetailsObserver(this))
        }
        // Only a count of exactly 0 hides the dot. Any other value, including null, shows it.
        viewModel.count.observe(viewLifecycleOwner) { count ->
            binding?.include?.imgViewBlueDotNotification?.visibility =
                if (count != 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAccountBinding.inflate(inflater, container, false)

    /**
     * Builds an intent to destinationClass with string extras and then Parcelable extras, in list
     * order; a later pair with the same key overwrites an earlier one.
     */
    fun launchActivity(
        destinationClass: Class<out Any>, keyValuePairs: List<Pair<String, String>> = listOf(),
        parcelableKeyValuePairs: List<Pair<String, Parcelable?>> = listOf(),
        isFinish: Boolean = false
    ) {
        val intent = Intent(context, destinationClass)
        keyValuePairs.forEach {
            intent.putExtra(it.first, it.second)
        }
        parcelableKeyValuePairs.forEach {
            intent.putExtra(it.first, it.second)
        }
        // Assigning flags replaces any existing flags; NEW_TASK with CLEAR_TASK starts the
        // destination on a fresh task.
        if (isFinish) {
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        // The host activity is finished only after startActivity, and only when isFinish is set.
        if (isFinish) {
            activity?.finish()
        }
    }

}
