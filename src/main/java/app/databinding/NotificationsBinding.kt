package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of layout/fragment_all_notifications.xml that AllNotificationsFragment binds (it looks
 * them up itself), with the other names its handlers read some of them by.
 */
class NotificationsBinding(
    val rootView: ConstraintLayout,
    val errorComposeView: ComposeView,
    val include: LayoutToolbarCommonBinding,
    val noNotificationsFoundGrp: Group,
    val notificationLayout: ConstraintLayout,
    val refresh: SwipeRefreshLayout,
    val refreshLv: ConstraintLayout,
    val refreshTv: TextView,
    val scrollView: NestedScrollView,
    val shiftRequestShimmerContainer: ShimmerFrameLayout,
    val shiftRequestTv: TextView,
    val shiftRequestsLayout: LinearLayout,
    val shimmerViewContainer: ShimmerFrameLayout,
    val staffingGrp: Group,
    val todayRv: RecyclerView
) : ViewBinding {
    val swipeRefresh: SwipeRefreshLayout get() = refresh
    val notificationsShimmer: ShimmerFrameLayout get() = shimmerViewContainer
    /** The shift-requests entry: a tap on a shift-request notification clicks it. */
    val shiftRequestButton: LinearLayout get() = shiftRequestsLayout
    val shiftRequestsCount: TextView get() = shiftRequestTv

    override fun getRoot(): View = rootView
}
