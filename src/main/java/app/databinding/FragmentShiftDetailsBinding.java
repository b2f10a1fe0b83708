/*
 * Inflates layout/fragment_shift_details.xml and binds forty of its views: a swipe-refresh
 * container, an image carousel, many TextViews, a timer, buttons, five ConstraintLayout Groups, a
 * shimmer container and a ComposeView. Control runs from inflate to bind to the constructor. bind
 * looks up every field by id in declaration order and throws an exception naming the first one
 * absent. Only if all forty are found does bind cast the root to FrameLayout and build the
 * binding. No field is optional, so the layout must contain each id for bind to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_shift_details.xml that the code reads.
 */
public final class FragmentShiftDetailsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which is already typed FrameLayout, so they need no
   * cast.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A SwipeRefreshLayout, the AndroidX pull-to-refresh container; this class only holds it and
   * sets no listener on it.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;

  @NonNull
  public final androidx.cardview.widget.CardView imageCarouselCard;

  /**
   * imageCarousel and pageIndicator come from third-party libraries; bind treats them like any
   * other view, finding them by id without configuring them.
   */
  @NonNull
  public final com.yarolegovich.discretescrollview.DiscreteScrollView imageCarousel;

  @NonNull
  public final com.rd.PageIndicatorView pageIndicator;

  @NonNull
  public final android.widget.TextView facilityNameTv;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.TextView infoText;

  @NonNull
  public final android.widget.TextView percentText;

  @NonNull
  public final android.widget.TextView badgeText;

  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView balanceText;

  @NonNull
  public final android.widget.TextView counterText;

  @NonNull
  public final android.widget.TextView rateText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView captionText;

  /**
   * timerProgress and timer are separate views with separate ids; nothing in the binding keeps
   * them in step.
   */
  @NonNull
  public final android.widget.ProgressBar timerProgress;

  @NonNull
  public final android.widget.TextView timer;

  @NonNull
  public final com.tenclouds.gaugeseekbar.GaugeSeekBar gaugeBar;

  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.TextView breakDurationText;

  @NonNull
  public final android.widget.TextView noteText;

  @NonNull
  public final android.widget.Button verifyCredentials;

  /**
   * A ViewFlipper shows one child at a time, picked by setDisplayedChild or by showNext and
   * showPrevious; which child holds what is set by the layout, not here.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.Button checkEligibilityBtn;

  /**
   * With verifyCredentials this makes four Buttons; the binding sets no click listener on any of
   * them.
   */
  @NonNull
  public final android.widget.Button applyBtn;

  @NonNull
  public final android.widget.Button clockOutBtn;

  /**
   * Five ConstraintLayout Groups follow. Setting a Group's visibility applies it to every view the
   * Group references, so one call shows or hides a whole block. group2 keeps the name of its id in
   * the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group group2;

  @NonNull
  public final androidx.constraintlayout.widget.Group approvedGrp;

  @NonNull
  public final androidx.constraintlayout.widget.Group clockedInGrp;

  @NonNull
  public final androidx.constraintlayout.widget.Group mealBreakGrp;

  @NonNull
  public final androidx.constraintlayout.widget.Group credentialsGrp;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; it draws an animated shine over its
   * children once its shimmer is started, which this class never does.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree; its content is supplied
   * through setContent, which this class never calls.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * All forty-one parameters are positional. Twenty-one are TextViews and four are Buttons, and a
   * Button is a TextView, so any of those twenty-five can land in another's slot and still
   * compile. bind passes its arguments in field order.
   */
  public FragmentShiftDetailsBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull final androidx.constraintlayout.widget.ConstraintLayout detailsLayout, @NonNull final androidx.cardview.widget.CardView imageCarouselCard, @NonNull final com.yarolegovich.discretescrollview.DiscreteScrollView imageCarousel, @NonNull final com.rd.PageIndicatorView pageIndicator, @NonNull final android.widget.TextView facilityNameTv, @NonNull final android.widget.TextView tagText, @NonNull final android.widget.TextView dateText, @NonNull final android.widget.TextView priceText, @NonNull final android.widget.TextView errorText, @NonNull final android.widget.TextView infoText, @NonNull final android.widget.TextView percentText, @NonNull final android.widget.TextView badgeText, @NonNull final android.widget.TextView amountText, @NonNull final android.widget.TextView balanceText, @NonNull final android.widget.TextView counterText, @NonNull final android.widget.TextView rateText, @NonNull final android.widget.TextView descriptionText, @NonNull final android.widget.TextView emptyText, @NonNull final android.widget.TextView subtitleText, @NonNull final android.widget.TextView titleText, @NonNull final android.widget.TextView captionText, @NonNull final android.widget.ProgressBar timerProgress, @NonNull final android.widget.TextView timer, @NonNull final com.tenclouds.gaugeseekbar.GaugeSeekBar gaugeBar, @NonNull final android.widget.TextView footerText, @NonNull final android.widget.TextView breakDurationText, @NonNull final android.widget.TextView noteText, @NonNull final android.widget.Button verifyCredentials, @NonNull final android.widget.ViewFlipper viewFlipper, @NonNull final android.widget.Button checkEligibilityBtn, @NonNull final android.widget.Button applyBtn, @NonNull final android.widget.Button clockOutBtn, @NonNull final androidx.constraintlayout.widget.Group group2, @NonNull final androidx.constraintlayout.widget.Group approvedGrp, @NonNull final androidx.constraintlayout.widget.Group clockedInGrp, @NonNull final androidx.constraintlayout.widget.Group mealBreakGrp, @NonNull final androidx.constraintlayout.widget.Group credentialsGrp, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.detailsLayout = detailsLayout;
    this.imageCarouselCard = imageCarouselCard;
    this.imageCarousel = imageCarousel;
    this.pageIndicator = pageIndicator;
    this.facilityNameTv = facilityNameTv;
    this.tagText = tagText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.errorText = errorText;
    this.infoText = infoText;
    this.percentText = percentText;
    this.badgeText = badgeText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.counterText = counterText;
    this.rateText = rateText;
    this.descriptionText = descriptionText;
    this.emptyText = emptyText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.captionText = captionText;
    this.timerProgress = timerProgress;
    this.timer = timer;
    this.gaugeBar = gaugeBar;
    this.footerText = footerText;
    this.breakDurationText = breakDurationText;
    this.noteText = noteText;
    this.verifyCredentials = verifyCredentials;
    this.viewFlipper = viewFlipper;
    this.checkEligibilityBtn = checkEligibilityBtn;
    this.applyBtn = applyBtn;
    this.clockOutBtn = clockOutBtn;
    this.group2 = group2;
    this.approvedGrp = approvedGrp;
    this.clockedInGrp = clockedInGrp;
    this.mealBreakGrp = mealBreakGrp;
    this.credentialsGrp = credentialsGrp;
    this.shimmerListViewContainer = shimmerListViewContainer;
    this.errorComposeView = errorComposeView;
  }

  /**
   * Returns the FrameLayout the constructor stored, the same object bind was given.
   */
  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height get no LayoutParams from
   * a parent until the root is added somewhere.
   */
  @NonNull
  public static FragmentShiftDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build the root's
   * LayoutParams from parent, without adding the root to it.
   */
  @NonNull
  public static FragmentShiftDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is hard-coded false so that bind always receives the inflated root; with true,
    // inflate would return parent instead. Attaching is done by hand below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    final View root = inflater.inflate(R.layout.fragment_shift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a view is missing the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentShiftDetailsBinding bind(@NonNull final View rootView) {
    // id is set before each lookup and read only after the labeled block is left, so it then holds
    // the id whose lookup returned null; if the layout lacked clockOutBtn, the first thirty-two
    // lookups succeed and id ends as R.id.clockOutBtn.
    int id;
    // A break out of this block is the only way to reach the throw below; the return at its end is
    // reached only when every lookup found its view.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches, which is what each check after a lookup tests.
      id = R.id.swipeRefreshLayout;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      final androidx.constraintlayout.widget.ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.imageCarouselCard;
      final androidx.cardview.widget.CardView imageCarouselCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselCard == null) {
        break missingId;
      }
      id = R.id.imageCarousel;
      final com.yarolegovich.discretescrollview.DiscreteScrollView imageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }
      id = R.id.pageIndicator;
      final com.rd.PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      id = R.id.facilityNameTv;
      final android.widget.TextView facilityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (facilityNameTv == null) {
        break missingId;
      }
      id = R.id.tagText;
      final android.widget.TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }
      id = R.id.dateText;
      final android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.priceText;
      final android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      // errorText is a plain TextView with its own id, separate from errorComposeView, which is
      // looked up last.
      id = R.id.errorText;
      final android.widget.TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.infoText;
      final android.widget.TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.percentText;
      final android.widget.TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }
      id = R.id.badgeText;
      final android.widget.TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }
      id = R.id.amountText;
      final android.widget.TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.balanceText;
      final android.widget.TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }
      id = R.id.counterText;
      final android.widget.TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.rateText;
      final android.widget.TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      final android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.emptyText;
      final android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      final android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      final android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.captionText;
      final android.widget.TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }
      // timerProgress is looked up before timer, so if both ids are missing the message names
      // timerProgress.
      id = R.id.timerProgress;
      final android.widget.ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }
      id = R.id.timer;
      final android.widget.TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }
      id = R.id.gaugeBar;
      final com.tenclouds.gaugeseekbar.GaugeSeekBar gaugeBar = ViewBindings.findChildViewById(rootView, id);
      if (gaugeBar == null) {
        break missingId;
      }
      id = R.id.footerText;
      final android.widget.TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.breakDurationText;
      final android.widget.TextView breakDurationText = ViewBindings.findChildViewById(rootView, id);
      if (breakDurationText == null) {
        break missingId;
      }
      id = R.id.noteText;
      final android.widget.TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }
      id = R.id.verifyCredentials;
      final android.widget.Button verifyCredentials = ViewBindings.findChildViewById(rootView, id);
      if (verifyCredentials == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.checkEligibilityBtn;
      final android.widget.Button checkEligibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkEligibilityBtn == null) {
        break missingId;
      }
      id = R.id.applyBtn;
      final android.widget.Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }
      id = R.id.clockOutBtn;
      final android.widget.Button clockOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (clockOutBtn == null) {
        break missingId;
      }
      // bind checks only that each Group exists, not which views the Group references.
      id = R.id.group2;
      final androidx.constraintlayout.widget.Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }
      id = R.id.approvedGrp;
      final androidx.constraintlayout.widget.Group approvedGrp = ViewBindings.findChildViewById(rootView, id);
      if (approvedGrp == null) {
        break missingId;
      }
      id = R.id.clockedInGrp;
      final androidx.constraintlayout.widget.Group clockedInGrp = ViewBindings.findChildViewById(rootView, id);
      if (clockedInGrp == null) {
        break missingId;
      }
      id = R.id.mealBreakGrp;
      final androidx.constraintlayout.widget.Group mealBreakGrp = ViewBindings.findChildViewById(rootView, id);
      if (mealBreakGrp == null) {
        break missingId;
      }
      id = R.id.credentialsGrp;
      final androidx.constraintlayout.widget.Group credentialsGrp = ViewBindings.findChildViewById(rootView, id);
      if (credentialsGrp == null) {
        break missingId;
      }
      id = R.id.shimmerListViewContainer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListViewContainer == null) {
        break missingId;
      }
      // errorComposeView is the fortieth and last lookup; passing this check means every required
      // view was found.
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The cast to FrameLayout happens only here, after all lookups, so a wrong root type fails
      // with ClassCastException rather than with the missing-id message.
      return new FragmentShiftDetailsBinding((android.widget.FrameLayout) rootView, swipeRefreshLayout, detailsLayout, imageCarouselCard, imageCarousel, pageIndicator, facilityNameTv, tagText, dateText, priceText, errorText, infoText, percentText, badgeText, amountText, balanceText, counterText, rateText, descriptionText, emptyText, subtitleText, titleText, captionText, timerProgress, timer, gaugeBar, footerText, breakDurationText, noteText, verifyCredentials, viewFlipper, checkEligibilityBtn, applyBtn, clockOutBtn, group2, approvedGrp, clockedInGrp, mealBreakGrp, credentialsGrp, shimmerListViewContainer, errorComposeView);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/clockOutBtn, so the message names the view rather than a number.
    final String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException; neither bind nor either inflate overload
    // returns null, so callers get a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
