/*
 * Collects the views of a list screen with swipe-to-refresh: groups that show or hide the content,
 * empty and detail sections, profile and row texts, a carousel with a page indicator, a shimmer
 * placeholder, a gauge and a view flipper. The constructor stores every view the caller passes;
 * there is no lookup or inflate here. Two extra fields, primaryButton and pageIndicator, point at
 * the same objects as button and rowPager.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.rd.PageIndicatorView;
import com.tenclouds.gaugeseekbar.GaugeSeekBar;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ListScreenBinding implements ViewBinding {
  /**
   * The root is itself a SwipeRefreshLayout, and swipeRefresh is a separate parameter. Whether the
   * two are the same view depends only on what the caller passes.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A Group holds no views of its own. Setting a Group's visibility changes every view it
   * references in the ConstraintLayout, so one call can show one section and another call hide a
   * different one.
   */
  @NonNull
  public final Group detailedGroup;

  @NonNull
  public final TextView captionMsg;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button8;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView includeRow;

  @NonNull
  public final Group integrationsGroup;

  @NonNull
  public final TextView integrations;

  /**
   * A ReadMoreTextView, which trims long text and lets the user expand it.
   */
  @NonNull
  public final ReadMoreTextView profileViewText;

  @NonNull
  public final ConstraintLayout row;

  /**
   * Hosts Jetpack Compose content inside this view tree.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView nfcText;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final Group rowsGroup;

  /**
   * A DiscreteScrollView, a RecyclerView-based scrolling list that snaps items into place.
   */
  @NonNull
  public final DiscreteScrollView rxRowRefills;

  @NonNull
  public final TextView profilePhone;

  @NonNull
  public final TextView rowBody;

  @NonNull
  public final TextView rxRow;

  @NonNull
  public final TextView rxRowDate;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView rxRowName;

  /**
   * Also stored as pageIndicator, so both fields hold this same indicator.
   */
  @NonNull
  public final PageIndicatorView rowPager;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView slotsLeft;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ShimmerFrameLayout, which animates a shimmer over its children, for example as a loading
   * placeholder.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  /**
   * A GaugeSeekBar, a seek bar drawn as an arc gauge.
   */
  @NonNull
  public final GaugeSeekBar nfcProgress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ShapeableImageView profileImage;

  /**
   * A ViewFlipper shows one child at a time, picked by index or by stepping through the children
   * in order.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /** The same view as button, under the name other code uses. */
  @NonNull
  public final Button primaryButton;

  /** The same view as rowPager, under the name other code uses. */
  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * Arguments are stored by position. button fills both button and primaryButton, and rowPager
   * fills both rowPager and pageIndicator, so passing a different view for one of these changes
   * both fields.
   */
  public ListScreenBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button button,
      @NonNull Group detailedGroup, @NonNull TextView captionMsg, @NonNull Button button5,
      @NonNull Button button8, @NonNull Group emptyGroup, @NonNull TextView emptyMsg,
      @NonNull TextView footerText, @NonNull TextView includeRow,
      @NonNull Group integrationsGroup, @NonNull TextView integrations,
      @NonNull ReadMoreTextView profileViewText, @NonNull ConstraintLayout row,
      @NonNull ComposeView composeView, @NonNull TextView nfcText,
      @NonNull TextView profileName, @NonNull Group rowsGroup,
      @NonNull DiscreteScrollView rxRowRefills, @NonNull TextView profilePhone,
      @NonNull TextView rowBody, @NonNull TextView rxRow, @NonNull TextView rxRowDate,
      @NonNull Group contentGroup, @NonNull TextView rxRowName,
      @NonNull PageIndicatorView rowPager, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView slotsLeft, @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView titleText,
      @NonNull TextView dateText, @NonNull GaugeSeekBar nfcProgress,
      @NonNull TextView progressText, @NonNull ShapeableImageView profileImage,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.button = button;
    this.primaryButton = button;
    this.detailedGroup = detailedGroup;
    this.captionMsg = captionMsg;
    this.button5 = button5;
    this.button8 = button8;
    this.emptyGroup = emptyGroup;
    this.emptyMsg = emptyMsg;
    this.footerText = footerText;
    this.includeRow = includeRow;
    this.integrationsGroup = integrationsGroup;
    this.integrations = integrations;
    this.profileViewText = profileViewText;
    this.row = row;
    this.composeView = composeView;
    this.nfcText = nfcText;
    this.profileName = profileName;
    this.rowsGroup = rowsGroup;
    this.rxRowRefills = rxRowRefills;
    this.profilePhone = profilePhone;
    this.rowBody = rowBody;
    this.rxRow = rxRow;
    this.rxRowDate = rxRowDate;
    this.contentGroup = contentGroup;
    this.rxRowName = rxRowName;
    this.rowPager = rowPager;
    this.pageIndicator = rowPager;
    this.swipeRefresh = swipeRefresh;
    this.slotsLeft = slotsLeft;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.shimmer = shimmer;
    this.titleText = titleText;
    this.dateText = dateText;
    this.nfcProgress = nfcProgress;
    this.progressText = progressText;
    this.profileImage = profileImage;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
