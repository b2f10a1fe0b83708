/*
 * Wraps the inflated forgot-password layout and exposes as final fields its email input, the
 * input's layout wrapper, the continue button, a view flipper and a nested navigation-menu
 * binding. Callers either call inflate, which creates the layout and hands its root to bind, or
 * call bind on a view they already have. bind looks up each child by id and builds the instance in
 * one step. Four more fields point at the same view objects as four of the primary ones, so either
 * name reaches the same view.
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
 * Holds the views of layout/fragment_new_forget_password.xml that its screen reads.
 */
public final class ForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextInputEditText enterEmailEt;

  @NonNull
  public final TextInputLayout enterEmailTIL;

  /**
   * Holds a nested binding built by NavigationMenuBinding.bind from the view found under
   * R.id.include, not that raw view.
   */
  @NonNull
  public final NavigationMenuBinding include;

  @NonNull
  public final ViewFlipper viewFlipper;

  /** The same views under the names the screen's listeners use. */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ViewFlipper viewAnimator;

  public ForgetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueBtn, @NonNull TextInputEditText enterEmailEt, @NonNull TextInputLayout enterEmailTIL, @NonNull NavigationMenuBinding include, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.enterEmailEt = enterEmailEt;
    this.enterEmailTIL = enterEmailTIL;
    this.include = include;
    this.viewFlipper = viewFlipper;
    // The aliases are filled from the same constructor arguments rather than from separate
    // lookups. So emailEditText == enterEmailEt, emailInputLayout == enterEmailTIL, submitButton
    // == continueBtn and viewAnimator == viewFlipper by identity, and a change made through one
    // name is seen through the other.
    this.emailEditText = enterEmailEt;
    this.emailInputLayout = enterEmailTIL;
    this.submitButton = continueBtn;
    this.viewAnimator = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, and bind needs that root to cast it to ConstraintLayout. When attachToParent is
    // true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_new_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking the result. Breaking out of this labeled
    // block therefore leaves id holding the id of the first view that was not found.
    missingId: {
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) break missingId;
      id = R.id.enterEmailEt;
      TextInputEditText enterEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailEt == null) break missingId;
      id = R.id.enterEmailTIL;
      TextInputLayout enterEmailTIL = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailTIL == null) break missingId;
      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) break missingId;
      NavigationMenuBinding include = NavigationMenuBinding.bind(includeView);
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) break missingId;
      return new ForgetPasswordBinding((ConstraintLayout) rootView, continueBtn, enterEmailEt, enterEmailTIL, include, viewFlipper);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
