/*
 * Lists the extra credential names passed in through navigation arguments and wires a continue
 * button. On attach it tells the hosting ShiftDetailsActivity, so the fragment works only inside
 * that activity. For each name it inflates a tab item layout, reuses only its title view, formats
 * and styles the text, and appends it to credentialsDocsViewGroup.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.banking.home.BankHomeClickListener
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import app.databinding.CredentialDeltaBinding
import app.databinding.TabItemLayoutBinding
import app.shiftdetails.handlers.CredentialDeltaFragmentArgs
import app.network.error.dpToPx
import app.network.error.setTextColorRes

class CredentialDeltaFragment : BaseFragment<ViewBinding>() {

    private val args: CredentialDeltaFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return CredentialDeltaBinding.inflate(
            inflater, container, false
        )

    }

    override fun onAttach(context: Context) {
        // This cast throws a ClassCastException if the host activity is not a
        // ShiftDetailsActivity.
        super.onAttach(context)
        (activity as ShiftDetailsActivity).onFragmentAttached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as CredentialDeltaBinding?)?.apply {
            continueBtn.setOnClickListener(BankHomeClickListener(this@CredentialDeltaFragment, 2))
        }
        (binding as CredentialDeltaBinding?)?.apply {
            // Add credential docs data
           args.deltaCredentials.additionalCredentials?.map { it.name }?.let {
               // If additionalCredentials is null, the whole block is skipped; if it is empty,
               // nothing is added.
               it.forEach { item ->
                   val tabBinding = TabItemLayoutBinding.inflate(layoutInflater, credentialsDocsViewGroup, false)
                   val tabLayout: RelativeLayout = tabBinding.root
                   val tabTitle: TextView = tabBinding.tabTitle

                   // The inflated root's children are cleared before its title is moved into
                   // credentialsDocsViewGroup, because addView rejects a view that still has a
                   // parent.
                   tabLayout.removeAllViews()
                   tabTitle.text = getString(R.string.credential_dot_placeholder, item)
                   LinearLayout.LayoutParams(
                       LinearLayout.LayoutParams.WRAP_CONTENT,
                       LinearLayout.LayoutParams.WRAP_CONTENT
                   ).apply {
                       // A top margin of dpToPx(14) separates consecutive credential lines.
                       setMargins(0, dpToPx(14), 0, 0)
                       tabTitle.layoutParams = this
                   }
                   tabTitle.setTextColorRes(R.color.colorSecondaryText)
                   credentialsDocsViewGroup.addView(tabTitle)
               }
            }

        }
    }
}
