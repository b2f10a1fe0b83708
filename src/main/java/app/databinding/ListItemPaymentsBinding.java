/*
 * Binds a payments list row: inflate builds the list_item_payments layout and hands its root to
 * bind, which finds the label and value text views by id and stores them with the root. The
 * one-argument inflate delegates with no parent and no attaching. If a view is missing, bind
 * throws a NullPointerException naming that view's id.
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
 * Holds the views of layout/list_item_payments.xml that the code reads.
 */
public final class ListItemPaymentsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView labelTv;

  @NonNull
  public final android.widget.TextView valueTv;

  /**
   * Takes the views already found; bind is the usual way in, after it has checked that each one
   * exists.
   */
  public ListItemPaymentsBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView labelTv, @NonNull final android.widget.TextView valueTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the row's own root rather than parent, which is what bind
    // needs; parent still supplies the layout params, and the root is added by hand only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.list_item_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemPaymentsBinding bind(@NonNull final View rootView) {
    int id;
    // A break out of this labeled block leaves id holding the first id not found. For example, if
    // labelTv is present but valueTv is not, id is R.id.valueTv when the exception message is
    // built.
    missingId: {
      id = R.id.labelTv;
      final android.widget.TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }
      id = R.id.valueTv;
      final android.widget.TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemPaymentsBinding((android.widget.LinearLayout) rootView, labelTv, valueTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
