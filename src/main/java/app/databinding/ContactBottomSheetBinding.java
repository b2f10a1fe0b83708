/*
 * Inflates or wraps the contact bottom sheet, a LinearLayout holding eight views: two TextViews,
 * four EditTexts and two Buttons. bind searches for the eight ids in the order the fields are
 * declared and builds the binding only when every one is found; otherwise the first missing id is
 * named in a NullPointerException. Both inflate overloads end in bind, so each route to a binding
 * goes through the same checks.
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
 * Holds the views of layout/contact_bottom_sheet.xml that the code reads.
 */
public final class ContactBottomSheetBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots of the other bindings, so
   * getRoot and the cast in bind use that type.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView addedReferencesTv;

  @NonNull
  public final android.widget.EditText firstNameInput;

  @NonNull
  public final android.widget.EditText lastNameInput;

  /**
   * Kept apart from phoneInput, so the country code and the number are read from two separate
   * views.
   */
  @NonNull
  public final android.widget.TextView countryCodeTv;

  @NonNull
  public final android.widget.EditText phoneInput;

  @NonNull
  public final android.widget.EditText emailInput;

  @NonNull
  public final android.widget.Button cancelBtn;

  @NonNull
  public final android.widget.Button saveBtn;

  public ContactBottomSheetBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView addedReferencesTv, @NonNull final android.widget.EditText firstNameInput, @NonNull final android.widget.EditText lastNameInput, @NonNull final android.widget.TextView countryCodeTv, @NonNull final android.widget.EditText phoneInput, @NonNull final android.widget.EditText emailInput, @NonNull final android.widget.Button cancelBtn, @NonNull final android.widget.Button saveBtn) {
    this.rootView = rootView;
    this.addedReferencesTv = addedReferencesTv;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.countryCodeTv = countryCodeTv;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved, so a host that places the
    // sheet must supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent stays false in this call so the sheet's root, not the parent, reaches bind;
    // the addView below does the attaching, and a true flag with a null parent throws there.
    final View root = inflater.inflate(R.layout.contact_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ContactBottomSheetBinding bind(@NonNull final View rootView) {
    // id is updated before each lookup so that after a break it names the view not found; e.g. a
    // layout that has the five views before emailInput but lacks emailInput reports emailInput,
    // even if saveBtn is also absent.
    int id;
    missingId: {
      id = R.id.addedReferencesTv;
      final android.widget.TextView addedReferencesTv = ViewBindings.findChildViewById(rootView, id);
      if (addedReferencesTv == null) {
        break missingId;
      }
      id = R.id.firstNameInput;
      final android.widget.EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }
      id = R.id.lastNameInput;
      final android.widget.EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }
      id = R.id.countryCodeTv;
      final android.widget.TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }
      id = R.id.phoneInput;
      final android.widget.EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.emailInput;
      final android.widget.EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      final android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      final android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ContactBottomSheetBinding((android.widget.LinearLayout) rootView, addedReferencesTv, firstNameInput, lastNameInput, countryCodeTv, phoneInput, emailInput, cancelBtn, saveBtn);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
