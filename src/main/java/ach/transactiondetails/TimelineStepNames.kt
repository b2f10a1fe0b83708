package ach.transactiondetails

import app.databinding.ItemTimelineLastBinding
import app.databinding.TimelineItemBinding

// Timeline row views under the names DetailsBinder uses: the step's status label, and the row's
// root (contentLayout), which is emptied so the row (container) can join the timeline list.

internal val TimelineItemBinding.statusLabelTv get() = stepLabelTv
internal val TimelineItemBinding.contentLayout get() = itemLayout
internal val TimelineItemBinding.container get() = containerLayout
internal val ItemTimelineLastBinding.statusLabelTv get() = stepLabelTv
internal val ItemTimelineLastBinding.contentLayout get() = itemLayout
