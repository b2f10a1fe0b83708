package com.pelnora.melvovan.ui.main.account.reimbursement.details

import android.content.Context
import android.content.Intent
import android.view.View
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.SessionExpiredError
import app.reimbursement.ReceiptAdapter
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Receipt
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity

/** The message center, which the details' message icon opens (to ask about the claim). */
internal object NOTIFICATIONS_ACTIVITY {
    fun getIntent(context: Context): Intent = Intent(context, MessageCenterActivity::class.java)
}

/** Tints this view's background with the colour resource [colorRes]. */
internal fun View.setTintColor(colorRes: Int) = common.setTintColor(colorRes, this)

/** Shows [receipts] in the list. */
internal fun ReceiptAdapter.submitList(receipts: List<Receipt>) {
    this.receipts = receipts
    notifyDataSetChanged()
}

/** The error screen's title and text for a failed load. */
internal val ApiError.title: Int
    get() = when (this) {
        is NetworkError -> R.string.ui_network_error
        is SessionExpiredError -> R.string.session_expired_title
        else -> R.string.reimbursement_error_title
    }

internal val ApiError.subtitle: Int
    get() = when (this) {
        is NetworkError -> R.string.network_error_description
        is SessionExpiredError -> R.string.session_expired_message
        else -> R.string.reimbursement_something_went_wrong_message
    }
