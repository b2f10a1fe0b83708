/*
 * Wraps one inflated change-password layout: inflate loads R.layout.fragment_change_password, bind
 * finds each required child by id, and the constructor stores the found views in final fields. The
 * nested navigation menu is wrapped in turn by NavigationMenuBinding.bind, so its views are
 * reached through include. Three alias fields hold the same objects as newPasswordEt,
 * newPasswordLayout and confirmPasswordEt, so a change made through either name lands on the one
 * view. The object keeps no state beyond these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_change_password.xml that its screen reads.
 */
public final class ChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so the layout's root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationMenuBinding include;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText newPasswordEt;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final ViewFlipper viewAnimator;

  @NonNull
  public final Button continueBtn;

  /** The same views under the names the screen's listeners use. */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  /**
   * Takes eight views but sets eleven fields: the last three assignments reuse newPasswordEt,
   * newPasswordLayout and confirmPasswordEt, so passwordEditText is the very object newPasswordEt
   * refers to, and likewise for the other two.
   */
  public ChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationMenuBinding include, @NonNull TextInputLayout newPasswordLayout, @NonNull TextInputEditText newPasswordEt, @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText confirmPasswordEt, @NonNull ViewFlipper viewAnimator, @NonNull Button continueBtn) {
    this.rootView = rootView;
    this.include = include;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordEt = newPasswordEt;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordEt = confirmPasswordEt;
    this.viewAnimator = viewAnimator;
    this.continueBtn = continueBtn;
    this.passwordEditText = newPasswordEt;
    this.passwordLayout = newPasswordLayout;
    this.confirmPasswordEditText = confirmPasswordEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the explicit addView does the attaching; attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so when a check breaks out of the block, id still holds
      // the id that failed; if include and continueBtn are both absent, the message names include
      // because the lookups stop at the first null.
      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) break missingId;
      NavigationMenuBinding include = NavigationMenuBinding.bind(includeView);
      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) break missingId;
      id = R.id.newPasswordEt;
      TextInputEditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) break missingId;
      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) break missingId;
      id = R.id.confirmPasswordEt;
      TextInputEditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) break missingId;
      id = R.id.viewAnimator;
      ViewFlipper viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) break missingId;
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) break missingId;
      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChangePasswordBinding((ConstraintLayout) rootView, include, newPasswordLayout, newPasswordEt, confirmPasswordLayout, confirmPasswordEt, viewAnimator, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
