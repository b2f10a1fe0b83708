/*
 * Binds the email-entry layout to an object that holds its LinearLayout root and a nested
 * TextInputBinding for the email field. The inflate overloads build the view tree and pass it to
 * bind. Callers that already hold the tree call bind directly. bind finds the email field, wraps
 * it in its own binding, and throws with the field's resource name if the field is not there.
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
 * Holds the views of layout/layout_forget_password_email.xml that the code reads.
 */
public final class LayoutForgetPasswordEmailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final app.databinding.TextInputBinding emailField;

  public LayoutForgetPasswordEmailBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.TextInputBinding emailField) {
    this.rootView = rootView;
    this.emailField = emailField;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetPasswordEmailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetPasswordEmailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and bind needs that root. The parent is still passed so the inflater can build
    // layout params for it, and attaching is done by hand below.
    final View root = inflater.inflate(R.layout.layout_forget_password_email, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LayoutForgetPasswordEmailBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.emailField;
      // The lookup is kept as a plain View because it is handed to TextInputBinding.bind instead
      // of being stored as it is.
      final View emailFieldView = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldView == null) {
        break missingId;
      }
      // Anything TextInputBinding.bind throws passes out of this method unchanged, not as the
      // missing-id error below.
      final app.databinding.TextInputBinding emailField = app.databinding.TextInputBinding.bind(emailFieldView);
      return new LayoutForgetPasswordEmailBinding((android.widget.LinearLayout) rootView, emailField);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
