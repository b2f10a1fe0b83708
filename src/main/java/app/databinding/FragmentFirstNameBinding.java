/*
 * Binds the first-name step's text field, its input layout, a continue button and a ViewFlipper,
 * and exposes three of them a second time under other field names. bind resolves four ids in order
 * and passes them to a constructor whose parameters put the button and flipper before the root, so
 * any direct call must follow that order. Each alias holds the same instance as its original
 * field, so work done through either name affects one view.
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
 * Holds the views of layout/fragment_first_name.xml that the code reads.
 */
public final class FragmentFirstNameBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText enterFirstNameEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout enterFirstNameTIL;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editText;

  @NonNull
  public final android.widget.ViewFlipper viewAnimator;

  /**
   * Fills each alias from the same argument as its original. For example, inputLayout and
   * enterFirstNameTIL both receive the enterFirstNameTIL argument, and since the fields are final
   * they cannot drift apart.
   */
  public FragmentFirstNameBinding(@NonNull android.widget.Button continueBtn, @NonNull android.widget.ViewFlipper viewFlipper, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.textfield.TextInputEditText enterFirstNameEt, @NonNull com.google.android.material.textfield.TextInputLayout enterFirstNameTIL) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.viewFlipper = viewFlipper;
    this.enterFirstNameEt = enterFirstNameEt;
    this.enterFirstNameTIL = enterFirstNameTIL;
    this.inputLayout = enterFirstNameTIL;
    this.editText = enterFirstNameEt;
    this.viewAnimator = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_first_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentFirstNameBinding bind(@NonNull View rootView) {
    // Lookups run continueBtn, viewFlipper, the text field, then its layout. id keeps the last one
    // tried, so a break reports exactly that id.
    int id;
    missingId: {
      id = R.id.continueBtn;
      android.widget.Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.enterFirstNameEt;
      com.google.android.material.textfield.TextInputEditText enterFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (enterFirstNameEt == null) {
        break missingId;
      }
      id = R.id.enterFirstNameTIL;
      com.google.android.material.textfield.TextInputLayout enterFirstNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (enterFirstNameTIL == null) {
        break missingId;
      }
      // The root goes third here to match the constructor's order, and the cast needs a
      // ConstraintLayout root.
      return new FragmentFirstNameBinding(continueBtn, viewFlipper, (androidx.constraintlayout.widget.ConstraintLayout) rootView, enterFirstNameEt, enterFirstNameTIL);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
