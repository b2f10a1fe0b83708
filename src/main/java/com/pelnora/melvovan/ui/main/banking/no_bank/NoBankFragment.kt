/*
 * Shows a screen for users with no bank account: it fills four feature rows with title and
 * subtitle strings and makes the open-account button navigate to the start screen. On every resume
 * it reads two stored flags and, if either is true, pops back to the banking fragment. The
 * preference store is fetched in onAttach, so it is ready before onResume reads it.
 */
package com.pelnora.melvovan.ui.main.banking.no_bank

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.databinding.NoBankBinding
import app.di.CoreMapFactory
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.MainActivity
import storage.PreferenceStore

class NoBankFragment : BaseFragment<ViewBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    private lateinit var preferences: PreferenceStore

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        NoBankBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MainActivity whose component is a CoreMapFactory; any other host
        // makes these casts throw ClassCastException.
        val component = (activity as MainActivity).component as CoreMapFactory
        preferences = component.component.sfProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is cast to NoBankBinding because inflateBinding creates one, and the safe
        // call skips all setup when the binding is null.
        super.onViewCreated(view, savedInstanceState)
        (binding as NoBankBinding?)?.let { binding ->
            binding.earlyPayrollAccess.apply {
                // Each feature row has its own titleText and subtitleText, filled from string
                // resources.
                titleText.setText(R.string.early_payroll_access)
                subtitleText.setText(R.string.early_payroll_msg)
            }

            binding.achTransfers.apply {
                titleText.setText(R.string.ach_transfers)
                subtitleText.setText(R.string.ach_transfers_msg)
            }

            binding.remoteCheckDeposit.apply {
                titleText.setText(R.string.remote_check_deposit)
                subtitleText.setText(R.string.remote_check_deposit_msg)
            }

            binding.internationalTransfer.apply {
                titleText.setText(R.string.international_transfers)
                subtitleText.setText(R.string.international_transfers_msg)
            }
        }

        (binding as NoBankBinding?)?.let { binding ->
            binding.openMelvovanBankAccount.setOnClickListener {
                // Leaves this screen for the account-opening flow; when the user returns, onResume
                // decides whether this screen should still be shown.
                findNavController().navigate(R.id.start_screen)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        val data1 = preferences.preferences.getBoolean("is_account_created", false)
        // Either flag is enough: with is_account_created true and is_profile_switched false, the
        // screen still pops back to bankingFragment.
        if (data1 || preferences.preferences.getBoolean("is_profile_switched", false)) {
            // inclusive is false, so bankingFragment stays on the stack and becomes the visible
            // destination.
            findNavController().popBackStack(R.id.bankingFragment, false)
        }
    }
}
