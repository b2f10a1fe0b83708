/*
 * Binds the Hep B form inside a ScrollView root. bind looks up nine views in a fixed order,
 * wrapping rb1, rb2 and uploadSignature in their own nested bindings. The constructor then copies
 * some of these references into extra fields, so several names point to one view. Because every
 * alias is the same object as its source, state set through one name is visible through all the
 * others. A missing id aborts binding with an exception naming it.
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
 * Holds the views of layout/fragment_hep_b_form.xml that the code reads.
 */
public final class HepBFormBinding implements ViewBinding {
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final androidx.constraintlayout.widget.Group feedbackGrp;

  @NonNull
  public final android.widget.TextView feedbackTv;

  /**
   * Nested binding built from the view under R.id.rb1; the constructor stores this same object in
   * four more fields.
   */
  @NonNull
  public final app.databinding.RadioItemBinding rb1;

  @NonNull
  public final app.databinding.RadioItemBinding rb2;

  @NonNull
  public final android.widget.Button saveBtn;

  /**
   * Nested binding of the signature upload section, built from the view under
   * R.id.uploadSignature.
   */
  @NonNull
  public final app.databinding.DocumentSectionBinding uploadSignature;

  // Other names the callers use for the same views.
  @NonNull
  public final app.databinding.RadioItemBinding radioItem;

  /**
   * Set from rb1, like radioItem, complianceChoice and vaccinatedYesRow, so rb1 has five field
   * names. rb2 has four: rb2, consentSection, waiverChoice and vaccinatedNoRow.
   */
  @NonNull
  public final app.databinding.RadioItemBinding signatureSection;

  /**
   * Holds rb2, not rb1, even though signatureSection holds rb1.
   */
  @NonNull
  public final app.databinding.RadioItemBinding consentSection;

  @NonNull
  public final app.databinding.RadioItemBinding complianceChoice;

  @NonNull
  public final app.databinding.RadioItemBinding waiverChoice;

  @NonNull
  public final app.databinding.RadioItemBinding vaccinatedYesRow;

  @NonNull
  public final app.databinding.RadioItemBinding vaccinatedNoRow;

  /**
   * The same TextView as feedbackTv.
   */
  @NonNull
  public final android.widget.TextView feedbackText;

  /**
   * Takes only the nine looked-up views; all aliases are derived from these parameters inside the
   * body.
   */
  public HepBFormBinding(@NonNull android.widget.ScrollView rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraint, @NonNull androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull androidx.constraintlayout.widget.Group feedbackGrp, @NonNull android.widget.TextView feedbackTv, @NonNull app.databinding.RadioItemBinding rb1, @NonNull app.databinding.RadioItemBinding rb2, @NonNull android.widget.Button saveBtn, @NonNull app.databinding.DocumentSectionBinding uploadSignature) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.errorComposeView = errorComposeView;
    this.feedbackGrp = feedbackGrp;
    this.feedbackTv = feedbackTv;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.saveBtn = saveBtn;
    this.uploadSignature = uploadSignature;
    // Each alias is assigned from a parameter, so it is the same reference as its source, and the
    // fields are final, so the pairing cannot change after construction.
    this.radioItem = rb1;
    this.signatureSection = rb1;
    this.consentSection = rb2;
    this.complianceChoice = rb1;
    this.waiverChoice = rb2;
    this.vaccinatedYesRow = rb1;
    this.vaccinatedNoRow = rb2;
    this.feedbackText = feedbackTv;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HepBFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HepBFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_hep_b_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static HepBFormBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id holding the id that failed, and the error after the block
    // names it.
    missingId: {
      id = R.id.constraint;
      androidx.constraintlayout.widget.ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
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
      id = R.id.rb1;
      View rb1View = ViewBindings.findChildViewById(rootView, id);
      if (rb1View == null) {
        break missingId;
      }
      // The rb1 binding is built right after its view is found and before rb2 is searched;
      // anything it throws leaves bind unchanged.
      app.databinding.RadioItemBinding rb1 = app.databinding.RadioItemBinding.bind(rb1View);
      id = R.id.rb2;
      View rb2View = ViewBindings.findChildViewById(rootView, id);
      if (rb2View == null) {
        break missingId;
      }
      app.databinding.RadioItemBinding rb2 = app.databinding.RadioItemBinding.bind(rb2View);
      id = R.id.saveBtn;
      android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.uploadSignature;
      View uploadSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (uploadSignatureView == null) {
        break missingId;
      }
      // The last nested binding is built only after all other lookups have succeeded.
      app.databinding.DocumentSectionBinding uploadSignature = app.databinding.DocumentSectionBinding.bind(uploadSignatureView);
      // The ScrollView cast runs last and throws ClassCastException for a root of another type.
      return new HepBFormBinding((android.widget.ScrollView) rootView, constraint, errorComposeView, feedbackGrp, feedbackTv, rb1, rb2, saveBtn, uploadSignature);
    }
    // For example, if only rb2 is absent, id is R.id.rb2, the rb1 binding has already been built,
    // and the message ends with rb2's full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
