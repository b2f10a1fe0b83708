/*
 * A plain holder: the constructor only stores each view, and the getters expose some of them under
 * the screen's own names. There is no inflate or bind step, so every view must already be found
 * before construction.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import app.databinding.DescriptionItemBinding;
import app.databinding.LayoutToolbarCommonBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of layout/activity_leave_history_details.xml, which LeaveHistoryDetailsActivity looks
 * up itself and hands over. The status row also shows the leave dates (dateItem).
 */
public final class CalendarMonth implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final Button cancelTimeOffBtn;
  /**
   * feedback, reason, requestApproved and status each hold one included description item row.
   */
  @NonNull public final DescriptionItemBinding feedback;
  /**
   * A ConstraintLayout Group, which switches the visibility of all the views it references
   * together.
   */
  @NonNull public final Group group;
  @NonNull public final LayoutToolbarCommonBinding toolbar;
  @NonNull public final TextView nameTv;
  @NonNull public final DescriptionItemBinding reason;
  @NonNull public final DescriptionItemBinding requestApproved;
  @NonNull public final TextView requestedDateTv;
  /**
   * ShimmerFrameLayout draws a moving shimmer over its children.
   */
  @NonNull public final ShimmerFrameLayout shimmerViewContainer;
  @NonNull public final DescriptionItemBinding status;
  @NonNull public final ViewFlipper viewFlipper;

  public CalendarMonth(@NonNull ConstraintLayout rootView, @NonNull Button cancelTimeOffBtn,
      @NonNull DescriptionItemBinding feedback, @NonNull Group group,
      @NonNull LayoutToolbarCommonBinding toolbar, @NonNull TextView nameTv,
      @NonNull DescriptionItemBinding reason, @NonNull DescriptionItemBinding requestApproved,
      @NonNull TextView requestedDateTv, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull DescriptionItemBinding status, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cancelTimeOffBtn = cancelTimeOffBtn;
    this.feedback = feedback;
    this.group = group;
    this.toolbar = toolbar;
    this.nameTv = nameTv;
    this.reason = reason;
    this.requestApproved = requestApproved;
    this.requestedDateTv = requestedDateTv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.status = status;
    this.viewFlipper = viewFlipper;
  }

  /**
   * These getters add no state: each returns one of the fields above, so the same view can be
   * reached by either name.
   */
  @NonNull public TextView getNurseName() { return nameTv; }

  @NonNull public TextView getRequestedOn() { return requestedDateTv; }

  /** The status row: the leave dates as its title, the status as its description. */
  @NonNull public DescriptionItemBinding getDateItem() { return status; }

  @NonNull public DescriptionItemBinding getReasonItem() { return reason; }

  /** Shows the cancel button (child 0) or the progress bar while a cancel runs (child 1). */
  @NonNull public ViewFlipper getStateAnimator() { return viewFlipper; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that was passed to the constructor.
    return rootView;
  }
}
