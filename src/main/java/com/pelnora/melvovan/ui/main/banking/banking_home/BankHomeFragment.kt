/*
 * Shows the banking home screen: it fills six feature cards with icons and labels, binds the view
 * model's live data to observer objects that update the layout, and attaches a listener object to
 * each tappable view. The view model comes from a factory taken from the host MainActivity in
 * onAttach, so every use of vm must come after attach. Each resume reads a saved
 * is_account_created flag and either reloads the data or returns to the banking screen. The
 * observers and click handlers call back into the public methods here to mask the balance, open
 * payments and show an inline error screen.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.CheckDepositActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.PaymentsActivity
import app.ui.base.BaseFragment
import app.banking.home.BankHomeClickListener
import app.banking.home.BankHomeErrorHandler
import app.banking.home.BankHomeFragmentArgs
import app.banking.home.BankHomeSecondaryClickListener
import app.banking.home.BankHomeStatusBinder
import app.banking.home.BankingBenefitsClickHandler
import app.banking.home.BankingCheckDepositClickHandler
import app.banking.home.BankingKycClickHandler
import app.banking.home.BankingKycFrontClickHandler
import app.banking.home.BankingMessageClickHandler
import app.banking.home.BankingNotificationsClickHandler
import app.banking.home.BankingPasswordClickHandler
import app.banking.home.BankingPaymentsClickHandler
import app.banking.home.BenefitsCountBinder
import app.banking.home.DorroVoStatsBinder
import app.banking.home.DebitCardClickHandler
import app.banking.home.HomeViewModel
import app.banking.home.LoadingStateHandler
import app.banking.home.NotificationIconUpdater
import app.banking.home.RequestDebitCardClickHandler
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.PasswordMaskTransformationMethod
import app.network.error.getDrawableCompat
import app.databinding.FragmentBankHomeBinding
import app.banking.home.fetchEligibleCount
import app.di.CoreMapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat2.ClickActionListener
import app.chat2.RefreshListener
import app.chat2.SwitchClickListener

/**
 * View access goes through the nullable binding from BaseFragment, so every view update here is
 * skipped rather than crashing when the view is gone.
 */
class BankHomeFragment : BaseFragment<FragmentBankHomeBinding>() {

    /**
     * Set only in onAttach; reading it earlier throws UninitializedPropertyAccessException, which
     * is why the lazy vm delegate below must not be touched before attach.
     */
    lateinit var factory: ViewModelProvider.Factory
    val args: BankHomeFragmentArgs by navArgs()
    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes and is the object the viewModel getter returns.
     */
    val vm: HomeViewModel by viewModels { factory }
    /**
     * Returns the same instance as vm.
     */
    val viewModel: HomeViewModel get() = vm

    /**
     * Inflates with the fragment's own layoutInflater instead of the inflater parameter, and
     * passes false so the fragment manager, not inflate, adds the root to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBankHomeBinding =
        FragmentBankHomeBinding.inflate(layoutInflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not MainActivity or its homeComponent is not a
        // CoreMapFactory.
        factory = ((activity as MainActivity).homeComponent as CoreMapFactory).viewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs when another fragment sets a result under "open_check_deposit"; the request key and
        // bundle are ignored.
        setFragmentResultListener("open_check_deposit") { _, _ ->
            vm.preferences.sharedPreferences().edit {
                // Flip the flag to false
                this.putBoolean("show_check_deposit_compliance", false)
            }
            // Now start the activity
            val intent = Intent(requireContext(), CheckDepositActivity::class.java)
            // The flag is written before the activity starts; edit commits asynchronously by
            // default but updates the in-memory preferences at once, so later reads of
            // show_check_deposit_compliance in this process see false.
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing key reads as false, so a user with no saved flag takes the pop branch.
        val isAccountCreated: Boolean = vm.preferences.sharedPreferences().getBoolean(
            "is_account_created",
            false
        )
        if (isAccountCreated) {
            // Reloads every time the screen returns to the foreground, not only the first time.
            vm.refresh()
            val viewModel = vm
            // Launched in the view model's scope on the IO dispatcher, so the count fetch runs off
            // the main thread and outlives this fragment's view; its result reaches the screen
            // through the eligibleCount observer set up in onViewCreated.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchEligibleCount()
            }
        } else {
            // With inclusive set to false this pops every destination above bankingFragment and
            // leaves bankingFragment itself showing.
            findNavController().popBackStack(R.id.bankingFragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorOutlineBox))

        binding?.apply {
            // Elvis binds tighter than ==, so this reads (country ?: "") == "IN": a null country
            // becomes an empty string and hides the layout, "IN" shows it, and any other code
            // hides it.
            benefitsLayout.isVisible = vm.preferences.getCountry() ?: String() == "IN"
            // Each card is an included layout with the same iconImage and labelText children, so
            // only the drawable and string differ between the six blocks.
            incomeDetails.apply {
                iconImage.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_income_details))
                labelText.setText(R.string.income_details)
            }

            debitCard.apply {
                iconImage.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_banking_debit_card))
                labelText.setText(R.string.debit_card)
            }

            achTransfersCard.apply {
                iconImage.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_banking_ach_transfers))
                labelText.setText(R.string.ach_transfers)
            }

            checkDepositCard.apply {
                iconImage.setImageDrawable(
                    requireContext().getDrawableCompat(R.drawable.ic_banking_check_deposit)
                )
                labelText.setText(R.string.check_deposit)
            }

            transactionsCard.apply {
                iconImage.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_banking_transactions))
                labelText.setText(R.string.transactions)
            }

            controlCenterCard.apply {
                iconImage.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_control_centre))
                labelText.setText(R.string.control_center)
            }
        }

        // Registered against viewLifecycleOwner, so the observers are dropped when the view is
        // destroyed and added again when it is recreated, with no duplicates; a LiveData that
        // already holds a value delivers it at once.
        binding?.apply {
            vm.eligibleCount.observe(
                viewLifecycleOwner,
                NotificationIconUpdater(this, this@BankHomeFragment)
            )
            vm.state.observe(viewLifecycleOwner, LoadingStateHandler(this@BankHomeFragment))
            vm.bankHome.observe(
                viewLifecycleOwner,
                BankHomeStatusBinder(this, this@BankHomeFragment)
            )
            vm.dorroVoStats.observe(
                viewLifecycleOwner,
                DorroVoStatsBinder(this, this@BankHomeFragment)
            )
            vm.benefitsCount.observe(
                viewLifecycleOwner,
                BenefitsCountBinder(this, this@BankHomeFragment)
            )
            vm.errorEvent.observe(
                viewLifecycleOwner,
                BankHomeErrorHandler(this, this@BankHomeFragment)
            )
        }

        binding?.apply {
            // Each listener is its own object built with this fragment and an integer; what a tap
            // does lives in those classes.
            eyeIcon.setOnClickListener(BankingKycClickHandler(this@BankHomeFragment, 0))
            requestDebitCardLayout.setOnClickListener(RequestDebitCardClickHandler(this@BankHomeFragment, 0))
            debitCard.cardLayout.setOnClickListener(DebitCardClickHandler(this@BankHomeFragment, 0))
            controlCenterCard.cardLayout.setOnClickListener(BankHomeClickListener(this@BankHomeFragment, 0))
            achTransfersCard.cardLayout.setOnClickListener(BankHomeSecondaryClickListener(this@BankHomeFragment, 0))
            statusLayout.setOnClickListener(ClickActionListener(this@BankHomeFragment, 1))
            checkDepositCard.cardLayout.setOnClickListener(SwitchClickListener(this@BankHomeFragment, 1))
            transactionsCard.cardLayout.setOnClickListener(BankingCheckDepositClickHandler(this@BankHomeFragment, 0))
            incomeDetails.cardLayout.setOnClickListener(BankingPaymentsClickHandler(this@BankHomeFragment, 0))
            // The refresh listener also receives the binding, unlike the click handlers.
            refresh.setOnRefreshListener(RefreshListener(1, this, this@BankHomeFragment))
            notificationImg.setOnClickListener(BankingNotificationsClickHandler(this@BankHomeFragment, 0))
            instantPayLayout.setOnClickListener(BankingKycFrontClickHandler(this@BankHomeFragment, 0))
            getPaidBtn.setOnClickListener(BankingPasswordClickHandler(this@BankHomeFragment, 0))
            messageCenterImg.setOnClickListener(BankingMessageClickHandler(this@BankHomeFragment, 0))
            benefitsLayout.setOnClickListener(BankingBenefitsClickHandler(this@BankHomeFragment, 0))
        }
    }

    /**
     * Reflects vm.isBalanceHidden onto the view without changing the flag: true masks the balance
     * and shows the closed eye, false shows the real text and the open eye.
     */
    fun toggleBalanceVisibility() {
        binding?.apply {
            if (vm.isBalanceHidden) {
                // Closed eye: mask the balance
                setBalanceVisible(true)
                eyeIcon.setImageDrawable(
                    requireContext().getDrawableCompat(R.drawable.ic_eye_closed)
                )
            } else {
                // Open eye: show actual balance
                setBalanceVisible(false)
                eyeIcon.setImageDrawable(
                    requireContext().getDrawableCompat(R.drawable.ic_eye_open)
                )
            }
        }
    }

    /**
     * Does nothing when bankHome has no value or its balance is null, so a call before the data
     * arrives leaves the view unchanged.
     */
    fun setBalanceVisible(masked: Boolean) {
        binding?.apply {
            val bankData = vm.bankHome.value
            if (bankData != null && bankData.balance != null) {
                if (masked) {
                    // When masked the view never receives the real balance: it gets a fixed
                    // seven-character string, and the mask transformation draws it as symbols.
                    accountBalanceTv.text = "1234567"
                    accountBalanceTv.transformationMethod =
                        PasswordMaskTransformationMethod() // Mask it with asterisks
                } else {
                    accountBalanceTv.text = bankData.balance
                    // Clearing the transformation method returns the view to plain rendering of
                    // the real balance.
                    accountBalanceTv.transformationMethod = null // Show real text
                }
            }
        }
    }

    /**
     * Does nothing until dorroVoStats has a value, so a tap before the stats load is ignored.
     */
    fun openPayments() {
        val details = vm.dorroVoStats.value
        if (details != null) {
            // The details object travels as an extra, so its type has to be storable in an Intent
            // as Parcelable or Serializable.
            startActivity(Intent(requireContext(), PaymentsActivity::class.java).apply {
                putExtra("module_type", "type_credit")
                putExtra("instant_pay_details", details)
            })
        }
    }

    /**
     * Swaps the main content group for a Compose error view; nothing in this class hides the error
     * view again or shows group6 back. Title and description are passed through even when null,
     * and the ApiError goes to the screen's callback.
     */
    fun showErrorCompose(e: ApiError, description: String?, title: String?) {
        binding?.apply {
            group6.isVisible = false
            errorComposeView.isVisible = true
            errorComposeView.setContent {
                ErrorScreen(title, description, BankingHomeCallbackInvoker(e))
            }
        }
    }

    /** Reports an error inline, as the error handler names it: the code is shown as the title. */
    fun onFailure(exception: ApiError, errorMessage: String?, errorCode: String?) =
        showErrorCompose(exception, errorMessage, errorCode)

    companion object {
        const val INITIAL_STATE = 0
    }
}
