/*
 * Holds the views of one department list row. The two-argument inflate inflates
 * department_list_item without attaching it, then requires the single text view before building
 * the binding. The three-argument inflate adds optional attachment on top of that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvovan.nurseapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DepartmentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView department;

  public DepartmentItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView department) {
    this.rootView = rootView;
    this.department = department;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the row to it.
    View rootView = inflater.inflate(R.layout.department_list_item, parent, false);
    int id;
    missingId: {
      id = R.id.departmentTv;
      TextView department = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      return new DepartmentItemBinding((ConstraintLayout) rootView, department);
    }
    // Control reaches this line only by the break above, with id still set to departmentTv, so the
    // exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The usual three-argument form; the root is never attached here, whatever attachToParent says. */
  @NonNull
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DepartmentItemBinding binding = inflate(inflater, parent);
    // The row is added only when attachToParent is true and parent is non-null; with a null parent
    // the flag has no effect.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
