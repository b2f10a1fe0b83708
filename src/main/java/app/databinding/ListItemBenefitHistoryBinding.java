/*
 * Wraps the list_item_benefit_history layout in a holder with one LinearLayout and four TextViews.
 * Construction goes from inflate to bind: inflate turns the resource into a view tree, and bind
 * looks up the five ids in field order and stops at the first miss. A miss becomes a
 * NullPointerException whose message carries the resource name of that id. The FrameLayout root
 * stays private and is reached through getRoot.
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
 * Holds the views of layout/list_item_benefit_history.xml that the code reads.
 */
public final class ListItemBenefitHistoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView benefitTitleTv;

  @NonNull
  public final android.widget.TextView planDetailTv;

  @NonNull
  public final android.widget.TextView planCostTv;

  @NonNull
  public final android.widget.TextView timePeriodTv;

  /**
   * Stores the views exactly as passed and checks nothing, so only bind guarantees that all five
   * come from the same inflated tree as rootView.
   */
  public ListItemBenefitHistoryBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final android.widget.LinearLayout container, @NonNull final android.widget.TextView benefitTitleTv, @NonNull final android.widget.TextView planDetailTv, @NonNull final android.widget.TextView planCostTv, @NonNull final android.widget.TextView timePeriodTv) {
    this.rootView = rootView;
    this.container = container;
    this.benefitTitleTv = benefitTitleTv;
    this.planDetailTv = planDetailTv;
    this.planCostTv = planCostTv;
    this.timePeriodTv = timePeriodTv;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBenefitHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the root stays detached, and the layout attributes on the resource's root
    // element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBenefitHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Keeping the inflater's attach flag false means root is always the inflated layout and never
    // the parent. Attachment is then done by addView, which throws on a null parent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.list_item_benefit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemBenefitHistoryBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Example: if container and benefitTitleTv are found but planDetailTv is not, id equals
      // R.id.planDetailTv when the break runs. planCostTv and timePeriodTv are never searched, and
      // the message names planDetailTv.
      id = R.id.container;
      final android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.benefitTitleTv;
      final android.widget.TextView benefitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleTv == null) {
        break missingId;
      }
      id = R.id.planDetailTv;
      final android.widget.TextView planDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (planDetailTv == null) {
        break missingId;
      }
      id = R.id.planCostTv;
      final android.widget.TextView planCostTv = ViewBindings.findChildViewById(rootView, id);
      if (planCostTv == null) {
        break missingId;
      }
      id = R.id.timePeriodTv;
      final android.widget.TextView timePeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodTv == null) {
        break missingId;
      }
      return new ListItemBenefitHistoryBinding((android.widget.FrameLayout) rootView, container, benefitTitleTv, planDetailTv, planCostTv, timePeriodTv);
    }
    // After a break, id holds the lookup that failed. getResourceName turns it into its
    // package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
