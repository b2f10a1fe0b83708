/*
 * Wraps the personal-details form. inflate builds the view tree; bind looks up the profile image,
 * each input and its surrounding TextInputLayout, the included phone input and the save button,
 * and the constructor keeps them in final fields. Getters at the end expose some of the same
 * inputs under other names, and one further view, which bind does not check, is looked up on
 * demand. A missing view fails bind with a NullPointerException naming it, and a root that is not
 * a ScrollView fails the cast.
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
 * Holds the views of layout/fragment_personal_details.xml that the code reads.
 */
public final class PersonalDetailsBinding implements ViewBinding {
  /**
   * A ScrollView root, so getRoot returns that type; bind casts whatever root it receives to it.
   */
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final android.widget.ImageView profileImage;

  /**
   * Each edit field has its TextInputLayout kept alongside it, so code can reach both the wrapper
   * and the field it contains.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout firstNameInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstNameInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout lastNameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText lastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailEdit;

  /**
   * Not a single view but the binding of an included layout, built by bind from the include's
   * root.
   */
  @NonNull
  public final app.databinding.PhoneInputBinding phoneInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout genderLayout;

  /**
   * Gender and job title are AutoCompleteTextView fields rather than plain edit texts, so they can
   * show a dropdown of suggestions.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView gender;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout dobLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dob;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout jobCategoryLayout;

  @NonNull
  public final android.widget.AutoCompleteTextView jobTitle;

  @NonNull
  public final android.widget.Button saveBtn;

  /**
   * Assigns the sixteen arguments without checks; only bind guarantees that none is missing.
   */
  public PersonalDetailsBinding(@NonNull final android.widget.ScrollView rootView, @NonNull final android.widget.ImageView profileImage, @NonNull final com.google.android.material.textfield.TextInputLayout firstNameInputLayout, @NonNull final com.google.android.material.textfield.TextInputEditText firstNameInput, @NonNull final com.google.android.material.textfield.TextInputLayout lastNameLayout, @NonNull final com.google.android.material.textfield.TextInputEditText lastName, @NonNull final com.google.android.material.textfield.TextInputLayout emailLayout, @NonNull final com.google.android.material.textfield.TextInputEditText emailEdit, @NonNull final app.databinding.PhoneInputBinding phoneInput, @NonNull final com.google.android.material.textfield.TextInputLayout genderLayout, @NonNull final android.widget.AutoCompleteTextView gender, @NonNull final com.google.android.material.textfield.TextInputLayout dobLayout, @NonNull final com.google.android.material.textfield.TextInputEditText dob, @NonNull final com.google.android.material.textfield.TextInputLayout jobCategoryLayout, @NonNull final android.widget.AutoCompleteTextView jobTitle, @NonNull final android.widget.Button saveBtn) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.firstNameInputLayout = firstNameInputLayout;
    this.firstNameInput = firstNameInput;
    this.lastNameLayout = lastNameLayout;
    this.lastName = lastName;
    this.emailLayout = emailLayout;
    this.emailEdit = emailEdit;
    this.phoneInput = phoneInput;
    this.genderLayout = genderLayout;
    this.gender = gender;
    this.dobLayout = dobLayout;
    this.dob = dob;
    this.jobCategoryLayout = jobCategoryLayout;
    this.jobTitle = jobTitle;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the root keeps the parent's layout params
    // but is still the layout's own view when bind runs. When attachToParent is true the root is
    // added afterwards, and parent must then be non-null.
    final View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static PersonalDetailsBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id holding that view's id.
    // The code after the block turns it into a resource name for the message. If dob were absent,
    // every earlier view would be found and the exception would name dob.
    missingId: {
      id = R.id.profileImage;
      final android.widget.ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.firstNameInputLayout;
      final com.google.android.material.textfield.TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }
      id = R.id.firstNameInput;
      final com.google.android.material.textfield.TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }
      id = R.id.lastNameLayout;
      final com.google.android.material.textfield.TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }
      id = R.id.lastName;
      final com.google.android.material.textfield.TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }
      id = R.id.emailLayout;
      final com.google.android.material.textfield.TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.emailEdit;
      final com.google.android.material.textfield.TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }
      id = R.id.phoneInput;
      final View phoneInputView = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputView == null) {
        break missingId;
      }
      // The phone include's root is handed to PhoneInputBinding.bind, which builds the nested
      // binding from that subtree. id is not reset here; the next line sets it before the gender
      // lookup.
      final app.databinding.PhoneInputBinding phoneInput = app.databinding.PhoneInputBinding.bind(phoneInputView);
      id = R.id.genderLayout;
      final com.google.android.material.textfield.TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      id = R.id.gender;
      final android.widget.AutoCompleteTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      id = R.id.dobLayout;
      final com.google.android.material.textfield.TextInputLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }
      id = R.id.dob;
      final com.google.android.material.textfield.TextInputEditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }
      id = R.id.jobCategoryLayout;
      final com.google.android.material.textfield.TextInputLayout jobCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobCategoryLayout == null) {
        break missingId;
      }
      id = R.id.jobTitle;
      final android.widget.AutoCompleteTextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      final android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      // The same rootView is cast to ScrollView here, so binding a view of another class fails
      // with ClassCastException after all lookups succeed.
      return new PersonalDetailsBinding((android.widget.ScrollView) rootView, profileImage, firstNameInputLayout, firstNameInput, lastNameLayout, lastName, emailLayout, emailEdit, phoneInput, genderLayout, gender, dobLayout, dob, jobCategoryLayout, jobTitle, saveBtn);
    }
    // Reached only through a break, with id naming the view that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The first-name, last-name and email inputs under the names the save listener reads them by
  // (it sends them, in that order, as the first name, last name and email).
  @NonNull
  public com.google.android.material.textfield.TextInputEditText getFullName() {
    return firstNameInput;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getEmail() {
    return lastName;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getAddress() {
    return emailEdit;
  }

  // The job-occupation field under the job-category field; its picker lists the category's titles.
  @NonNull
  public android.widget.AutoCompleteTextView getJobOccupation() {
    // Unlike the fields, this view is found with findViewById from the root on every call. It is
    // not among the views bind requires, so bind succeeds whether or not the layout has it.
    return rootView.findViewById(R.id.jobOccupation);
  }
}
