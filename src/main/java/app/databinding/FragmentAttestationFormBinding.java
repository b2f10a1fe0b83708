/*
 * Binds the attestation form layout, whose root is a ScrollView, to its views. These are date and
 * text inputs with their input layouts, checkbox items, document upload sections, two WebViews,
 * feedback views and a save button. inflate creates the layout and hands its root to bind. bind
 * looks up every child by id, builds CheckBoxItemBinding and DocumentSectionBinding objects for
 * the included items, and throws naming the first one absent. The constructor passes the views to
 * the FormScreenBinding constructor in a reordered sequence. It then stores them again in its own
 * fields: under their layout names, under capitalized alias names and under ten generic input
 * names. Every field is final and set once, so each name for a view refers to the same object.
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
 * Holds the views of layout/fragment_attestation_form.xml that the code reads; also a
 * FormScreenBinding, the form's views under the names its listeners and observers use.
 */
public final class FragmentAttestationFormBinding extends FormScreenBinding {

  /**
   * Found under the capitalized id R.id.AHCADateOfDecisionTi. The same object is also stored as
   * AHCADateOfDecisionTi and as emailInput, and it keeps its own position in the super call.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText ahcaDateOfDecisionTi;

  /**
   * Found under R.id.AHCADateOfDecisionTil and also stored as AHCADateOfDecisionTil.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ahcaDateOfDecisionTil;

  /**
   * Found under R.id.FDHDateOfDecisionTi. The same object is also stored as FDHDateOfDecisionTi
   * and as passwordInput.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText fdhDateOfDecisionTi;

  /**
   * Found under R.id.FDHDateOfDecisionTil and also stored as FDHDateOfDecisionTil.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout fdhDateOfDecisionTil;

  /**
   * None of the ten generic TextView aliases holds this input. In the super call it takes nameTi's
   * position.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText addressTi;

  /**
   * Checkbox items are held as nested CheckBoxItemBinding objects rather than as views. Each one
   * wraps the child that bind found under the field's id.
   */
  @NonNull
  public final app.databinding.CheckBoxItemBinding agencyForPersonsWithDisabilitiesCb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding agencyHealthcareAdministratorCb;

  /**
   * One of two WebViews; seeMoreWebView is the other, and both keep their positions in the super
   * call.
   */
  @NonNull
  public final android.webkit.WebView authorizationWebView;

  /**
   * A ConstraintLayout found as a child by R.id.constraint, distinct from the ScrollView root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint;

  /**
   * Document sections are nested DocumentSectionBinding objects, like uploadCopyOfPriorScreening
   * and uploadSignature. Each is built from the child that has the field's id.
   */
  @NonNull
  public final app.databinding.DocumentSectionBinding copyOfExemptionFormAttachment;

  @NonNull
  public final android.widget.TextView copyOfPriorScreeningTv;

  /**
   * Also stored as nameInput and as nameInput1. In the super call it takes titleTi's position.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dateOfPriorScreeningTi;

  /**
   * The wrapper for the prior screening date. In the super call it swaps positions with
   * purposeOfPriorScreeningTil.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout dateOfPriorScreeningTil;

  /**
   * Also stored as addressInput. In the super call it takes purposeOfPriorScreeningTi's position.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dateTi;

  @NonNull
  public final app.databinding.CheckBoxItemBinding departmentOfChildrenAndFamiliesCb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding departmentOfElderAffairsCb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding departmentOfFinancialServicesCb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding departmentOfHealthCb;

  /**
   * Also stored as phoneInput. In the super call it takes providerOrEmployerNameTi's position.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText employeeContractorFirstNameTi;

  /**
   * A ComposeView found under R.id.errorComposeView, passed to the super call in its unchanged
   * position.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final app.databinding.CheckBoxItemBinding evidenceOfPriorScreeningCb;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, without being their parent.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group feedbackGrp;

  @NonNull
  public final android.widget.TextView feedbackTv;

  /**
   * Also stored as codeInput. In the super call it takes dateTi's position.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameTi;

  @NonNull
  public final android.widget.TextView pageTitleTv;

  @NonNull
  public final android.widget.TextView penaltyOfPerjuryTv;

  /**
   * Also stored as confirmInput. In the super call it takes addressTi's position.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText providerOrEmployerNameTi;

  /**
   * Also stored as pinInput. In the super call it takes dateOfPriorScreeningTi's position.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText purposeOfPriorScreeningTi;

  /**
   * In the super call it swaps positions with dateOfPriorScreeningTil.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout purposeOfPriorScreeningTil;

  @NonNull
  public final android.widget.Button saveBtn;

  @NonNull
  public final android.widget.TextView seeMoreLabelTv;

  @NonNull
  public final android.webkit.WebView seeMoreWebView;

  @NonNull
  public final app.databinding.CheckBoxItemBinding selfAttestAHCACb;

  @NonNull
  public final app.databinding.CheckBoxItemBinding selfAttestFDHCb;

  @NonNull
  public final android.widget.LinearLayout subContainer2;

  /**
   * Also stored as searchInput. In the super call it takes employeeContractorFirstNameTi's
   * position.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText titleTi;

  @NonNull
  public final app.databinding.DocumentSectionBinding uploadCopyOfPriorScreening;

  @NonNull
  public final app.databinding.DocumentSectionBinding uploadSignature;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText AHCADateOfDecisionTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout AHCADateOfDecisionTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText FDHDateOfDecisionTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout FDHDateOfDecisionTil;

  /** The inputs as text views, under the names the credential binder fills them by. */
  @NonNull
  public final android.widget.TextView nameInput;

  /**
   * Holds the same object as nameInput; both are set from dateOfPriorScreeningTi.
   */
  @NonNull
  public final android.widget.TextView nameInput1;

  @NonNull
  public final android.widget.TextView phoneInput;

  @NonNull
  public final android.widget.TextView confirmInput;

  @NonNull
  public final android.widget.TextView emailInput;

  @NonNull
  public final android.widget.TextView passwordInput;

  @NonNull
  public final android.widget.TextView pinInput;

  @NonNull
  public final android.widget.TextView codeInput;

  @NonNull
  public final android.widget.TextView addressInput;

  @NonNull
  public final android.widget.TextView searchInput;

  /**
   * Arguments come in the order in which bind passes them. The super call keeps most of those
   * positions, but it moves eight inputs among one another and swaps the two prior-screening input
   * layouts. The field comments above give each input's position in this constructor's own order,
   * and the two orders must change together.
   */
  public FragmentAttestationFormBinding(@NonNull android.widget.ScrollView rootView, @NonNull com.google.android.material.textfield.TextInputEditText ahcaDateOfDecisionTi, @NonNull com.google.android.material.textfield.TextInputLayout ahcaDateOfDecisionTil, @NonNull com.google.android.material.textfield.TextInputEditText fdhDateOfDecisionTi, @NonNull com.google.android.material.textfield.TextInputLayout fdhDateOfDecisionTil, @NonNull com.google.android.material.textfield.TextInputEditText addressTi, @NonNull app.databinding.CheckBoxItemBinding agencyForPersonsWithDisabilitiesCb, @NonNull app.databinding.CheckBoxItemBinding agencyHealthcareAdministratorCb, @NonNull android.webkit.WebView authorizationWebView, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraint, @NonNull app.databinding.DocumentSectionBinding copyOfExemptionFormAttachment, @NonNull android.widget.TextView copyOfPriorScreeningTv, @NonNull com.google.android.material.textfield.TextInputEditText dateOfPriorScreeningTi, @NonNull com.google.android.material.textfield.TextInputLayout dateOfPriorScreeningTil, @NonNull com.google.android.material.textfield.TextInputEditText dateTi, @NonNull app.databinding.CheckBoxItemBinding departmentOfChildrenAndFamiliesCb, @NonNull app.databinding.CheckBoxItemBinding departmentOfElderAffairsCb, @NonNull app.databinding.CheckBoxItemBinding departmentOfFinancialServicesCb, @NonNull app.databinding.CheckBoxItemBinding departmentOfHealthCb, @NonNull com.google.android.material.textfield.TextInputEditText employeeContractorFirstNameTi, @NonNull androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull app.databinding.CheckBoxItemBinding evidenceOfPriorScreeningCb, @NonNull androidx.constraintlayout.widget.Group feedbackGrp, @NonNull android.widget.TextView feedbackTv, @NonNull com.google.android.material.textfield.TextInputEditText nameTi, @NonNull android.widget.TextView pageTitleTv, @NonNull android.widget.TextView penaltyOfPerjuryTv, @NonNull com.google.android.material.textfield.TextInputEditText providerOrEmployerNameTi, @NonNull com.google.android.material.textfield.TextInputEditText purposeOfPriorScreeningTi, @NonNull com.google.android.material.textfield.TextInputLayout purposeOfPriorScreeningTil, @NonNull android.widget.Button saveBtn, @NonNull android.widget.TextView seeMoreLabelTv, @NonNull android.webkit.WebView seeMoreWebView, @NonNull app.databinding.CheckBoxItemBinding selfAttestAHCACb, @NonNull app.databinding.CheckBoxItemBinding selfAttestFDHCb, @NonNull android.widget.LinearLayout subContainer2, @NonNull com.google.android.material.textfield.TextInputEditText titleTi, @NonNull app.databinding.DocumentSectionBinding uploadCopyOfPriorScreening, @NonNull app.databinding.DocumentSectionBinding uploadSignature) {
    // The form's views under the names its listeners and observers use (the inputs by their meaning
    // there: e.g. addressInput is the attestation date, nameInput the prior screening date).
    super(rootView, ahcaDateOfDecisionTi, ahcaDateOfDecisionTil, fdhDateOfDecisionTi, fdhDateOfDecisionTil, providerOrEmployerNameTi, agencyForPersonsWithDisabilitiesCb, agencyHealthcareAdministratorCb, authorizationWebView, constraint, copyOfExemptionFormAttachment, copyOfPriorScreeningTv, purposeOfPriorScreeningTi, purposeOfPriorScreeningTil, nameTi, departmentOfChildrenAndFamiliesCb, departmentOfElderAffairsCb, departmentOfFinancialServicesCb, departmentOfHealthCb, titleTi, errorComposeView, evidenceOfPriorScreeningCb, feedbackGrp, feedbackTv, addressTi, pageTitleTv, penaltyOfPerjuryTv, employeeContractorFirstNameTi, dateTi, dateOfPriorScreeningTil, saveBtn, seeMoreLabelTv, seeMoreWebView, selfAttestAHCACb, selfAttestFDHCb, subContainer2, dateOfPriorScreeningTi, uploadCopyOfPriorScreening, uploadSignature);
    // The ten generic fields are typed TextView, which the TextInputEditText arguments satisfy as
    // subclasses. Callers using these names therefore get only the TextView API unless they cast.
    this.nameInput = dateOfPriorScreeningTi;
    this.nameInput1 = dateOfPriorScreeningTi;
    this.phoneInput = employeeContractorFirstNameTi;
    this.confirmInput = providerOrEmployerNameTi;
    this.emailInput = ahcaDateOfDecisionTi;
    this.passwordInput = fdhDateOfDecisionTi;
    this.pinInput = purposeOfPriorScreeningTi;
    this.codeInput = nameTi;
    this.addressInput = dateTi;
    this.searchInput = titleTi;
    this.ahcaDateOfDecisionTi = ahcaDateOfDecisionTi;
    this.ahcaDateOfDecisionTil = ahcaDateOfDecisionTil;
    this.fdhDateOfDecisionTi = fdhDateOfDecisionTi;
    this.fdhDateOfDecisionTil = fdhDateOfDecisionTil;
    this.addressTi = addressTi;
    this.agencyForPersonsWithDisabilitiesCb = agencyForPersonsWithDisabilitiesCb;
    this.agencyHealthcareAdministratorCb = agencyHealthcareAdministratorCb;
    this.authorizationWebView = authorizationWebView;
    this.constraint = constraint;
    this.copyOfExemptionFormAttachment = copyOfExemptionFormAttachment;
    this.copyOfPriorScreeningTv = copyOfPriorScreeningTv;
    this.dateOfPriorScreeningTi = dateOfPriorScreeningTi;
    this.dateOfPriorScreeningTil = dateOfPriorScreeningTil;
    this.dateTi = dateTi;
    this.departmentOfChildrenAndFamiliesCb = departmentOfChildrenAndFamiliesCb;
    this.departmentOfElderAffairsCb = departmentOfElderAffairsCb;
    this.departmentOfFinancialServicesCb = departmentOfFinancialServicesCb;
    this.departmentOfHealthCb = departmentOfHealthCb;
    this.employeeContractorFirstNameTi = employeeContractorFirstNameTi;
    this.errorComposeView = errorComposeView;
    this.evidenceOfPriorScreeningCb = evidenceOfPriorScreeningCb;
    this.feedbackGrp = feedbackGrp;
    this.feedbackTv = feedbackTv;
    this.nameTi = nameTi;
    this.pageTitleTv = pageTitleTv;
    this.penaltyOfPerjuryTv = penaltyOfPerjuryTv;
    this.providerOrEmployerNameTi = providerOrEmployerNameTi;
    this.purposeOfPriorScreeningTi = purposeOfPriorScreeningTi;
    this.purposeOfPriorScreeningTil = purposeOfPriorScreeningTil;
    this.saveBtn = saveBtn;
    this.seeMoreLabelTv = seeMoreLabelTv;
    this.seeMoreWebView = seeMoreWebView;
    this.selfAttestAHCACb = selfAttestAHCACb;
    this.selfAttestFDHCb = selfAttestFDHCb;
    this.subContainer2 = subContainer2;
    this.titleTi = titleTi;
    this.uploadCopyOfPriorScreening = uploadCopyOfPriorScreening;
    this.uploadSignature = uploadSignature;
    // The capitalized fields duplicate the four lowercase decision-date fields by identity. bind
    // finds those four views under the capitalized ids.
    this.AHCADateOfDecisionTi = ahcaDateOfDecisionTi;
    this.AHCADateOfDecisionTil = ahcaDateOfDecisionTil;
    this.FDHDateOfDecisionTi = fdhDateOfDecisionTi;
    this.FDHDateOfDecisionTil = fdhDateOfDecisionTil;
  }

  /**
   * The return type is narrowed to ScrollView, the type of the root that bind casts and passes to
   * the constructor.
   */
  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttestationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttestationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the ScrollView root itself, which bind casts.
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_attestation_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentAttestationFormBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id in it. A nested binding is
    // built only after its view has been found non-null.
    missingId: {
      // The first four lookups use capitalized ids. Their views fill the lowercase parameters
      // ahcaDateOfDecisionTi through fdhDateOfDecisionTil, and the constructor sets the
      // capitalized fields from the same objects.
      id = R.id.AHCADateOfDecisionTi;
      com.google.android.material.textfield.TextInputEditText ahcaDateOfDecisionTi = ViewBindings.findChildViewById(rootView, id);
      if (ahcaDateOfDecisionTi == null) {
        break missingId;
      }
      id = R.id.AHCADateOfDecisionTil;
      com.google.android.material.textfield.TextInputLayout ahcaDateOfDecisionTil = ViewBindings.findChildViewById(rootView, id);
      if (ahcaDateOfDecisionTil == null) {
        break missingId;
      }
      id = R.id.FDHDateOfDecisionTi;
      com.google.android.material.textfield.TextInputEditText fdhDateOfDecisionTi = ViewBindings.findChildViewById(rootView, id);
      if (fdhDateOfDecisionTi == null) {
        break missingId;
      }
      id = R.id.FDHDateOfDecisionTil;
      com.google.android.material.textfield.TextInputLayout fdhDateOfDecisionTil = ViewBindings.findChildViewById(rootView, id);
      if (fdhDateOfDecisionTil == null) {
        break missingId;
      }
      id = R.id.addressTi;
      com.google.android.material.textfield.TextInputEditText addressTi = ViewBindings.findChildViewById(rootView, id);
      if (addressTi == null) {
        break missingId;
      }
      // For included items the raw View is found and checked first, and only then is
      // CheckBoxItemBinding.bind called on it. A missing include is therefore reported under this
      // id, not under any id inside the item.
      id = R.id.agencyForPersonsWithDisabilitiesCb;
      View agencyForPersonsWithDisabilitiesCbView = ViewBindings.findChildViewById(rootView, id);
      if (agencyForPersonsWithDisabilitiesCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding agencyForPersonsWithDisabilitiesCb = app.databinding.CheckBoxItemBinding.bind(agencyForPersonsWithDisabilitiesCbView);
      id = R.id.agencyHealthcareAdministratorCb;
      View agencyHealthcareAdministratorCbView = ViewBindings.findChildViewById(rootView, id);
      if (agencyHealthcareAdministratorCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding agencyHealthcareAdministratorCb = app.databinding.CheckBoxItemBinding.bind(agencyHealthcareAdministratorCbView);
      id = R.id.authorizationWebView;
      android.webkit.WebView authorizationWebView = ViewBindings.findChildViewById(rootView, id);
      if (authorizationWebView == null) {
        break missingId;
      }
      id = R.id.constraint;
      androidx.constraintlayout.widget.ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }
      // Document sections follow the same two-step pattern, through DocumentSectionBinding.bind.
      id = R.id.copyOfExemptionFormAttachment;
      View copyOfExemptionFormAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (copyOfExemptionFormAttachmentView == null) {
        break missingId;
      }
      app.databinding.DocumentSectionBinding copyOfExemptionFormAttachment = app.databinding.DocumentSectionBinding.bind(copyOfExemptionFormAttachmentView);
      id = R.id.copyOfPriorScreeningTv;
      android.widget.TextView copyOfPriorScreeningTv = ViewBindings.findChildViewById(rootView, id);
      if (copyOfPriorScreeningTv == null) {
        break missingId;
      }
      id = R.id.dateOfPriorScreeningTi;
      com.google.android.material.textfield.TextInputEditText dateOfPriorScreeningTi = ViewBindings.findChildViewById(rootView, id);
      if (dateOfPriorScreeningTi == null) {
        break missingId;
      }
      id = R.id.dateOfPriorScreeningTil;
      com.google.android.material.textfield.TextInputLayout dateOfPriorScreeningTil = ViewBindings.findChildViewById(rootView, id);
      if (dateOfPriorScreeningTil == null) {
        break missingId;
      }
      id = R.id.dateTi;
      com.google.android.material.textfield.TextInputEditText dateTi = ViewBindings.findChildViewById(rootView, id);
      if (dateTi == null) {
        break missingId;
      }
      id = R.id.departmentOfChildrenAndFamiliesCb;
      View departmentOfChildrenAndFamiliesCbView = ViewBindings.findChildViewById(rootView, id);
      if (departmentOfChildrenAndFamiliesCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding departmentOfChildrenAndFamiliesCb = app.databinding.CheckBoxItemBinding.bind(departmentOfChildrenAndFamiliesCbView);
      id = R.id.departmentOfElderAffairsCb;
      View departmentOfElderAffairsCbView = ViewBindings.findChildViewById(rootView, id);
      if (departmentOfElderAffairsCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding departmentOfElderAffairsCb = app.databinding.CheckBoxItemBinding.bind(departmentOfElderAffairsCbView);
      id = R.id.departmentOfFinancialServicesCb;
      View departmentOfFinancialServicesCbView = ViewBindings.findChildViewById(rootView, id);
      if (departmentOfFinancialServicesCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding departmentOfFinancialServicesCb = app.databinding.CheckBoxItemBinding.bind(departmentOfFinancialServicesCbView);
      id = R.id.departmentOfHealthCb;
      View departmentOfHealthCbView = ViewBindings.findChildViewById(rootView, id);
      if (departmentOfHealthCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding departmentOfHealthCb = app.databinding.CheckBoxItemBinding.bind(departmentOfHealthCbView);
      id = R.id.employeeContractorFirstNameTi;
      com.google.android.material.textfield.TextInputEditText employeeContractorFirstNameTi = ViewBindings.findChildViewById(rootView, id);
      if (employeeContractorFirstNameTi == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.evidenceOfPriorScreeningCb;
      View evidenceOfPriorScreeningCbView = ViewBindings.findChildViewById(rootView, id);
      if (evidenceOfPriorScreeningCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding evidenceOfPriorScreeningCb = app.databinding.CheckBoxItemBinding.bind(evidenceOfPriorScreeningCbView);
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
      id = R.id.nameTi;
      com.google.android.material.textfield.TextInputEditText nameTi = ViewBindings.findChildViewById(rootView, id);
      if (nameTi == null) {
        break missingId;
      }
      id = R.id.pageTitleTv;
      android.widget.TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }
      id = R.id.penaltyOfPerjuryTv;
      android.widget.TextView penaltyOfPerjuryTv = ViewBindings.findChildViewById(rootView, id);
      if (penaltyOfPerjuryTv == null) {
        break missingId;
      }
      id = R.id.providerOrEmployerNameTi;
      com.google.android.material.textfield.TextInputEditText providerOrEmployerNameTi = ViewBindings.findChildViewById(rootView, id);
      if (providerOrEmployerNameTi == null) {
        break missingId;
      }
      id = R.id.purposeOfPriorScreeningTi;
      com.google.android.material.textfield.TextInputEditText purposeOfPriorScreeningTi = ViewBindings.findChildViewById(rootView, id);
      if (purposeOfPriorScreeningTi == null) {
        break missingId;
      }
      id = R.id.purposeOfPriorScreeningTil;
      com.google.android.material.textfield.TextInputLayout purposeOfPriorScreeningTil = ViewBindings.findChildViewById(rootView, id);
      if (purposeOfPriorScreeningTil == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.seeMoreLabelTv;
      android.widget.TextView seeMoreLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLabelTv == null) {
        break missingId;
      }
      id = R.id.seeMoreWebView;
      android.webkit.WebView seeMoreWebView = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreWebView == null) {
        break missingId;
      }
      id = R.id.selfAttestAHCACb;
      View selfAttestAHCACbView = ViewBindings.findChildViewById(rootView, id);
      if (selfAttestAHCACbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding selfAttestAHCACb = app.databinding.CheckBoxItemBinding.bind(selfAttestAHCACbView);
      id = R.id.selfAttestFDHCb;
      View selfAttestFDHCbView = ViewBindings.findChildViewById(rootView, id);
      if (selfAttestFDHCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxItemBinding selfAttestFDHCb = app.databinding.CheckBoxItemBinding.bind(selfAttestFDHCbView);
      id = R.id.subContainer2;
      android.widget.LinearLayout subContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (subContainer2 == null) {
        break missingId;
      }
      id = R.id.titleTi;
      com.google.android.material.textfield.TextInputEditText titleTi = ViewBindings.findChildViewById(rootView, id);
      if (titleTi == null) {
        break missingId;
      }
      id = R.id.uploadCopyOfPriorScreening;
      View uploadCopyOfPriorScreeningView = ViewBindings.findChildViewById(rootView, id);
      if (uploadCopyOfPriorScreeningView == null) {
        break missingId;
      }
      app.databinding.DocumentSectionBinding uploadCopyOfPriorScreening = app.databinding.DocumentSectionBinding.bind(uploadCopyOfPriorScreeningView);
      // This is the last lookup. Example: if only uploadSignature is absent, every earlier check
      // passes and the block breaks here with id == R.id.uploadSignature.
      id = R.id.uploadSignature;
      View uploadSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (uploadSignatureView == null) {
        break missingId;
      }
      app.databinding.DocumentSectionBinding uploadSignature = app.databinding.DocumentSectionBinding.bind(uploadSignatureView);
      // Arguments follow the constructor's own order, not the reordered super order. The
      // ScrollView cast throws ClassCastException if the root has another type.
      return new FragmentAttestationFormBinding((android.widget.ScrollView) rootView, ahcaDateOfDecisionTi, ahcaDateOfDecisionTil, fdhDateOfDecisionTi, fdhDateOfDecisionTil, addressTi, agencyForPersonsWithDisabilitiesCb, agencyHealthcareAdministratorCb, authorizationWebView, constraint, copyOfExemptionFormAttachment, copyOfPriorScreeningTv, dateOfPriorScreeningTi, dateOfPriorScreeningTil, dateTi, departmentOfChildrenAndFamiliesCb, departmentOfElderAffairsCb, departmentOfFinancialServicesCb, departmentOfHealthCb, employeeContractorFirstNameTi, errorComposeView, evidenceOfPriorScreeningCb, feedbackGrp, feedbackTv, nameTi, pageTitleTv, penaltyOfPerjuryTv, providerOrEmployerNameTi, purposeOfPriorScreeningTi, purposeOfPriorScreeningTil, saveBtn, seeMoreLabelTv, seeMoreWebView, selfAttestAHCACb, selfAttestFDHCb, subContainer2, titleTi, uploadCopyOfPriorScreening, uploadSignature);
    }
    // Reached only through break missingId. getResourceName gives the full resource name of the
    // first absent child for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
