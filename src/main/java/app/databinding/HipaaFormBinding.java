/*
 * Binds the HIPAA form inside a ScrollView root. bind looks up twelve views in a fixed order and
 * wraps the two signature sections in nested DocumentSectionBinding instances. The constructor
 * then stores several of these views under second and third names, so one view can have up to
 * three field names. The first missing id stops binding with an exception naming it. Callers can
 * use any alias, since each one is the same object as the field it copies.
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
 * Holds the views of layout/fragment_hipaa_form.xml that the code reads.
 */
public final class HipaaFormBinding implements ViewBinding {
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint;

  /**
   * Bound from R.id.date2Ti; the constructor also stores it as textInput and consentDateText.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText date2Ti;

  /**
   * Bound from R.id.dateTi; the constructor also stores it as dateInput and
   * acknowledgementDateText.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dateTi;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final androidx.constraintlayout.widget.Group feedbackGrp;

  @NonNull
  public final android.widget.TextView feedbackTv;

  @NonNull
  public final android.widget.Button saveBtn;

  @NonNull
  public final app.databinding.DocumentSectionBinding uploadSignature;

  /**
   * Second nested section, built from R.id.uploadSignature2 and also held as documentSection.
   */
  @NonNull
  public final app.databinding.DocumentSectionBinding uploadSignature2;

  /**
   * Bound from R.id.webView1, a separate view from webView2.
   */
  @NonNull
  public final android.webkit.WebView webView1;

  @NonNull
  public final android.webkit.WebView webView2;

  // Other names the callers use for the same views.
  @NonNull
  public final app.databinding.DocumentSectionBinding signatureSection;

  /**
   * Holds uploadSignature2, while signatureSection holds uploadSignature.
   */
  @NonNull
  public final app.databinding.DocumentSectionBinding documentSection;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dateInput;

  /**
   * The same view as date2Ti, not dateTi.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText textInput;

  @NonNull
  public final android.widget.TextView feedbackText;

  /**
   * Declared as TextView but holds dateTi, a TextInputEditText, so code reading through this name
   * sees only TextView methods.
   */
  @NonNull
  public final android.widget.TextView acknowledgementDateText;

  /**
   * Holds date2Ti, typed as TextView like acknowledgementDateText.
   */
  @NonNull
  public final android.widget.TextView consentDateText;

  /**
   * date2Ti comes before dateTi in the parameters. Both have the same type, so swapping them at a
   * call site would compile and silently exchange the two fields and all their aliases.
   */
  public HipaaFormBinding(@NonNull android.widget.ScrollView rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraint, @NonNull com.google.android.material.textfield.TextInputEditText date2Ti, @NonNull com.google.android.material.textfield.TextInputEditText dateTi, @NonNull androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull androidx.constraintlayout.widget.Group feedbackGrp, @NonNull android.widget.TextView feedbackTv, @NonNull android.widget.Button saveBtn, @NonNull app.databinding.DocumentSectionBinding uploadSignature, @NonNull app.databinding.DocumentSectionBinding uploadSignature2, @NonNull android.webkit.WebView webView1, @NonNull android.webkit.WebView webView2) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.date2Ti = date2Ti;
    this.dateTi = dateTi;
    this.errorComposeView = errorComposeView;
    this.feedbackGrp = feedbackGrp;
    this.feedbackTv = feedbackTv;
    this.saveBtn = saveBtn;
    this.uploadSignature = uploadSignature;
    this.uploadSignature2 = uploadSignature2;
    this.webView1 = webView1;
    this.webView2 = webView2;
    // Aliases are copied from parameters after the primary fields, so each alias is the same
    // reference as its source.
    this.signatureSection = uploadSignature;
    this.documentSection = uploadSignature2;
    this.dateInput = dateTi;
    this.textInput = date2Ti;
    this.feedbackText = feedbackTv;
    this.acknowledgementDateText = dateTi;
    this.consentDateText = date2Ti;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HipaaFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipaaFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind; attaching requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hipaa_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static HipaaFormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path with id still naming
    // the view that was missing.
    missingId: {
      id = R.id.constraint;
      androidx.constraintlayout.widget.ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }
      id = R.id.date2Ti;
      com.google.android.material.textfield.TextInputEditText date2Ti = ViewBindings.findChildViewById(rootView, id);
      if (date2Ti == null) {
        break missingId;
      }
      id = R.id.dateTi;
      com.google.android.material.textfield.TextInputEditText dateTi = ViewBindings.findChildViewById(rootView, id);
      if (dateTi == null) {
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
      // The first nested section is built before uploadSignature2 and the web views are searched.
      app.databinding.DocumentSectionBinding uploadSignature = app.databinding.DocumentSectionBinding.bind(uploadSignatureView);
      id = R.id.uploadSignature2;
      View uploadSignature2View = ViewBindings.findChildViewById(rootView, id);
      if (uploadSignature2View == null) {
        break missingId;
      }
      app.databinding.DocumentSectionBinding uploadSignature2 = app.databinding.DocumentSectionBinding.bind(uploadSignature2View);
      id = R.id.webView1;
      android.webkit.WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }
      id = R.id.webView2;
      android.webkit.WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }
      // Arguments match the constructor order, date2Ti then dateTi; the ScrollView cast runs only
      // after all twelve lookups succeed.
      return new HipaaFormBinding((android.widget.ScrollView) rootView, constraint, date2Ti, dateTi, errorComposeView, feedbackGrp, feedbackTv, saveBtn, uploadSignature, uploadSignature2, webView1, webView2);
    }
    // For example, if webView2 alone is absent, every earlier lookup and both section bindings
    // have already run, and the message ends with the resource name of R.id.webView2.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
