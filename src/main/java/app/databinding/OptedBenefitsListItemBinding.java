/*
 * Wraps the opted_benefits_list_item layout, a CardView root with five text views for the benefit
 * title, status, plan detail, plan cost and suggestion. inflate builds the view tree and delegates
 * to bind, which finds each text view by id in field order. bind constructs the binding only when
 * all five are present, and otherwise throws a NullPointerException naming the first id that was
 * absent.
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
 * Holds the views of layout/opted_benefits_list_item.xml that the code reads.
 */
public final class OptedBenefitsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to CardView, so binding a root of a
   * different type throws a ClassCastException.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final android.widget.TextView benefitTitleTv;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView planDetailTv;

  @NonNull
  public final android.widget.TextView planCostTv;

  @NonNull
  public final android.widget.TextView suggestionTv;

  /**
   * Does not look anything up; it trusts the caller, while bind supplies views it has already
   * checked.
   */
  public OptedBenefitsListItemBinding(@NonNull final androidx.cardview.widget.CardView rootView, @NonNull final android.widget.TextView benefitTitleTv, @NonNull final android.widget.TextView statusTv, @NonNull final android.widget.TextView planDetailTv, @NonNull final android.widget.TextView planCostTv, @NonNull final android.widget.TextView suggestionTv) {
    this.rootView = rootView;
    this.benefitTitleTv = benefitTitleTv;
    this.statusTv = statusTv;
    this.planDetailTv = planDetailTv;
    this.planCostTv = planCostTv;
    this.suggestionTv = suggestionTv;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root is detached.
   */
  @NonNull
  public static OptedBenefitsListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so the returned view is the inflated root
   * rather than the parent, which is the view bind expects. When attachToParent is true, addView
   * attaches that root, which requires a non-null parent.
   */
  @NonNull
  public static OptedBenefitsListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.opted_benefits_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static OptedBenefitsListItemBinding bind(@NonNull final View rootView) {
    // Set before every lookup so that, after a break, it still identifies the view that came back
    // null.
    int id;
    missingId: {
      // Lookups run in field order; that order decides which id the error reports when several
      // views are missing.
      id = R.id.benefitTitleTv;
      final android.widget.TextView benefitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleTv == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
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
      id = R.id.suggestionTv;
      final android.widget.TextView suggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTv == null) {
        break missingId;
      }
      return new OptedBenefitsListItemBinding((androidx.cardview.widget.CardView) rootView, benefitTitleTv, statusTv, planDetailTv, planCostTv, suggestionTv);
    }
    // Reached only through a break. For example, if statusTv and planCostTv are both missing, id
    // was left at R.id.statusTv, so only statusTv's resource name appears in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
