/*
 * Gives typed access to a two-text row, a label and its value, from
 * layout/item_leave_balance_row.xml. Both inflate overloads inflate the row detached and end in
 * bind. bind finds the two TextViews by id and throws if either is absent. getRoot returns the
 * LinearLayout for the caller to place.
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
 * Holds the views of layout/item_leave_balance_row.xml that the code reads.
 */
public final class ItemLeaveBalanceRowBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final android.widget.TextView valueText;

  public ItemLeaveBalanceRowBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView labelText, @NonNull final android.widget.TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveBalanceRowBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the root layout params from the XML are not applied, so this form suits
    // views that get their params from elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveBalanceRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_leave_balance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ItemLeaveBalanceRowBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // labelText is checked first, so if both views are missing the message names labelText.
      id = R.id.labelText;
      final android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.valueText;
      final android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemLeaveBalanceRowBinding((android.widget.LinearLayout) rootView, labelText, valueText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
