/*
 * Pairs a ConstraintLayout root with a Material TextInputEditText; with no bind or inflate here,
 * the caller must find both views and pass them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class EditTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText input;

  public EditTextBinding(ConstraintLayout rootView, TextInputEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
