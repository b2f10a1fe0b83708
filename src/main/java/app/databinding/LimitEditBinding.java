package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import bindings.ChildViews;
import bindings.LayoutBinding;

import com.melvovan.nurseapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a limit row. Most fields drop the id suffix, e.g. editBtn becomes edit and viewLimitGroup
 * becomes viewGroup.
 */
public final class LimitEditBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final Button edit;

  public final Group editGroup;

  public final TextInputEditText limitValue;

  public final TextInputLayout limitLayout;

  public final TextView limitLabel;

  public final Button save;

  public final ConstraintLayout layout;

  public final ViewFlipper viewFlipper;

  public final Group viewGroup;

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

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LimitEditBinding bind(View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    missingId: {
      id = R.ViewIds.editBtn;
      Button editBtn = (Button) ChildViews.find(id, rootView);
      if (editBtn == null) {
        break missingId;
      }

      id = R.ViewIds.editLimitGroup;
      Group editLimitGroup = (Group) ChildViews.find(id, rootView);
      if (editLimitGroup == null) {
        break missingId;
      }

      // limitLabelTv and perDayTv must exist but are not passed on. limitLabel is filled from
      // limitValueTv below.
      id = R.ViewIds.limitLabelTv;
      TextView limitLabelTv = (TextView) ChildViews.find(id, rootView);
      if (limitLabelTv == null) {
        break missingId;
      }

      id = R.ViewIds.limitValueEt;
      TextInputEditText limitValueEt = (TextInputEditText) ChildViews.find(id, rootView);
      if (limitValueEt == null) {
        break missingId;
      }

      id = R.ViewIds.limitValueLayout;
      TextInputLayout limitValueLayout = (TextInputLayout) ChildViews.find(id, rootView);
      if (limitValueLayout == null) {
        break missingId;
      }

      id = R.ViewIds.limitValueTv;
      TextView limitValueTv = (TextView) ChildViews.find(id, rootView);
      if (limitValueTv == null) {
        break missingId;
      }

      id = R.ViewIds.perDayTv;
      TextView perDayTv = (TextView) ChildViews.find(id, rootView);
      if (perDayTv == null) {
        break missingId;
      }

      id = R.ViewIds.saveBtn;
      Button saveBtn = (Button) ChildViews.find(id, rootView);
      if (saveBtn == null) {
        break missingId;
      }

      // layout is the root itself, so it needs no lookup and cannot be missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.ViewIds.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ChildViews.find(id, rootView);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.ViewIds.viewLimitGroup;
      Group viewLimitGroup = (Group) ChildViews.find(id, rootView);
      if (viewLimitGroup == null) {
        break missingId;
      }

      // Same-typed parameters sit side by side (two Buttons, two Groups, two ConstraintLayouts),
      // so argument order must match the constructor exactly.
      return new LimitEditBinding((ConstraintLayout) rootView, editBtn, editLimitGroup,
          limitValueEt, limitValueLayout, limitValueTv, saveBtn, layout, viewFlipper,
          viewLimitGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
