package listeners

/** A click listener that ignores repeat taps within its interval (utils.DebounceClickListener). */
typealias OrderHelpClickListener = utils.DebounceClickListener
