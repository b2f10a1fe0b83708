/*
 * Binds the fragment_enter_password layout to typed fields, including a nested binding for an
 * included navigation menu. The single inflate overload inflates the tree and calls bind. bind
 * finds seven children by id, binds the included one through NavigationMenuBinding, and builds the
 * object. The constructor then copies four of those views into six more fields under other names:
 * the password field gets four names, and the text input layout, continue button and flipper get
 * two each.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_enter_password.xml that the enter-password screen reads.
 */
public final class FragmentEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextInputEditText enterPasswordEt;

  @NonNull
  public final TextInputLayout enterPasswordTIL;

  @NonNull
  public final TextView forgetPasswordLinkTv;

  @NonNull
  public final NavigationMenuBinding include;

  @NonNull
  public final TextView phoneLinkTv;

  @NonNull
  public final ViewFlipper viewFlipper;

  /** The password field, continue button and flipper under the names the screen's listeners use. */
  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ViewFlipper switcher;

  /**
   * Takes only the eight layout arguments; the alias fields are not parameters, so they cannot be
   * set to anything other than these same views.
   */
  public FragmentEnterPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueBtn, @NonNull TextInputEditText enterPasswordEt, @NonNull TextInputLayout enterPasswordTIL, @NonNull TextView forgetPasswordLinkTv, @NonNull NavigationMenuBinding include, @NonNull TextView phoneLinkTv, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.enterPasswordEt = enterPasswordEt;
    this.enterPasswordTIL = enterPasswordTIL;
    this.forgetPasswordLinkTv = forgetPasswordLinkTv;
    this.include = include;
    this.phoneLinkTv = phoneLinkTv;
    this.viewFlipper = viewFlipper;
    // Each alias assignment shares its source, so passwordEdit == enterPasswordEt holds for every
    // instance, and text set through one name is read back through the other.
    this.passwordEdit = enterPasswordEt;
    this.password = enterPasswordEt;
    this.passwordInput = enterPasswordEt;
    this.passwordLayout = enterPasswordTIL;
    this.submitButton = continueBtn;
    this.switcher = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers must supply parent and attachToParent; attaching is
   * done by hand and needs a non-null parent when it is true.
   */
  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      // Each lookup breaks out of the labelled block on null, leaving id at that view's id.
      if (continueBtn == null) break missingId;
      id = R.id.enterPasswordEt;
      TextInputEditText enterPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordEt == null) break missingId;
      id = R.id.enterPasswordTIL;
      TextInputLayout enterPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordTIL == null) break missingId;
      id = R.id.forgetPasswordLinkTv;
      TextView forgetPasswordLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordLinkTv == null) break missingId;
      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) break missingId;
      // The included view is bound before phoneLinkTv and viewFlipper are looked up, so an
      // exception from the nested bind comes before any check on those two.
      NavigationMenuBinding include = NavigationMenuBinding.bind(includeView);
      id = R.id.phoneLinkTv;
      TextView phoneLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneLinkTv == null) break missingId;
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) break missingId;
      // Casting to ConstraintLayout throws ClassCastException if the inflated root is of another
      // type.
      return new FragmentEnterPasswordBinding((ConstraintLayout) rootView, continueBtn, enterPasswordEt, enterPasswordTIL, forgetPasswordLinkTv, include, phoneLinkTv, viewFlipper);
    }
    // For a missing flipper, the message ends in the resource name id/viewFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
