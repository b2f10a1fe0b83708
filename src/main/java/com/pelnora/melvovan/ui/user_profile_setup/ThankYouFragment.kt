/*
 * Shows the thank-you screen: one button goes to the password setup destination through the
 * navigation controller, and the other finishes the hosting activity.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import app.ui.base.BaseFragment

import com.melvovan.nurseapp.R

import app.databinding.FragmentThankYouBinding

class ThankYouFragment : BaseFragment<androidx.viewbinding.ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        FragmentThankYouBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // createBinding always inflates FragmentThankYouBinding, so the cast holds; no
            // listeners are wired while binding is null.
            with(it as FragmentThankYouBinding) {
                credentialsBtn.setOnClickListener {
                    findNavController().navigate(R.id.setUpPasswordFragment)
                }
                homeBtn.setOnClickListener {
                    requireActivity().finish()
                }
            }
        }
    }
}
