/*
 * Wraps the inflated last-name layout and exposes its child views. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, and then hands the root to bind.
 * bind resolves four child views by id and passes them to the constructor. The constructor stores
 * three of them a second time under alias fields, so inputLayout, editText and animator are the
 * same objects as enterLastNameTIL, enterLastNameEt and viewFlipper. A missing id makes bind throw
 * a NullPointerException that names it, so a partly filled binding is never returned.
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
 * Holds the views of layout/fragment_last_name.xml that the code reads.
 */
public final class FragmentLastNameBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText enterLastNameEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout enterLastNameTIL;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editText;

  @NonNull
  public final android.widget.ViewFlipper animator;

  /**
   * Each alias is assigned from the same parameter as its primary field, so a change made through
   * either name reaches one view.
   */
  public FragmentLastNameBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button continueBtn, @NonNull com.google.android.material.textfield.TextInputEditText enterLastNameEt, @NonNull com.google.android.material.textfield.TextInputLayout enterLastNameTIL, @NonNull android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.enterLastNameEt = enterLastNameEt;
    this.enterLastNameTIL = enterLastNameTIL;
    this.viewFlipper = viewFlipper;
    this.inputLayout = enterLastNameTIL;
    this.editText = enterLastNameEt;
    this.animator = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below has the same effect as attaching during inflation.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_last_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentLastNameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the
    // last id tried, so with continueBtn and enterLastNameEt found but enterLastNameTIL absent,
    // the message ends in id/enterLastNameTIL.
    missingId: {
      id = R.id.continueBtn;
      android.widget.Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.enterLastNameEt;
      com.google.android.material.textfield.TextInputEditText enterLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (enterLastNameEt == null) {
        break missingId;
      }
      id = R.id.enterLastNameTIL;
      com.google.android.material.textfield.TextInputLayout enterLastNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (enterLastNameTIL == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed. A root whose type is not ConstraintLayout
      // fails at this cast with ClassCastException.
      return new FragmentLastNameBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, continueBtn, enterLastNameEt, enterLastNameTIL, viewFlipper);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
