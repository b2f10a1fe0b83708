/*
 * Binds the credentials layout, which exposes only its included setup toolbar as a nested binding.
 * inflate creates the tree and calls bind, which finds the include root, builds the nested binding
 * from it and wraps both in this class.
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
 * Holds the views of layout/activity_credentials.xml that the code reads.
 */
public final class ActivityCredentialsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final app.databinding.ToolbarSetupBinding include;

  public ActivityCredentialsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull app.databinding.ToolbarSetupBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives layout params from the parent, while
    // attaching depends on the flag below.
    View root = inflater.inflate(R.layout.activity_credentials, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityCredentialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // Only the include root is searched for here; any views inside it are left to
      // ToolbarSetupBinding.bind.
      app.databinding.ToolbarSetupBinding include = app.databinding.ToolbarSetupBinding.bind(includeView);
      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCredentialsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, include);
    }
    // The only way here is a failed include lookup, so the message always ends in id/include.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
