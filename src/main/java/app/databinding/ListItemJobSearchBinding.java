/*
 * Binds the list_item_job_search layout: a LinearLayout root with a single TextView found by id.
 * inflate builds the tree and calls bind. bind returns the holder or throws a NullPointerException
 * naming the id when it is absent.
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
 * Holds the views of layout/list_item_job_search.xml that the code reads.
 */
public final class ListItemJobSearchBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView secondaryText;

  /**
   * Assigns without checking that secondaryText lies inside rootView.
   */
  public ListItemJobSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView secondaryText) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJobSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJobSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout root. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.list_item_job_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemJobSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure names secondaryText.
      id = R.id.secondaryText;
      android.widget.TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ListItemJobSearchBinding((android.widget.LinearLayout) rootView, secondaryText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
