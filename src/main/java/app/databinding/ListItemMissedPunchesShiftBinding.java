/*
 * Binds the list_item_missed_punches_shift layout: a FrameLayout root with a parent LinearLayout
 * and four TextViews, for a title, a time, and clock-in and clock-out times. Both inflate methods
 * create the tree from the resource and call bind. bind looks the five ids up in field order and
 * throws a NullPointerException naming the first it cannot find. The holder keeps final references
 * only, so it stays tied to one inflated tree.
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
 * Holds the views of layout/list_item_missed_punches_shift.xml that the code reads.
 */
public final class ListItemMissedPunchesShiftBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout parentLayout;

  @NonNull
  public final android.widget.TextView shiftTitleTv;

  @NonNull
  public final android.widget.TextView timeTv;

  @NonNull
  public final android.widget.TextView clockInTimeTv;

  @NonNull
  public final android.widget.TextView clockOutTimeTv;

  /**
   * No lookup happens here; views passed directly are trusted to match rootView, which bind
   * ensures.
   */
  public ListItemMissedPunchesShiftBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final android.widget.LinearLayout parentLayout, @NonNull final android.widget.TextView shiftTitleTv, @NonNull final android.widget.TextView timeTv, @NonNull final android.widget.TextView clockInTimeTv, @NonNull final android.widget.TextView clockOutTimeTv) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.shiftTitleTv = shiftTitleTv;
    this.timeTv = timeTv;
    this.clockInTimeTv = clockInTimeTv;
    this.clockOutTimeTv = clockOutTimeTv;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMissedPunchesShiftBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent means no parent-generated layout params and no attaching; the caller places
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMissedPunchesShiftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches, so root is the layout root rather than the parent. Attaching is
    // done by addView and needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.list_item_missed_punches_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemMissedPunchesShiftBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Example: with parentLayout present but shiftTitleTv absent, the second check breaks with
      // id set to R.id.shiftTitleTv. The remaining three are skipped and the message names
      // shiftTitleTv.
      id = R.id.parentLayout;
      final android.widget.LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }
      id = R.id.shiftTitleTv;
      final android.widget.TextView shiftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTitleTv == null) {
        break missingId;
      }
      id = R.id.timeTv;
      final android.widget.TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      id = R.id.clockInTimeTv;
      final android.widget.TextView clockInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInTimeTv == null) {
        break missingId;
      }
      id = R.id.clockOutTimeTv;
      final android.widget.TextView clockOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockOutTimeTv == null) {
        break missingId;
      }
      // Reached only when all five ids resolved. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ListItemMissedPunchesShiftBinding((android.widget.FrameLayout) rootView, parentLayout, shiftTitleTv, timeTv, clockInTimeTv, clockOutTimeTv);
    }
    // id still holds the failed lookup; getResourceName gives its package:type/entry form for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
