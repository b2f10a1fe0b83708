/*
 * Groups the views of the new-claim form, so its code reaches the title, amount, date, notes,
 * category and facility inputs, the file list, the buttons and the toolbar by field. There is no
 * inflate or bind here: the caller finds every view and passes them all to the constructor, which
 * only stores them. The getters return those same stored views under a second set of names, so two
 * call sites using different names act on one widget. getRoot returns the ConstraintLayout passed
 * as rootView.
 */
package app.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of layout/fragment_create_reimbursement.xml (the new-claim form), which
 * CreateReimbursementFragment looks up itself and hands over.
 */
public final class CreateReimbursementBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextInputEditText additionalNotes;
  @NonNull public final TextInputEditText amount;
  @NonNull public final Button cancelBtn;
  @NonNull public final ConstraintLayout detailsLayout;
  @NonNull public final ComposeView errorComposeView;
  /**
   * Dropdown text field for the category; the TextInputLayout around it is held separately in
   * expenseCategoryLayout.
   */
  @NonNull public final AutoCompleteTextView expenseCategory;
  @NonNull public final TextInputLayout expenseCategoryLayout;
  @NonNull public final TextInputEditText expenseDate;
  @NonNull public final TextInputEditText expenseTitle;
  /**
   * Dropdown text field for the facility; its outer TextInputLayout is facilityLayout.
   */
  @NonNull public final AutoCompleteTextView facility;
  @NonNull public final TextInputLayout facilityLayout;
  @NonNull public final RecyclerView fileRv;
  @NonNull public final Button submitBtn;
  /**
   * Nested binding for the shared toolbar layout, passed in already built.
   */
  @NonNull public final LayoutToolbarCommonBinding toolbar;
  @NonNull public final LinearLayout uploadLayout;
  @NonNull public final ViewFlipper viewFlipper;

  /**
   * Every argument is stored as given; nothing here checks that the views come from one tree or
   * that rootView is their ancestor.
   */
  public CreateReimbursementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText additionalNotes, @NonNull TextInputEditText amount,
      @NonNull Button cancelBtn, @NonNull ConstraintLayout detailsLayout,
      @NonNull ComposeView errorComposeView, @NonNull AutoCompleteTextView expenseCategory,
      @NonNull TextInputLayout expenseCategoryLayout, @NonNull TextInputEditText expenseDate,
      @NonNull TextInputEditText expenseTitle, @NonNull AutoCompleteTextView facility,
      @NonNull TextInputLayout facilityLayout, @NonNull RecyclerView fileRv,
      @NonNull Button submitBtn, @NonNull LayoutToolbarCommonBinding toolbar,
      @NonNull LinearLayout uploadLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.additionalNotes = additionalNotes;
    this.amount = amount;
    this.cancelBtn = cancelBtn;
    this.detailsLayout = detailsLayout;
    this.errorComposeView = errorComposeView;
    this.expenseCategory = expenseCategory;
    this.expenseCategoryLayout = expenseCategoryLayout;
    this.expenseDate = expenseDate;
    this.expenseTitle = expenseTitle;
    this.facility = facility;
    this.facilityLayout = facilityLayout;
    this.fileRv = fileRv;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.uploadLayout = uploadLayout;
    this.viewFlipper = viewFlipper;
  }

  // The same views under the names the form's helpers use.
  @NonNull public TextInputEditText getTitleField() { return expenseTitle; }
  @NonNull public TextInputEditText getAmountField() { return amount; }
  @NonNull public TextInputEditText getDescriptionField() { return additionalNotes; }
  @NonNull public TextInputEditText getDateField() { return expenseDate; }
  /**
   * getCategoryField and getCategoryDropdown both return expenseCategory, so text set through one
   * name is read back through the other.
   */
  @NonNull public AutoCompleteTextView getCategoryField() { return expenseCategory; }
  @NonNull public AutoCompleteTextView getCategoryDropdown() { return expenseCategory; }
  /**
   * Likewise, both location getters return the facility view.
   */
  @NonNull public AutoCompleteTextView getLocationField() { return facility; }
  @NonNull public AutoCompleteTextView getLocationDropdown() { return facility; }
  /**
   * The add-file control is the uploadLayout LinearLayout, not a Button, so callers treat it as a
   * plain clickable view.
   */
  @NonNull public LinearLayout getAddFileButton() { return uploadLayout; }
  @NonNull public Button getCancelButton() { return cancelBtn; }
  @NonNull public Button getSubmitButton() { return submitBtn; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor.
    return rootView;
  }
}
