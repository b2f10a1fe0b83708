package app.databinding

// The ACH details timeline uses the check timeline's row layouts (item_timeline, item_timeline_last)
// under its own names; ach.transactiondetails.TimelineStepNames gives their views the names it reads.

typealias TimelineStepBinding = TimelineItemBinding
typealias TimelineLastStepBinding = ItemTimelineLastBinding
