/*
 * Binds the item_off_schedule card, which holds a single text view. bind finds that view by id and
 * throws, naming it, if it is absent. inflate builds the card and passes its root to bind.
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
 * Holds the views of layout/item_off_schedule.xml that the code reads.
 */
public final class ItemBelteRaBinding implements ViewBinding {
  /**
   * The card root. bind casts the view it gets to CardView, so any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final android.widget.TextView belteRaTV;

  public ItemBelteRaBinding(@NonNull final androidx.cardview.widget.CardView rootView, @NonNull final android.widget.TextView belteRaTV) {
    this.rootView = rootView;
    this.belteRaTV = belteRaTV;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBelteRaBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBelteRaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent is passed only for layout parameters. Attaching, if asked for, happens in the next
    // step and needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_off_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ItemBelteRaBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup, so the throw after the block can name it if the lookup
      // returns null.
      id = R.id.belteRaTV;
      final android.widget.TextView belteRaTV = ViewBindings.findChildViewById(rootView, id);
      if (belteRaTV == null) {
        break missingId;
      }
      return new ItemBelteRaBinding((androidx.cardview.widget.CardView) rootView, belteRaTV);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
