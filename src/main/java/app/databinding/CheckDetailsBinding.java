/*
 * Keeps typed references to the check-details screen's views so screen code can reach them
 * directly. Unlike the other bindings here it has no inflate or bind method, so whoever builds it
 * must already have found every view. Nine views are stored twice, under a layout-style name and a
 * second name, and both fields hold the same object, so a change made through either name shows on
 * the one view. getRoot hands back the top ConstraintLayout for the caller to attach or use as the
 * content view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of layout/fragment_check_details.xml that the code reads. CheckDetailsFragment
 * looks the views up itself (createBinding) and passes them in this constructor's order.
 */
public final class CheckDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout; it is private and reachable only through getRoot, as the ViewBinding
   * contract expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull public final TextView amountTv;
  @NonNull public final ImageView backImg;
  @NonNull public final Button cancelCheckBtn;
  @NonNull public final TextView checkNoTv;
  @NonNull public final ConstraintLayout detailsLayout;
  @NonNull public final ComposeView errorComposeView;
  @NonNull public final TextView feeTv;
  @NonNull public final ImageView frontImg;
  @NonNull public final NestedScrollView nestedScrollView;
  @NonNull public final Button retryCheckBtn;
  @NonNull public final ShimmerFrameLayout shimmerViewContainer;
  @NonNull public final TextView statusTv;
  @NonNull public final TextView submissionDateTv;
  @NonNull public final LinearLayout timelineViewGroup;
  /**
   * A nested binding for the included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through its fields.
   */
  @NonNull public final LayoutToolbarCommonBinding toolbar;
  @NonNull public final TextView transactionIdTv;
  /**
   * This class never changes which child either flipper shows; it only stores the two references.
   */
  @NonNull public final ViewFlipper viewFlipper;
  @NonNull public final ViewFlipper viewFlipper2;

  // The same views under the names CheckDetailsRenderer uses.
  @NonNull public final ImageView checkFrontImage;
  @NonNull public final ImageView checkBackImage;
  @NonNull public final TextView checkNoText;
  @NonNull public final TextView amountText;
  @NonNull public final TextView dateText;
  @NonNull public final TextView feeText;
  @NonNull public final TextView paymentIdText;
  @NonNull public final TextView statusText;
  @NonNull public final LinearLayout timelineLayout;

  /**
   * Arguments must follow the parameter order exactly: six TextViews, two ImageViews, two Buttons,
   * two ViewFlippers and two ConstraintLayouts share types, so swapping two of one type still
   * compiles but wires the wrong view, e.g. passing backImg where frontImg goes makes
   * checkFrontImage show the back image.
   */
  public CheckDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull ImageView backImg, @NonNull Button cancelCheckBtn, @NonNull TextView checkNoTv,
      @NonNull ConstraintLayout detailsLayout, @NonNull ComposeView errorComposeView,
      @NonNull TextView feeTv, @NonNull ImageView frontImg,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button retryCheckBtn,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView statusTv,
      @NonNull TextView submissionDateTv, @NonNull LinearLayout timelineViewGroup,
      @NonNull LayoutToolbarCommonBinding toolbar, @NonNull TextView transactionIdTv,
      @NonNull ViewFlipper viewFlipper, @NonNull ViewFlipper viewFlipper2) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.backImg = backImg;
    this.cancelCheckBtn = cancelCheckBtn;
    this.checkNoTv = checkNoTv;
    this.detailsLayout = detailsLayout;
    this.errorComposeView = errorComposeView;
    this.feeTv = feeTv;
    this.frontImg = frontImg;
    this.nestedScrollView = nestedScrollView;
    this.retryCheckBtn = retryCheckBtn;
    this.shimmerViewContainer = shimmerViewContainer;
    this.statusTv = statusTv;
    this.submissionDateTv = submissionDateTv;
    this.timelineViewGroup = timelineViewGroup;
    this.toolbar = toolbar;
    this.transactionIdTv = transactionIdTv;
    this.viewFlipper = viewFlipper;
    this.viewFlipper2 = viewFlipper2;
    // The second names are filled from the same arguments rather than looked up again, so each
    // pair is one view: dateText is submissionDateTv and paymentIdText is transactionIdTv. If a
    // parameter changes, the matching assignment here must change with it.
    this.checkFrontImage = frontImg;
    this.checkBackImage = backImg;
    this.checkNoText = checkNoTv;
    this.amountText = amountTv;
    this.dateText = submissionDateTv;
    this.feeText = feeTv;
    this.paymentIdText = transactionIdTv;
    this.statusText = statusTv;
    this.timelineLayout = timelineViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
