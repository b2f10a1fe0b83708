/*
 * Shows an onboarding screen with the logout button hidden, where the user can dial the displayed
 * admin number, hand the enterBrabeLiaBtn click to ActionClickListener, or navigate back.
 */
package com.pelnora.melvovan.ui.onboarding.master_pin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.databinding.ContactAdminBinding
import app.brabelia.ActionClickListener

class ContactAdminFragment : BaseFragment<ContactAdminBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactAdminBinding =
        ContactAdminBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.include?.logoutBtn?.visibility = View.GONE

        binding?.apply {
            enterBrabeLiaBtn.setOnClickListener {
                // A new ActionClickListener, built with this fragment and 0, is created on each
                // click and given the clicked view.
                ActionClickListener(this@ContactAdminFragment, 0).onClick(it)
            }
            adminPhoneNumberTv.setOnClickListener {
                // The number is read from the TextView's text at click time, and ACTION_DIAL only
                // opens the dialer prefilled, so no call permission is needed.
                val phone = Uri.parse("tel:" + adminPhoneNumberTv.text.toString())
                startActivity(Intent(Intent.ACTION_DIAL, phone))
            }

            include.navigateText.setOnClickListener {
                navigateBack()
            }
        }
    }
}
