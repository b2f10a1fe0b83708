/*
 * Binds the gender-choice screen's views to typed fields. inflate builds the layout without
 * attaching it, adds it to the parent if asked, and then hands the root to bind. bind finds each
 * required child by id and throws if any is absent. The four checkbox rows are included layouts,
 * so each found view is wrapped by its own CheckBoxTitleBinding. The constructor also copies five
 * of the views into second fields (male, female, other, notKnown, animator), so both names point
 * at the same objects.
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
 * Holds the views of layout/fragment_set_gender.xml that the code reads.
 */
public final class SetGenderBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final app.databinding.CheckBoxTitleBinding femaleCb;

  @NonNull
  public final app.databinding.CheckBoxTitleBinding maleCb;

  @NonNull
  public final app.databinding.CheckBoxTitleBinding notToSayCb;

  @NonNull
  public final app.databinding.CheckBoxTitleBinding otherCb;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  // Other names the callers use for the same views.
  @NonNull
  public final app.databinding.CheckBoxTitleBinding male;

  @NonNull
  public final app.databinding.CheckBoxTitleBinding female;

  @NonNull
  public final app.databinding.CheckBoxTitleBinding other;

  @NonNull
  public final app.databinding.CheckBoxTitleBinding notKnown;

  @NonNull
  public final android.widget.ViewFlipper animator;

  /**
   * Stores each view once, then sets the alias fields from the same arguments. For example, male
   * and maleCb are one object, so a change made through either name shows through the other. The
   * constructor does not check its arguments; bind is the path that confirms each view exists
   * before calling it.
   */
  public SetGenderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button continueBtn, @NonNull app.databinding.CheckBoxTitleBinding femaleCb, @NonNull app.databinding.CheckBoxTitleBinding maleCb, @NonNull app.databinding.CheckBoxTitleBinding notToSayCb, @NonNull app.databinding.CheckBoxTitleBinding otherCb, @NonNull android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.femaleCb = femaleCb;
    this.maleCb = maleCb;
    this.notToSayCb = notToSayCb;
    this.otherCb = otherCb;
    this.viewFlipper = viewFlipper;
    this.male = maleCb;
    this.female = femaleCb;
    this.other = otherCb;
    this.notKnown = notToSayCb;
    this.animator = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. Attachment is left
    // false here and done by addView below, so the root returned is always the inflated layout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_set_gender, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static SetGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id holding the one that failed.
      // The order of these lookups decides which id is reported when several are missing:
      // continueBtn is reported before femaleCb, and so on down.
      id = R.id.continueBtn;
      android.widget.Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.femaleCb;
      View femaleCbView = ViewBindings.findChildViewById(rootView, id);
      if (femaleCbView == null) {
        break missingId;
      }
      // femaleCb comes from an include, so the found view is the included layout's root. It is
      // wrapped by CheckBoxTitleBinding.bind rather than stored as a plain view; the other three
      // checkbox rows work the same way.
      app.databinding.CheckBoxTitleBinding femaleCb = app.databinding.CheckBoxTitleBinding.bind(femaleCbView);
      id = R.id.maleCb;
      View maleCbView = ViewBindings.findChildViewById(rootView, id);
      if (maleCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxTitleBinding maleCb = app.databinding.CheckBoxTitleBinding.bind(maleCbView);
      id = R.id.notToSayCb;
      View notToSayCbView = ViewBindings.findChildViewById(rootView, id);
      if (notToSayCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxTitleBinding notToSayCb = app.databinding.CheckBoxTitleBinding.bind(notToSayCbView);
      id = R.id.otherCb;
      View otherCbView = ViewBindings.findChildViewById(rootView, id);
      if (otherCbView == null) {
        break missingId;
      }
      app.databinding.CheckBoxTitleBinding otherCb = app.databinding.CheckBoxTitleBinding.bind(otherCbView);
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new SetGenderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, continueBtn, femaleCb, maleCb, notToSayCb, otherCb, viewFlipper);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // returns the full package:id/entry form, so a missing maleCb gives a message ending in
    // id/maleCb.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
