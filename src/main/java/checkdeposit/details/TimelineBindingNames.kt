package checkdeposit.details

import app.databinding.ItemTimelineLastBinding
import app.databinding.TimelineItemBinding

// Timeline row views under the names CheckDetailsRenderer uses. The row (container) is the only
// child of the row's root, which the renderer empties (lineContainer) before adding the row to
// the timeline list.

internal val TimelineItemBinding.container get() = containerLayout
internal val TimelineItemBinding.lineContainer get() = itemLayout
internal val ItemTimelineLastBinding.lineContainer get() = itemLayout
