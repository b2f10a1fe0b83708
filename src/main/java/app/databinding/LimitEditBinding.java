/*
 * Binds a limit-editing panel inside a ConstraintLayout: edit and save Buttons, a Material text
 * field and its layout, a TextView, a ViewFlipper and two Groups. bind resolves ten child ids in
 * order and throws a NullPointerException naming the first one missing. The constructor then
 * stores the views. The getter methods return existing fields under other names; getLimitValueEt
 * and getLimitInput both return the same field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LimitEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button edit;

  public final Group editGroup;

  public final TextInputEditText limitValue;

  public final TextInputLayout limitLayout;

  /**
   * Holds the TextView that bind finds under limitValueTv, not the one under limitLabelTv.
   */
  public final TextView limitLabel;

  public final Button save;

  /**
   * layout is the root itself, so layout and rootView are the same object.
   */
  public final ConstraintLayout layout;

  public final ViewFlipper viewFlipper;

  public final Group viewGroup;

  /**
   * Arguments are positional: editGroup and viewGroup are both Groups, and edit and save are both
   * Buttons, so swapping either pair compiles without error.
   */
  public LimitEditBinding(ConstraintLayout rootView, Button edit,
      Group editGroup, TextInputEditText limitValue,
      TextInputLayout limitLayout, TextView limitLabel, Button save,
      ConstraintLayout layout, ViewFlipper viewFlipper,
      Group viewGroup) {
    this.rootView = rootView;
    this.edit = edit;
    this.editGroup = editGroup;
    this.limitValue = limitValue;
    this.limitLayout = limitLayout;
    this.limitLabel = limitLabel;
    this.save = save;
    this.layout = layout;
    this.viewFlipper = viewFlipper;
    this.viewGroup = viewGroup;
  }

  /** Alias of layout, under the name other code uses. */
  @NonNull
  public ConstraintLayout getSetLimitContainer() {
    return layout;
  }

  /** Alias of editGroup, under the name other code uses. */
  @NonNull
  public Group getEditLimitGroup() {
    return editGroup;
  }

  /** Alias of viewGroup, under the name other code uses. */
  @NonNull
  public Group getViewLimitGroup() {
    return viewGroup;
  }

  /** Alias of limitValue, under the name other code uses. */
  @NonNull
  public TextInputEditText getLimitValueEt() {
    return limitValue;
  }

  /** Alias of limitValue, under the name other code uses. */
  @NonNull
  public TextInputEditText getLimitInput() {
    return limitValue;
  }

  /** Alias of save, under the name other code uses. */
  @NonNull
  public Button getSaveButton() {
    return save;
  }

  /** Alias of viewFlipper, under the name other code uses. */
  @NonNull
  public ViewFlipper getFlipper() {
    return viewFlipper;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Ten lookups run in the order below; if editBtn and saveBtn were both missing, the message
   * would name editBtn.
   */
  public static LimitEditBinding bind(View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.editBtn;
      Button editBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editLimitGroup;
      Group editLimitGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (editLimitGroup == null) {
        break missingId;
      }

      id = R.id.limitLabelTv;
      TextView limitLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitLabelTv == null) {
        break missingId;
      }

      id = R.id.limitValueEt;
      TextInputEditText limitValueEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (limitValueEt == null) {
        break missingId;
      }

      id = R.id.limitValueLayout;
      TextInputLayout limitValueLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (limitValueLayout == null) {
        break missingId;
      }

      id = R.id.limitValueTv;
      TextView limitValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitValueTv == null) {
        break missingId;
      }

      id = R.id.perDayTv;
      TextView perDayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (perDayTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root cast sits after saveBtn, so a root of the wrong type throws ClassCastException
      // only after the first eight lookups have passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.viewLimitGroup;
      Group viewLimitGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (viewLimitGroup == null) {
        break missingId;
      }

      // Passes limitValueTv into the limitLabel slot, and passes the root twice, as rootView and
      // as layout.
      return new LimitEditBinding((ConstraintLayout) rootView, editBtn, editLimitGroup,
          limitValueEt, limitValueLayout, limitValueTv, saveBtn, layout, viewFlipper,
          viewLimitGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
