/*
 * Wraps the credential upload sheet so its code reaches the label, description, document list,
 * expiry field, feedback, reference form, employer upload row, and save and close controls as
 * typed fields. Either inflate overload creates the tree and passes it to bind. bind looks up
 * sixteen views one at a time in a fixed order, binds the nested employer row, and hands
 * everything to the constructor. The constructor stores each view and also sets viewAnimator to
 * the same flipper, so either name works. If a view is absent, bind throws before any binding is
 * built and names the first id it could not find.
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
 * Holds the views of layout/fragment_credential_upload_dialog.xml that the code reads.
 */
public final class CredentialUploadBinding implements ViewBinding {
  /**
   * The sheet's root is a NestedScrollView, so bind requires the inflated root to be of that type.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final android.widget.TextView credentialLabelTv;

  @NonNull
  public final android.widget.ImageView crossBtn;

  /**
   * A Group sets the visibility of every view it references, so descriptionGrp and feedbackGrp
   * show or hide the description and feedback parts as units.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group descriptionGrp;

  @NonNull
  public final android.widget.TextView descriptionTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView documentRv;

  @NonNull
  public final android.widget.TextView downloadI9LabelTv;

  @NonNull
  public final android.widget.LinearLayout downloadI9Ll;

  /**
   * Nested binding over the included employer upload row, built in bind from the view with the
   * employer id.
   */
  @NonNull
  public final app.databinding.UploadRowBinding employer;

  /**
   * Text field for the expiry; its enclosing TextInputLayout is kept as expiryLayout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText expiry;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout expiryLayout;

  @NonNull
  public final androidx.constraintlayout.widget.Group feedbackGrp;

  @NonNull
  public final android.widget.TextView feedbackTv;

  @NonNull
  public final android.widget.TextView referenceFormTv;

  @NonNull
  public final android.widget.Button saveBtn;

  @NonNull
  public final android.widget.TextView uploadedByEmployerTv;

  /**
   * viewAnimator below is this same flipper object; it is set only from this constructor argument,
   * so the two names can never point at different views.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  // Other names the callers use for the same views.
  @NonNull
  public final android.widget.ViewFlipper viewAnimator;

  /**
   * Takes the root plus sixteen views; viewAnimator is derived from viewFlipper rather than
   * passed.
   */
  public CredentialUploadBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.TextView credentialLabelTv, @NonNull android.widget.ImageView crossBtn, @NonNull androidx.constraintlayout.widget.Group descriptionGrp, @NonNull android.widget.TextView descriptionTv, @NonNull androidx.recyclerview.widget.RecyclerView documentRv, @NonNull android.widget.TextView downloadI9LabelTv, @NonNull android.widget.LinearLayout downloadI9Ll, @NonNull app.databinding.UploadRowBinding employer, @NonNull com.google.android.material.textfield.TextInputEditText expiry, @NonNull com.google.android.material.textfield.TextInputLayout expiryLayout, @NonNull androidx.constraintlayout.widget.Group feedbackGrp, @NonNull android.widget.TextView feedbackTv, @NonNull android.widget.TextView referenceFormTv, @NonNull android.widget.Button saveBtn, @NonNull android.widget.TextView uploadedByEmployerTv, @NonNull android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.credentialLabelTv = credentialLabelTv;
    this.crossBtn = crossBtn;
    this.descriptionGrp = descriptionGrp;
    this.descriptionTv = descriptionTv;
    this.documentRv = documentRv;
    this.downloadI9LabelTv = downloadI9LabelTv;
    this.downloadI9Ll = downloadI9Ll;
    this.employer = employer;
    this.expiry = expiry;
    this.expiryLayout = expiryLayout;
    this.feedbackGrp = feedbackGrp;
    this.feedbackTv = feedbackTv;
    this.referenceFormTv = referenceFormTv;
    this.saveBtn = saveBtn;
    this.uploadedByEmployerTv = uploadedByEmployerTv;
    this.viewFlipper = viewFlipper;
    // Assigning the alias from the same argument keeps both names on one widget.
    this.viewAnimator = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root; the attach itself is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_credential_upload_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CredentialUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup in this labelled block sets id first, so a break leaves id holding the failing
    // one and control falls to the throw below.
    missingId: {
      id = R.id.credentialLabelTv;
      android.widget.TextView credentialLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (credentialLabelTv == null) {
        break missingId;
      }
      id = R.id.crossBtn;
      android.widget.ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }
      id = R.id.descriptionGrp;
      androidx.constraintlayout.widget.Group descriptionGrp = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGrp == null) {
        break missingId;
      }
      id = R.id.descriptionTv;
      android.widget.TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }
      id = R.id.documentRv;
      androidx.recyclerview.widget.RecyclerView documentRv = ViewBindings.findChildViewById(rootView, id);
      if (documentRv == null) {
        break missingId;
      }
      id = R.id.downloadI9LabelTv;
      android.widget.TextView downloadI9LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadI9LabelTv == null) {
        break missingId;
      }
      id = R.id.downloadI9Ll;
      android.widget.LinearLayout downloadI9Ll = ViewBindings.findChildViewById(rootView, id);
      if (downloadI9Ll == null) {
        break missingId;
      }
      id = R.id.employer;
      // The employer view is fetched as a plain View and then wrapped by UploadRowBinding.bind;
      // any exception from that nested bind propagates before the later ids are checked.
      View employerView = ViewBindings.findChildViewById(rootView, id);
      if (employerView == null) {
        break missingId;
      }
      app.databinding.UploadRowBinding employer = app.databinding.UploadRowBinding.bind(employerView);
      id = R.id.expiry;
      com.google.android.material.textfield.TextInputEditText expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }
      id = R.id.expiryLayout;
      com.google.android.material.textfield.TextInputLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryLayout == null) {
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
      id = R.id.referenceFormTv;
      android.widget.TextView referenceFormTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceFormTv == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.uploadedByEmployerTv;
      android.widget.TextView uploadedByEmployerTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadedByEmployerTv == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order exactly. Several share the
      // TextView type, so a swap would still compile and bind the wrong views.
      return new CredentialUploadBinding((androidx.core.widget.NestedScrollView) rootView, credentialLabelTv, crossBtn, descriptionGrp, descriptionTv, documentRv, downloadI9LabelTv, downloadI9Ll, employer, expiry, expiryLayout, feedbackGrp, feedbackTv, referenceFormTv, saveBtn, uploadedByEmployerTv, viewFlipper);
    }
    // Converts the int id to its resource name, for example one ending in "id/saveBtn" when the
    // save button is missing.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
