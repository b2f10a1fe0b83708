/*
 * Binds one reference list row: a ConstraintLayout root with a delete image, an initials container
 * holding a text view, and a name text view. inflate passes the inflated root to bind, which
 * resolves four children by id and throws naming the first absent one. The root itself is stored
 * as both rootView and itemRoot.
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
 * Holds the views of layout/list_item_reference.xml that the code reads.
 */
public final class ReferenceItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView deleteBtn;

  @NonNull
  public final android.widget.LinearLayout initialsContainer;

  @NonNull
  public final android.widget.TextView initialsTv;

  /**
   * Never looked up by id; bind passes the row root here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemRoot;

  @NonNull
  public final android.widget.TextView nameTv;

  public ReferenceItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.imageview.ShapeableImageView deleteBtn, @NonNull android.widget.LinearLayout initialsContainer, @NonNull android.widget.TextView initialsTv, @NonNull androidx.constraintlayout.widget.ConstraintLayout itemRoot, @NonNull android.widget.TextView nameTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.initialsContainer = initialsContainer;
    this.initialsTv = initialsTv;
    this.itemRoot = itemRoot;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so bind always receives the row root;
    // the parent supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ReferenceItemBinding bind(@NonNull View rootView) {
    // Holds the id being checked at each step, so after a break out of the labeled block the
    // message names the view that was missing.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      com.google.android.material.imageview.ShapeableImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }
      id = R.id.initialsContainer;
      android.widget.LinearLayout initialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialsContainer == null) {
        break missingId;
      }
      // initialsTv is searched from the row root, not from initialsContainer, so it is found
      // wherever it sits below the root.
      id = R.id.initialsTv;
      android.widget.TextView initialsTv = ViewBindings.findChildViewById(rootView, id);
      if (initialsTv == null) {
        break missingId;
      }
      id = R.id.nameTv;
      android.widget.TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      // The root is passed twice, for rootView and itemRoot, and must be a ConstraintLayout for
      // both casts to succeed.
      return new ReferenceItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, deleteBtn, initialsContainer, initialsTv, (androidx.constraintlayout.widget.ConstraintLayout) rootView, nameTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
