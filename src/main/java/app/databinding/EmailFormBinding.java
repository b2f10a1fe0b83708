/*
 * Binds the add-email form under a ConstraintLayout root: a title, an input field and its layout,
 * continue and skip buttons, and a ViewFlipper. bind finds the six views by id and passes them to
 * the constructor. The constructor also copies four of those views into five extra fields, so each
 * of them can be reached by two or three names that all refer to the same object.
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
 * Holds the views of layout/fragment_add_email_address.xml that the code reads.
 */
public final class EmailFormBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailOrPhone;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailOrPhoneLayout;

  @NonNull
  public final android.widget.TextView setTitleTv;

  @NonNull
  public final android.widget.Button skipBtn;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editText;

  @NonNull
  public final android.widget.Button continueButton;

  @NonNull
  public final android.widget.ViewFlipper animator;

  /**
   * Takes only the six looked-up views; the alias fields are not parameters, so they cannot point
   * at views other than their originals.
   */
  public EmailFormBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button continueBtn, @NonNull com.google.android.material.textfield.TextInputEditText emailOrPhone, @NonNull com.google.android.material.textfield.TextInputLayout emailOrPhoneLayout, @NonNull android.widget.TextView setTitleTv, @NonNull android.widget.Button skipBtn, @NonNull android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.emailOrPhone = emailOrPhone;
    this.emailOrPhoneLayout = emailOrPhoneLayout;
    this.setTitleTv = setTitleTv;
    this.skipBtn = skipBtn;
    this.viewFlipper = viewFlipper;
    // emailLayout and inputLayout both take emailOrPhoneLayout, so an error or hint set through
    // either lands on the one TextInputLayout.
    this.emailLayout = emailOrPhoneLayout;
    this.inputLayout = emailOrPhoneLayout;
    this.editText = emailOrPhone;
    this.continueButton = continueBtn;
    // animator is the ViewFlipper itself, so switching its displayed child through either name
    // changes what the other shows.
    this.animator = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the ConstraintLayout
    // root; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_email_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static EmailFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order starting with continueBtn, and the first null breaks out with
      // id still holding that view's id. For example, if only skipBtn is absent, the first four
      // lookups succeed and the message names skipBtn.
      id = R.id.continueBtn;
      android.widget.Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.emailOrPhone;
      com.google.android.material.textfield.TextInputEditText emailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhone == null) {
        break missingId;
      }
      id = R.id.emailOrPhoneLayout;
      com.google.android.material.textfield.TextInputLayout emailOrPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneLayout == null) {
        break missingId;
      }
      id = R.id.setTitleTv;
      android.widget.TextView setTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (setTitleTv == null) {
        break missingId;
      }
      id = R.id.skipBtn;
      android.widget.Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // Reached only when all six views are found; the cast needs a ConstraintLayout root element
      // or throws ClassCastException.
      return new EmailFormBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, continueBtn, emailOrPhone, emailOrPhoneLayout, setTitleTv, skipBtn, viewFlipper);
    }
    // Converts the id of the first missing view into a package:id/entry name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
