/*
 * Binds the job category item, whose layout is one text view with no children. bind wraps the
 * given view directly, and inflate builds item_job_category and then binds its root.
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
 * Holds the views of layout/item_job_category.xml that the code reads.
 */
public final class ItemJobCategoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;

  /**
   * The same object as rootView; there is no separate child view.
   */
  @NonNull
  public final android.widget.TextView jobCategoryTv;

  public ItemJobCategoryBinding(@NonNull final android.widget.TextView rootView, @NonNull final android.widget.TextView jobCategoryTv) {
    this.rootView = rootView;
    this.jobCategoryTv = jobCategoryTv;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCategoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCategoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.item_job_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is the only view, so there is nothing to look up.
   */
  @NonNull
  public static ItemJobCategoryBinding bind(@NonNull final View rootView) {
    // With no lookups there is no missing-view error here. A root that is not a TextView fails at
    // the cast with a ClassCastException instead.
    return new ItemJobCategoryBinding((android.widget.TextView) rootView, (android.widget.TextView) rootView);
  }
}
