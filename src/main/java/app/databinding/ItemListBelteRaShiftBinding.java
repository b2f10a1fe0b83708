/*
 * Binds one card row of layout/item_list_off_schedule_shift.xml, exposing six TextViews: a
 * category, a circle count, clock-in and clock-out times, a total time and a type. inflate creates
 * the card detached from the parent, optionally adds it, and hands it to bind. bind resolves the
 * six ids in a fixed order. It either builds the binding around the CardView root or throws,
 * naming the first id it could not find. The binding keeps no other state, so one instance belongs
 * to one inflated card.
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
 * Holds the views of layout/item_list_off_schedule_shift.xml that the code reads.
 */
public final class ItemListBelteRaShiftBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView so callers can set card properties without
   * casting.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final android.widget.TextView category;

  @NonNull
  public final android.widget.TextView circleCountTextView;

  @NonNull
  public final android.widget.TextView clockedInTimeTv;

  @NonNull
  public final android.widget.TextView clockedOutTimeTv;

  @NonNull
  public final android.widget.TextView totalTimeTv;

  @NonNull
  public final android.widget.TextView typeTv;

  public ItemListBelteRaShiftBinding(@NonNull final androidx.cardview.widget.CardView rootView, @NonNull final android.widget.TextView category, @NonNull final android.widget.TextView circleCountTextView, @NonNull final android.widget.TextView clockedInTimeTv, @NonNull final android.widget.TextView clockedOutTimeTv, @NonNull final android.widget.TextView totalTimeTv, @NonNull final android.widget.TextView typeTv) {
    this.rootView = rootView;
    this.category = category;
    this.circleCountTextView = circleCountTextView;
    this.clockedInTimeTv = clockedInTimeTv;
    this.clockedOutTimeTv = clockedOutTimeTv;
    this.totalTimeTv = totalTimeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBelteRaShiftBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBelteRaShiftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is honoured by a separate addView rather than by inflate, so the returned
    // binding is the same whether or not the view was attached; parent must be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.item_list_off_schedule_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ItemListBelteRaShiftBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the failed
    // view; for example, if clockedInTimeTv is absent, id equals R.id.clockedInTimeTv and the
    // message names it, even if later views are also missing.
    missingId: {
      id = R.id.category;
      final android.widget.TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }
      id = R.id.circleCountTextView;
      final android.widget.TextView circleCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (circleCountTextView == null) {
        break missingId;
      }
      id = R.id.clockedInTimeTv;
      final android.widget.TextView clockedInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockedInTimeTv == null) {
        break missingId;
      }
      id = R.id.clockedOutTimeTv;
      final android.widget.TextView clockedOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockedOutTimeTv == null) {
        break missingId;
      }
      id = R.id.totalTimeTv;
      final android.widget.TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }
      id = R.id.typeTv;
      final android.widget.TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }
      // All six lookups succeeded; the root must be a CardView or this cast throws.
      return new ItemListBelteRaShiftBinding((androidx.cardview.widget.CardView) rootView, category, circleCountTextView, clockedInTimeTv, clockedOutTimeTv, totalTimeTv, typeTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
