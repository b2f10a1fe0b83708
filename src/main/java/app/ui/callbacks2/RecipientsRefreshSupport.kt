package app.ui.callbacks2

import app.databinding.ManageRecipientsBinding
import app.reimbursement2.ReimbursementViewModel

// RecipientsRefreshListener's names for the recipients screen's members.

internal val ManageRecipientsBinding.swipeRefresh get() = refresh

internal fun ReimbursementViewModel.refresh(isRefresh: Boolean) = loadMoreRecipients(isRefresh)
