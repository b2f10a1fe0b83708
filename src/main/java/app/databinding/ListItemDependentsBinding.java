/*
 * Builds a holder for the list_item_dependents layout with two ImageViews and two TextViews under
 * a ConstraintLayout root. inflate creates the tree from the resource and always routes it through
 * bind. bind resolves each id in order, deleteIv first, and throws a NullPointerException naming
 * the first id that has no view. Nothing here changes after construction.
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
 * Holds the views of layout/list_item_dependents.xml that the code reads.
 */
public final class ListItemDependentsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView deleteIv;

  @NonNull
  public final android.widget.ImageView editIv;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView relationTv;

  /**
   * Takes already-found views. Unlike bind it neither searches nor validates, so passing views
   * from different trees goes unnoticed.
   */
  public ListItemDependentsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView deleteIv, @NonNull final android.widget.ImageView editIv, @NonNull final android.widget.TextView nameTv, @NonNull final android.widget.TextView relationTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.editIv = editIv;
    this.nameTv = nameTv;
    this.relationTv = relationTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDependentsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries none of
    // its resource layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDependentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The attach flag to the inflater stays false so that root is the inflated layout, not the
    // parent. When attachToParent is true, a null parent makes addView throw.
    final View root = inflater.inflate(R.layout.list_item_dependents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemDependentsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: with both ImageViews missing, the message names deleteIv
      // because its break comes first.
      id = R.id.deleteIv;
      final android.widget.ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }
      id = R.id.editIv;
      final android.widget.ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }
      id = R.id.nameTv;
      final android.widget.TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.relationTv;
      final android.widget.TextView relationTv = ViewBindings.findChildViewById(rootView, id);
      if (relationTv == null) {
        break missingId;
      }
      // Throws ClassCastException rather than the NullPointerException below when every id is
      // found but the root is not a ConstraintLayout.
      return new ListItemDependentsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, deleteIv, editIv, nameTv, relationTv);
    }
    // id was last set to the lookup that failed, so the name given here is that view's id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
