/*
 * Binds the payments screen, whose only bound child is an included toolbar. inflate and bind work
 * as in the sibling bindings, with the toolbar wrapped in its own ToolbarBinding.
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
 * Holds the views of layout/activity_payments.xml that the code reads.
 */
public final class PaymentsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  /**
   * Takes an already built ToolbarBinding, so code constructing this by hand must bind the toolbar
   * first.
   */
  public PaymentsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final app.databinding.ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static PaymentsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The toolbar is looked up under the id include, not toolbar. Renaming that id in the layout
      // makes bind throw with this id's name.
      id = R.id.include;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The included layout's root is passed to ToolbarBinding.bind, so the toolbar's child views
      // are found inside that subtree rather than across the whole screen.
      final app.databinding.ToolbarBinding toolbar = app.databinding.ToolbarBinding.bind(toolbarView);
      return new PaymentsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
