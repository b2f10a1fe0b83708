/*
 * Binds the payment details screen. inflate builds the tree from the layout resource and passes
 * its root to bind. bind looks up twenty children by id in a fixed order and throws, naming the
 * first one missing, or builds the holder around a ConstraintLayout root. Three getters give
 * second names to dateTv, shiftHistoryLl and refresh, and each returns the same object as its
 * field rather than a new view. The refresh layout here is a child found by id, not the root.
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
 * Holds the views of layout/fragment_payment_details.xml that the code reads.
 */
public final class PaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView deductionsRv;

  @NonNull
  public final android.widget.TextView deductionsTv;

  @NonNull
  public final android.widget.LinearLayout detailsLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.TextView grossPayTv;

  @NonNull
  public final android.widget.TextView hoursAndEarningsTv;

  @NonNull
  public final android.widget.TextView netPayTv;

  /**
   * A child found by id, not the root. getRoot returns the ConstraintLayout, which is a separate
   * object from this one.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  @NonNull
  public final android.widget.LinearLayout reimbursementLayout;

  @NonNull
  public final android.widget.TextView reimbursementTv;

  @NonNull
  public final android.widget.LinearLayout shiftHistoryLl;

  /**
   * Found under the id shimmer_view_container, whose snake_case form differs from this field's
   * name.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView taxesRv;

  @NonNull
  public final android.widget.TextView taxesTv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout top2Layout;

  @NonNull
  public final android.widget.LinearLayout top3Layout;

  @NonNull
  public final android.widget.LinearLayout topLayout;

  /**
   * Takes the twenty children in the same order bind finds them. Many of them share a type, so
   * swapping two TextView or LinearLayout arguments still compiles but binds a field to the wrong
   * view.
   */
  public PaymentDetailsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView amountTv, @NonNull final android.widget.TextView dateTv, @NonNull final androidx.recyclerview.widget.RecyclerView deductionsRv, @NonNull final android.widget.TextView deductionsTv, @NonNull final android.widget.LinearLayout detailsLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.TextView grossPayTv, @NonNull final android.widget.TextView hoursAndEarningsTv, @NonNull final android.widget.TextView netPayTv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final android.widget.LinearLayout reimbursementLayout, @NonNull final android.widget.TextView reimbursementTv, @NonNull final android.widget.LinearLayout shiftHistoryLl, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final androidx.recyclerview.widget.RecyclerView taxesRv, @NonNull final android.widget.TextView taxesTv, @NonNull final android.widget.TextView titleTv, @NonNull final androidx.constraintlayout.widget.ConstraintLayout top2Layout, @NonNull final android.widget.LinearLayout top3Layout, @NonNull final android.widget.LinearLayout topLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.deductionsRv = deductionsRv;
    this.deductionsTv = deductionsTv;
    this.detailsLayout = detailsLayout;
    this.errorComposeView = errorComposeView;
    this.grossPayTv = grossPayTv;
    this.hoursAndEarningsTv = hoursAndEarningsTv;
    this.netPayTv = netPayTv;
    this.refresh = refresh;
    this.reimbursementLayout = reimbursementLayout;
    this.reimbursementTv = reimbursementTv;
    this.shiftHistoryLl = shiftHistoryLl;
    this.shimmerViewContainer = shimmerViewContainer;
    this.taxesRv = taxesRv;
    this.taxesTv = taxesTv;
    this.titleTv = titleTv;
    this.top2Layout = top2Layout;
    this.top3Layout = top3Layout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /** Same view as dateTv, under the name the helpers use. */
  @NonNull
  public android.widget.TextView getTimeTv() {
    // Kotlin code can read this as the property timeTv. It returns the dateTv object itself, so
    // text set through either name is the same text.
    return dateTv;
  }

  /** Same view as shiftHistoryLl, under the name the helpers use. */
  @NonNull
  public android.widget.LinearLayout getShiftHistoryContainer() {
    // Kotlin code can read this as the property shiftHistoryContainer. Children added through
    // either name go into the same LinearLayout.
    return shiftHistoryLl;
  }

  /** Same view as refresh, under the name the helpers use. */
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefresh() {
    // Kotlin code can read this as the property swipeRefresh. A refresh listener set through it
    // replaces one set through the refresh field, because both names reach one view.
    return refresh;
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself; parent only shapes its
    // layout params.
    final View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static PaymentDetailsBinding bind(@NonNull final View rootView) {
    int id;
    // A null from any lookup breaks out of this labeled block to the throw, with id holding the id
    // that failed. The return at the end is the only normal exit.
    missingId: {
      // Lookups run in the order listed, so the message names the earliest absent view. For
      // example, if both taxesTv and dateTv were missing, it would name dateTv, which is checked
      // first.
      id = R.id.amountTv;
      final android.widget.TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.deductionsRv;
      final androidx.recyclerview.widget.RecyclerView deductionsRv = ViewBindings.findChildViewById(rootView, id);
      if (deductionsRv == null) {
        break missingId;
      }
      id = R.id.deductionsTv;
      final android.widget.TextView deductionsTv = ViewBindings.findChildViewById(rootView, id);
      if (deductionsTv == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      final android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.grossPayTv;
      final android.widget.TextView grossPayTv = ViewBindings.findChildViewById(rootView, id);
      if (grossPayTv == null) {
        break missingId;
      }
      id = R.id.hoursAndEarningsTv;
      final android.widget.TextView hoursAndEarningsTv = ViewBindings.findChildViewById(rootView, id);
      if (hoursAndEarningsTv == null) {
        break missingId;
      }
      id = R.id.netPayTv;
      final android.widget.TextView netPayTv = ViewBindings.findChildViewById(rootView, id);
      if (netPayTv == null) {
        break missingId;
      }
      id = R.id.refresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.reimbursementLayout;
      final android.widget.LinearLayout reimbursementLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementLayout == null) {
        break missingId;
      }
      id = R.id.reimbursementTv;
      final android.widget.TextView reimbursementTv = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementTv == null) {
        break missingId;
      }
      id = R.id.shiftHistoryLl;
      final android.widget.LinearLayout shiftHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (shiftHistoryLl == null) {
        break missingId;
      }
      // The id is shimmer_view_container, not a camel-case form of the field name.
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.taxesRv;
      final androidx.recyclerview.widget.RecyclerView taxesRv = ViewBindings.findChildViewById(rootView, id);
      if (taxesRv == null) {
        break missingId;
      }
      id = R.id.taxesTv;
      final android.widget.TextView taxesTv = ViewBindings.findChildViewById(rootView, id);
      if (taxesTv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      final android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.top2Layout;
      final androidx.constraintlayout.widget.ConstraintLayout top2Layout = ViewBindings.findChildViewById(rootView, id);
      if (top2Layout == null) {
        break missingId;
      }
      id = R.id.top3Layout;
      final android.widget.LinearLayout top3Layout = ViewBindings.findChildViewById(rootView, id);
      if (top3Layout == null) {
        break missingId;
      }
      id = R.id.topLayout;
      final android.widget.LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout whose top view has another type fails
      // with ClassCastException even after all twenty lookups succeed.
      return new PaymentDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, amountTv, dateTv, deductionsRv, deductionsTv, detailsLayout, errorComposeView, grossPayTv, hoursAndEarningsTv, netPayTv, refresh, reimbursementLayout, reimbursementTv, shiftHistoryLl, shimmerViewContainer, taxesRv, taxesTv, titleTv, top2Layout, top3Layout, topLayout);
    }
    // Turns the int id left by the failed lookup into its package:type/name form for the exception
    // text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
