/*
 * Inflates the country-code dialog layout and binds its RecyclerView list and SearchView. inflate
 * creates the view tree without attaching it, then finds each child by id. It throws with the
 * first missing view's name, so a caller gets either a complete binding or an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.nurseapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryCodeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryCodeRv;

  @NonNull
  public final SearchView searchView;

  public CountryCodeDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView countryCodeRv, @NonNull final SearchView searchView) {
    this.rootView = rootView;
    this.countryCodeRv = countryCodeRv;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters. The caller must add
    // getRoot() to a container itself.
    final View rootView = inflater.inflate(R.layout.fragment_country_code_dialog, parent, false);
    int id;
    missingId: {
      id = R.id.countryCodeRv;
      final RecyclerView countryCodeRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeRv == null) {
        break missingId;
      }
      id = R.id.searchView;
      final SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new CountryCodeDialogBinding((ConstraintLayout) rootView, countryCodeRv, searchView);
    }
    // Runs only after a break, with id holding the view that was not found. For example, if
    // countryCodeRv exists but searchView does not, id is R.id.searchView and the message carries
    // that resource's name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new  NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
