/*
 * Binds the list_item_history layout, whose root is a LinearLayout holding a date TextView and a
 * status TextView. inflate builds the tree and passes its root to bind. bind finds both ids or
 * throws a NullPointerException naming the first absent one.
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
 * Holds the views of layout/list_item_history.xml that the code reads.
 */
public final class ListItemHistoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.TextView statusTv;

  /**
   * Only assigns; bind is what guarantees the two TextViews come from this root.
   */
  public ListItemHistoryBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView dateTv, @NonNull final android.widget.TextView statusTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // False keeps root as the layout root for bind. With attachToParent true, a null parent fails
    // at addView.
    final View root = inflater.inflate(R.layout.list_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemHistoryBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // If dateTv is missing, statusTv is never searched and the message names dateTv.
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ListItemHistoryBinding((android.widget.LinearLayout) rootView, dateTv, statusTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
