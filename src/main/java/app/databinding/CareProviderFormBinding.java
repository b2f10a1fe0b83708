/*
 * Binds the care-provider form. inflate builds R.layout.fragment_care_provider_form, and bind
 * resolves under the root ScrollView each text field, drop-down, feedback view, the save button, a
 * Compose error view and the nested phone-input row. The constructor stores each view once and
 * then points extra names at the same objects, and the getters at the end return those fields
 * under other names. Code that fills or reads the form under either naming therefore sees
 * identical views. A failed lookup stops binding at the first absent id and throws, so either a
 * complete holder is returned or none.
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
 * Holds the views of layout/fragment_care_provider_form.xml that the code reads.
 */
public final class CareProviderFormBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot. Its ScrollView return type lets them scroll the
   * form without a cast.
   */
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText addressLine1Ti;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText addressLine2Ti;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText aliasesTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText birthPlaceTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText cityTi;

  /**
   * Looked up by id like any child, so it is an inner ConstraintLayout, not the root ScrollView.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText countryTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dobTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailTi;

  /**
   * A Compose host view. The binding only finds it, and it shows nothing until content is set on
   * it elsewhere.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * This field and the other drop-down style fields are AutoCompleteTextView rather than
   * TextInputEditText, so their getters return that type.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView eyesColour;

  /**
   * Setting this Group's visibility changes the visibility of every view the layout lists in it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group feedbackGrp;

  @NonNull
  public final android.widget.TextView feedbackTv;

  @NonNull
  public final android.widget.AutoCompleteTextView gender;

  @NonNull
  public final android.widget.AutoCompleteTextView hairColour;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText heightTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText lastNameTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText middleNameTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameTi;

  /**
   * This is a nested binding, not a view. It is built from the child with id phoneField, and the
   * row's own views are reached through it.
   */
  @NonNull
  public final app.databinding.PhoneInputBinding phoneField;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText priorStatesTi;

  @NonNull
  public final android.widget.AutoCompleteTextView race;

  @NonNull
  public final android.widget.Button saveBtn;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText ssnTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText stateTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText weightTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText zipCodeTi;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dateInput;

  /**
   * Assigned from emailTi in the constructor, so text set under either name lands in the same
   * field.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailInput;

  /**
   * Parameters follow the field declaration order, with rootView first. The two alias fields have
   * no parameters of their own.
   */
  public CareProviderFormBinding(@NonNull android.widget.ScrollView rootView, @NonNull com.google.android.material.textfield.TextInputEditText addressLine1Ti, @NonNull com.google.android.material.textfield.TextInputEditText addressLine2Ti, @NonNull com.google.android.material.textfield.TextInputEditText aliasesTi, @NonNull com.google.android.material.textfield.TextInputEditText birthPlaceTi, @NonNull com.google.android.material.textfield.TextInputEditText cityTi, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraint, @NonNull com.google.android.material.textfield.TextInputEditText countryTi, @NonNull com.google.android.material.textfield.TextInputEditText dobTi, @NonNull com.google.android.material.textfield.TextInputEditText emailTi, @NonNull androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull android.widget.AutoCompleteTextView eyesColour, @NonNull androidx.constraintlayout.widget.Group feedbackGrp, @NonNull android.widget.TextView feedbackTv, @NonNull android.widget.AutoCompleteTextView gender, @NonNull android.widget.AutoCompleteTextView hairColour, @NonNull com.google.android.material.textfield.TextInputEditText heightTi, @NonNull com.google.android.material.textfield.TextInputEditText lastNameTi, @NonNull com.google.android.material.textfield.TextInputEditText middleNameTi, @NonNull com.google.android.material.textfield.TextInputEditText nameTi, @NonNull app.databinding.PhoneInputBinding phoneField, @NonNull com.google.android.material.textfield.TextInputEditText priorStatesTi, @NonNull android.widget.AutoCompleteTextView race, @NonNull android.widget.Button saveBtn, @NonNull com.google.android.material.textfield.TextInputEditText ssnTi, @NonNull com.google.android.material.textfield.TextInputEditText stateTi, @NonNull com.google.android.material.textfield.TextInputEditText weightTi, @NonNull com.google.android.material.textfield.TextInputEditText zipCodeTi) {
    this.rootView = rootView;
    this.addressLine1Ti = addressLine1Ti;
    this.addressLine2Ti = addressLine2Ti;
    this.aliasesTi = aliasesTi;
    this.birthPlaceTi = birthPlaceTi;
    this.cityTi = cityTi;
    this.constraint = constraint;
    this.countryTi = countryTi;
    this.dobTi = dobTi;
    this.emailTi = emailTi;
    this.errorComposeView = errorComposeView;
    this.eyesColour = eyesColour;
    this.feedbackGrp = feedbackGrp;
    this.feedbackTv = feedbackTv;
    this.gender = gender;
    this.hairColour = hairColour;
    this.heightTi = heightTi;
    this.lastNameTi = lastNameTi;
    this.middleNameTi = middleNameTi;
    this.nameTi = nameTi;
    this.phoneField = phoneField;
    this.priorStatesTi = priorStatesTi;
    this.race = race;
    this.saveBtn = saveBtn;
    this.ssnTi = ssnTi;
    this.stateTi = stateTi;
    this.weightTi = weightTi;
    this.zipCodeTi = zipCodeTi;
    // The aliases are set after the primary fields, from the same parameters. dateInput and dobTi
    // are therefore one view, and a listener or text set on one applies to the other.
    this.dateInput = dobTi;
    this.emailInput = emailTi;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CareProviderFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareProviderFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The branch below adds the root by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_care_provider_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CareProviderFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view not found. For
    // example, a layout lacking both cityTi and zipCodeTi reports only cityTi.
    missingId: {
      id = R.id.addressLine1Ti;
      com.google.android.material.textfield.TextInputEditText addressLine1Ti = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Ti == null) {
        break missingId;
      }
      id = R.id.addressLine2Ti;
      com.google.android.material.textfield.TextInputEditText addressLine2Ti = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Ti == null) {
        break missingId;
      }
      id = R.id.aliasesTi;
      com.google.android.material.textfield.TextInputEditText aliasesTi = ViewBindings.findChildViewById(rootView, id);
      if (aliasesTi == null) {
        break missingId;
      }
      id = R.id.birthPlaceTi;
      com.google.android.material.textfield.TextInputEditText birthPlaceTi = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceTi == null) {
        break missingId;
      }
      id = R.id.cityTi;
      com.google.android.material.textfield.TextInputEditText cityTi = ViewBindings.findChildViewById(rootView, id);
      if (cityTi == null) {
        break missingId;
      }
      // Found by id below the root, so the layout must give this inner container the id
      // constraint.
      id = R.id.constraint;
      androidx.constraintlayout.widget.ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }
      id = R.id.countryTi;
      com.google.android.material.textfield.TextInputEditText countryTi = ViewBindings.findChildViewById(rootView, id);
      if (countryTi == null) {
        break missingId;
      }
      id = R.id.dobTi;
      com.google.android.material.textfield.TextInputEditText dobTi = ViewBindings.findChildViewById(rootView, id);
      if (dobTi == null) {
        break missingId;
      }
      id = R.id.emailTi;
      com.google.android.material.textfield.TextInputEditText emailTi = ViewBindings.findChildViewById(rootView, id);
      if (emailTi == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.eyesColour;
      android.widget.AutoCompleteTextView eyesColour = ViewBindings.findChildViewById(rootView, id);
      if (eyesColour == null) {
        break missingId;
      }
      id = R.id.feedbackGrp;
      androidx.constraintlayout.widget.Group feedbackGrp = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGrp == null) {
        break missingId;
      }
      id = R.id.feedbackTv;
      android.widget.TextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }
      id = R.id.gender;
      android.widget.AutoCompleteTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      id = R.id.hairColour;
      android.widget.AutoCompleteTextView hairColour = ViewBindings.findChildViewById(rootView, id);
      if (hairColour == null) {
        break missingId;
      }
      id = R.id.heightTi;
      com.google.android.material.textfield.TextInputEditText heightTi = ViewBindings.findChildViewById(rootView, id);
      if (heightTi == null) {
        break missingId;
      }
      id = R.id.lastNameTi;
      com.google.android.material.textfield.TextInputEditText lastNameTi = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTi == null) {
        break missingId;
      }
      id = R.id.middleNameTi;
      com.google.android.material.textfield.TextInputEditText middleNameTi = ViewBindings.findChildViewById(rootView, id);
      if (middleNameTi == null) {
        break missingId;
      }
      id = R.id.nameTi;
      com.google.android.material.textfield.TextInputEditText nameTi = ViewBindings.findChildViewById(rootView, id);
      if (nameTi == null) {
        break missingId;
      }
      id = R.id.phoneField;
      // Looked up as a plain View because PhoneInputBinding.bind is handed the row's root as it
      // stands.
      View phoneFieldView = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldView == null) {
        break missingId;
      }
      // The nested row is bound before the next id is set. An exception thrown inside
      // PhoneInputBinding.bind passes straight out of this method instead of going through the
      // missingId path below.
      app.databinding.PhoneInputBinding phoneField = app.databinding.PhoneInputBinding.bind(phoneFieldView);
      id = R.id.priorStatesTi;
      com.google.android.material.textfield.TextInputEditText priorStatesTi = ViewBindings.findChildViewById(rootView, id);
      if (priorStatesTi == null) {
        break missingId;
      }
      id = R.id.race;
      android.widget.AutoCompleteTextView race = ViewBindings.findChildViewById(rootView, id);
      if (race == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.ssnTi;
      com.google.android.material.textfield.TextInputEditText ssnTi = ViewBindings.findChildViewById(rootView, id);
      if (ssnTi == null) {
        break missingId;
      }
      id = R.id.stateTi;
      com.google.android.material.textfield.TextInputEditText stateTi = ViewBindings.findChildViewById(rootView, id);
      if (stateTi == null) {
        break missingId;
      }
      id = R.id.weightTi;
      com.google.android.material.textfield.TextInputEditText weightTi = ViewBindings.findChildViewById(rootView, id);
      if (weightTi == null) {
        break missingId;
      }
      id = R.id.zipCodeTi;
      com.google.android.material.textfield.TextInputEditText zipCodeTi = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTi == null) {
        break missingId;
      }
      // Reached only after every lookup succeeded. The root must be a ScrollView or the cast
      // throws ClassCastException.
      return new CareProviderFormBinding((android.widget.ScrollView) rootView, addressLine1Ti, addressLine2Ti, aliasesTi, birthPlaceTi, cityTi, constraint, countryTi, dobTi, emailTi, errorComposeView, eyesColour, feedbackGrp, feedbackTv, gender, hairColour, heightTi, lastNameTi, middleNameTi, nameTi, phoneField, priorStatesTi, race, saveBtn, ssnTi, stateTi, weightTi, zipCodeTi);
    }
    // getResourceName turns the int id into its resource name, so the message shows an entry such
    // as id/zipCodeTi rather than a bare number.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  // The same views under the names the credential binder fills them by.
  @NonNull
  public android.widget.TextView getFeedbackText() {
    return feedbackTv;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getFirstName() {
    // Under the first-name name this returns nameTi, the field the layout simply calls name.
    return nameTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getMiddleName() {
    return middleNameTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getLastName() {
    return lastNameTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getSsn() {
    return ssnTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getAliases() {
    return aliasesTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getDateOfBirth() {
    // Returns dobTi, the same object held in dateInput.
    return dobTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getPlaceOfBirth() {
    // The place-of-birth name maps to birthPlaceTi.
    return birthPlaceTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getAddressLine1() {
    return addressLine1Ti;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getAddressLine2() {
    return addressLine2Ti;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getCity() {
    return cityTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getState() {
    return stateTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getZipcode() {
    return zipCodeTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getCountry() {
    return countryTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getPriorState() {
    // The singular name still returns priorStatesTi, so one text field holds whatever list of
    // states is entered.
    return priorStatesTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getEmail() {
    // Returns emailTi, the same object held in emailInput.
    return emailTi;
  }

  @NonNull
  public app.databinding.PhoneInputBinding getPhoneRow() {
    // Returns the nested binding, not a view. The caller goes one level further for the phone
    // input's own fields.
    return phoneField;
  }

  @NonNull
  public android.widget.AutoCompleteTextView getSex() {
    // The sex name maps to the gender drop-down, an AutoCompleteTextView.
    return gender;
  }

  @NonNull
  public android.widget.AutoCompleteTextView getHairColor() {
    // The US spelling in the getter maps to the field spelled hairColour.
    return hairColour;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getHeight() {
    // The binding is not a View, so this getHeight returns the height text field, not a size in
    // pixels.
    return heightTi;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputEditText getWeight() {
    return weightTi;
  }

  @NonNull
  public android.widget.AutoCompleteTextView getEyeColor() {
    // The getter's spelling differs from the field, which is eyesColour.
    return eyesColour;
  }
}
