/*
 * Gathers the views of the add-dependent form into one object, so callers reach each field through
 * a final reference instead of looking it up again. inflate builds the layout detached from any
 * parent, adds it to the parent only on request, and hands it to bind. bind finds each required
 * child by id in a fixed order and throws on the first one absent. The constructor stores every
 * view under its layout name and again under second names, so several fields share one view.
 * getLabelInput picks between the two relation fields by reading which child the relation flipper
 * shows.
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
 * Holds the views of layout/fragment_add_new_dependent.xml that the code reads.
 */
public final class DependentBinding implements ViewBinding {
  /**
   * The layout's outer LinearLayout; it stays private and is reached only through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout fullNameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText fullNameEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout dobLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dob;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout genderLayout;

  @NonNull
  public final android.widget.AutoCompleteTextView gender;

  /**
   * Holds the relation picker and the typed relation field; getLabelInput reads its displayed
   * child index, so the order of those children in the layout decides which field counts as index
   * 1.
   */
  @NonNull
  public final android.widget.ViewFlipper relationViewFlipper;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout relationLayout;

  @NonNull
  public final android.widget.AutoCompleteTextView relation;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout plainRelationLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText plainRelationEt;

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
  public final com.google.android.material.textfield.TextInputLayout countryLayout;

  @NonNull
  public final android.widget.AutoCompleteTextView country;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout stateLayout;

  @NonNull
  public final android.widget.AutoCompleteTextView state;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout zipCodeLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText zipCode;

  @NonNull
  public final android.widget.Button cancelBtn;

  @NonNull
  public final android.widget.ViewFlipper submitFlipper;

  @NonNull
  public final android.widget.Button addDependentBtn;

  /* The same views under the other names the field listeners read them by. */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText fullNameInput;

  /**
   * dateOfBirthInput and selectionInput (below) are both the dob view, so text set through either
   * name shows in the same field.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dateOfBirthInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText selectionInput;

  /**
   * genderInput and firstDropdown are both the gender view.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView genderInput;

  @NonNull
  public final android.widget.AutoCompleteTextView firstDropdown;

  /**
   * The relation picker, not the typed relation field; code that writes through this name never
   * reaches plainRelationEt.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView secondDropdown;

  /**
   * The only layout among the second names; it is streetLine1Layout itself.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout addressLine1Layout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText addressLine1Input;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText addressLine2Input;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText cityInput;

  /**
   * countryInput and dropdownInput are both the country view.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView countryInput;

  @NonNull
  public final android.widget.AutoCompleteTextView dropdownInput;

  /**
   * stateInput, stateInputAlt and secondDropdownInput all name the state view, so a listener or
   * adapter set through one of them is set on the same view as through the others.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView stateInput;

  @NonNull
  public final android.widget.AutoCompleteTextView stateInputAlt;

  @NonNull
  public final android.widget.AutoCompleteTextView secondDropdownInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText zipCodeInput;

  /** The relation field in use: the typed one when the relation came with the screen, else the picker. */
  @NonNull
  public android.widget.EditText getLabelInput() {
    // Child index 1 returns plainRelationEt; any other index, including 0, returns the relation
    // picker. Both are EditText subclasses, so callers can read getText() the same way whichever
    // field is shown.
    return relationViewFlipper.getDisplayedChild() == 1 ? plainRelationEt : relation;
  }

  /**
   * Takes only the layout's own views and does no lookups. Each second name is filled from the
   * same argument as its source field, so the two refer to one instance.
   */
  public DependentBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final androidx.core.widget.NestedScrollView scrollView, @NonNull final com.google.android.material.textfield.TextInputLayout fullNameLayout, @NonNull final com.google.android.material.textfield.TextInputEditText fullNameEt, @NonNull final com.google.android.material.textfield.TextInputLayout dobLayout, @NonNull final com.google.android.material.textfield.TextInputEditText dob, @NonNull final com.google.android.material.textfield.TextInputLayout genderLayout, @NonNull final android.widget.AutoCompleteTextView gender, @NonNull final android.widget.ViewFlipper relationViewFlipper, @NonNull final com.google.android.material.textfield.TextInputLayout relationLayout, @NonNull final android.widget.AutoCompleteTextView relation, @NonNull final com.google.android.material.textfield.TextInputLayout plainRelationLayout, @NonNull final com.google.android.material.textfield.TextInputEditText plainRelationEt, @NonNull final com.google.android.material.textfield.TextInputLayout streetLine1Layout, @NonNull final com.google.android.material.textfield.TextInputEditText streetLine1, @NonNull final com.google.android.material.textfield.TextInputLayout streetLine2Layout, @NonNull final com.google.android.material.textfield.TextInputEditText streetLine2, @NonNull final com.google.android.material.textfield.TextInputLayout cityLayout, @NonNull final com.google.android.material.textfield.TextInputEditText city, @NonNull final com.google.android.material.textfield.TextInputLayout countryLayout, @NonNull final android.widget.AutoCompleteTextView country, @NonNull final com.google.android.material.textfield.TextInputLayout stateLayout, @NonNull final android.widget.AutoCompleteTextView state, @NonNull final com.google.android.material.textfield.TextInputLayout zipCodeLayout, @NonNull final com.google.android.material.textfield.TextInputEditText zipCode, @NonNull final android.widget.Button cancelBtn, @NonNull final android.widget.ViewFlipper submitFlipper, @NonNull final android.widget.Button addDependentBtn) {
    this.rootView = rootView;
    // The second names are assigned first; since every field is final and set exactly once, this
    // order has no effect on the result.
    this.fullNameInput = fullNameEt;
    this.dateOfBirthInput = dob;
    this.selectionInput = dob;
    this.genderInput = gender;
    this.firstDropdown = gender;
    this.secondDropdown = relation;
    this.addressLine1Layout = streetLine1Layout;
    this.addressLine1Input = streetLine1;
    this.addressLine2Input = streetLine2;
    this.cityInput = city;
    this.countryInput = country;
    this.dropdownInput = country;
    this.stateInput = state;
    this.stateInputAlt = state;
    this.secondDropdownInput = state;
    this.zipCodeInput = zipCode;

    // The fields under their layout names follow, one for each constructor argument.
    this.scrollView = scrollView;
    this.fullNameLayout = fullNameLayout;
    this.fullNameEt = fullNameEt;
    this.dobLayout = dobLayout;
    this.dob = dob;
    this.genderLayout = genderLayout;
    this.gender = gender;
    this.relationViewFlipper = relationViewFlipper;
    this.relationLayout = relationLayout;
    this.relation = relation;
    this.plainRelationLayout = plainRelationLayout;
    this.plainRelationEt = plainRelationEt;
    this.streetLine1Layout = streetLine1Layout;
    this.streetLine1 = streetLine1;
    this.streetLine2Layout = streetLine2Layout;
    this.streetLine2 = streetLine2;
    this.cityLayout = cityLayout;
    this.city = city;
    this.countryLayout = countryLayout;
    this.country = country;
    this.stateLayout = stateLayout;
    this.state = state;
    this.zipCodeLayout = zipCodeLayout;
    this.zipCode = zipCode;
    this.cancelBtn = cancelBtn;
    this.submitFlipper = submitFlipper;
    this.addDependentBtn = addDependentBtn;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same view bind received.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is built without layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static DependentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DependentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root;
    // attaching here would return the parent instead, and bind would then search and cast the
    // wrong view.
    final View root = inflater.inflate(R.layout.fragment_add_new_dependent, parent, false);
    // Only when attachToParent is true is the view added, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id checks, so a view inflated here and one passed to bind directly are
    // validated the same way.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static DependentBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so after a break the error below can name the view
    // that failed.
    int id;
    // Every null result breaks out of this labeled block to the throw; when all lookups succeed
    // the method returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.scrollView;
      // The search runs under rootView; a view with this id elsewhere in the window does not
      // count.
      final androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.fullNameLayout;
      final com.google.android.material.textfield.TextInputLayout fullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLayout == null) {
        break missingId;
      }
      id = R.id.fullNameEt;
      final com.google.android.material.textfield.TextInputEditText fullNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEt == null) {
        break missingId;
      }
      id = R.id.dobLayout;
      final com.google.android.material.textfield.TextInputLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }
      id = R.id.dob;
      final com.google.android.material.textfield.TextInputEditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }
      id = R.id.genderLayout;
      final com.google.android.material.textfield.TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      id = R.id.gender;
      final android.widget.AutoCompleteTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      // The flipper and both relation fields inside it are each required, so the layout must keep
      // both relation fields even though only one is shown at a time.
      id = R.id.relationViewFlipper;
      final android.widget.ViewFlipper relationViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (relationViewFlipper == null) {
        break missingId;
      }
      id = R.id.relationLayout;
      final com.google.android.material.textfield.TextInputLayout relationLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationLayout == null) {
        break missingId;
      }
      id = R.id.relation;
      final android.widget.AutoCompleteTextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }
      id = R.id.plainRelationLayout;
      final com.google.android.material.textfield.TextInputLayout plainRelationLayout = ViewBindings.findChildViewById(rootView, id);
      if (plainRelationLayout == null) {
        break missingId;
      }
      id = R.id.plainRelationEt;
      final com.google.android.material.textfield.TextInputEditText plainRelationEt = ViewBindings.findChildViewById(rootView, id);
      if (plainRelationEt == null) {
        break missingId;
      }
      id = R.id.streetLine1Layout;
      final com.google.android.material.textfield.TextInputLayout streetLine1Layout = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1Layout == null) {
        break missingId;
      }
      id = R.id.streetLine1;
      final com.google.android.material.textfield.TextInputEditText streetLine1 = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1 == null) {
        break missingId;
      }
      id = R.id.streetLine2Layout;
      final com.google.android.material.textfield.TextInputLayout streetLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2Layout == null) {
        break missingId;
      }
      id = R.id.streetLine2;
      final com.google.android.material.textfield.TextInputEditText streetLine2 = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2 == null) {
        break missingId;
      }
      id = R.id.cityLayout;
      final com.google.android.material.textfield.TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }
      id = R.id.city;
      final com.google.android.material.textfield.TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }
      id = R.id.countryLayout;
      final com.google.android.material.textfield.TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }
      id = R.id.country;
      final android.widget.AutoCompleteTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      id = R.id.stateLayout;
      final com.google.android.material.textfield.TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = R.id.state;
      final android.widget.AutoCompleteTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      id = R.id.zipCodeLayout;
      final com.google.android.material.textfield.TextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }
      id = R.id.zipCode;
      final com.google.android.material.textfield.TextInputEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      final android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.submitFlipper;
      final android.widget.ViewFlipper submitFlipper = ViewBindings.findChildViewById(rootView, id);
      if (submitFlipper == null) {
        break missingId;
      }
      id = R.id.addDependentBtn;
      final android.widget.Button addDependentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDependentBtn == null) {
        break missingId;
      }
      // The cast expects the root passed in to be a LinearLayout; a view of any other class makes
      // it throw ClassCastException after all lookups have passed.
      return new DependentBinding((android.widget.LinearLayout) rootView, scrollView, fullNameLayout, fullNameEt, dobLayout, dob, genderLayout, gender, relationViewFlipper, relationLayout, relation, plainRelationLayout, plainRelationEt, streetLine1Layout, streetLine1, streetLine2Layout, streetLine2, cityLayout, city, countryLayout, country, stateLayout, state, zipCodeLayout, zipCode, cancelBtn, submitFlipper, addDependentBtn);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name, so a
    // missing zipCode is reported by the name of R.id.zipCode rather than as a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so every field of a built
    // DependentBinding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
