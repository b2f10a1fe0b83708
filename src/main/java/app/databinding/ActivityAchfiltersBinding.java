/*
 * Connects the ACH filter screen to code: inflate builds the screen and bind resolves the toolbar,
 * the year, start date, end date and status fields, and the apply and reset buttons. The toolbar
 * is an included layout, so its root is found by id and wrapped in its own binding, kept here as a
 * nested binding. Beside the fields, accessor methods hand the same views out under other names,
 * and some of those names lead to one view.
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
 * Holds the views of layout/activity_achfilters.xml that the code reads.
 */
public final class ActivityAchfiltersBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A nested binding rather than a view: its root is the view with id toolbar, and its inner views
   * come from ToolbarBinding.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final android.widget.AutoCompleteTextView filterByYearEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText startDateEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText endDateEt;

  /**
   * The status field's text-input layout is bound apart from filterByStatusEt, so callers can
   * reach the wrapper itself as well as the text view.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout filterByStatusLayout;

  @NonNull
  public final android.widget.AutoCompleteTextView filterByStatusEt;

  @NonNull
  public final android.widget.Button applyBtn;

  @NonNull
  public final android.widget.Button resetBtn;

  public ActivityAchfiltersBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarBinding toolbar, @NonNull final android.widget.AutoCompleteTextView filterByYearEt, @NonNull final com.google.android.material.textfield.TextInputEditText startDateEt, @NonNull final com.google.android.material.textfield.TextInputEditText endDateEt, @NonNull final com.google.android.material.textfield.TextInputLayout filterByStatusLayout, @NonNull final android.widget.AutoCompleteTextView filterByStatusEt, @NonNull final android.widget.Button applyBtn, @NonNull final android.widget.Button resetBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.filterByYearEt = filterByYearEt;
    this.startDateEt = startDateEt;
    this.endDateEt = endDateEt;
    this.filterByStatusLayout = filterByStatusLayout;
    this.filterByStatusEt = filterByStatusEt;
    this.applyBtn = applyBtn;
    this.resetBtn = resetBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /** The helpers' names for the year, date and status fields. */
  @NonNull
  public android.widget.AutoCompleteTextView getAmountInput() {
    return filterByYearEt;
  }

  /**
   * Returns filterByYearEt, the same view as getAmountInput.
   */
  @NonNull
  public android.widget.AutoCompleteTextView getStartDropdown() {
    return filterByYearEt;
  }

  @NonNull
  public android.widget.AutoCompleteTextView getStatusInput() {
    return filterByStatusEt;
  }

  /**
   * Returns filterByStatusEt, the same view as getStatusInput, so either name changes the one
   * field.
   */
  @NonNull
  public android.widget.AutoCompleteTextView getEndDropdown() {
    return filterByStatusEt;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getStartDateInput() {
    return startDateEt;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getEndDateInput() {
    return endDateEt;
  }

  @NonNull
  public static ActivityAchfiltersBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchfiltersBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent but attaching separately lets the root take its layout params from
    // parent; with attachToParent true, parent must not be null.
    final View root = inflater.inflate(R.layout.activity_achfilters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityAchfiltersBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The include's root is found as a plain View and handed to ToolbarBinding.bind; a missing
      // toolbar breaks here, while the views inside it are left to ToolbarBinding.bind.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      final app.databinding.ToolbarBinding toolbar = app.databinding.ToolbarBinding.bind(toolbarView);
      // From here the lookups are plain views in field order, each writing id first so that a
      // break leaves id at the missing one.
      id = R.id.filterByYearEt;
      final android.widget.AutoCompleteTextView filterByYearEt = ViewBindings.findChildViewById(rootView, id);
      if (filterByYearEt == null) {
        break missingId;
      }
      id = R.id.startDateEt;
      final com.google.android.material.textfield.TextInputEditText startDateEt = ViewBindings.findChildViewById(rootView, id);
      if (startDateEt == null) {
        break missingId;
      }
      id = R.id.endDateEt;
      final com.google.android.material.textfield.TextInputEditText endDateEt = ViewBindings.findChildViewById(rootView, id);
      if (endDateEt == null) {
        break missingId;
      }
      id = R.id.filterByStatusLayout;
      final com.google.android.material.textfield.TextInputLayout filterByStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterByStatusLayout == null) {
        break missingId;
      }
      id = R.id.filterByStatusEt;
      final android.widget.AutoCompleteTextView filterByStatusEt = ViewBindings.findChildViewById(rootView, id);
      if (filterByStatusEt == null) {
        break missingId;
      }
      id = R.id.applyBtn;
      final android.widget.Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }
      id = R.id.resetBtn;
      final android.widget.Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }
      // The root must be a LinearLayout; a layout with another root type fails on this cast.
      return new ActivityAchfiltersBinding((android.widget.LinearLayout) rootView, toolbar, filterByYearEt, startDateEt, endDateEt, filterByStatusLayout, filterByStatusEt, applyBtn, resetBtn);
    }
    // Reached only through a break, so id is always the view just found missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
