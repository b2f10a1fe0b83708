/*
 * Shows the fingerprint authentication screen inside SecurityActivity. The activity's toolbar is
 * configured when the fragment attaches. Once the view exists, the back button is hidden and the
 * title is set. The enable and disable buttons then get external click listeners that receive this
 * fragment. State is shared with the activity's other screens through the activity-scoped
 * SecurityViewModel.
 */
package com.pelnora.melvovan.ui.main.banking.security.finger_print_creation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.chat.attachment.PaymentClickListener
import app.chat.attachment.SecurityClickListener
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import app.databinding.FragmentFingerprintCreationBinding
import security.SecurityViewModel

class FingerprintCreationFragment : BaseFragment<FragmentFingerprintCreationBinding>() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity sees the same
     * SecurityViewModel instance.
     */
    val viewModel: SecurityViewModel by activityViewModels()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFingerprintCreationBinding {
        return FragmentFingerprintCreationBinding.inflate(
            layoutInflater,
            container,
            false
        )


    }

    /**
     * Casts the host to SecurityActivity, so attaching to any other activity throws
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as SecurityActivity).configureToolbar()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure toolbar directly
        val securityActivity = requireActivity() as SecurityActivity
        // Runs after configureToolbar from onAttach, so these back-button and title settings are
        // applied last and take precedence.
        with(securityActivity.binding.toolbar) {
            back.visibility = View.GONE
            toolbarTitleText.setText(R.string.finger_print_authentication)
        }

        // When the binding is null, neither button gets a listener.
        binding?.apply {
            enableBtn.setOnClickListener(SecurityClickListener(this@FingerprintCreationFragment, 2))
            disableBtn.setOnClickListener(PaymentClickListener(this@FingerprintCreationFragment, 3))

        }
    }

    companion object {
        const val INITIAL = 0
    }
}
