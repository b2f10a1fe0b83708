/*
 * Wraps the credit request dialog layout so its code reaches the amount and note inputs and the
 * submit button. Inflating creates the tree and passes it to bind, which finds the three views in
 * order and casts the root to ConstraintLayout. bind can also wrap a tree inflated elsewhere. The
 * three getters return those same stored views under the names the helpers use, so either name
 * reaches one widget.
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
 * Holds the views of layout/credit_request_dialog_layout.xml that the code reads.
 */
public final class CreditRequestDialogBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Amount input; this class does no reading or parsing of its text.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText amountEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText noteEt;

  @NonNull
  public final android.widget.Button submitBtn;

  /**
   * Stores each view as given; the getters below read these same fields.
   */
  public CreditRequestDialogBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final com.google.android.material.textfield.TextInputEditText amountEt, @NonNull final com.google.android.material.textfield.TextInputEditText noteEt, @NonNull final android.widget.Button submitBtn) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.noteEt = noteEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /** Same view as amountEt, under the name the helpers use. */
  @NonNull
  public com.google.android.material.textfield.TextInputEditText getAmountInput() {
    return amountEt;
  }

  /** Same view as noteEt, under the name the helpers use. */
  @NonNull
  public com.google.android.material.textfield.TextInputEditText getOptionalInput() {
    return noteEt;
  }

  /** Same view as submitBtn, under the name the helpers use. */
  @NonNull
  public android.widget.Button getSubmitButton() {
    return submitBtn;
  }

  @NonNull
  public static CreditRequestDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent, so the dialog root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditRequestDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens below when asked for.
    final View root = inflater.inflate(R.layout.credit_request_dialog_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CreditRequestDialogBinding bind(@NonNull final View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id naming the missing view. For example,
    // if noteEt is absent, amountEt was already found, id holds noteEt's id, and submitBtn is
    // never searched for.
    missingId: {
      id = R.id.amountEt;
      final com.google.android.material.textfield.TextInputEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }
      id = R.id.noteEt;
      final com.google.android.material.textfield.TextInputEditText noteEt = ViewBindings.findChildViewById(rootView, id);
      if (noteEt == null) {
        break missingId;
      }
      id = R.id.submitBtn;
      final android.widget.Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new CreditRequestDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, amountEt, noteEt, submitBtn);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
