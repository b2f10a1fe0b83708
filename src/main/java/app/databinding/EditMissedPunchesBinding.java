/*
 * Binds layout fragment_edit_missed_punches, a NestedScrollView holding a form. The form has date,
 * shift and time labels, clock-in and clock-out labels with matching TextInputEditText fields, a
 * supervisor TextInputLayout and AutoCompleteTextView, a notes field, cancel and confirm buttons
 * and a ViewFlipper. inflate creates the tree, and bind resolves fourteen child ids in a fixed
 * order, throwing with the name of the first missing id. Five getters expose fields under further
 * names, two of them for the same supervisor field, so any rename must keep every alias pointing
 * at the intended view.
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
 * Holds the views of layout/fragment_edit_missed_punches.xml that the code reads.
 */
public final class EditMissedPunchesBinding implements ViewBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.TextView shiftTitleTv;

  @NonNull
  public final android.widget.TextView timeTv;

  @NonNull
  public final android.widget.TextView clockInTimeTv;

  @NonNull
  public final android.widget.TextView clockOutTimeTv;

  /**
   * This is the editable clock-in value; clockInTimeTv is a separate TextView, so text set on one
   * is not reflected in the other.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText clockInET;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText clockOutET;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout supervisorTIL;

  @NonNull
  public final android.widget.AutoCompleteTextView supervisorEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText notesEt;

  @NonNull
  public final android.widget.Button cancelBtn;

  /**
   * A ViewFlipper displays one child at a time; which child is shown is set through its own
   * methods, such as setDisplayedChild.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper1;

  @NonNull
  public final android.widget.Button confirmBtn;

  /**
   * Fifteen references are stored in parameter order. The call in bind must match that order,
   * because several neighbouring parameters share a type and a swap would compile but wire the
   * wrong view.
   */
  public EditMissedPunchesBinding(@NonNull final androidx.core.widget.NestedScrollView rootView, @NonNull final android.widget.LinearLayout container, @NonNull final android.widget.TextView dateTv, @NonNull final android.widget.TextView shiftTitleTv, @NonNull final android.widget.TextView timeTv, @NonNull final android.widget.TextView clockInTimeTv, @NonNull final android.widget.TextView clockOutTimeTv, @NonNull final com.google.android.material.textfield.TextInputEditText clockInET, @NonNull final com.google.android.material.textfield.TextInputEditText clockOutET, @NonNull final com.google.android.material.textfield.TextInputLayout supervisorTIL, @NonNull final android.widget.AutoCompleteTextView supervisorEt, @NonNull final com.google.android.material.textfield.TextInputEditText notesEt, @NonNull final android.widget.Button cancelBtn, @NonNull final android.widget.ViewFlipper viewFlipper1, @NonNull final android.widget.Button confirmBtn) {
    this.rootView = rootView;
    this.container = container;
    this.dateTv = dateTv;
    this.shiftTitleTv = shiftTitleTv;
    this.timeTv = timeTv;
    this.clockInTimeTv = clockInTimeTv;
    this.clockOutTimeTv = clockOutTimeTv;
    this.clockInET = clockInET;
    this.clockOutET = clockOutET;
    this.supervisorTIL = supervisorTIL;
    this.supervisorEt = supervisorEt;
    this.notesEt = notesEt;
    this.cancelBtn = cancelBtn;
    this.viewFlipper1 = viewFlipper1;
    this.confirmBtn = confirmBtn;
  }

  // The same views under the names the editor's listeners use.
  @NonNull public com.google.android.material.textfield.TextInputEditText getStartTimeText() { return clockInET; }
  /**
   * Returns clockOutET, the counterpart of the clockInET that getStartTimeText returns. Both share
   * a type, so mixing them up would still compile.
   */
  @NonNull public com.google.android.material.textfield.TextInputEditText getEndTimeText() { return clockOutET; }
  /**
   * getReasonEt hands back notesEt; this binding has no separate reason view.
   */
  @NonNull public com.google.android.material.textfield.TextInputEditText getReasonEt() { return notesEt; }
  @NonNull public android.widget.AutoCompleteTextView getSupervisorDropdown() { return supervisorEt; }
  /**
   * getDropdown and getSupervisorDropdown both return the one supervisorEt, so an adapter or text
   * set through either name shows in the same view.
   */
  @NonNull public android.widget.AutoCompleteTextView getDropdown() { return supervisorEt; }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMissedPunchesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMissedPunchesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with parent and attachToRoot false sizes the root with parent's LayoutParams;
    // attachToParent adds the root afterwards, and bind runs in both cases.
    final View root = inflater.inflate(R.layout.fragment_edit_missed_punches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static EditMissedPunchesBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. The constructor below runs only when all fourteen lookups are non-null.
    missingId: {
      id = R.id.container;
      final android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.shiftTitleTv;
      final android.widget.TextView shiftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTitleTv == null) {
        break missingId;
      }
      id = R.id.timeTv;
      final android.widget.TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      id = R.id.clockInTimeTv;
      final android.widget.TextView clockInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInTimeTv == null) {
        break missingId;
      }
      id = R.id.clockOutTimeTv;
      final android.widget.TextView clockOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockOutTimeTv == null) {
        break missingId;
      }
      id = R.id.clockInET;
      final com.google.android.material.textfield.TextInputEditText clockInET = ViewBindings.findChildViewById(rootView, id);
      if (clockInET == null) {
        break missingId;
      }
      id = R.id.clockOutET;
      final com.google.android.material.textfield.TextInputEditText clockOutET = ViewBindings.findChildViewById(rootView, id);
      if (clockOutET == null) {
        break missingId;
      }
      // The supervisor layout and its edit text are resolved by separate ids, so either can be
      // missing on its own; supervisorTIL is checked first.
      id = R.id.supervisorTIL;
      final com.google.android.material.textfield.TextInputLayout supervisorTIL = ViewBindings.findChildViewById(rootView, id);
      if (supervisorTIL == null) {
        break missingId;
      }
      id = R.id.supervisorEt;
      final android.widget.AutoCompleteTextView supervisorEt = ViewBindings.findChildViewById(rootView, id);
      if (supervisorEt == null) {
        break missingId;
      }
      id = R.id.notesEt;
      final com.google.android.material.textfield.TextInputEditText notesEt = ViewBindings.findChildViewById(rootView, id);
      if (notesEt == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      final android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.viewFlipper1;
      final android.widget.ViewFlipper viewFlipper1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper1 == null) {
        break missingId;
      }
      id = R.id.confirmBtn;
      final android.widget.Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      // The arguments follow the constructor's order exactly; the cast throws ClassCastException
      // if the inflated root is not a NestedScrollView.
      return new EditMissedPunchesBinding((androidx.core.widget.NestedScrollView) rootView, container, dateTv, shiftTitleTv, timeTv, clockInTimeTv, clockOutTimeTv, clockInET, clockOutET, supervisorTIL, supervisorEt, notesEt, cancelBtn, viewFlipper1, confirmBtn);
    }
    // For instance, a layout with no confirmBtn passes all thirteen earlier lookups and leaves id
    // at R.id.confirmBtn, so the message carries that entry's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
