/*
 * Gives change-password screen code typed access to a toolbar, three password inputs with their
 * TextInputLayout wrappers, a view flipper, the submit button and a Compose error view. Both
 * inflate overloads create the view tree and delegate to bind, which resolves each view in a fixed
 * order and constructs the binding once; no field changes afterwards. The toolbar is exposed as
 * its own nested binding, not as a plain view. Three getters return the same edit-text instances
 * as the public input fields under other names, so either access path reaches the same widgets.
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
 * Holds the views of layout/activity_change_password.xml that the code reads.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view whose id is
   * include.
   */
  @NonNull
  public final app.databinding.ToolbarBinding include;

  /**
   * Each TextInputLayout is paired by name with the TextInputEditText after it; bind looks up the
   * two separately, so the layout must give each its own id.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout currentPasswordTIL;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText currentPasswordInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout newPasswordTIL;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText newPasswordInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout confirmPasswordTIL;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText confirmPasswordInput;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.Button changePasswordBtn;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  public ActivityChangePasswordBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarBinding include, @NonNull final com.google.android.material.textfield.TextInputLayout currentPasswordTIL, @NonNull final com.google.android.material.textfield.TextInputEditText currentPasswordInput, @NonNull final com.google.android.material.textfield.TextInputLayout newPasswordTIL, @NonNull final com.google.android.material.textfield.TextInputEditText newPasswordInput, @NonNull final com.google.android.material.textfield.TextInputLayout confirmPasswordTIL, @NonNull final com.google.android.material.textfield.TextInputEditText confirmPasswordInput, @NonNull final android.widget.ViewFlipper viewFlipper, @NonNull final android.widget.Button changePasswordBtn, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.include = include;
    this.currentPasswordTIL = currentPasswordTIL;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordTIL = newPasswordTIL;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordTIL = confirmPasswordTIL;
    this.confirmPasswordInput = confirmPasswordInput;
    this.viewFlipper = viewFlipper;
    this.changePasswordBtn = changePasswordBtn;
    this.errorComposeView = errorComposeView;
  }

  /** The names ChangePasswordActivity uses for the three password inputs. */
  @NonNull
  public com.google.android.material.textfield.TextInputEditText getCurrentPasswordEt() {
    // Returns the field itself, so text read or set here is the same as through
    // currentPasswordInput.
    return currentPasswordInput;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getNewPasswordEt() {
    return newPasswordInput;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getConfirmPasswordEt() {
    return confirmPasswordInput;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach forced to false lets layout params come from the parent while
    // attaching stays under the flag below.
    final View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull final View rootView) {
    // Updated before every lookup, so a break leaves the id of the view that failed.
    int id;
    missingId: {
      id = R.id.include;
      final View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The toolbar binding is created as soon as its root is found; if a later lookup fails, it
      // is dropped along with the rest and the exception is thrown instead.
      final app.databinding.ToolbarBinding include = app.databinding.ToolbarBinding.bind(includeView);
      id = R.id.currentPasswordTIL;
      final com.google.android.material.textfield.TextInputLayout currentPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTIL == null) {
        break missingId;
      }
      id = R.id.currentPasswordInput;
      final com.google.android.material.textfield.TextInputEditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }
      id = R.id.newPasswordTIL;
      final com.google.android.material.textfield.TextInputLayout newPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTIL == null) {
        break missingId;
      }
      id = R.id.newPasswordInput;
      final com.google.android.material.textfield.TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }
      id = R.id.confirmPasswordTIL;
      final com.google.android.material.textfield.TextInputLayout confirmPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTIL == null) {
        break missingId;
      }
      id = R.id.confirmPasswordInput;
      final com.google.android.material.textfield.TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.changePasswordBtn;
      final android.widget.Button changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChangePasswordBinding((android.widget.LinearLayout) rootView, include, currentPasswordTIL, currentPasswordInput, newPasswordTIL, newPasswordInput, confirmPasswordTIL, confirmPasswordInput, viewFlipper, changePasswordBtn, errorComposeView);
    }
    // Only the first absent view is reported: if currentPasswordTIL is found but
    // currentPasswordInput is not, the message ends in id/currentPasswordInput and the later
    // fields are never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
