/*
 * Binds the views of fragment_beltera_bottom_sheet. inflate builds the tree and bind finds four
 * child views by id in a fixed order, then the constructor stores them with the LinearLayout root.
 * Callers use the public fields directly and take getRoot to place the view. bind throws
 * NullPointerException naming the first id it cannot find, so every stored view is non-null.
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
 * Holds the views of layout/fragment_beltera_bottom_sheet.xml that the code reads.
 */
public final class BelteRaBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView backTv;

  @NonNull
  public final android.widget.TextView listTypeTv;

  @NonNull
  public final android.widget.ImageView dropdown;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView belteRaList;

  public BelteRaBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView backTv, @NonNull final android.widget.TextView listTypeTv, @NonNull final android.widget.ImageView dropdown, @NonNull final androidx.recyclerview.widget.RecyclerView belteRaList) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.listTypeTv = listTypeTv;
    this.dropdown = dropdown;
    this.belteRaList = belteRaList;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelteRaBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is neither given a parent's layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelteRaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens on the next line, and a null
    // parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.fragment_beltera_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static BelteRaBinding bind(@NonNull final View rootView) {
    // id tracks the lookup in progress so that, after a break, the message names the missing view
    // rather than a later one.
    int id;
    missingId: {
      id = R.id.backTv;
      final android.widget.TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }
      id = R.id.listTypeTv;
      final android.widget.TextView listTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (listTypeTv == null) {
        break missingId;
      }
      id = R.id.dropdown;
      final android.widget.ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }
      id = R.id.belteRaList;
      final androidx.recyclerview.widget.RecyclerView belteRaList = ViewBindings.findChildViewById(rootView, id);
      if (belteRaList == null) {
        break missingId;
      }
      // The cast needs the inflated root to be a LinearLayout; if it is not, ClassCastException is
      // thrown even though all four views were found.
      return new BelteRaBinding((android.widget.LinearLayout) rootView, backTv, listTypeTv, dropdown, belteRaList);
    }
    // For example, a missing dropdown leaves id at R.id.dropdown, and that entry's resource name
    // ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
