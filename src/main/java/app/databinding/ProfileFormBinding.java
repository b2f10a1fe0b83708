/*
 * Holds every view of a long scrolling profile form: twenty-two checkbox rows as nested bindings,
 * many Material text inputs with some of their layouts, a phone section, two document sections, a
 * ComposeView and a submit button. It has no inflate or bind method, so the constructor must
 * receive all views. Getters then expose the same inputs under form-specific names. Two groups of
 * getters map different names onto one set of formInput fields, so a single view can serve several
 * meanings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The class is not final, unlike the other bindings, but its fields are final and set once in the
 * constructor.
 */
public class ProfileFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * firstInput, extraInput1, extraInput2 and sectionInput1 to sectionInput5 have no named getter
   * and are reached only through their fields.
   */
  @NonNull
  public final TextInputEditText firstInput;

  /**
   * Each detailRow field is a nested CheckBoxItemBinding, so a row's own views are reached through
   * it.
   */
  @NonNull
  public final CheckBoxItemBinding detailRow1;

  @NonNull
  public final CheckBoxItemBinding detailRow2;

  @NonNull
  public final CheckBoxItemBinding detailRow3;

  @NonNull
  public final CheckBoxItemBinding detailRow4;

  @NonNull
  public final CheckBoxItemBinding detailRow5;

  @NonNull
  public final CheckBoxItemBinding detailRow6;

  @NonNull
  public final CheckBoxItemBinding detailRow7;

  @NonNull
  public final CheckBoxItemBinding detailRow8;

  @NonNull
  public final CheckBoxItemBinding detailRow9;

  @NonNull
  public final CheckBoxItemBinding detailRow10;

  @NonNull
  public final CheckBoxItemBinding detailRow11;

  @NonNull
  public final CheckBoxItemBinding detailRow12;

  @NonNull
  public final CheckBoxItemBinding detailRow13;

  @NonNull
  public final CheckBoxItemBinding detailRow14;

  @NonNull
  public final CheckBoxItemBinding detailRow15;

  @NonNull
  public final CheckBoxItemBinding detailRow16;

  @NonNull
  public final CheckBoxItemBinding detailRow17;

  @NonNull
  public final CheckBoxItemBinding detailRow18;

  @NonNull
  public final CheckBoxItemBinding detailRow19;

  @NonNull
  public final CheckBoxItemBinding detailRow20;

  @NonNull
  public final CheckBoxItemBinding detailRow21;

  @NonNull
  public final CheckBoxItemBinding detailRow22;

  @NonNull
  public final TextInputEditText extraInput1;

  @NonNull
  public final TextInputEditText extraInput2;

  @NonNull
  public final TextInputLayout extraLayout1;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final TextInputEditText sectionInput1;

  @NonNull
  public final TextInputLayout sectionLayout2;

  @NonNull
  public final TextInputEditText sectionInput2;

  @NonNull
  public final TextInputEditText sectionInput3;

  @NonNull
  public final TextInputEditText sectionInput4;

  @NonNull
  public final TextInputEditText sectionInput5;

  /**
   * composeHost is a ComposeView, which hosts Jetpack Compose content inside this view hierarchy;
   * getErrorComposeView returns it.
   */
  @NonNull
  public final ComposeView composeHost;

  /**
   * optionalGroup is a ConstraintLayout Group; its visibility is applied to the views it
   * references.
   */
  @NonNull
  public final Group optionalGroup;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextInputEditText formInput1;

  @NonNull
  public final TextInputEditText formInput2;

  /**
   * phoneSection is a nested PhoneInputBinding, so the phone number field is reached through it
   * rather than through a formInput field.
   */
  @NonNull
  public final PhoneInputBinding phoneSection;

  @NonNull
  public final TextInputEditText formInput3;

  /**
   * formInputLayout3 to formInputLayout9 have no getters; only inputs 3 to 9 do, so the layouts
   * are reached through these fields.
   */
  @NonNull
  public final TextInputLayout formInputLayout3;

  @NonNull
  public final TextInputEditText formInput4;

  @NonNull
  public final TextInputLayout formInputLayout4;

  @NonNull
  public final TextInputEditText formInput5;

  @NonNull
  public final TextInputLayout formInputLayout5;

  @NonNull
  public final TextInputEditText formInput6;

  @NonNull
  public final TextInputLayout formInputLayout6;

  @NonNull
  public final TextInputEditText formInput7;

  @NonNull
  public final TextInputLayout formInputLayout7;

  @NonNull
  public final TextInputEditText formInput8;

  @NonNull
  public final TextInputLayout formInputLayout8;

  @NonNull
  public final TextInputEditText formInput9;

  @NonNull
  public final TextInputLayout formInputLayout9;

  /**
   * submitButton has no getter and is reached only through this field.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText formInput10;

  @NonNull
  public final TextInputEditText formInput11;

  @NonNull
  public final TextInputEditText formInput12;

  @NonNull
  public final TextInputEditText formInput13;

  /**
   * documentSection1 and documentSection2 are nested bindings, returned by getUploadDocument and
   * getUploadSignature.
   */
  @NonNull
  public final DocumentSectionBinding documentSection1;

  @NonNull
  public final DocumentSectionBinding documentSection2;

  @NonNull
  public final TextInputEditText formInput14;

  /**
   * The constructor only assigns and checks nothing. Argument order must match this signature
   * exactly, because many parameters share a type: swapping two TextInputEditText arguments
   * compiles, yet changes the field behind every getter built on them.
   */
  public ProfileFormBinding(@NonNull final ScrollView rootView,
      @NonNull final TextInputEditText firstInput,
      @NonNull final CheckBoxItemBinding detailRow1,
      @NonNull final CheckBoxItemBinding detailRow2,
      @NonNull final CheckBoxItemBinding detailRow3,
      @NonNull final CheckBoxItemBinding detailRow4,
      @NonNull final CheckBoxItemBinding detailRow5,
      @NonNull final CheckBoxItemBinding detailRow6,
      @NonNull final CheckBoxItemBinding detailRow7,
      @NonNull final CheckBoxItemBinding detailRow8,
      @NonNull final CheckBoxItemBinding detailRow9,
      @NonNull final CheckBoxItemBinding detailRow10,
      @NonNull final CheckBoxItemBinding detailRow11,
      @NonNull final CheckBoxItemBinding detailRow12,
      @NonNull final CheckBoxItemBinding detailRow13,
      @NonNull final CheckBoxItemBinding detailRow14,
      @NonNull final CheckBoxItemBinding detailRow15,
      @NonNull final CheckBoxItemBinding detailRow16,
      @NonNull final CheckBoxItemBinding detailRow17,
      @NonNull final CheckBoxItemBinding detailRow18,
      @NonNull final CheckBoxItemBinding detailRow19,
      @NonNull final CheckBoxItemBinding detailRow20,
      @NonNull final CheckBoxItemBinding detailRow21,
      @NonNull final CheckBoxItemBinding detailRow22,
      @NonNull final TextInputEditText extraInput1,
      @NonNull final TextInputEditText extraInput2,
      @NonNull final TextInputLayout extraLayout1,
      @NonNull final ConstraintLayout sectionLayout,
      @NonNull final TextInputEditText sectionInput1,
      @NonNull final TextInputLayout sectionLayout2,
      @NonNull final TextInputEditText sectionInput2,
      @NonNull final TextInputEditText sectionInput3,
      @NonNull final TextInputEditText sectionInput4,
      @NonNull final TextInputEditText sectionInput5, @NonNull final ComposeView composeHost,
      @NonNull final Group optionalGroup, @NonNull final TextView headerLabel,
      @NonNull final TextInputEditText formInput1, @NonNull final TextInputEditText formInput2,
      @NonNull final PhoneInputBinding phoneSection,
      @NonNull final TextInputEditText formInput3,
      @NonNull final TextInputLayout formInputLayout3,
      @NonNull final TextInputEditText formInput4,
      @NonNull final TextInputLayout formInputLayout4,
      @NonNull final TextInputEditText formInput5,
      @NonNull final TextInputLayout formInputLayout5,
      @NonNull final TextInputEditText formInput6,
      @NonNull final TextInputLayout formInputLayout6,
      @NonNull final TextInputEditText formInput7,
      @NonNull final TextInputLayout formInputLayout7,
      @NonNull final TextInputEditText formInput8,
      @NonNull final TextInputLayout formInputLayout8,
      @NonNull final TextInputEditText formInput9,
      @NonNull final TextInputLayout formInputLayout9,
      @NonNull final Button submitButton, @NonNull final TextInputEditText formInput10,
      @NonNull final TextInputEditText formInput11, @NonNull final TextInputEditText formInput12,
      @NonNull final TextInputEditText formInput13,
      @NonNull final DocumentSectionBinding documentSection1,
      @NonNull final DocumentSectionBinding documentSection2,
      @NonNull final TextInputEditText formInput14) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.detailRow1 = detailRow1;
    this.detailRow2 = detailRow2;
    this.detailRow3 = detailRow3;
    this.detailRow4 = detailRow4;
    this.detailRow5 = detailRow5;
    this.detailRow6 = detailRow6;
    this.detailRow7 = detailRow7;
    this.detailRow8 = detailRow8;
    this.detailRow9 = detailRow9;
    this.detailRow10 = detailRow10;
    this.detailRow11 = detailRow11;
    this.detailRow12 = detailRow12;
    this.detailRow13 = detailRow13;
    this.detailRow14 = detailRow14;
    this.detailRow15 = detailRow15;
    this.detailRow16 = detailRow16;
    this.detailRow17 = detailRow17;
    this.detailRow18 = detailRow18;
    this.detailRow19 = detailRow19;
    this.detailRow20 = detailRow20;
    this.detailRow21 = detailRow21;
    this.detailRow22 = detailRow22;
    this.extraInput1 = extraInput1;
    this.extraInput2 = extraInput2;
    this.extraLayout1 = extraLayout1;
    this.sectionLayout = sectionLayout;
    this.sectionInput1 = sectionInput1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionInput2 = sectionInput2;
    this.sectionInput3 = sectionInput3;
    this.sectionInput4 = sectionInput4;
    this.sectionInput5 = sectionInput5;
    this.composeHost = composeHost;
    this.optionalGroup = optionalGroup;
    this.headerLabel = headerLabel;
    this.formInput1 = formInput1;
    this.formInput2 = formInput2;
    this.phoneSection = phoneSection;
    this.formInput3 = formInput3;
    this.formInputLayout3 = formInputLayout3;
    this.formInput4 = formInput4;
    this.formInputLayout4 = formInputLayout4;
    this.formInput5 = formInput5;
    this.formInputLayout5 = formInputLayout5;
    this.formInput6 = formInput6;
    this.formInputLayout6 = formInputLayout6;
    this.formInput7 = formInput7;
    this.formInputLayout7 = formInputLayout7;
    this.formInput8 = formInput8;
    this.formInputLayout8 = formInputLayout8;
    this.formInput9 = formInput9;
    this.formInputLayout9 = formInputLayout9;
    this.submitButton = submitButton;
    this.formInput10 = formInput10;
    this.formInput11 = formInput11;
    this.formInput12 = formInput12;
    this.formInput13 = formInput13;
    this.documentSection1 = documentSection1;
    this.documentSection2 = documentSection2;
    this.formInput14 = formInput14;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The same views under the names the form's listeners and binders read them by.
  @NonNull
  public ScrollView getScrollView() {
    // Same object as getRoot and getRootLayout return, typed as ScrollView so callers can scroll
    // without a cast.
    return rootView;
  }

  @NonNull
  public TextInputEditText getTextInput() {
    // getTextInput, getNoticeNameInput and getProgramNameInput all return formInput1.
    return formInput1;
  }

  @NonNull
  public TextInputEditText getNoticeNameInput() {
    return formInput1;
  }

  @NonNull
  public TextInputEditText getNoticeSsnInput() {
    // formInput11 is also returned by getMonthlyDeductionInput, so notice SSN and monthly
    // deduction read one field.
    return formInput11;
  }

  @NonNull
  public TextInputEditText getDateInput() {
    // formInput10 backs three getters: getDateInput, getApplicantSignatureDateInput and
    // getSignDateInput.
    return formInput10;
  }

  @NonNull
  public TextInputEditText getApplicantSignatureDateInput() {
    return formInput10;
  }

  @NonNull
  public TextInputEditText getApplicantNameInput() {
    // formInput2 is also what getLastNameInput returns; one field, two labels.
    return formInput2;
  }

  @NonNull
  public TextInputEditText getApplicantSsnInput() {
    // formInput12 is also returned by getFirstNameInput.
    return formInput12;
  }

  @NonNull
  public TextInputEditText getApplicantStateInput() {
    // formInput13 is also returned by getStreetAddressInput.
    return formInput13;
  }

  @NonNull
  public TextInputEditText getApplicantZipcodeInput() {
    // formInput14 is also returned by getEmailInput.
    return formInput14;
  }

  @NonNull
  public TextInputEditText getSnapRecipientInput() {
    // The SNAP getters here and the pre-screening ones below share fields: formInput6 is also
    // getSnapApplicationDateInput, formInput4 is getSnapApplicationStatusInput and formInput8 is
    // getSnapApplicationResultInput.
    return formInput6;
  }

  @NonNull
  public TextInputEditText getSnapCityInput() {
    return formInput4;
  }

  @NonNull
  public TextInputEditText getSnapStateInput() {
    return formInput8;
  }

  @NonNull
  public TextInputEditText getTanfRecipientInput() {
    // The TANF fields overlap the same way: formInput5 is also getCountyStateOfServiceInput,
    // formInput3 is getAmountAidReceivedInput and formInput7 is getCashAssistanceStatusInput.
    return formInput5;
  }

  @NonNull
  public TextInputEditText getTanfCityInput() {
    return formInput3;
  }

  @NonNull
  public TextInputEditText getTanfStateInput() {
    return formInput7;
  }

  @NonNull
  public TextInputEditText getReleaseDateInput() {
    // formInput9 is shared with getConvictionReleaseInput.
    return formInput9;
  }

  @NonNull
  public CheckBoxItemBinding getNoneOptionRow() {
    // The choice getters pick fixed rows: detailRow12 for none, detailRow1 for opposite,
    // detailRow3 to detailRow5 for the three choices and detailRow22 for conflicting. detailRow2,
    // detailRow6 to detailRow11 and detailRow13 to detailRow21 have no named getter.
    return detailRow12;
  }

  @NonNull
  public CheckBoxItemBinding getOppositeChoice() {
    return detailRow1;
  }

  @NonNull
  public CheckBoxItemBinding getFirstChoice() {
    return detailRow3;
  }

  @NonNull
  public CheckBoxItemBinding getSecondChoice() {
    return detailRow4;
  }

  @NonNull
  public CheckBoxItemBinding getThirdChoice() {
    return detailRow5;
  }

  @NonNull
  public CheckBoxItemBinding getConflictingChoice() {
    return detailRow22;
  }

  @NonNull
  public ComposeView getErrorComposeView() {
    // The ComposeView is exposed under an error-display name; the getter itself renders nothing.
    return composeHost;
  }

  @NonNull
  public ConstraintLayout getConstraint() {
    // Returns sectionLayout, not the root, which is a ScrollView.
    return sectionLayout;
  }

  @NonNull
  public DocumentSectionBinding getUploadDocument() {
    // getUploadDocument returns documentSection1 and getUploadSignature returns documentSection2,
    // so swapping those constructor arguments swaps the two roles.
    return documentSection1;
  }

  @NonNull
  public DocumentSectionBinding getUploadSignature() {
    return documentSection2;
  }

  // The pre-screening submit's names for the same inputs.
  @NonNull
  public TextInputEditText getLastNameInput() {
    // These names overlap the getters above, so writing through getLastNameInput changes what
    // getApplicantNameInput reads; for example, setText on one shows through the other.
    return formInput2;
  }

  @NonNull
  public TextInputEditText getFirstNameInput() {
    return formInput12;
  }

  @NonNull
  public TextInputEditText getStreetAddressInput() {
    return formInput13;
  }

  @NonNull
  public TextInputEditText getEmailInput() {
    return formInput14;
  }

  @NonNull
  public TextInputEditText getSignDateInput() {
    return formInput10;
  }

  @NonNull
  public TextInputEditText getProgramNameInput() {
    // getProgramNameInput is the third name for formInput1.
    return formInput1;
  }

  @NonNull
  public TextInputEditText getMonthlyDeductionInput() {
    // Same field as getNoticeSsnInput returns.
    return formInput11;
  }

  @NonNull
  public TextInputEditText getSnapApplicationDateInput() {
    return formInput6;
  }

  @NonNull
  public TextInputEditText getSnapApplicationStatusInput() {
    return formInput4;
  }

  @NonNull
  public TextInputEditText getSnapApplicationResultInput() {
    return formInput8;
  }

  @NonNull
  public TextInputEditText getCountyStateOfServiceInput() {
    return formInput5;
  }

  @NonNull
  public TextInputEditText getAmountAidReceivedInput() {
    return formInput3;
  }

  @NonNull
  public TextInputEditText getCashAssistanceStatusInput() {
    return formInput7;
  }

  @NonNull
  public TextInputEditText getConvictionReleaseInput() {
    return formInput9;
  }

  @NonNull
  public ScrollView getRootLayout() {
    // Returns rootView, the same object as getRoot and getScrollView.
    return rootView;
  }
}
