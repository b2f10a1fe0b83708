/*
 * Binds the forgot-password form layout to an object that holds its LinearLayout root, the email
 * input layout, the edit text inside it and the send button. Callers inflate it or bind an
 * existing tree. bind searches for the three views in a fixed order and stops at the first one it
 * cannot find. The constructor only stores references and checks nothing, so only bind enforces
 * that each view exists.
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
 * Holds the views of layout/layout_forget_password_form.xml that the code reads.
 */
public final class LayoutForgetPasswordFormBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText email;

  @NonNull
  public final android.widget.Button sendEmail;

  public LayoutForgetPasswordFormBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final com.google.android.material.textfield.TextInputLayout emailLayout, @NonNull final com.google.android.material.textfield.TextInputEditText email, @NonNull final android.widget.Button sendEmail) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.email = email;
    this.sendEmail = sendEmail;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetPasswordFormBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params from, and the tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetPasswordFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_forget_password_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LayoutForgetPasswordFormBinding bind(@NonNull final View rootView) {
    // id is assigned before each lookup, so when the labeled block is left by break, id still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.emailLayout;
      // findChildViewById is generic, so this assignment casts the result to TextInputLayout. A
      // view with this id but another type throws ClassCastException instead of the missing-id
      // error.
      final com.google.android.material.textfield.TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.email;
      final com.google.android.material.textfield.TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.sendEmail;
      final android.widget.Button sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }
      // The root cast runs only after all three children are found, so a missing child is reported
      // before a root of the wrong type.
      return new LayoutForgetPasswordFormBinding((android.widget.LinearLayout) rootView, emailLayout, email, sendEmail);
    }
    // getResourceName returns the id's fully qualified resource name, which is clearer in the
    // message than the raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
