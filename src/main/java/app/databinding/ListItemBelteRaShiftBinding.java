/*
 * Binds a shift list-item layout to an object that holds its ConstraintLayout root, a title text
 * and a secondary MaterialButton. Callers inflate the item or bind an existing tree. bind finds
 * the title and then the button, and throws at the first one missing, naming its id. Only the
 * root's type is checked after both are found.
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
 * Holds the views of layout/list_item_beltera_shift.xml that the code reads.
 */
public final class ListItemBelteRaShiftBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView shiftTitleTv;

  /**
   * The generic lookup in bind casts to MaterialButton, so a plain Button under this id throws
   * ClassCastException.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryShiftActionBtn;

  /**
   * Stores references only. bind is what confirms the views come from this layout.
   */
  public ListItemBelteRaShiftBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView shiftTitleTv, @NonNull final com.google.android.material.button.MaterialButton secondaryShiftActionBtn) {
    this.rootView = rootView;
    this.shiftTitleTv = shiftTitleTv;
    this.secondaryShiftActionBtn = secondaryShiftActionBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBelteRaShiftBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBelteRaShiftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the item's own root is returned. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    final View root = inflater.inflate(R.layout.list_item_beltera_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemBelteRaShiftBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The title is looked up first, so when both views are missing only shiftTitleTv is named.
      id = R.id.shiftTitleTv;
      final android.widget.TextView shiftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTitleTv == null) {
        break missingId;
      }
      id = R.id.secondaryShiftActionBtn;
      final com.google.android.material.button.MaterialButton secondaryShiftActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShiftActionBtn == null) {
        break missingId;
      }
      // Reached only when both views are found. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ListItemBelteRaShiftBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, shiftTitleTv, secondaryShiftActionBtn);
    }
    // Builds the message from the full resource name of the id the block was leaving when it
    // broke.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
