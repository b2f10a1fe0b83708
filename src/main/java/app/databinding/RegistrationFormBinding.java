/*
 * Binds a form with three text inputs and their layouts, two segmented groups with radio buttons,
 * a submit button, a status text, a view flipper and a nested toolbar binding. bind looks up
 * fourteen ids in a fixed order and stops at the first one absent, so the exception names exactly
 * that view. The getters add alternate names for the fields without doing any lookup.
 * getSecondSegmented and getToSegment return the same group.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvovan.nurseapp.R;

/**
 * Registration form binding. With no bind or inflate here, the caller supplies the root, thirteen
 * child views and a nested LayoutToolbarCommonBinding.
 */
public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id submitButton and returned by getSubmitButton.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText firstEditText;

  /**
   * Bound from id fromFullDayRb.
   */
  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final TextInputLayout firstInputLayout;

  /**
   * Bound from id fromSecondHalfRb.
   */
  @NonNull
  public final RadioButton secondRadioButton;

  /**
   * Bound from id fromSegmented.
   */
  @NonNull
  public final SegmentedGroup firstSegmentedGroup;

  /**
   * Bound from the include with id toolbarLayout. It is a nested binding over that included view,
   * not a single view.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbarBinding;

  /**
   * Bound from id durationTv and returned by getStatusText.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText thirdEditText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  /**
   * Bound from id toSegmented.
   */
  @NonNull
  public final SegmentedGroup secondSegmentedGroup;

  /**
   * Bound from id viewFlipper. It is the last view bind checks.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The parameters follow bind's lookup order. A view added to the form therefore needs a matching
   * field, a parameter at the same position, and a new lookup step.
   */
  public RegistrationFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button button, @NonNull final TextInputEditText firstEditText,
      @NonNull final RadioButton firstRadioButton, @NonNull final TextInputLayout firstInputLayout,
      @NonNull final RadioButton secondRadioButton,
      @NonNull final SegmentedGroup firstSegmentedGroup,
      @NonNull final LayoutToolbarCommonBinding toolbarBinding, @NonNull final TextView textView,
      @NonNull final TextInputEditText secondEditText,
      @NonNull final TextInputLayout secondInputLayout,
      @NonNull final TextInputEditText thirdEditText,
      @NonNull final TextInputLayout thirdInputLayout,
      @NonNull final SegmentedGroup secondSegmentedGroup, @NonNull final ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.button = button;
    this.firstEditText = firstEditText;
    this.firstRadioButton = firstRadioButton;
    this.firstInputLayout = firstInputLayout;
    this.secondRadioButton = secondRadioButton;
    this.firstSegmentedGroup = firstSegmentedGroup;
    this.toolbarBinding = toolbarBinding;
    this.textView = textView;
    this.secondEditText = secondEditText;
    this.secondInputLayout = secondInputLayout;
    this.thirdEditText = thirdEditText;
    this.thirdInputLayout = thirdInputLayout;
    this.secondSegmentedGroup = secondSegmentedGroup;
    this.viewFlipper = viewFlipper;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers need no cast. getRootLayout
   * returns the same object.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }


  // The form's parts under the names the apply-time-off screen uses: from date (first), reason
  // (second), to date (third), the from/to day-type groups and the duration text.

  @NonNull public ConstraintLayout getRootLayout() { return rootView; }
  /**
   * These getters only return fields. Each name maps to the field shown on its line.
   */
  @NonNull public Button getSubmitButton() { return button; }
  @NonNull public TextInputEditText getFirstInput() { return firstEditText; }
  @NonNull public TextInputEditText getSecondInput() { return secondEditText; }
  @NonNull public TextInputEditText getThirdInput() { return thirdEditText; }
  @NonNull public RadioButton getFirstRadio() { return firstRadioButton; }
  @NonNull public RadioButton getSecondRadio() { return secondRadioButton; }
  @NonNull public SegmentedGroup getFirstSegmented() { return firstSegmentedGroup; }
  @NonNull public SegmentedGroup getSecondSegmented() { return secondSegmentedGroup; }
  /**
   * Same group as getSecondSegmented, under a second name.
   */
  @NonNull public SegmentedGroup getToSegment() { return secondSegmentedGroup; }
  @NonNull public TextView getStatusText() { return textView; }

  /** Binds layout/activity_apply_t_ime_off.xml; the exception names the first view missing. */
  @NonNull
  public static RegistrationFormBinding bind(@NonNull final View rootView) {
    // id is reassigned before each lookup, so when a lookup breaks out, id still names the view
    // that failed.
    int id;
    missingId: {
      id = R.id.submitButton;
      // findChildViewById is generic, so no cast appears. If the id exists but holds a different
      // view type, this assignment throws ClassCastException instead of reaching the missing-id
      // message.
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      id = R.id.firstInput;
      final TextInputEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) break missingId;
      id = R.id.fromFullDayRb;
      final RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) break missingId;
      id = R.id.firstInputLayout;
      final TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) break missingId;
      id = R.id.fromSecondHalfRb;
      final RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) break missingId;
      id = R.id.fromSegmented;
      final SegmentedGroup firstSegmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstSegmentedGroup == null) break missingId;
      id = R.id.toolbarLayout;
      // The include is found as a plain View, not a typed one.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) break missingId;
      // Views inside the include are checked by LayoutToolbarCommonBinding.bind, not by this
      // method.
      final LayoutToolbarCommonBinding toolbarBinding = LayoutToolbarCommonBinding.bind(toolbarView);
      id = R.id.durationTv;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) break missingId;
      id = R.id.secondInput;
      final TextInputEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) break missingId;
      id = R.id.secondInputLayout;
      final TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) break missingId;
      id = R.id.thirdInput;
      final TextInputEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) break missingId;
      id = R.id.thirdInputLayout;
      final TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) break missingId;
      id = R.id.toSegmented;
      final SegmentedGroup secondSegmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondSegmentedGroup == null) break missingId;
      id = R.id.viewFlipper;
      final ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) break missingId;
      // The cast requires the layout's root to be a ConstraintLayout.
      return new RegistrationFormBinding((ConstraintLayout) rootView, button, firstEditText,
          firstRadioButton, firstInputLayout, secondRadioButton, firstSegmentedGroup,
          toolbarBinding, textView, secondEditText, secondInputLayout, thirdEditText,
          thirdInputLayout, secondSegmentedGroup, viewFlipper);
    }
    // For example, if every view up to toolbarLayout is found but durationTv is absent, id still
    // holds R.id.durationTv, and the message gives that resource's full name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
