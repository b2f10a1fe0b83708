/*
 * Inflates or wraps the fragment_address layout and exposes twenty views beneath its
 * ConstraintLayout root: a step group and ProgressBar, two ViewFlippers, a details layout, two
 * buttons, a ComposeView and six text fields with their TextInputLayouts. bind looks each one up
 * by id in a fixed order, breaking out at the first that is absent and throwing a
 * NullPointerException with that id's resource name. Each edit text and its layout are found by
 * their own ids rather than through each other. The constructor stores all twenty and fills two
 * alias fields for the first street line, sharing those objects.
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
 * Holds the views of layout/fragment_address.xml that the code reads.
 */
public final class AddressBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose root is of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout stepGrp;

  /**
   * Held as a plain ProgressBar, so its progress is whatever callers set on it.
   */
  @NonNull
  public final android.widget.ProgressBar stepper;

  /**
   * One of two ViewFlippers held here; buttonFlipper is looked up separately by its own id.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /**
   * Found by id below the root, so it is distinct from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;

  @NonNull
  public final android.widget.Button addAddressBtn;

  /**
   * Each TextInputLayout here is stored next to, but found apart from, its edit text; the pairs
   * follow the order street 1, street 2, city, state, zip code, country.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetLine1Layout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetLine1;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetLine2Layout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetLine2;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout cityLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText city;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout stateLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText state;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout zipCodeLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText zipCode;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout countryLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText country;

  /**
   * A ComposeView held as a plain view; whatever it shows is set by callers.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Found separately from viewFlipper, so the two can show different children.
   */
  @NonNull
  public final android.widget.ViewFlipper buttonFlipper;

  @NonNull
  public final android.widget.Button nextBtn;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetLine;

  /**
   * Same object as streetLine1Layout, so the first street field has two names for its edit text
   * and two for its layout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetLineLayout;

  /**
   * Takes the root and twenty looked-up views in lookup order; the two alias fields are not
   * parameters.
   */
  public AddressBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout stepGrp, @NonNull android.widget.ProgressBar stepper, @NonNull android.widget.ViewFlipper viewFlipper, @NonNull androidx.constraintlayout.widget.ConstraintLayout detailsLayout, @NonNull android.widget.Button addAddressBtn, @NonNull com.google.android.material.textfield.TextInputLayout streetLine1Layout, @NonNull com.google.android.material.textfield.TextInputEditText streetLine1, @NonNull com.google.android.material.textfield.TextInputLayout streetLine2Layout, @NonNull com.google.android.material.textfield.TextInputEditText streetLine2, @NonNull com.google.android.material.textfield.TextInputLayout cityLayout, @NonNull com.google.android.material.textfield.TextInputEditText city, @NonNull com.google.android.material.textfield.TextInputLayout stateLayout, @NonNull com.google.android.material.textfield.TextInputEditText state, @NonNull com.google.android.material.textfield.TextInputLayout zipCodeLayout, @NonNull com.google.android.material.textfield.TextInputEditText zipCode, @NonNull com.google.android.material.textfield.TextInputLayout countryLayout, @NonNull com.google.android.material.textfield.TextInputEditText country, @NonNull androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull android.widget.ViewFlipper buttonFlipper, @NonNull android.widget.Button nextBtn) {
    this.rootView = rootView;
    this.stepGrp = stepGrp;
    this.stepper = stepper;
    this.viewFlipper = viewFlipper;
    this.detailsLayout = detailsLayout;
    this.addAddressBtn = addAddressBtn;
    this.streetLine1Layout = streetLine1Layout;
    this.streetLine1 = streetLine1;
    this.streetLine2Layout = streetLine2Layout;
    this.streetLine2 = streetLine2;
    this.cityLayout = cityLayout;
    this.city = city;
    this.stateLayout = stateLayout;
    this.state = state;
    this.zipCodeLayout = zipCodeLayout;
    this.zipCode = zipCode;
    this.countryLayout = countryLayout;
    this.country = country;
    this.errorComposeView = errorComposeView;
    this.buttonFlipper = buttonFlipper;
    this.nextBtn = nextBtn;
    // Aliases are copied from the parameters, so they share objects with streetLine1 and
    // streetLine1Layout and need no lookups.
    this.streetLine = streetLine1;
    this.streetLineLayout = streetLine1Layout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; false keeps the view detached until the optional
    // step below.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static AddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first of twenty lookups; if stepGrp and country are both absent, the break
      // happens here and only stepGrp is named.
      id = R.id.stepGrp;
      // The result type comes from the variable, so a view with this id that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      android.widget.LinearLayout stepGrp = ViewBindings.findChildViewById(rootView, id);
      if (stepGrp == null) {
        break missingId;
      }
      id = R.id.stepper;
      android.widget.ProgressBar stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }
      // The same id name is used in AddAddressBinding and AddPhoneNumberBinding, but each search
      // only covers its own root's tree.
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      // The search covers the tree under rootView, so a view nested at any depth is found the same
      // way as a direct child.
      androidx.constraintlayout.widget.ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.addAddressBtn;
      android.widget.Button addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }
      // Layout and edit text are checked one after the other, so a message naming
      // streetLine1Layout means the search stopped before streetLine1 was tried.
      id = R.id.streetLine1Layout;
      com.google.android.material.textfield.TextInputLayout streetLine1Layout = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1Layout == null) {
        break missingId;
      }
      id = R.id.streetLine1;
      com.google.android.material.textfield.TextInputEditText streetLine1 = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1 == null) {
        break missingId;
      }
      id = R.id.streetLine2Layout;
      com.google.android.material.textfield.TextInputLayout streetLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2Layout == null) {
        break missingId;
      }
      id = R.id.streetLine2;
      com.google.android.material.textfield.TextInputEditText streetLine2 = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2 == null) {
        break missingId;
      }
      id = R.id.cityLayout;
      com.google.android.material.textfield.TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }
      // If cityLayout is present but city is absent, the message names city and the state, zip
      // code and country fields are never looked up.
      id = R.id.city;
      com.google.android.material.textfield.TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }
      id = R.id.stateLayout;
      com.google.android.material.textfield.TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = R.id.state;
      com.google.android.material.textfield.TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      id = R.id.zipCodeLayout;
      com.google.android.material.textfield.TextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }
      id = R.id.zipCode;
      com.google.android.material.textfield.TextInputEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }
      id = R.id.countryLayout;
      com.google.android.material.textfield.TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }
      id = R.id.country;
      com.google.android.material.textfield.TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      // A view with this id that is not a ComposeView fails on the implicit cast instead of
      // breaking out.
      id = R.id.errorComposeView;
      androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.buttonFlipper;
      android.widget.ViewFlipper buttonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipper == null) {
        break missingId;
      }
      // This is the last lookup; a message naming nextBtn means all nineteen earlier views were
      // found.
      id = R.id.nextBtn;
      android.widget.Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }
      // Only reached once all twenty lookups succeed; arguments follow the constructor's parameter
      // order, and the root cast throws if it is not a ConstraintLayout.
      return new AddressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, stepGrp, stepper, viewFlipper, detailsLayout, addAddressBtn, streetLine1Layout, streetLine1, streetLine2Layout, streetLine2, cityLayout, city, stateLayout, state, zipCodeLayout, zipCode, countryLayout, country, errorComposeView, buttonFlipper, nextBtn);
    }
    // The id left by the lookup that broke out is turned into its full resource name for the
    // message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
