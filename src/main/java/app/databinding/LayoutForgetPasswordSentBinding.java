/*
 * Binds the "email sent" confirmation layout to an object that holds its LinearLayout root and a
 * resend button. Callers inflate it or bind an existing tree, and bind resolves the button by id.
 * If the button is missing, bind throws a NullPointerException whose message carries the button's
 * resource name.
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
 * Holds the views of layout/layout_forget_password_sent.xml that the code reads.
 */
public final class LayoutForgetPasswordSentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button resend;

  public LayoutForgetPasswordSentBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.Button resend) {
    this.rootView = rootView;
    // The constructor does no lookup or null check, so a binding built directly holds whatever
    // views are passed in.
    this.resend = resend;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetPasswordSentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which returns a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetPasswordSentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_forget_password_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LayoutForgetPasswordSentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.resend;
      // The generic lookup casts to Button on assignment, so a view with this id of another type
      // throws ClassCastException here.
      final android.widget.Button resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }
      // Reached only when the button was found. The root must be a LinearLayout or the cast
      // throws.
      return new LayoutForgetPasswordSentBinding((android.widget.LinearLayout) rootView, resend);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
