/*
 * Wraps the views of an address step page: two street lines with their input layouts, city, state,
 * zip code and country fields, add-address and next buttons, a button flipper, a details
 * container, an error Compose host, and title, subtitle, step text and progress bar. inflate
 * builds the layout, and bind looks up all seventeen views under the root one after another. It
 * stops at the first absent id with an exception that names it. No view here is a nested binding,
 * so each field is the found view itself, and the two getters at the end both return the same
 * flipper.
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
 * Holds the views of layout/fragment_kyc2.xml that the code reads, in its constructor's order.
 */
public final class KycLayoutBinding implements ViewBinding {
  /**
   * Public like the other fields and also returned by getRoot; it is the view bind was given, cast
   * to NestedScrollView.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final android.widget.Button addAddressBtn;

  /**
   * Held once here, but reachable both as this field and through the two getters below.
   */
  @NonNull
  public final android.widget.ViewFlipper buttonFlipper;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText city;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText country;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.Button nextBtn;

  @NonNull
  public final android.widget.TextView pageTitleTv;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText state;

  @NonNull
  public final android.widget.TextView step;

  @NonNull
  public final android.widget.ProgressBar stepper;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetLine1;

  /**
   * Both the edit text and its wrapping layout are kept for each street line, while city, state,
   * zip code and country keep only the edit text.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetLine1Layout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetLine2;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetLine2Layout;

  @NonNull
  public final android.widget.TextView subTitleTv;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText zipCode;

  /**
   * Parameters follow the order bind finds the views, which is alphabetical by field name after
   * the root. No checks happen here.
   */
  public KycLayoutBinding(@NonNull final androidx.core.widget.NestedScrollView rootView, @NonNull final android.widget.Button addAddressBtn, @NonNull final android.widget.ViewFlipper buttonFlipper, @NonNull final com.google.android.material.textfield.TextInputEditText city, @NonNull final com.google.android.material.textfield.TextInputEditText country, @NonNull final androidx.constraintlayout.widget.ConstraintLayout detailsLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.Button nextBtn, @NonNull final android.widget.TextView pageTitleTv, @NonNull final com.google.android.material.textfield.TextInputEditText state, @NonNull final android.widget.TextView step, @NonNull final android.widget.ProgressBar stepper, @NonNull final com.google.android.material.textfield.TextInputEditText streetLine1, @NonNull final com.google.android.material.textfield.TextInputLayout streetLine1Layout, @NonNull final com.google.android.material.textfield.TextInputEditText streetLine2, @NonNull final com.google.android.material.textfield.TextInputLayout streetLine2Layout, @NonNull final android.widget.TextView subTitleTv, @NonNull final com.google.android.material.textfield.TextInputEditText zipCode) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.buttonFlipper = buttonFlipper;
    this.city = city;
    this.country = country;
    this.detailsLayout = detailsLayout;
    this.errorComposeView = errorComposeView;
    this.nextBtn = nextBtn;
    this.pageTitleTv = pageTitleTv;
    this.state = state;
    this.step = step;
    this.stepper = stepper;
    this.streetLine1 = streetLine1;
    this.streetLine1Layout = streetLine1Layout;
    this.streetLine2 = streetLine2;
    this.streetLine2Layout = streetLine2Layout;
    this.subTitleTv = subTitleTv;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    // Returns the same object as the public rootView field.
    return rootView;
  }

  @NonNull
  public static KycLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for the root's layout params. Attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_kyc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached. A missing view throws here before
    // the caller gets a binding, and when attachToParent is true the root is already in parent by
    // then.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static KycLayoutBinding bind(@NonNull final View rootView) {
    // Set before each lookup so that, after any break, it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.addAddressBtn;
      final android.widget.Button addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }
      id = R.id.buttonFlipper;
      final android.widget.ViewFlipper buttonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipper == null) {
        break missingId;
      }
      id = R.id.city;
      final com.google.android.material.textfield.TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }
      id = R.id.country;
      final com.google.android.material.textfield.TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      final androidx.constraintlayout.widget.ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.nextBtn;
      final android.widget.Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }
      id = R.id.pageTitleTv;
      final android.widget.TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }
      id = R.id.state;
      final com.google.android.material.textfield.TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      id = R.id.step;
      final android.widget.TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }
      id = R.id.stepper;
      final android.widget.ProgressBar stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }
      id = R.id.streetLine1;
      final com.google.android.material.textfield.TextInputEditText streetLine1 = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1 == null) {
        break missingId;
      }
      // Looked up separately from streetLine1, so the layout needs a distinct id on the wrapper as
      // well as on the edit text, or bind fails here.
      id = R.id.streetLine1Layout;
      final com.google.android.material.textfield.TextInputLayout streetLine1Layout = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1Layout == null) {
        break missingId;
      }
      id = R.id.streetLine2;
      final com.google.android.material.textfield.TextInputEditText streetLine2 = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2 == null) {
        break missingId;
      }
      id = R.id.streetLine2Layout;
      final com.google.android.material.textfield.TextInputLayout streetLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2Layout == null) {
        break missingId;
      }
      id = R.id.subTitleTv;
      final android.widget.TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }
      id = R.id.zipCode;
      final com.google.android.material.textfield.TextInputEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }
      // Reached only if all seventeen views were found; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new KycLayoutBinding((androidx.core.widget.NestedScrollView) rootView, addAddressBtn, buttonFlipper, city, country, detailsLayout, errorComposeView, nextBtn, pageTitleTv, state, step, stepper, streetLine1, streetLine1Layout, streetLine2, streetLine2Layout, subTitleTv, zipCode);
    }
    // Example: if only zipCode is missing, the sixteen earlier lookups succeed, id is left at
    // R.id.zipCode, and the message ends with that id's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /* The button flipper under the names the state observers use. */

  @NonNull
  public android.widget.ViewFlipper getViewSwitcher() {
    // Both getters return buttonFlipper itself, so changing the displayed child through either
    // name affects the same flipper.
    return buttonFlipper;
  }

  @NonNull
  public android.widget.ViewFlipper getViewFlipper() {
    // Returns the same object as getViewSwitcher; this binding holds no second flipper.
    return buttonFlipper;
  }
}
