/*
 * Binds the reimbursement details screen: toolbar, swipe-to-refresh container, status and price
 * texts, six title-subtitle rows, notes, a file list, a withdraw button inside a ViewFlipper, a
 * shimmer placeholder and a Compose error view. inflate passes the inflated root to bind, which
 * resolves twenty-two children in a fixed order and throws naming the first one absent. The
 * toolbar and the six rows are included layouts: each is found as a plain view, then wrapped by
 * its own binding's bind, so those fields are nested bindings. The four getters return refresh,
 * shimmerViewContainer, fileRv and viewFlipper under other names.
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
 * Holds the views of layout/fragment_reimbursement_details.xml that the code reads.
 */
public final class ReimbursementDetailsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A nested binding, not a view: it wraps the child found by R.id.toolbar, and that child's own
   * views are reached through it.
   */
  @NonNull
  public final app.databinding.LayoutToolbarCommonBinding toolbar;

  /**
   * Same object that getSwipeRefresh returns.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  @NonNull
  public final android.widget.LinearLayout detailsLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ll;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView priceText;

  /**
   * One of six fields holding the same nested binding type; each wraps a different child found by
   * its own id, so the same inner fields exist once per row.
   */
  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding requestedDate;

  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding expenseDate;

  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding actionDate;

  /**
   * Kept as a plain View, so any view type at this id satisfies the lookup.
   */
  @NonNull
  public final android.view.View actionDashedLine;

  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding expenseCategory;

  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding expenseTitle;

  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding facility;

  @NonNull
  public final android.view.View facilityDashedLine;

  @NonNull
  public final android.widget.TextView additionalNotesLabelTv;

  @NonNull
  public final android.widget.TextView notesText;

  /**
   * Same object that getReceiptsRecycler returns; an adapter set through either name is the one
   * shown.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fileRv;

  /**
   * Setting this Group's visibility applies to every view it references in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group actionGroup;

  /**
   * The same instance that getViewSwitcher returns.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.Button withdrawBtn;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Receives the nested bindings already built, not their root views, so building one by hand
   * requires binding the includes first.
   */
  public ReimbursementDetailsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final app.databinding.LayoutToolbarCommonBinding toolbar, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final android.widget.LinearLayout detailsLayout, @NonNull final androidx.constraintlayout.widget.ConstraintLayout ll, @NonNull final android.widget.TextView statusTv, @NonNull final android.widget.TextView priceText, @NonNull final app.databinding.TitleSubtitleLinearBinding requestedDate, @NonNull final app.databinding.TitleSubtitleLinearBinding expenseDate, @NonNull final app.databinding.TitleSubtitleLinearBinding actionDate, @NonNull final android.view.View actionDashedLine, @NonNull final app.databinding.TitleSubtitleLinearBinding expenseCategory, @NonNull final app.databinding.TitleSubtitleLinearBinding expenseTitle, @NonNull final app.databinding.TitleSubtitleLinearBinding facility, @NonNull final android.view.View facilityDashedLine, @NonNull final android.widget.TextView additionalNotesLabelTv, @NonNull final android.widget.TextView notesText, @NonNull final androidx.recyclerview.widget.RecyclerView fileRv, @NonNull final androidx.constraintlayout.widget.Group actionGroup, @NonNull final android.widget.ViewFlipper viewFlipper, @NonNull final android.widget.Button withdrawBtn, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refresh = refresh;
    this.detailsLayout = detailsLayout;
    this.ll = ll;
    this.statusTv = statusTv;
    this.priceText = priceText;
    this.requestedDate = requestedDate;
    this.expenseDate = expenseDate;
    this.actionDate = actionDate;
    this.actionDashedLine = actionDashedLine;
    this.expenseCategory = expenseCategory;
    this.expenseTitle = expenseTitle;
    this.facility = facility;
    this.facilityDashedLine = facilityDashedLine;
    this.additionalNotesLabelTv = additionalNotesLabelTv;
    this.notesText = notesText;
    this.fileRv = fileRv;
    this.actionGroup = actionGroup;
    this.viewFlipper = viewFlipper;
    this.withdrawBtn = withdrawBtn;
    this.shimmerViewContainer = shimmerViewContainer;
    this.errorComposeView = errorComposeView;
  }

  // The same views under the names the details screen's helpers use.
  @NonNull public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefresh() { return refresh; }
  @NonNull public com.facebook.shimmer.ShimmerFrameLayout getShimmerLayout() { return shimmerViewContainer; }
  @NonNull public androidx.recyclerview.widget.RecyclerView getReceiptsRecycler() { return fileRv; }
  /** Shows the withdraw button (child 0) or the progress bar while withdrawing (child 1). */
  @NonNull public android.widget.ViewFlipper getViewSwitcher() { return viewFlipper; }

  /**
   * Returns the outer ConstraintLayout; the refresh container is a descendant of it, found by id
   * in bind.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReimbursementDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so bind always receives the layout
    // root; the parent supplies layout params and must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_reimbursement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ReimbursementDetailsBinding bind(@NonNull final View rootView) {
    // Holds the id being checked at each step, so after a break out of the labeled block the
    // message names the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View first, so a missing include is reported with its own id before
      // any nested binding is built.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates directly rather than through the
      // message built at the end of this method.
      final app.databinding.LayoutToolbarCommonBinding toolbar = app.databinding.LayoutToolbarCommonBinding.bind(toolbarView);
      id = R.id.refresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      final android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.ll;
      final androidx.constraintlayout.widget.ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.priceText;
      final android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.requestedDate;
      final View requestedDateView = ViewBindings.findChildViewById(rootView, id);
      if (requestedDateView == null) {
        break missingId;
      }
      // Same two-step pattern as the toolbar: find the include root by id, then bind it; this
      // repeats for each of the six rows in declaration order.
      final app.databinding.TitleSubtitleLinearBinding requestedDate = app.databinding.TitleSubtitleLinearBinding.bind(requestedDateView);
      id = R.id.expenseDate;
      final View expenseDateView = ViewBindings.findChildViewById(rootView, id);
      if (expenseDateView == null) {
        break missingId;
      }
      final app.databinding.TitleSubtitleLinearBinding expenseDate = app.databinding.TitleSubtitleLinearBinding.bind(expenseDateView);
      id = R.id.actionDate;
      final View actionDateView = ViewBindings.findChildViewById(rootView, id);
      if (actionDateView == null) {
        break missingId;
      }
      final app.databinding.TitleSubtitleLinearBinding actionDate = app.databinding.TitleSubtitleLinearBinding.bind(actionDateView);
      id = R.id.actionDashedLine;
      final android.view.View actionDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (actionDashedLine == null) {
        break missingId;
      }
      id = R.id.expenseCategory;
      final View expenseCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (expenseCategoryView == null) {
        break missingId;
      }
      final app.databinding.TitleSubtitleLinearBinding expenseCategory = app.databinding.TitleSubtitleLinearBinding.bind(expenseCategoryView);
      id = R.id.expenseTitle;
      final View expenseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (expenseTitleView == null) {
        break missingId;
      }
      final app.databinding.TitleSubtitleLinearBinding expenseTitle = app.databinding.TitleSubtitleLinearBinding.bind(expenseTitleView);
      id = R.id.facility;
      final View facilityView = ViewBindings.findChildViewById(rootView, id);
      if (facilityView == null) {
        break missingId;
      }
      final app.databinding.TitleSubtitleLinearBinding facility = app.databinding.TitleSubtitleLinearBinding.bind(facilityView);
      id = R.id.facilityDashedLine;
      final android.view.View facilityDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (facilityDashedLine == null) {
        break missingId;
      }
      id = R.id.additionalNotesLabelTv;
      final android.widget.TextView additionalNotesLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalNotesLabelTv == null) {
        break missingId;
      }
      id = R.id.notesText;
      final android.widget.TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }
      id = R.id.fileRv;
      final androidx.recyclerview.widget.RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }
      id = R.id.actionGroup;
      final androidx.constraintlayout.widget.Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.withdrawBtn;
      final android.widget.Button withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }
      // This id is snake case unlike every other one here, so searching for the field name will
      // not find this lookup.
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // Checked last, so its absence is reported only when every earlier view was found.
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Only the root is cast, so the layout's root must be a ConstraintLayout; the includes are
      // passed as the bindings built above.
      return new ReimbursementDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, refresh, detailsLayout, ll, statusTv, priceText, requestedDate, expenseDate, actionDate, actionDashedLine, expenseCategory, expenseTitle, facility, facilityDashedLine, additionalNotesLabelTv, notesText, fileRv, actionGroup, viewFlipper, withdrawBtn, shimmerViewContainer, errorComposeView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
