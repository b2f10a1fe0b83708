/*
 * Wraps the inflated map-screen layout. inflate builds the tree unattached, adds it to the parent
 * when asked, and passes the root to bind. bind resolves six child views by id in a fixed order
 * and hands them to the constructor. The constructor also stores addressTv under the alias
 * currentAddressText, so both names refer to one TextView. The binding holds only references; it
 * sets no listeners, adapters or state.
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
 * Holds the views of layout/fragment_map.xml that the code reads.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button addBtn;

  @NonNull
  public final android.widget.TextView addressTv;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton centerFab;

  /**
   * This is a ConstraintLayout found below the root, not the root itself. findChildViewById
   * searches only the root's descendants.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout currentAddress;

  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  /**
   * The binding only exposes the RecyclerView; nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView suggestions;

  // Other names the callers use for the same views.
  @NonNull
  public final android.widget.TextView currentAddressText;

  public FragmentMapBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button addBtn, @NonNull android.widget.TextView addressTv, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton centerFab, @NonNull androidx.constraintlayout.widget.ConstraintLayout currentAddress, @NonNull androidx.appcompat.widget.SearchView searchView, @NonNull androidx.recyclerview.widget.RecyclerView suggestions) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addressTv = addressTv;
    this.centerFab = centerFab;
    this.currentAddress = currentAddress;
    this.searchView = searchView;
    this.suggestions = suggestions;
    // The alias receives the addressTv parameter, so text set through either field shows on the
    // same view.
    this.currentAddressText = addressTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for this addView to succeed.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first null breaks out with id set to that lookup's id.
      // findChildViewById also returns null when the root is not a ViewGroup, so such a root fails
      // on addBtn.
      id = R.id.addBtn;
      android.widget.Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }
      id = R.id.addressTv;
      android.widget.TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }
      id = R.id.centerFab;
      com.google.android.material.floatingactionbutton.FloatingActionButton centerFab = ViewBindings.findChildViewById(rootView, id);
      if (centerFab == null) {
        break missingId;
      }
      id = R.id.currentAddress;
      androidx.constraintlayout.widget.ConstraintLayout currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
        break missingId;
      }
      id = R.id.searchView;
      androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.suggestions;
      androidx.recyclerview.widget.RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }
      // Reached only when all six views are found. A root of another type fails at this cast with
      // ClassCastException.
      return new FragmentMapBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addBtn, addressTv, centerFab, currentAddress, searchView, suggestions);
    }
    // Turns the numeric id into its resource name, so the message shows, for example,
    // id/searchView instead of a number.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
