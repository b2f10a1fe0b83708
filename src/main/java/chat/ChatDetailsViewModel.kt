package chat

import androidx.lifecycle.ViewModel
import com.pelnora.melvovan.utils.custom_views.BottomNavigationViewIndicator

/**
 * The message centre's activity-scoped view model. The same name also serves as a Runnable posted
 * by views: kind 2 places a BottomNavigationViewIndicator under the selected tab, without
 * animation, once the menu is laid out.
 */
class ChatDetailsViewModel(private val target: Any?, private val kind: Int) : ViewModel(), Runnable {

    constructor() : this(null, 0)

    override fun run() {
        when (kind) {
            2 -> (target as BottomNavigationViewIndicator).moveIndicatorToSelected()
        }
    }
}
