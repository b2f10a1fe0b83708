/*
 * Wraps the year-report screen's views as typed fields, so callers don't repeat lookups. A binding
 * comes from inflate, which builds the layout and may add it to a parent, or from bind on a tree
 * that already exists. Both paths end in bind, which checks that every required id resolves before
 * it calls the constructor. The object only holds references, and the views stay owned by the
 * hierarchy they came from. getRoot hands back the top FrameLayout for a fragment to return as its
 * view.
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
 * Holds the views of layout/fragment_financial_year_report.xml that the code reads.
 */
public final class FragmentFinancialYearReportBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  @NonNull
  public final android.widget.LinearLayout w2FormCard;

  @NonNull
  public final android.widget.AutoCompleteTextView yearDropdown;

  @NonNull
  public final android.widget.ViewFlipper viewPdfFlipper;

  @NonNull
  public final android.widget.Button viewPdfBtn;

  @NonNull
  public final android.widget.ViewFlipper downloadBtnFlipper;

  @NonNull
  public final android.widget.Button downloadPdfBtn;

  @NonNull
  public final android.widget.TextView noRecordFoundLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Stores the ten references as given, with no lookups or checks of its own. Going through bind
   * is what guarantees that each one was found under the same root.
   */
  public FragmentFinancialYearReportBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmer, @NonNull final android.widget.LinearLayout w2FormCard, @NonNull final android.widget.AutoCompleteTextView yearDropdown, @NonNull final android.widget.ViewFlipper viewPdfFlipper, @NonNull final android.widget.Button viewPdfBtn, @NonNull final android.widget.ViewFlipper downloadBtnFlipper, @NonNull final android.widget.Button downloadPdfBtn, @NonNull final android.widget.TextView noRecordFoundLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.w2FormCard = w2FormCard;
    this.yearDropdown = yearDropdown;
    this.viewPdfFlipper = viewPdfFlipper;
    this.viewPdfBtn = viewPdfBtn;
    this.downloadBtnFlipper = downloadBtnFlipper;
    this.downloadPdfBtn = downloadPdfBtn;
    this.noRecordFoundLayout = noRecordFoundLayout;
    this.errorComposeView = errorComposeView;
  }

  /** Other names the report's helpers use for these views. */
  @NonNull
  public android.widget.Button getViewPdfButton() {
    return viewPdfBtn;
  }

  @NonNull
  public android.widget.Button getDownloadPdfButton() {
    return downloadPdfBtn;
  }

  @NonNull
  public android.widget.AutoCompleteTextView getFinancialYear() {
    // Returns the dropdown widget itself, so a caller gets the view, not a chosen year value.
    return yearDropdown;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancialYearReportBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and no attach. The inflater therefore has no parent to build the root's
    // layout params from, and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialYearReportBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params here. The explicit addView below does the attaching.
    final View root = inflater.inflate(R.layout.fragment_financial_year_report, parent, false);
    // Precondition: parent must not be null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentFinancialYearReportBinding bind(@NonNull final View rootView) {
    // id is written before each lookup, so when a break leaves the labeled block it still holds
    // the id that failed. For example, with shimmer found and w2FormCard absent, id stays
    // R.id.w2FormCard and the message names that resource.
    int id;
    missingId: {
      id = R.id.shimmer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      id = R.id.w2FormCard;
      final android.widget.LinearLayout w2FormCard = ViewBindings.findChildViewById(rootView, id);
      if (w2FormCard == null) {
        break missingId;
      }
      id = R.id.yearDropdown;
      final android.widget.AutoCompleteTextView yearDropdown = ViewBindings.findChildViewById(rootView, id);
      if (yearDropdown == null) {
        break missingId;
      }
      id = R.id.viewPdfFlipper;
      final android.widget.ViewFlipper viewPdfFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewPdfFlipper == null) {
        break missingId;
      }
      id = R.id.viewPdfBtn;
      final android.widget.Button viewPdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPdfBtn == null) {
        break missingId;
      }
      id = R.id.downloadBtnFlipper;
      final android.widget.ViewFlipper downloadBtnFlipper = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtnFlipper == null) {
        break missingId;
      }
      id = R.id.downloadPdfBtn;
      final android.widget.Button downloadPdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfBtn == null) {
        break missingId;
      }
      id = R.id.noRecordFoundLayout;
      final android.widget.TextView noRecordFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFoundLayout == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The cast needs the layout's top element to be a FrameLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentFinancialYearReportBinding((android.widget.FrameLayout) rootView, shimmer, w2FormCard, yearDropdown, viewPdfFlipper, viewPdfBtn, downloadBtnFlipper, downloadPdfBtn, noRecordFoundLayout, errorComposeView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message reads as a
    // resource name instead of a raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
