/*
 * Inflates or wraps the list_item_add_references layout and exposes its LinearLayout root, a
 * LinearLayout group and four included title and subtitle blocks for email, name, phone and
 * relation. bind looks them up in a fixed order, binding each included block through its own
 * binding, and throws a NullPointerException naming the first missing id. The constructor then
 * fills five alias fields from the same objects, including a public rootLayout that returns what
 * getRoot returns.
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
 * Holds the views of layout/list_item_add_references.xml that the code reads.
 */
public final class AddReferencesBinding implements ViewBinding {
  /**
   * Private, but the public rootLayout field holds the same view.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Each included block below is a separate binding whose inner views are resolved by that
   * binding's own bind.
   */
  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding email;

  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding name;

  /**
   * Also reachable as mobileField.
   */
  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding phone;

  /**
   * Found by id below the root, so it is a separate view from rootView and from rootLayout.
   */
  @NonNull
  public final android.widget.LinearLayout referenceViewGroup;

  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding relation;

  // Other names the callers use for the same views.
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Same binding as relation.
   */
  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding relationField;

  /**
   * Same binding as name.
   */
  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding nameField;

  /**
   * Same binding as email.
   */
  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding emailField;

  /**
   * Same binding as phone, under a different name.
   */
  @NonNull
  public final app.databinding.TitleSubtitleLinearBinding mobileField;

  /**
   * Takes the root, four included bindings and referenceViewGroup; the five alias fields are
   * derived from these, not passed in.
   */
  public AddReferencesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.databinding.TitleSubtitleLinearBinding email, @NonNull app.databinding.TitleSubtitleLinearBinding name, @NonNull app.databinding.TitleSubtitleLinearBinding phone, @NonNull android.widget.LinearLayout referenceViewGroup, @NonNull app.databinding.TitleSubtitleLinearBinding relation) {
    this.rootView = rootView;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.referenceViewGroup = referenceViewGroup;
    this.relation = relation;
    // Aliases are set from the parameters, so each field shares its object with its source and no
    // extra lookups run.
    this.rootLayout = rootView;
    this.relationField = relation;
    this.nameField = name;
    this.emailField = email;
    this.mobileField = phone;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the item detached.
    View root = inflater.inflate(R.layout.list_item_add_references, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static AddReferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order email, name, phone, referenceViewGroup, relation; if several are
      // absent only the first is named.
      id = R.id.email;
      View emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }
      // Each included block is bound as soon as it is found, so its own missing-view exception can
      // surface before the later lookups in this method.
      app.databinding.TitleSubtitleLinearBinding email = app.databinding.TitleSubtitleLinearBinding.bind(emailView);
      id = R.id.name;
      View nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      app.databinding.TitleSubtitleLinearBinding name = app.databinding.TitleSubtitleLinearBinding.bind(nameView);
      id = R.id.phone;
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }
      app.databinding.TitleSubtitleLinearBinding phone = app.databinding.TitleSubtitleLinearBinding.bind(phoneView);
      id = R.id.referenceViewGroup;
      // A view with this id that is not a LinearLayout fails with ClassCastException rather than
      // the missing-view message.
      android.widget.LinearLayout referenceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (referenceViewGroup == null) {
        break missingId;
      }
      id = R.id.relation;
      View relationView = ViewBindings.findChildViewById(rootView, id);
      if (relationView == null) {
        break missingId;
      }
      app.databinding.TitleSubtitleLinearBinding relation = app.databinding.TitleSubtitleLinearBinding.bind(relationView);
      // The root must be a LinearLayout, or the cast throws before the binding exists.
      return new AddReferencesBinding((android.widget.LinearLayout) rootView, email, name, phone, referenceViewGroup, relation);
    }
    // The id still holds the lookup that broke out and is converted to its full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
