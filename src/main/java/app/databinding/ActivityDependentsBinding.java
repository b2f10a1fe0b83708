/*
 * Binds the dependents screen: a custom toolbar exposed as its own nested binding, and a
 * FragmentContainerView that hosts the screen's fragments. inflate builds the tree and calls bind,
 * which finds the toolbar root, binds it, then finds the container, in that order. Both references
 * are final and set once by the constructor.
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
 * Holds the views of layout/activity_dependents.xml that the code reads.
 */
public final class ActivityDependentsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final app.databinding.LayoutDependentsToolbarBinding toolbar;

  /**
   * Container view for the fragments, looked up by the id dependentsNavHost.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView dependentsNavHost;

  public ActivityDependentsBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.LayoutDependentsToolbarBinding toolbar, @NonNull final androidx.fragment.app.FragmentContainerView dependentsNavHost) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.dependentsNavHost = dependentsNavHost;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDependentsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDependentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives layout params only; attaching is left to the flag below, which needs a
    // non-null parent when true.
    final View root = inflater.inflate(R.layout.activity_dependents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityDependentsBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar binding is built before dependentsNavHost is looked up; if the container is
      // missing, it is dropped and the exception below is thrown.
      final app.databinding.LayoutDependentsToolbarBinding toolbar = app.databinding.LayoutDependentsToolbarBinding.bind(toolbarView);
      id = R.id.dependentsNavHost;
      final androidx.fragment.app.FragmentContainerView dependentsNavHost = ViewBindings.findChildViewById(rootView, id);
      if (dependentsNavHost == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDependentsBinding((android.widget.LinearLayout) rootView, toolbar, dependentsNavHost);
    }
    // A missing toolbar gives a message ending in id/toolbar; otherwise it ends in
    // id/dependentsNavHost.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
