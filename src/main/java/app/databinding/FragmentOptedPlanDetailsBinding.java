/*
 * Wraps the inflated opted-plan-details layout, whose root is itself a SwipeRefreshLayout. inflate
 * builds the tree unattached, adds it to the parent when asked, and passes the root to bind. bind
 * resolves 26 children by id in a fixed order. It then calls the constructor, passing the root
 * twice: once as the root and once as swipeRefresh. The constructor stores further aliases, so
 * rootView, swipeRefresh and swipeRefreshLayout end up as one object, and shimmerLayout is the
 * same object as shimmerViewContainer. The first id that cannot be found ends bind with a
 * NullPointerException that names it.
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
 * Holds the views of layout/fragment_opted_plan_details.xml that the code reads.
 */
public final class FragmentOptedPlanDetailsBinding implements ViewBinding {
  /**
   * The root SwipeRefreshLayout; getRoot returns it, and the constructor also stores it as
   * swipeRefreshLayout.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  /**
   * The first id bind looks up, so if it is missing, the exception names it regardless of the
   * other ids.
   */
  @NonNull
  public final android.widget.TextView optedPlanNameTv;

  /**
   * A LinearLayout inside the root; it is found by id like the TextViews and is not the root.
   */
  @NonNull
  public final android.widget.LinearLayout detailsLv;

  /**
   * This and the following TextView fields are each resolved by their own id in bind, in the order
   * they are declared. Once bind returns, none of them is null.
   */
  @NonNull
  public final android.widget.TextView descriptionTv;

  @NonNull
  public final android.widget.TextView descriptionDetailsTv;

  /**
   * The activation, enrollment, minimum, subscription, deduction, option and share fields below
   * are all plain TextViews. The binding only exposes them and sets no text.
   */
  @NonNull
  public final android.widget.TextView activationFromTv;

  @NonNull
  public final android.widget.TextView activationFromDateTv;

  @NonNull
  public final android.widget.TextView activationTillTv;

  @NonNull
  public final android.widget.TextView activationTillDateTv;

  /**
   * A missing id among these stops bind at that id, so the lookups after it never run.
   */
  @NonNull
  public final android.widget.TextView enrollmentFromTv;

  @NonNull
  public final android.widget.TextView enrollmentFromDateTv;

  @NonNull
  public final android.widget.TextView enrollmentToTv;

  @NonNull
  public final android.widget.TextView enrollmentToDateTv;

  /**
   * Resolved in bind between enrollmentToDateTv and subscriptionAvgTv.
   */
  @NonNull
  public final android.widget.TextView minEnrollTv;

  @NonNull
  public final android.widget.TextView minEnrollWeekTv;

  @NonNull
  public final android.widget.TextView subscriptionAvgTv;

  @NonNull
  public final android.widget.TextView subscriptionAvgRateTv;

  /**
   * Resolved after the subscription fields and before the enrollment-option fields.
   */
  @NonNull
  public final android.widget.TextView deductionHrsTv;

  @NonNull
  public final android.widget.TextView deductionHrsNoTv;

  @NonNull
  public final android.widget.TextView enrollOptionsTv;

  @NonNull
  public final android.widget.TextView enrollOptionDetailTv;

  /**
   * The two share pairs are the last TextViews bind looks up, just before the shimmer and the
   * error view.
   */
  @NonNull
  public final android.widget.TextView empShareTv;

  @NonNull
  public final android.widget.TextView empSharePercentTv;

  @NonNull
  public final android.widget.TextView facilityShareTv;

  @NonNull
  public final android.widget.TextView facilitySharePercentTv;

  /**
   * Found by id after all the TextViews; the constructor also stores it as shimmerLayout.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  /**
   * The final id bind looks up. Its absence is reported only if everything before it was found.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * When built by bind, this is the root view itself, not a separate child. bind passes rootView
   * in this slot, so it is the same object as rootView and swipeRefreshLayout.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /** The refresh layout and the shimmer under the other names some observers read them by. */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Assigned from shimmerViewContainer in the constructor, so starting or stopping the shimmer
   * through either name affects one view.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  /**
   * The constructor accepts any swipeRefresh. Only bind guarantees that it equals the root; a
   * direct caller may pass a different view.
   */
  public FragmentOptedPlanDetailsBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final android.widget.TextView optedPlanNameTv, @NonNull final android.widget.LinearLayout detailsLv, @NonNull final android.widget.TextView descriptionTv, @NonNull final android.widget.TextView descriptionDetailsTv, @NonNull final android.widget.TextView activationFromTv, @NonNull final android.widget.TextView activationFromDateTv, @NonNull final android.widget.TextView activationTillTv, @NonNull final android.widget.TextView activationTillDateTv, @NonNull final android.widget.TextView enrollmentFromTv, @NonNull final android.widget.TextView enrollmentFromDateTv, @NonNull final android.widget.TextView enrollmentToTv, @NonNull final android.widget.TextView enrollmentToDateTv, @NonNull final android.widget.TextView minEnrollTv, @NonNull final android.widget.TextView minEnrollWeekTv, @NonNull final android.widget.TextView subscriptionAvgTv, @NonNull final android.widget.TextView subscriptionAvgRateTv, @NonNull final android.widget.TextView deductionHrsTv, @NonNull final android.widget.TextView deductionHrsNoTv, @NonNull final android.widget.TextView enrollOptionsTv, @NonNull final android.widget.TextView enrollOptionDetailTv, @NonNull final android.widget.TextView empShareTv, @NonNull final android.widget.TextView empSharePercentTv, @NonNull final android.widget.TextView facilityShareTv, @NonNull final android.widget.TextView facilitySharePercentTv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    // swipeRefreshLayout always takes the rootView parameter, even when a direct caller passes a
    // different object as swipeRefresh.
    this.swipeRefreshLayout = rootView;
    // The shimmer alias copies the same parameter as shimmerViewContainer.
    this.shimmerLayout = shimmerViewContainer;
    this.optedPlanNameTv = optedPlanNameTv;
    this.detailsLv = detailsLv;
    this.descriptionTv = descriptionTv;
    this.descriptionDetailsTv = descriptionDetailsTv;
    this.activationFromTv = activationFromTv;
    this.activationFromDateTv = activationFromDateTv;
    this.activationTillTv = activationTillTv;
    this.activationTillDateTv = activationTillDateTv;
    this.enrollmentFromTv = enrollmentFromTv;
    this.enrollmentFromDateTv = enrollmentFromDateTv;
    this.enrollmentToTv = enrollmentToTv;
    this.enrollmentToDateTv = enrollmentToDateTv;
    this.minEnrollTv = minEnrollTv;
    this.minEnrollWeekTv = minEnrollWeekTv;
    this.subscriptionAvgTv = subscriptionAvgTv;
    this.subscriptionAvgRateTv = subscriptionAvgRateTv;
    this.deductionHrsTv = deductionHrsTv;
    this.deductionHrsNoTv = deductionHrsNoTv;
    this.enrollOptionsTv = enrollOptionsTv;
    this.enrollOptionDetailTv = enrollOptionDetailTv;
    this.empShareTv = empShareTv;
    this.empSharePercentTv = empSharePercentTv;
    this.facilityShareTv = facilityShareTv;
    this.facilitySharePercentTv = facilitySharePercentTv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.errorComposeView = errorComposeView;
    // This is the only field not found through a lookup: bind passes the root here.
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    // Returns the root SwipeRefreshLayout. After bind, this is the same object as swipeRefresh and
    // swipeRefreshLayout.
    return rootView;
  }

  @NonNull
  public static FragmentOptedPlanDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptedPlanDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches; attaching is left to the addView below.
    final View root = inflater.inflate(R.layout.fragment_opted_plan_details, parent, false);
    // With attachToParent true, parent must be non-null or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so an incomplete layout surfaces here as the exception bind throws.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentOptedPlanDetailsBinding bind(@NonNull final View rootView) {
    // id is written before each lookup and read only after a break, so it always names the failing
    // view.
    int id;
    // Any null lookup leaves this block early. Falling off the block's end is impossible because
    // the last statement inside returns.
    missingId: {
      id = R.id.optedPlanNameTv;
      // findChildViewById searches descendants of the root's children and never matches the root
      // itself. A root that is not a ViewGroup makes this first lookup return null.
      final android.widget.TextView optedPlanNameTv = ViewBindings.findChildViewById(rootView, id);
      if (optedPlanNameTv == null) {
        break missingId;
      }
      id = R.id.detailsLv;
      final android.widget.LinearLayout detailsLv = ViewBindings.findChildViewById(rootView, id);
      if (detailsLv == null) {
        break missingId;
      }
      id = R.id.descriptionTv;
      final android.widget.TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }
      id = R.id.descriptionDetailsTv;
      final android.widget.TextView descriptionDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetailsTv == null) {
        break missingId;
      }
      id = R.id.activationFromTv;
      final android.widget.TextView activationFromTv = ViewBindings.findChildViewById(rootView, id);
      if (activationFromTv == null) {
        break missingId;
      }
      id = R.id.activationFromDateTv;
      final android.widget.TextView activationFromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (activationFromDateTv == null) {
        break missingId;
      }
      id = R.id.activationTillTv;
      final android.widget.TextView activationTillTv = ViewBindings.findChildViewById(rootView, id);
      if (activationTillTv == null) {
        break missingId;
      }
      id = R.id.activationTillDateTv;
      final android.widget.TextView activationTillDateTv = ViewBindings.findChildViewById(rootView, id);
      if (activationTillDateTv == null) {
        break missingId;
      }
      id = R.id.enrollmentFromTv;
      final android.widget.TextView enrollmentFromTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentFromTv == null) {
        break missingId;
      }
      id = R.id.enrollmentFromDateTv;
      final android.widget.TextView enrollmentFromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentFromDateTv == null) {
        break missingId;
      }
      id = R.id.enrollmentToTv;
      final android.widget.TextView enrollmentToTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentToTv == null) {
        break missingId;
      }
      id = R.id.enrollmentToDateTv;
      final android.widget.TextView enrollmentToDateTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentToDateTv == null) {
        break missingId;
      }
      id = R.id.minEnrollTv;
      final android.widget.TextView minEnrollTv = ViewBindings.findChildViewById(rootView, id);
      if (minEnrollTv == null) {
        break missingId;
      }
      id = R.id.minEnrollWeekTv;
      final android.widget.TextView minEnrollWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (minEnrollWeekTv == null) {
        break missingId;
      }
      id = R.id.subscriptionAvgTv;
      final android.widget.TextView subscriptionAvgTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAvgTv == null) {
        break missingId;
      }
      id = R.id.subscriptionAvgRateTv;
      final android.widget.TextView subscriptionAvgRateTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAvgRateTv == null) {
        break missingId;
      }
      id = R.id.deductionHrsTv;
      final android.widget.TextView deductionHrsTv = ViewBindings.findChildViewById(rootView, id);
      if (deductionHrsTv == null) {
        break missingId;
      }
      id = R.id.deductionHrsNoTv;
      final android.widget.TextView deductionHrsNoTv = ViewBindings.findChildViewById(rootView, id);
      if (deductionHrsNoTv == null) {
        break missingId;
      }
      id = R.id.enrollOptionsTv;
      final android.widget.TextView enrollOptionsTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollOptionsTv == null) {
        break missingId;
      }
      id = R.id.enrollOptionDetailTv;
      final android.widget.TextView enrollOptionDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (enrollOptionDetailTv == null) {
        break missingId;
      }
      id = R.id.empShareTv;
      final android.widget.TextView empShareTv = ViewBindings.findChildViewById(rootView, id);
      if (empShareTv == null) {
        break missingId;
      }
      id = R.id.empSharePercentTv;
      final android.widget.TextView empSharePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (empSharePercentTv == null) {
        break missingId;
      }
      id = R.id.facilityShareTv;
      final android.widget.TextView facilityShareTv = ViewBindings.findChildViewById(rootView, id);
      if (facilityShareTv == null) {
        break missingId;
      }
      id = R.id.facilitySharePercentTv;
      final android.widget.TextView facilitySharePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (facilitySharePercentTv == null) {
        break missingId;
      }
      // The shimmer is looked up after all 24 TextViews and the detailsLv LinearLayout, so a
      // missing shimmer id is reported only if every one of those was found.
      id = R.id.shimmerViewContainer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The root is cast twice: once as the root and once in the swipeRefresh slot. No lookup for
      // swipeRefresh is needed, because findChildViewById would never return the root itself. A
      // root of any other type fails the first cast with ClassCastException.
      return new FragmentOptedPlanDetailsBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, optedPlanNameTv, detailsLv, descriptionTv, descriptionDetailsTv, activationFromTv, activationFromDateTv, activationTillTv, activationTillDateTv, enrollmentFromTv, enrollmentFromDateTv, enrollmentToTv, enrollmentToDateTv, minEnrollTv, minEnrollWeekTv, subscriptionAvgTv, subscriptionAvgRateTv, deductionHrsTv, deductionHrsNoTv, enrollOptionsTv, enrollOptionDetailTv, empShareTv, empSharePercentTv, facilityShareTv, facilitySharePercentTv, shimmerViewContainer, errorComposeView, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView);
    }
    // Turns the failing id into its resource name. For example, a missing empSharePercentTv gives
    // a message ending in id/empSharePercentTv.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
