/*
 * Inflates or wraps the activity_location layout and exposes its root ConstraintLayout plus the
 * binding of the included toolbar. Both inflate overloads end in bind, which finds the toolbar by
 * id and fails at once with the view's resource name if it is absent.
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
 * Holds the views of layout/activity_location.xml that the code reads.
 */
public final class ActivityLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final app.databinding.ToolbarSetupBinding toolbar;

  public ActivityLocationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull app.databinding.ToolbarSetupBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached so that attaching happens only in the next step.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup so that after a break it still holds the id of the view
      // that was not found.
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's inner views are found by that binding's own bind, which can throw its own
      // missing-view exception first.
      app.databinding.ToolbarSetupBinding toolbar = app.databinding.ToolbarSetupBinding.bind(toolbarView);
      return new ActivityLocationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
