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

/**
 * Registration form binding. With no bind or inflate here, the caller supplies the root, thirteen
 * child views and a nested ToolbarBinding3.
 */
public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final SegmentedGroup firstSegmentedGroup;

  /**
   * toolbarBinding is a nested binding, not a view. It is stored as given, like the views.
   */
  @NonNull
  public final ToolbarBinding3 toolbarBinding;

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

  @NonNull
  public final SegmentedGroup secondSegmentedGroup;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The three edit texts share one type, as do the three input layouts and the two radio buttons.
   * Pairing an edit text with the wrong layout therefore compiles without complaint.
   */
  public RegistrationFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button button, @NonNull final TextInputEditText firstEditText,
      @NonNull final RadioButton firstRadioButton, @NonNull final TextInputLayout firstInputLayout,
      @NonNull final RadioButton secondRadioButton,
      @NonNull final SegmentedGroup firstSegmentedGroup,
      @NonNull final ToolbarBinding3 toolbarBinding, @NonNull final TextView textView,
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
