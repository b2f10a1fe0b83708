/*
 * Wraps the inflated pre-screening form: a ScrollView holding name, address and date text fields,
 * 22 included checkbox items, two included document sections, a phone input, a save button and a
 * Compose error host. inflate builds the views and hands the root to bind, which finds every view
 * by id in a fixed order and stops at the first one absent. Only when all are found does it call
 * the constructor. The constructor passes a subset of the views, ordered by name, to
 * ProfileFormBinding, and also stores every view in this class's public fields, so both names
 * reach the same objects.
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
 * Holds the views of layout/fragment_pre_screening_form.xml that the code reads; also a
 * ProfileFormBinding, the form's views under the names its listeners and binders use.
 */
public final class FragmentPreScreeningFormBinding extends ProfileFormBinding {

  /**
   * The content container found under the ScrollView root. It is handed to ProfileFormBinding as
   * its constraint argument and also kept here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint;

  /**
   * Not passed to ProfileFormBinding, so code holding only the shared binding cannot reach this
   * label; titleTv is left out the same way.
   */
  @NonNull
  public final android.widget.TextView feedbackLabelTv;

  /**
   * Passed to ProfileFormBinding together with feedbackGrp, while its label feedbackLabelTv is
   * not.
   */
  @NonNull
  public final android.widget.TextView feedbackTv;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes that of every
   * view it references, which is how the feedback views are shown or hidden together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group feedbackGrp;

  /**
   * Kept here only; no other binding in the form's chain is given it.
   */
  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Only the edit text inside this wrapper goes to ProfileFormBinding. This wrapper, and those of
   * ssn, address, city, state, zip code, country and dob, can be reached only through this class,
   * so error text or hints on them are set here.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout nameTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ssnTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText ssnTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout addressTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText addressTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout cityTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText cityTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout stateTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText stateTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout zipCodeTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText zipCodeTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout countryTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText countryTi;

  /**
   * Binding of an included layout rather than a single view. bind builds it from the view found
   * under R.id.phoneField and hands it to ProfileFormBinding as is.
   */
  @NonNull
  public final app.databinding.PhoneInputBinding phoneField;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout dobTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dobTi;

  /**
   * Each of the 22 checkbox bindings is built from the root of its own included layout. They reach
   * ProfileFormBinding in name order, not numeric order; see the constructor.
   */
  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere1cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere2cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere3cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere4cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere5cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere6cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere7cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere8cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere9cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere10cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere11cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere12cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere13cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere14cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere15cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere16cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere17cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere18cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere19cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere20cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere21cb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding checkHere22cb;

  /**
   * Unlike the personal-detail wrappers, this one and the release-date, compensation and recipient
   * wrappers are passed to ProfileFormBinding together with their edit texts.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout convictionDateTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText convictionDateTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout releaseDateTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText releaseDateTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout compensationReceivedStateTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText compensationReceivedStateTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout recipientNameTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText recipientNameTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout recipientCityTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText recipientCityTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout recipientStateTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText recipientStateTi;

  /**
   * A second set of recipient name, city and state views with ids of their own. All six recipient
   * wrappers and their edit texts go to ProfileFormBinding.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout recipientName2Til;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText recipientName2Ti;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout recipientCity2Til;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText recipientCity2Ti;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout recipientState2Til;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText recipientState2Ti;

  /**
   * Binding of an included document section, built from the view found under its include id.
   * uploadSignature below is a separate instance from a separate root.
   */
  @NonNull
  public final app.databinding.DocumentSectionBinding uploadJobApplicantSignature;

  /**
   * Kept here only; signatureDateTi goes to ProfileFormBinding.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout signatureDateTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText signatureDateTi;

  /**
   * The wrappers of the second name, ssn and dob block, and date3Til, stay in this class. Their
   * edit texts name2Ti, ssn2Ti, dob2Ti and date3Ti are passed up.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout name2Til;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText name2Ti;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ssn2Til;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText ssn2Ti;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout dob2Til;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dob2Ti;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout date3Til;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText date3Ti;

  /**
   * Second document section binding, built from its own include root and passed to
   * ProfileFormBinding.
   */
  @NonNull
  public final app.databinding.DocumentSectionBinding uploadSignature;

  /**
   * Also passed to ProfileFormBinding. Both references are the same Button, so a click listener
   * set through either replaces one set through the other.
   */
  @NonNull
  public final android.widget.Button saveBtn;

  /**
   * A ComposeView is an ordinary View that hosts Compose content. It is passed to
   * ProfileFormBinding like the other views.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Receives every view already resolved by bind; none is checked again here. After the root,
   * ProfileFormBinding takes its arguments in ascending string order of their names, not layout
   * order. So checkHere10cb through checkHere19cb come before checkHere1cb, checkHere2cb follows
   * checkHere22cb, and dob2Ti precedes dobTi. Since all 22 checkbox bindings share a type, a slip
   * in that order would still compile and would quietly swap two items. The labels, title and most
   * wrappers are left out of that call.
   */
  public FragmentPreScreeningFormBinding(@NonNull android.widget.ScrollView rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraint, @NonNull android.widget.TextView feedbackLabelTv, @NonNull android.widget.TextView feedbackTv, @NonNull androidx.constraintlayout.widget.Group feedbackGrp, @NonNull android.widget.TextView titleTv, @NonNull com.google.android.material.textfield.TextInputLayout nameTil, @NonNull com.google.android.material.textfield.TextInputEditText nameTi, @NonNull com.google.android.material.textfield.TextInputLayout ssnTil, @NonNull com.google.android.material.textfield.TextInputEditText ssnTi, @NonNull com.google.android.material.textfield.TextInputLayout addressTil, @NonNull com.google.android.material.textfield.TextInputEditText addressTi, @NonNull com.google.android.material.textfield.TextInputLayout cityTil, @NonNull com.google.android.material.textfield.TextInputEditText cityTi, @NonNull com.google.android.material.textfield.TextInputLayout stateTil, @NonNull com.google.android.material.textfield.TextInputEditText stateTi, @NonNull com.google.android.material.textfield.TextInputLayout zipCodeTil, @NonNull com.google.android.material.textfield.TextInputEditText zipCodeTi, @NonNull com.google.android.material.textfield.TextInputLayout countryTil, @NonNull com.google.android.material.textfield.TextInputEditText countryTi, @NonNull app.databinding.PhoneInputBinding phoneField, @NonNull com.google.android.material.textfield.TextInputLayout dobTil, @NonNull com.google.android.material.textfield.TextInputEditText dobTi, @NonNull app.databinding.CheckBoxItemBinding checkHere1cb, @NonNull app.databinding.CheckBoxItemBinding checkHere2cb, @NonNull app.databinding.CheckBoxItemBinding checkHere3cb, @NonNull app.databinding.CheckBoxItemBinding checkHere4cb, @NonNull app.databinding.CheckBoxItemBinding checkHere5cb, @NonNull app.databinding.CheckBoxItemBinding checkHere6cb, @NonNull app.databinding.CheckBoxItemBinding checkHere7cb, @NonNull app.databinding.CheckBoxItemBinding checkHere8cb, @NonNull app.databinding.CheckBoxItemBinding checkHere9cb, @NonNull app.databinding.CheckBoxItemBinding checkHere10cb, @NonNull app.databinding.CheckBoxItemBinding checkHere11cb, @NonNull app.databinding.CheckBoxItemBinding checkHere12cb, @NonNull app.databinding.CheckBoxItemBinding checkHere13cb, @NonNull app.databinding.CheckBoxItemBinding checkHere14cb, @NonNull app.databinding.CheckBoxItemBinding checkHere15cb, @NonNull app.databinding.CheckBoxItemBinding checkHere16cb, @NonNull app.databinding.CheckBoxItemBinding checkHere17cb, @NonNull app.databinding.CheckBoxItemBinding checkHere18cb, @NonNull app.databinding.CheckBoxItemBinding checkHere19cb, @NonNull app.databinding.CheckBoxItemBinding checkHere20cb, @NonNull app.databinding.CheckBoxItemBinding checkHere21cb, @NonNull app.databinding.CheckBoxItemBinding checkHere22cb, @NonNull com.google.android.material.textfield.TextInputLayout convictionDateTil, @NonNull com.google.android.material.textfield.TextInputEditText convictionDateTi, @NonNull com.google.android.material.textfield.TextInputLayout releaseDateTil, @NonNull com.google.android.material.textfield.TextInputEditText releaseDateTi, @NonNull com.google.android.material.textfield.TextInputLayout compensationReceivedStateTil, @NonNull com.google.android.material.textfield.TextInputEditText compensationReceivedStateTi, @NonNull com.google.android.material.textfield.TextInputLayout recipientNameTil, @NonNull com.google.android.material.textfield.TextInputEditText recipientNameTi, @NonNull com.google.android.material.textfield.TextInputLayout recipientCityTil, @NonNull com.google.android.material.textfield.TextInputEditText recipientCityTi, @NonNull com.google.android.material.textfield.TextInputLayout recipientStateTil, @NonNull com.google.android.material.textfield.TextInputEditText recipientStateTi, @NonNull com.google.android.material.textfield.TextInputLayout recipientName2Til, @NonNull com.google.android.material.textfield.TextInputEditText recipientName2Ti, @NonNull com.google.android.material.textfield.TextInputLayout recipientCity2Til, @NonNull com.google.android.material.textfield.TextInputEditText recipientCity2Ti, @NonNull com.google.android.material.textfield.TextInputLayout recipientState2Til, @NonNull com.google.android.material.textfield.TextInputEditText recipientState2Ti, @NonNull app.databinding.DocumentSectionBinding uploadJobApplicantSignature, @NonNull com.google.android.material.textfield.TextInputLayout signatureDateTil, @NonNull com.google.android.material.textfield.TextInputEditText signatureDateTi, @NonNull com.google.android.material.textfield.TextInputLayout name2Til, @NonNull com.google.android.material.textfield.TextInputEditText name2Ti, @NonNull com.google.android.material.textfield.TextInputLayout ssn2Til, @NonNull com.google.android.material.textfield.TextInputEditText ssn2Ti, @NonNull com.google.android.material.textfield.TextInputLayout dob2Til, @NonNull com.google.android.material.textfield.TextInputEditText dob2Ti, @NonNull com.google.android.material.textfield.TextInputLayout date3Til, @NonNull com.google.android.material.textfield.TextInputEditText date3Ti, @NonNull app.databinding.DocumentSectionBinding uploadSignature, @NonNull android.widget.Button saveBtn, @NonNull androidx.compose.ui.platform.ComposeView errorComposeView) {
    // The views in the order of the form's shared binding, under whose names the form's helpers read them.
    super(rootView, addressTi, checkHere10cb, checkHere11cb, checkHere12cb, checkHere13cb, checkHere14cb, checkHere15cb, checkHere16cb, checkHere17cb, checkHere18cb, checkHere19cb, checkHere1cb, checkHere20cb, checkHere21cb, checkHere22cb, checkHere2cb, checkHere3cb, checkHere4cb, checkHere5cb, checkHere6cb, checkHere7cb, checkHere8cb, checkHere9cb, cityTi, compensationReceivedStateTi, compensationReceivedStateTil, constraint, convictionDateTi, convictionDateTil, countryTi, date3Ti, dob2Ti, dobTi, errorComposeView, feedbackGrp, feedbackTv, name2Ti, nameTi, phoneField, recipientCity2Ti, recipientCity2Til, recipientCityTi, recipientCityTil, recipientName2Ti, recipientName2Til, recipientNameTi, recipientNameTil, recipientState2Ti, recipientState2Til, recipientStateTi, recipientStateTil, releaseDateTi, releaseDateTil, saveBtn, signatureDateTi, ssn2Ti, ssnTi, stateTi, uploadJobApplicantSignature, uploadSignature, zipCodeTi);
    // Every argument is stored here as well, including those already handed to ProfileFormBinding,
    // so the public fields cover the whole layout.
    this.constraint = constraint;
    this.feedbackLabelTv = feedbackLabelTv;
    this.feedbackTv = feedbackTv;
    this.feedbackGrp = feedbackGrp;
    this.titleTv = titleTv;
    this.nameTil = nameTil;
    this.nameTi = nameTi;
    this.ssnTil = ssnTil;
    this.ssnTi = ssnTi;
    this.addressTil = addressTil;
    this.addressTi = addressTi;
    this.cityTil = cityTil;
    this.cityTi = cityTi;
    this.stateTil = stateTil;
    this.stateTi = stateTi;
    this.zipCodeTil = zipCodeTil;
    this.zipCodeTi = zipCodeTi;
    this.countryTil = countryTil;
    this.countryTi = countryTi;
    this.phoneField = phoneField;
    this.dobTil = dobTil;
    this.dobTi = dobTi;
    // Stored in numeric order here, unlike the name order of the call above. Each field still
    // receives the argument of the same name, so the two orders never mix.
    this.checkHere1cb = checkHere1cb;
    this.checkHere2cb = checkHere2cb;
    this.checkHere3cb = checkHere3cb;
    this.checkHere4cb = checkHere4cb;
    this.checkHere5cb = checkHere5cb;
    this.checkHere6cb = checkHere6cb;
    this.checkHere7cb = checkHere7cb;
    this.checkHere8cb = checkHere8cb;
    this.checkHere9cb = checkHere9cb;
    this.checkHere10cb = checkHere10cb;
    this.checkHere11cb = checkHere11cb;
    this.checkHere12cb = checkHere12cb;
    this.checkHere13cb = checkHere13cb;
    this.checkHere14cb = checkHere14cb;
    this.checkHere15cb = checkHere15cb;
    this.checkHere16cb = checkHere16cb;
    this.checkHere17cb = checkHere17cb;
    this.checkHere18cb = checkHere18cb;
    this.checkHere19cb = checkHere19cb;
    this.checkHere20cb = checkHere20cb;
    this.checkHere21cb = checkHere21cb;
    this.checkHere22cb = checkHere22cb;
    this.convictionDateTil = convictionDateTil;
    this.convictionDateTi = convictionDateTi;
    this.releaseDateTil = releaseDateTil;
    this.releaseDateTi = releaseDateTi;
    this.compensationReceivedStateTil = compensationReceivedStateTil;
    this.compensationReceivedStateTi = compensationReceivedStateTi;
    this.recipientNameTil = recipientNameTil;
    this.recipientNameTi = recipientNameTi;
    this.recipientCityTil = recipientCityTil;
    this.recipientCityTi = recipientCityTi;
    this.recipientStateTil = recipientStateTil;
    this.recipientStateTi = recipientStateTi;
    this.recipientName2Til = recipientName2Til;
    this.recipientName2Ti = recipientName2Ti;
    this.recipientCity2Til = recipientCity2Til;
    this.recipientCity2Ti = recipientCity2Ti;
    this.recipientState2Til = recipientState2Til;
    this.recipientState2Ti = recipientState2Ti;
    this.uploadJobApplicantSignature = uploadJobApplicantSignature;
    this.signatureDateTil = signatureDateTil;
    this.signatureDateTi = signatureDateTi;
    this.name2Til = name2Til;
    this.name2Ti = name2Ti;
    this.ssn2Til = ssn2Til;
    this.ssn2Ti = ssn2Ti;
    this.dob2Til = dob2Til;
    this.dob2Ti = dob2Ti;
    this.date3Til = date3Til;
    this.date3Ti = date3Ti;
    this.uploadSignature = uploadSignature;
    this.saveBtn = saveBtn;
    this.errorComposeView = errorComposeView;
  }

  /**
   * Narrows the return type to ScrollView for callers of this class.
   */
  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    // rootView is the inherited field. The cast holds as long as that field keeps the ScrollView
    // this constructor passes up.
    return (android.widget.ScrollView) rootView;
  }

  /**
   * Detached inflate: with no parent, the root gets no layout params from one, and the caller must
   * add the returned root to its own container.
   */
  @NonNull
  public static FragmentPreScreeningFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreScreeningFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked. The parent, if
    // given, still lets the inflater build the root's layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pre_screening_form, parent, false);
    if (attachToParent) {
      // Adding before bind does not change what bind finds, since it searches only the new root's
      // own descendants.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentPreScreeningFormBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails, id still names the missing view for the
    // message after the block.
    int id;
    // A labeled block used as an early exit. A break lands on the error code below, while reaching
    // the end returns the binding, so no null view ever reaches the constructor.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both titleTv
      // and saveBtn were absent, the message would name only titleTv.
      id = R.id.constraint;
      androidx.constraintlayout.widget.ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }
      id = R.id.feedbackLabelTv;
      android.widget.TextView feedbackLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLabelTv == null) {
        break missingId;
      }
      id = R.id.feedbackTv;
      android.widget.TextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }
      id = R.id.feedbackGrp;
      androidx.constraintlayout.widget.Group feedbackGrp = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGrp == null) {
        break missingId;
      }
      id = R.id.titleTv;
      android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      // Each wrapper and the edit text inside it are looked up separately from the root. The
      // search covers all descendants, so nesting inside the wrapper does not hide nameTi.
      id = R.id.nameTil;
      com.google.android.material.textfield.TextInputLayout nameTil = ViewBindings.findChildViewById(rootView, id);
      if (nameTil == null) {
        break missingId;
      }
      id = R.id.nameTi;
      com.google.android.material.textfield.TextInputEditText nameTi = ViewBindings.findChildViewById(rootView, id);
      if (nameTi == null) {
        break missingId;
      }
      id = R.id.ssnTil;
      com.google.android.material.textfield.TextInputLayout ssnTil = ViewBindings.findChildViewById(rootView, id);
      if (ssnTil == null) {
        break missingId;
      }
      id = R.id.ssnTi;
      com.google.android.material.textfield.TextInputEditText ssnTi = ViewBindings.findChildViewById(rootView, id);
      if (ssnTi == null) {
        break missingId;
      }
      id = R.id.addressTil;
      com.google.android.material.textfield.TextInputLayout addressTil = ViewBindings.findChildViewById(rootView, id);
      if (addressTil == null) {
        break missingId;
      }
      id = R.id.addressTi;
      com.google.android.material.textfield.TextInputEditText addressTi = ViewBindings.findChildViewById(rootView, id);
      if (addressTi == null) {
        break missingId;
      }
      id = R.id.cityTil;
      com.google.android.material.textfield.TextInputLayout cityTil = ViewBindings.findChildViewById(rootView, id);
      if (cityTil == null) {
        break missingId;
      }
      id = R.id.cityTi;
      com.google.android.material.textfield.TextInputEditText cityTi = ViewBindings.findChildViewById(rootView, id);
      if (cityTi == null) {
        break missingId;
      }
      id = R.id.stateTil;
      com.google.android.material.textfield.TextInputLayout stateTil = ViewBindings.findChildViewById(rootView, id);
      if (stateTil == null) {
        break missingId;
      }
      id = R.id.stateTi;
      com.google.android.material.textfield.TextInputEditText stateTi = ViewBindings.findChildViewById(rootView, id);
      if (stateTi == null) {
        break missingId;
      }
      id = R.id.zipCodeTil;
      com.google.android.material.textfield.TextInputLayout zipCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTil == null) {
        break missingId;
      }
      id = R.id.zipCodeTi;
      com.google.android.material.textfield.TextInputEditText zipCodeTi = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTi == null) {
        break missingId;
      }
      id = R.id.countryTil;
      com.google.android.material.textfield.TextInputLayout countryTil = ViewBindings.findChildViewById(rootView, id);
      if (countryTil == null) {
        break missingId;
      }
      id = R.id.countryTi;
      com.google.android.material.textfield.TextInputEditText countryTi = ViewBindings.findChildViewById(rootView, id);
      if (countryTi == null) {
        break missingId;
      }
      // For an included layout, only the include's root is found here, under the include's id. Its
      // inner views are left to the nested binding.
      id = R.id.phoneField;
      View phoneFieldView = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldView == null) {
        break missingId;
      }
      // Built right after its null check and before dobTil is looked up, so the nested binding is
      // created only once its root was found.
      app.databinding.PhoneInputBinding phoneField = app.databinding.PhoneInputBinding.bind(phoneFieldView);
      id = R.id.dobTil;
      com.google.android.material.textfield.TextInputLayout dobTil = ViewBindings.findChildViewById(rootView, id);
      if (dobTil == null) {
        break missingId;
      }
      id = R.id.dobTi;
      com.google.android.material.textfield.TextInputEditText dobTi = ViewBindings.findChildViewById(rootView, id);
      if (dobTi == null) {
        break missingId;
      }
      // The 22 checkbox items follow the same two steps: find the include root by its own id, then
      // bind it.
      id = R.id.checkHere1cb;
      View checkHere1cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere1cbView == null) {
        break missingId;
      }
      // CheckBoxItemBinding.bind gets only this include's root. Whatever it looks up is searched
      // inside this one copy rather than across the whole form holding all 22.
      app.databinding.CheckBoxItemBinding checkHere1cb = app.databinding.CheckBoxItemBinding.bind(checkHere1cbView);
      id = R.id.checkHere2cb;
      View checkHere2cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere2cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere2cb = app.databinding.CheckBoxItemBinding.bind(checkHere2cbView);
      id = R.id.checkHere3cb;
      View checkHere3cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere3cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere3cb = app.databinding.CheckBoxItemBinding.bind(checkHere3cbView);
      id = R.id.checkHere4cb;
      View checkHere4cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere4cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere4cb = app.databinding.CheckBoxItemBinding.bind(checkHere4cbView);
      id = R.id.checkHere5cb;
      View checkHere5cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere5cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere5cb = app.databinding.CheckBoxItemBinding.bind(checkHere5cbView);
      id = R.id.checkHere6cb;
      View checkHere6cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere6cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere6cb = app.databinding.CheckBoxItemBinding.bind(checkHere6cbView);
      id = R.id.checkHere7cb;
      View checkHere7cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere7cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere7cb = app.databinding.CheckBoxItemBinding.bind(checkHere7cbView);
      id = R.id.checkHere8cb;
      View checkHere8cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere8cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere8cb = app.databinding.CheckBoxItemBinding.bind(checkHere8cbView);
      id = R.id.checkHere9cb;
      View checkHere9cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere9cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere9cb = app.databinding.CheckBoxItemBinding.bind(checkHere9cbView);
      // Checked in numeric order, 1 through 22, so with several items absent the lowest number is
      // reported, not the first in the constructor's name order.
      id = R.id.checkHere10cb;
      View checkHere10cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere10cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere10cb = app.databinding.CheckBoxItemBinding.bind(checkHere10cbView);
      id = R.id.checkHere11cb;
      View checkHere11cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere11cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere11cb = app.databinding.CheckBoxItemBinding.bind(checkHere11cbView);
      id = R.id.checkHere12cb;
      View checkHere12cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere12cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere12cb = app.databinding.CheckBoxItemBinding.bind(checkHere12cbView);
      id = R.id.checkHere13cb;
      View checkHere13cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere13cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere13cb = app.databinding.CheckBoxItemBinding.bind(checkHere13cbView);
      id = R.id.checkHere14cb;
      View checkHere14cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere14cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere14cb = app.databinding.CheckBoxItemBinding.bind(checkHere14cbView);
      id = R.id.checkHere15cb;
      View checkHere15cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere15cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere15cb = app.databinding.CheckBoxItemBinding.bind(checkHere15cbView);
      id = R.id.checkHere16cb;
      View checkHere16cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere16cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere16cb = app.databinding.CheckBoxItemBinding.bind(checkHere16cbView);
      id = R.id.checkHere17cb;
      View checkHere17cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere17cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere17cb = app.databinding.CheckBoxItemBinding.bind(checkHere17cbView);
      id = R.id.checkHere18cb;
      View checkHere18cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere18cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere18cb = app.databinding.CheckBoxItemBinding.bind(checkHere18cbView);
      id = R.id.checkHere19cb;
      View checkHere19cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere19cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere19cb = app.databinding.CheckBoxItemBinding.bind(checkHere19cbView);
      id = R.id.checkHere20cb;
      View checkHere20cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere20cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere20cb = app.databinding.CheckBoxItemBinding.bind(checkHere20cbView);
      id = R.id.checkHere21cb;
      View checkHere21cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere21cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere21cb = app.databinding.CheckBoxItemBinding.bind(checkHere21cbView);
      id = R.id.checkHere22cb;
      View checkHere22cbView = ViewBindings.findChildViewById(rootView, id);
      if (checkHere22cbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding checkHere22cb = app.databinding.CheckBoxItemBinding.bind(checkHere22cbView);
      // Past the checkboxes the lookups return to plain views: a wrapper, then its edit text, for
      // each date, state and recipient field.
      id = R.id.convictionDateTil;
      com.google.android.material.textfield.TextInputLayout convictionDateTil = ViewBindings.findChildViewById(rootView, id);
      if (convictionDateTil == null) {
        break missingId;
      }
      id = R.id.convictionDateTi;
      com.google.android.material.textfield.TextInputEditText convictionDateTi = ViewBindings.findChildViewById(rootView, id);
      if (convictionDateTi == null) {
        break missingId;
      }
      id = R.id.releaseDateTil;
      com.google.android.material.textfield.TextInputLayout releaseDateTil = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateTil == null) {
        break missingId;
      }
      id = R.id.releaseDateTi;
      com.google.android.material.textfield.TextInputEditText releaseDateTi = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateTi == null) {
        break missingId;
      }
      id = R.id.compensationReceivedStateTil;
      com.google.android.material.textfield.TextInputLayout compensationReceivedStateTil = ViewBindings.findChildViewById(rootView, id);
      if (compensationReceivedStateTil == null) {
        break missingId;
      }
      id = R.id.compensationReceivedStateTi;
      com.google.android.material.textfield.TextInputEditText compensationReceivedStateTi = ViewBindings.findChildViewById(rootView, id);
      if (compensationReceivedStateTi == null) {
        break missingId;
      }
      id = R.id.recipientNameTil;
      com.google.android.material.textfield.TextInputLayout recipientNameTil = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTil == null) {
        break missingId;
      }
      id = R.id.recipientNameTi;
      com.google.android.material.textfield.TextInputEditText recipientNameTi = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTi == null) {
        break missingId;
      }
      id = R.id.recipientCityTil;
      com.google.android.material.textfield.TextInputLayout recipientCityTil = ViewBindings.findChildViewById(rootView, id);
      if (recipientCityTil == null) {
        break missingId;
      }
      id = R.id.recipientCityTi;
      com.google.android.material.textfield.TextInputEditText recipientCityTi = ViewBindings.findChildViewById(rootView, id);
      if (recipientCityTi == null) {
        break missingId;
      }
      id = R.id.recipientStateTil;
      com.google.android.material.textfield.TextInputLayout recipientStateTil = ViewBindings.findChildViewById(rootView, id);
      if (recipientStateTil == null) {
        break missingId;
      }
      id = R.id.recipientStateTi;
      com.google.android.material.textfield.TextInputEditText recipientStateTi = ViewBindings.findChildViewById(rootView, id);
      if (recipientStateTi == null) {
        break missingId;
      }
      // The second recipient set is looked up by ids of its own, so views from the first set can
      // never fill these slots.
      id = R.id.recipientName2Til;
      com.google.android.material.textfield.TextInputLayout recipientName2Til = ViewBindings.findChildViewById(rootView, id);
      if (recipientName2Til == null) {
        break missingId;
      }
      id = R.id.recipientName2Ti;
      com.google.android.material.textfield.TextInputEditText recipientName2Ti = ViewBindings.findChildViewById(rootView, id);
      if (recipientName2Ti == null) {
        break missingId;
      }
      id = R.id.recipientCity2Til;
      com.google.android.material.textfield.TextInputLayout recipientCity2Til = ViewBindings.findChildViewById(rootView, id);
      if (recipientCity2Til == null) {
        break missingId;
      }
      id = R.id.recipientCity2Ti;
      com.google.android.material.textfield.TextInputEditText recipientCity2Ti = ViewBindings.findChildViewById(rootView, id);
      if (recipientCity2Ti == null) {
        break missingId;
      }
      id = R.id.recipientState2Til;
      com.google.android.material.textfield.TextInputLayout recipientState2Til = ViewBindings.findChildViewById(rootView, id);
      if (recipientState2Til == null) {
        break missingId;
      }
      id = R.id.recipientState2Ti;
      com.google.android.material.textfield.TextInputEditText recipientState2Ti = ViewBindings.findChildViewById(rootView, id);
      if (recipientState2Ti == null) {
        break missingId;
      }
      // The second kind of included layout; like phoneField, only its root is found here.
      id = R.id.uploadJobApplicantSignature;
      View uploadJobApplicantSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (uploadJobApplicantSignatureView == null) {
        break missingId;
      }
      // Built from uploadJobApplicantSignatureView alone. uploadSignature below gets its own
      // DocumentSectionBinding from a separate root, so the two never share inner views.
      app.databinding.DocumentSectionBinding uploadJobApplicantSignature = app.databinding.DocumentSectionBinding.bind(uploadJobApplicantSignatureView);
      id = R.id.signatureDateTil;
      com.google.android.material.textfield.TextInputLayout signatureDateTil = ViewBindings.findChildViewById(rootView, id);
      if (signatureDateTil == null) {
        break missingId;
      }
      id = R.id.signatureDateTi;
      com.google.android.material.textfield.TextInputEditText signatureDateTi = ViewBindings.findChildViewById(rootView, id);
      if (signatureDateTi == null) {
        break missingId;
      }
      id = R.id.name2Til;
      com.google.android.material.textfield.TextInputLayout name2Til = ViewBindings.findChildViewById(rootView, id);
      if (name2Til == null) {
        break missingId;
      }
      id = R.id.name2Ti;
      com.google.android.material.textfield.TextInputEditText name2Ti = ViewBindings.findChildViewById(rootView, id);
      if (name2Ti == null) {
        break missingId;
      }
      id = R.id.ssn2Til;
      com.google.android.material.textfield.TextInputLayout ssn2Til = ViewBindings.findChildViewById(rootView, id);
      if (ssn2Til == null) {
        break missingId;
      }
      id = R.id.ssn2Ti;
      com.google.android.material.textfield.TextInputEditText ssn2Ti = ViewBindings.findChildViewById(rootView, id);
      if (ssn2Ti == null) {
        break missingId;
      }
      id = R.id.dob2Til;
      com.google.android.material.textfield.TextInputLayout dob2Til = ViewBindings.findChildViewById(rootView, id);
      if (dob2Til == null) {
        break missingId;
      }
      id = R.id.dob2Ti;
      com.google.android.material.textfield.TextInputEditText dob2Ti = ViewBindings.findChildViewById(rootView, id);
      if (dob2Ti == null) {
        break missingId;
      }
      id = R.id.date3Til;
      com.google.android.material.textfield.TextInputLayout date3Til = ViewBindings.findChildViewById(rootView, id);
      if (date3Til == null) {
        break missingId;
      }
      id = R.id.date3Ti;
      com.google.android.material.textfield.TextInputEditText date3Ti = ViewBindings.findChildViewById(rootView, id);
      if (date3Ti == null) {
        break missingId;
      }
      id = R.id.uploadSignature;
      View uploadSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (uploadSignatureView == null) {
        break missingId;
      }
      // A separate instance from uploadJobApplicantSignature, bound from this include's root only.
      app.databinding.DocumentSectionBinding uploadSignature = app.databinding.DocumentSectionBinding.bind(uploadSignatureView);
      id = R.id.saveBtn;
      android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      // The last lookup, so a missing errorComposeView is reported only after every earlier view
      // was found.
      id = R.id.errorComposeView;
      androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast then throws ClassCastException if the
      // root is not a ScrollView, so a wrong root type shows up only after all ids were found.
      return new FragmentPreScreeningFormBinding((android.widget.ScrollView) rootView, constraint, feedbackLabelTv, feedbackTv, feedbackGrp, titleTv, nameTil, nameTi, ssnTil, ssnTi, addressTil, addressTi, cityTil, cityTi, stateTil, stateTi, zipCodeTil, zipCodeTi, countryTil, countryTi, phoneField, dobTil, dobTi, checkHere1cb, checkHere2cb, checkHere3cb, checkHere4cb, checkHere5cb, checkHere6cb, checkHere7cb, checkHere8cb, checkHere9cb, checkHere10cb, checkHere11cb, checkHere12cb, checkHere13cb, checkHere14cb, checkHere15cb, checkHere16cb, checkHere17cb, checkHere18cb, checkHere19cb, checkHere20cb, checkHere21cb, checkHere22cb, convictionDateTil, convictionDateTi, releaseDateTil, releaseDateTi, compensationReceivedStateTil, compensationReceivedStateTi, recipientNameTil, recipientNameTi, recipientCityTil, recipientCityTi, recipientStateTil, recipientStateTi, recipientName2Til, recipientName2Ti, recipientCity2Til, recipientCity2Ti, recipientState2Til, recipientState2Ti, uploadJobApplicantSignature, signatureDateTil, signatureDateTi, name2Til, name2Ti, ssn2Til, ssn2Ti, dob2Til, dob2Ti, date3Til, date3Ti, uploadSignature, saveBtn, errorComposeView);
    }
    // getResourceName turns the int id into its full package:type/entry name. The message then
    // shows, for example, the package followed by :id/saveBtn instead of a bare number.
    String missingName = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a dedicated type, so a caller catching it can tell which
    // view was missing only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
