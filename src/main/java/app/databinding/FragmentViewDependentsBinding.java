/*
 * Binds the dependent-details layout, a ScrollView root holding eleven text views and two buttons.
 * inflate creates the layout and passes its root to bind. bind looks each view up by id in field
 * order and, once all thirteen are found, builds the instance. A single missing id ends the
 * lookups and raises an exception that names that id. Callers fill the text views and attach
 * listeners to editBtn and deleteBtn through the public final fields.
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
 * Holds the views of layout/fragment_view_dependents.xml that the code reads.
 */
public final class FragmentViewDependentsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final android.widget.TextView fullNameTv;

  @NonNull
  public final android.widget.TextView genderTypeTv;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.TextView relationTypeTv;

  @NonNull
  public final android.widget.TextView line1Tv;

  /**
   * Bound from its own id, R.id.streetLine2Tv, so it is a different view from line2Tv; text set on
   * one does not appear on the other.
   */
  @NonNull
  public final android.widget.TextView streetLine2Tv;

  /**
   * Bound from R.id.line2Tv, separately from streetLine2Tv.
   */
  @NonNull
  public final android.widget.TextView line2Tv;

  @NonNull
  public final android.widget.TextView cityTv;

  @NonNull
  public final android.widget.TextView stateTv;

  @NonNull
  public final android.widget.TextView countryTv;

  @NonNull
  public final android.widget.TextView zipcodeTv;

  @NonNull
  public final android.widget.Button editBtn;

  @NonNull
  public final android.widget.Button deleteBtn;

  /**
   * Parameters follow the lookup order in bind; all thirteen children are plain TextView or Button
   * references stored as given.
   */
  public FragmentViewDependentsBinding(@NonNull final android.widget.ScrollView rootView, @NonNull final android.widget.TextView fullNameTv, @NonNull final android.widget.TextView genderTypeTv, @NonNull final android.widget.TextView dateTv, @NonNull final android.widget.TextView relationTypeTv, @NonNull final android.widget.TextView line1Tv, @NonNull final android.widget.TextView streetLine2Tv, @NonNull final android.widget.TextView line2Tv, @NonNull final android.widget.TextView cityTv, @NonNull final android.widget.TextView stateTv, @NonNull final android.widget.TextView countryTv, @NonNull final android.widget.TextView zipcodeTv, @NonNull final android.widget.Button editBtn, @NonNull final android.widget.Button deleteBtn) {
    this.rootView = rootView;
    this.fullNameTv = fullNameTv;
    this.genderTypeTv = genderTypeTv;
    this.dateTv = dateTv;
    this.relationTypeTv = relationTypeTv;
    this.line1Tv = line1Tv;
    this.streetLine2Tv = streetLine2Tv;
    this.line2Tv = line2Tv;
    this.cityTv = cityTv;
    this.stateTv = stateTv;
    this.countryTv = countryTv;
    this.zipcodeTv = zipcodeTv;
    this.editBtn = editBtn;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewDependentsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewDependentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. The attach step runs only when
    // attachToParent is true, and then parent must be non-null.
    final View root = inflater.inflate(R.layout.fragment_view_dependents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentViewDependentsBinding bind(@NonNull final View rootView) {
    int id;
    // Every failed lookup breaks out here with id still set to the view just tried. Later views
    // are not searched once one is missing.
    missingId: {
      id = R.id.fullNameTv;
      final android.widget.TextView fullNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTv == null) {
        break missingId;
      }
      id = R.id.genderTypeTv;
      final android.widget.TextView genderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTypeTv == null) {
        break missingId;
      }
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.relationTypeTv;
      final android.widget.TextView relationTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (relationTypeTv == null) {
        break missingId;
      }
      id = R.id.line1Tv;
      final android.widget.TextView line1Tv = ViewBindings.findChildViewById(rootView, id);
      if (line1Tv == null) {
        break missingId;
      }
      id = R.id.streetLine2Tv;
      final android.widget.TextView streetLine2Tv = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2Tv == null) {
        break missingId;
      }
      id = R.id.line2Tv;
      final android.widget.TextView line2Tv = ViewBindings.findChildViewById(rootView, id);
      if (line2Tv == null) {
        break missingId;
      }
      id = R.id.cityTv;
      final android.widget.TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }
      id = R.id.stateTv;
      final android.widget.TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }
      id = R.id.countryTv;
      final android.widget.TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }
      // The last text view looked up; if only this one is missing, all earlier lookups have
      // already run before the break.
      id = R.id.zipcodeTv;
      final android.widget.TextView zipcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeTv == null) {
        break missingId;
      }
      id = R.id.editBtn;
      final android.widget.Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }
      id = R.id.deleteBtn;
      final android.widget.Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }
      // The ScrollView cast runs only after all thirteen lookups succeed and throws
      // ClassCastException if the root is another type.
      return new FragmentViewDependentsBinding((android.widget.ScrollView) rootView, fullNameTv, genderTypeTv, dateTv, relationTypeTv, line1Tv, streetLine2Tv, line2Tv, cityTv, stateTv, countryTv, zipcodeTv, editBtn, deleteBtn);
    }
    // For example, if deleteBtn is absent, id is R.id.deleteBtn and the message is "Missing
    // required view with ID: " followed by that id's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
