/*
 * Binds a dispute list row made of a checkbox and two text views: inflate builds
 * list_item_raise_dispute and passes its root to bind. Bind looks up the checkbox, then the
 * category text, then the description text, and wraps them with the root. If one is missing, it
 * throws a NullPointerException whose message carries the resource name of the first missing id,
 * so a layout edit that drops or renames a view fails as soon as a row is inflated.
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
 * Holds the views of layout/list_item_raise_dispute.xml that the code reads.
 */
public final class ListItemRaiseDisputeBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.CheckBox disputeCheckbox;

  @NonNull
  public final android.widget.TextView raiseDisputeCategoryTv;

  @NonNull
  public final android.widget.TextView raiseDisputeDescriptionTv;

  /**
   * Keeps the checkbox and both text views as passed in; bind calls this only after all three
   * lookups have succeeded.
   */
  public ListItemRaiseDisputeBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.CheckBox disputeCheckbox, @NonNull final android.widget.TextView raiseDisputeCategoryTv, @NonNull final android.widget.TextView raiseDisputeDescriptionTv) {
    this.rootView = rootView;
    this.disputeCheckbox = disputeCheckbox;
    this.raiseDisputeCategoryTv = raiseDisputeCategoryTv;
    this.raiseDisputeDescriptionTv = raiseDisputeDescriptionTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRaiseDisputeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRaiseDisputeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching means the returned view is the row's root rather than parent, so
    // bind searches the right tree; the root is added to parent afterwards only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.list_item_raise_dispute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemRaiseDisputeBinding bind(@NonNull final View rootView) {
    int id;
    // The lookup order sets which id the exception names: checkbox first, then category, then
    // description. If both text views are missing, only raise_dispute_category_tv is reported.
    missingId: {
      id = R.id.dispute_checkbox;
      final android.widget.CheckBox disputeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (disputeCheckbox == null) {
        break missingId;
      }
      id = R.id.raise_dispute_category_tv;
      final android.widget.TextView raiseDisputeCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (raiseDisputeCategoryTv == null) {
        break missingId;
      }
      id = R.id.raise_dispute_description_tv;
      final android.widget.TextView raiseDisputeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (raiseDisputeDescriptionTv == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemRaiseDisputeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, disputeCheckbox, raiseDisputeCategoryTv, raiseDisputeDescriptionTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message, such as a
    // name ending in id/dispute_checkbox.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
