/*
 * Binds fragment_set_birth_date. inflate builds the tree, bind finds four views by id under the
 * ConstraintLayout root, and the constructor stores three of them under two field names each. The
 * date field, its input layout and the flipper are reachable as dobET, dateTIL and viewFlipper or
 * as editText, inputLayout and viewAnimator. Both names of a pair refer to one view object, so a
 * change made through either is seen through the other.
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
 * Holds the views of layout/fragment_set_birth_date.xml that the code reads.
 */
public final class BirthDateBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dobET;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout dateTIL;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editText;

  @NonNull
  public final android.widget.ViewFlipper viewAnimator;

  /**
   * The parameters come in a different order from the fields, with rootView third; callers
   * building this directly must follow this order, not the field order.
   */
  public BirthDateBinding(@NonNull android.widget.Button continueBtn, @NonNull android.widget.ViewFlipper viewFlipper, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.textfield.TextInputEditText dobET, @NonNull com.google.android.material.textfield.TextInputLayout dateTIL) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.viewFlipper = viewFlipper;
    this.dobET = dobET;
    this.dateTIL = dateTIL;
    // Each alias takes the same reference as its primary field, so no extra view exists.
    this.inputLayout = dateTIL;
    this.editText = dobET;
    this.viewAnimator = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; adding to the parent is
    // done by hand below, and a null parent there throws.
    View root = inflater.inflate(R.layout.fragment_set_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static BirthDateBinding bind(@NonNull View rootView) {
    // id keeps the lookup in progress so that the message after a break names the view that
    // failed.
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
      id = R.id.dobET;
      com.google.android.material.textfield.TextInputEditText dobET = ViewBindings.findChildViewById(rootView, id);
      if (dobET == null) {
        break missingId;
      }
      id = R.id.dateTIL;
      com.google.android.material.textfield.TextInputLayout dateTIL = ViewBindings.findChildViewById(rootView, id);
      if (dateTIL == null) {
        break missingId;
      }
      // The arguments match the constructor's order, with the cast root third; a root that is not
      // a ConstraintLayout throws ClassCastException.
      return new BirthDateBinding(continueBtn, viewFlipper, (androidx.constraintlayout.widget.ConstraintLayout) rootView, dobET, dateTIL);
    }
    // Example: with continueBtn present and viewFlipper absent, the break leaves id at
    // R.id.viewFlipper and the message ends with that entry's resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
