/*
 * Inflates an item layout holding one TextInputEditText and its TextInputLayout, and binds both.
 * inflate checks the two ids in order and throws naming the first missing, so a returned binding
 * always has both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvovan.nurseapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The editable text field inside firstNameLayout.
   */
  @NonNull
  public final TextInputEditText firstName;

  /**
   * The Material wrapper around firstName. Hint and error display are set on this layout.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  public TextInputItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextInputEditText firstName, @NonNull final TextInputLayout firstNameLayout) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // attachToRoot is false. parent only supplies layout parameters, and the caller adds the root
    // itself.
    final View rootView = inflater.inflate(R.layout.item_string_layout, parent, false);
    int id;
    missingId: {
      id = R.id.firstName;
      final TextInputEditText firstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }
      id = R.id.firstNameLayout;
      final TextInputLayout firstNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }
      // The cast requires the item's root to be a ConstraintLayout.
      return new TextInputItemBinding((ConstraintLayout) rootView, firstName, firstNameLayout);
    }
    // Reached only by a break. id is R.id.firstName or R.id.firstNameLayout, whichever was not
    // found first.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new  NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
