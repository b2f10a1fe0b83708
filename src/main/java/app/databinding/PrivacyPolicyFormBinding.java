/*
 * Wraps the inflated fragment_privacy_policy_form layout, which holds date and name inputs, three
 * WebViews with two containers, show/hide texts, a feedback group, a save button and a nested
 * signature-upload section. inflate inflates it detached, attaches it if asked, and passes the
 * root to bind. bind resolves each id in a fixed order, binds the nested section through
 * DocumentSectionBinding, and constructs the binding only when every lookup succeeds. Several
 * views are reachable under a second name, as extra fields or getters, so code written against
 * either name reaches the same instance.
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
 * Holds the views of layout/fragment_privacy_policy_form.xml that the code reads.
 */
public final class PrivacyPolicyFormBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts the inflated root to ScrollView, so any other root type
   * throws ClassCastException there.
   */
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dateTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout dateTil;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.TextView fbiPrivacyShowHideTv;

  @NonNull
  public final androidx.constraintlayout.widget.Group feedbackGrp;

  @NonNull
  public final android.widget.TextView feedbackTv;

  @NonNull
  public final android.widget.TextView floridaShowHideTv;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameTi;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout nameTil;

  @NonNull
  public final android.widget.Button saveBtn;

  /**
   * Not a view but the nested binding of the included section, built by bind from the view with id
   * uploadSignature.
   */
  @NonNull
  public final app.databinding.DocumentSectionBinding uploadSignature;

  @NonNull
  public final android.webkit.WebView webView1;

  @NonNull
  public final android.webkit.WebView webView2;

  @NonNull
  public final android.webkit.WebView webView3;

  @NonNull
  public final android.widget.LinearLayout webViewContainer2;

  @NonNull
  public final android.widget.LinearLayout webViewContainer3;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dateText;

  /**
   * dateText and dateInput both hold dateTi, nameInput holds nameTi, and inputLayout holds
   * nameTil. None of them has its own constructor parameter.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dateInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  /**
   * Takes only the eighteen primary views. The four alias fields are copied from the dateTi,
   * nameTi and nameTil parameters at the end, so a caller cannot make an alias differ from its
   * source.
   */
  public PrivacyPolicyFormBinding(@NonNull android.widget.ScrollView rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraint, @NonNull com.google.android.material.textfield.TextInputEditText dateTi, @NonNull com.google.android.material.textfield.TextInputLayout dateTil, @NonNull androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull android.widget.TextView fbiPrivacyShowHideTv, @NonNull androidx.constraintlayout.widget.Group feedbackGrp, @NonNull android.widget.TextView feedbackTv, @NonNull android.widget.TextView floridaShowHideTv, @NonNull com.google.android.material.textfield.TextInputEditText nameTi, @NonNull com.google.android.material.textfield.TextInputLayout nameTil, @NonNull android.widget.Button saveBtn, @NonNull app.databinding.DocumentSectionBinding uploadSignature, @NonNull android.webkit.WebView webView1, @NonNull android.webkit.WebView webView2, @NonNull android.webkit.WebView webView3, @NonNull android.widget.LinearLayout webViewContainer2, @NonNull android.widget.LinearLayout webViewContainer3) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.dateTi = dateTi;
    this.dateTil = dateTil;
    this.errorComposeView = errorComposeView;
    this.fbiPrivacyShowHideTv = fbiPrivacyShowHideTv;
    this.feedbackGrp = feedbackGrp;
    this.feedbackTv = feedbackTv;
    this.floridaShowHideTv = floridaShowHideTv;
    this.nameTi = nameTi;
    this.nameTil = nameTil;
    this.saveBtn = saveBtn;
    this.uploadSignature = uploadSignature;
    this.webView1 = webView1;
    this.webView2 = webView2;
    this.webView3 = webView3;
    this.webViewContainer2 = webViewContainer2;
    this.webViewContainer3 = webViewContainer3;
    this.dateText = dateTi;
    this.dateInput = dateTi;
    this.nameInput = nameTi;
    this.inputLayout = nameTil;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because with attachToRoot true LayoutInflater returns
    // the parent, and bind needs the ScrollView root. The parent is still passed so layout params
    // are built from it.
    View root = inflater.inflate(R.layout.fragment_privacy_policy_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static PrivacyPolicyFormBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a lookup fails, the break leaves it on that id,
    // which the message then names.
    int id;
    // Lookups run in field order and stop at the first null. If feedbackTv and saveBtn are both
    // missing, only feedbackTv reaches the exception.
    missingId: {
      id = R.id.constraint;
      androidx.constraintlayout.widget.ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }
      id = R.id.dateTi;
      com.google.android.material.textfield.TextInputEditText dateTi = ViewBindings.findChildViewById(rootView, id);
      if (dateTi == null) {
        break missingId;
      }
      id = R.id.dateTil;
      com.google.android.material.textfield.TextInputLayout dateTil = ViewBindings.findChildViewById(rootView, id);
      if (dateTil == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.fbiPrivacyShowHideTv;
      android.widget.TextView fbiPrivacyShowHideTv = ViewBindings.findChildViewById(rootView, id);
      if (fbiPrivacyShowHideTv == null) {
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
      id = R.id.floridaShowHideTv;
      android.widget.TextView floridaShowHideTv = ViewBindings.findChildViewById(rootView, id);
      if (floridaShowHideTv == null) {
        break missingId;
      }
      id = R.id.nameTi;
      com.google.android.material.textfield.TextInputEditText nameTi = ViewBindings.findChildViewById(rootView, id);
      if (nameTi == null) {
        break missingId;
      }
      id = R.id.nameTil;
      com.google.android.material.textfield.TextInputLayout nameTil = ViewBindings.findChildViewById(rootView, id);
      if (nameTil == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.uploadSignature;
      // Found as a plain View, because only its presence is checked here. Its children are
      // resolved by the nested binding.
      View uploadSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (uploadSignatureView == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind. If one is thrown, it surfaces
      // before webView1 through webViewContainer3 are looked up.
      app.databinding.DocumentSectionBinding uploadSignature = app.databinding.DocumentSectionBinding.bind(uploadSignatureView);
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
      id = R.id.webView3;
      android.webkit.WebView webView3 = ViewBindings.findChildViewById(rootView, id);
      if (webView3 == null) {
        break missingId;
      }
      id = R.id.webViewContainer2;
      android.widget.LinearLayout webViewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer2 == null) {
        break missingId;
      }
      id = R.id.webViewContainer3;
      android.widget.LinearLayout webViewContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer3 == null) {
        break missingId;
      }
      // Reached only after all seventeen lookups succeeded.
      return new PrivacyPolicyFormBinding((android.widget.ScrollView) rootView, constraint, dateTi, dateTil, errorComposeView, fbiPrivacyShowHideTv, feedbackGrp, feedbackTv, floridaShowHideTv, nameTi, nameTil, saveBtn, uploadSignature, webView1, webView2, webView3, webViewContainer2, webViewContainer3);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // text.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  // The same views under the names the form's listeners use.
  @NonNull
  public com.google.android.material.textfield.TextInputLayout getErrorInputLayout() {
    // Returns nameTil, the name field's layout, not dateTil. Error text set through it shows under
    // the name input.
    return nameTil;
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getDateInputLayout() {
    // Returns the same layout the dateTil field holds.
    return dateTil;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
    // Returns the inner ConstraintLayout, not the ScrollView that getRoot returns.
    return constraint;
  }

  @NonNull
  public android.widget.TextView getWebViewToggle() {
    // Returns floridaShowHideTv. fbiPrivacyShowHideTv has no getter and is reached only through
    // its field.
    return floridaShowHideTv;
  }
}
