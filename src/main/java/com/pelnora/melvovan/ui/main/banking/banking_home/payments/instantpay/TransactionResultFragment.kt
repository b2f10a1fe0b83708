/*
 * Shows the outcome of a transaction from its navigation arguments: the result flag picks the GIF
 * and button label, and message fills the text. createBinding inflates the layout and binds it by
 * hand, throwing if a required child is missing. Once the view exists, a
 * TransactionResultBackCallback is registered for back presses and the button is wired to a
 * ReportsClickListener with argument 2, so both exits run through those listeners.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import app.databinding.TransactionResultBinding
import app.reports.ReportsClickListener
import app.banking.instantpay.ImageLoadListener
import app.banking.instantpay.TransactionResultBackCallback
import app.banking.instantpay.TransactionResultFragmentArgs

class TransactionResultFragment : BaseFragment<TransactionResultBinding>() {

    /**
     * Despite its name this holds the navigation arguments, read lazily on first use in
     * onViewCreated.
     */
    private val viewModel: TransactionResultFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TransactionResultBinding {
        val view = inflater.inflate(R.layout.fragment_transaction_result, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.divider2
        if (ViewBindings.findChildViewById<View>(view, R.id.divider2) != null) {
            missingId = R.id.navigateBtn
            val navigateBtn = ViewBindings.findChildViewById<Button>(view, R.id.navigateBtn)
            if (navigateBtn != null) {
                missingId = R.id.resultIv
                val resultIv = ViewBindings.findChildViewById<ImageView>(view, R.id.resultIv)
                if (resultIv != null) {
                    missingId = R.id.resultTv
                    val resultTv = ViewBindings.findChildViewById<TextView>(view, R.id.resultTv)
                    if (resultTv != null) {
                        return TransactionResultBinding(view as ConstraintLayout, navigateBtn, resultIv, resultTv)
                    }
                }
            }
        }
        // Only reached when a lookup returned null; missingId then names the first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only if BaseFragment supplied a binding; with null nothing is shown or
        // registered.
        binding?.let {
            // Result true loads the success GIF and the go-to-transaction-list label; false loads
            // the failed GIF and the try-again label.
            Glide.with(requireContext()).asGif()
                .load(if (viewModel.result) R.drawable.success else R.drawable.failed)
                .listener(ImageLoadListener(it)).into(it.resultIv)
            it.resultTv.text = viewModel.message
            val btnText =
                if (viewModel.result) getString(R.string.go_to_transaction_list) else getString(R.string.places_try_again)
            it.navigateBtn.text = btnText
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // it never outlives this screen's view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, TransactionResultBackCallback(this)
            )
        }
        binding?.let {
            it.navigateBtn.setOnClickListener(ReportsClickListener(this, 2))
        }
    }
}
