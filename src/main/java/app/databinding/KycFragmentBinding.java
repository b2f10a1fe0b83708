/*
 * Wraps the views of a document form: a title, a nested document-number input, front and back
 * upload containers each with its label, a loader flipper and a save button. The inflate overloads
 * create the layout and hand it to bind. bind finds every view by id under the given root, builds
 * the nested bindings from the views it finds, and passes them all to the constructor. A missing
 * id ends the build with an exception, so no binding is ever made with null fields. Callers read
 * the public fields, and getRoot gives the LinearLayout to place on screen.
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
 * Holds the views of layout/fragment_kyc_govt_docs.xml that the code reads.
 */
public final class KycFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the type the ViewBinding contract
   * asks for.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final app.databinding.TextInputBinding documentNumber;

  @NonNull
  public final android.widget.TextView frontLabelTv;

  @NonNull
  public final app.databinding.UploadContainerBinding frontDocument;

  @NonNull
  public final android.widget.TextView backLabelTv;

  @NonNull
  public final app.databinding.UploadContainerBinding backDocument;

  @NonNull
  public final android.widget.ViewFlipper loaderFlipper;

  @NonNull
  public final android.widget.Button saveBtn;

  /**
   * Stores the given views as they are without checks; bind is the path that verifies each one
   * exists before calling here.
   */
  public KycFragmentBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView titleTv, @NonNull final app.databinding.TextInputBinding documentNumber, @NonNull final android.widget.TextView frontLabelTv, @NonNull final app.databinding.UploadContainerBinding frontDocument, @NonNull final android.widget.TextView backLabelTv, @NonNull final app.databinding.UploadContainerBinding backDocument, @NonNull final android.widget.ViewFlipper loaderFlipper, @NonNull final android.widget.Button saveBtn) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.documentNumber = documentNumber;
    this.frontLabelTv = frontLabelTv;
    this.frontDocument = frontDocument;
    this.backLabelTv = backLabelTv;
    this.backDocument = backDocument;
    this.loaderFlipper = loaderFlipper;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false means the inflater only uses parent to build the root's layout params.
    // Attaching, when asked for, happens on the next lines, so attachToParent true needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.fragment_kyc_govt_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static KycFragmentBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so after a break it still names the view that came back null.
    int id;
    missingId: {
      id = R.id.title_tv;
      final android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.document_number;
      final View documentNumberView = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberView == null) {
        break missingId;
      }
      // Built right after its view is found, so if this nested bind throws, the later ids are
      // never checked.
      final app.databinding.TextInputBinding documentNumber = app.databinding.TextInputBinding.bind(documentNumberView);
      id = R.id.front_label_tv;
      final android.widget.TextView frontLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (frontLabelTv == null) {
        break missingId;
      }
      id = R.id.front_document;
      final View frontDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (frontDocumentView == null) {
        break missingId;
      }
      final app.databinding.UploadContainerBinding frontDocument = app.databinding.UploadContainerBinding.bind(frontDocumentView);
      id = R.id.back_label_tv;
      final android.widget.TextView backLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (backLabelTv == null) {
        break missingId;
      }
      id = R.id.back_document;
      final View backDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (backDocumentView == null) {
        break missingId;
      }
      final app.databinding.UploadContainerBinding backDocument = app.databinding.UploadContainerBinding.bind(backDocumentView);
      id = R.id.loader_flipper;
      final android.widget.ViewFlipper loaderFlipper = ViewBindings.findChildViewById(rootView, id);
      if (loaderFlipper == null) {
        break missingId;
      }
      id = R.id.save_btn;
      final android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      // Reached only if every lookup succeeded; the cast assumes the layout root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new KycFragmentBinding((android.widget.LinearLayout) rootView, titleTv, documentNumber, frontLabelTv, frontDocument, backLabelTv, backDocument, loaderFlipper, saveBtn);
    }
    // Example: if front_document is absent, id still holds R.id.front_document and the message
    // ends with its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The document-number field's layout, as the save button reads it. */
  @NonNull
  public com.google.android.material.textfield.TextInputLayout getGovtIdLayout() {
    // Returns the inputLayout field of the nested document-number binding, so it lies in the same
    // view tree as documentNumber.
    return documentNumber.inputLayout;
  }
}
