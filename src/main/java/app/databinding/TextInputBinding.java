/*
 * Binds a Material text field whose root is a TextInputLayout containing a TextInputEditText (id
 * inputEt). bind checks only that child. The root fills both rootView and inputLayout, so those
 * two fields are the same object.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
  public final TextInputLayout rootView;

  public final TextInputEditText input;

  public final TextInputLayout inputLayout;

  public TextInputBinding(TextInputLayout rootView, TextInputEditText input,
      TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TextInputBinding bind(View rootView) {
    // The required child view must exist; its id is reported if missing.
    int id;
    missingId: {
      id = R.id.inputEt;
      TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The cast runs after the child check, so a missing inputEt is reported before a wrong root
      // type would throw ClassCastException.
      TextInputLayout inputLayout = (TextInputLayout) rootView;

      return new TextInputBinding((TextInputLayout) rootView, input, inputLayout);
    }
    // Only inputEt is ever looked up, so when this line is reached the message always names
    // inputEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
