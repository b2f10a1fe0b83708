/*
 * Binds one eligible_benefits_list_item row, a CardView with three TextViews for the benefit
 * title, plan count and plan cost. inflate inflates the row and hands it to bind, which finds the
 * three ids in order and throws naming the first absent one.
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
 * Holds the views of layout/eligible_benefits_list_item.xml that the code reads.
 */
public final class EligibleBenefitsListItemBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final android.widget.TextView benefitTitleTv;

  @NonNull
  public final android.widget.TextView plansCountTv;

  @NonNull
  public final android.widget.TextView planCostTv;

  public EligibleBenefitsListItemBinding(@NonNull final androidx.cardview.widget.CardView rootView, @NonNull final android.widget.TextView benefitTitleTv, @NonNull final android.widget.TextView plansCountTv, @NonNull final android.widget.TextView planCostTv) {
    this.rootView = rootView;
    this.benefitTitleTv = benefitTitleTv;
    this.plansCountTv = plansCountTv;
    this.planCostTv = planCostTv;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EligibleBenefitsListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligibleBenefitsListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Given a parent, the inflater uses it only to build LayoutParams. With attachToParent false
    // the card stays detached, for a caller to add itself.
    final View root = inflater.inflate(R.layout.eligible_benefits_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static EligibleBenefitsListItemBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the lookup in progress, and a break leaves it on the missing view; for example, it
    // is R.id.plansCountTv when the title is found but the count is not.
    missingId: {
      id = R.id.benefitTitleTv;
      final android.widget.TextView benefitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleTv == null) {
        break missingId;
      }
      id = R.id.plansCountTv;
      final android.widget.TextView plansCountTv = ViewBindings.findChildViewById(rootView, id);
      if (plansCountTv == null) {
        break missingId;
      }
      id = R.id.planCostTv;
      final android.widget.TextView planCostTv = ViewBindings.findChildViewById(rootView, id);
      if (planCostTv == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a CardView; this is checked only after all
      // three children have been found.
      return new EligibleBenefitsListItemBinding((androidx.cardview.widget.CardView) rootView, benefitTitleTv, plansCountTv, planCostTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
