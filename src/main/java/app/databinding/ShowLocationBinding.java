/*
 * Binds the views of a location screen: a toolbar include, date and timing texts, a suggestion
 * text, a retry button, an action group and a view flipper. inflate builds the layout detached,
 * attaches it to the parent if asked, and passes it to bind. bind finds seven children by id in a
 * fixed order and throws naming the first one missing. The constructor also stores flipper and
 * timeText as second names for viewFlipper and timingTv, so each pair refers to one object.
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
 * Holds the views of layout/fragment_show_location.xml that the code reads.
 */
public final class ShowLocationBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper. Its visibility is applied to the views it references by id.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group actionGrp;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.TextView locationSuggestionTv;

  @NonNull
  public final android.widget.Button retryBtn;

  @NonNull
  public final android.widget.TextView timingTv;

  @NonNull
  public final app.databinding.ToolbarLocationBinding toolbar;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /** The same view as viewFlipper, under the name other code uses. */
  @NonNull
  public final android.widget.ViewFlipper flipper;

  /** The same view as timingTv, under the name other code uses. */
  @NonNull
  public final android.widget.TextView timeText;

  /**
   * Only stores references and sets the two aliases from the same arguments. It checks nothing;
   * bind is what confirms every view exists before calling it.
   */
  public ShowLocationBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.constraintlayout.widget.Group actionGrp, @NonNull final android.widget.TextView dateTv, @NonNull final android.widget.TextView locationSuggestionTv, @NonNull final android.widget.Button retryBtn, @NonNull final android.widget.TextView timingTv, @NonNull final app.databinding.ToolbarLocationBinding toolbar, @NonNull final android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.actionGrp = actionGrp;
    this.dateTv = dateTv;
    this.locationSuggestionTv = locationSuggestionTv;
    this.retryBtn = retryBtn;
    this.timingTv = timingTv;
    // timeText and timingTv are the same TextView, so text set through one name is read back
    // through the other.
    this.timeText = timingTv;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.flipper = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowLocationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowLocationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given only for layout params, and attachment is left to addView below. The
    // root passed to bind is therefore always the inflated layout.
    final View root = inflater.inflate(R.layout.fragment_show_location, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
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
  public static ShowLocationBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failed view. actionGrp is
      // checked first, so it is the id reported when several views are missing.
      id = R.id.actionGrp;
      final androidx.constraintlayout.widget.Group actionGrp = ViewBindings.findChildViewById(rootView, id);
      if (actionGrp == null) {
        break missingId;
      }
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.locationSuggestionTv;
      final android.widget.TextView locationSuggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (locationSuggestionTv == null) {
        break missingId;
      }
      id = R.id.retryBtn;
      final android.widget.Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }
      id = R.id.timingTv;
      final android.widget.TextView timingTv = ViewBindings.findChildViewById(rootView, id);
      if (timingTv == null) {
        break missingId;
      }
      // The toolbar comes from an include, so the found view is the include's root.
      // ToolbarLocationBinding.bind wraps it before the viewFlipper lookup runs.
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      final app.databinding.ToolbarLocationBinding toolbar = app.databinding.ToolbarLocationBinding.bind(toolbarView);
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root, or the cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new ShowLocationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionGrp, dateTv, locationSuggestionTv, retryBtn, timingTv, toolbar, viewFlipper);
    }
    // Reached only through a break. A missing viewFlipper, for example, gives a message ending in
    // id/viewFlipper, the resource name of the last id tried.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
