/*
 * Binds the single title TextView of a label row, inflating layout/item_label.xml when asked and
 * exposing both the ConstraintLayout root and the title as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.melvovan.nurseapp.R;

import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method; the caller supplies the root and its title view.
 */
public final class ItemLabelBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is public and neither field carries a nullness
   * annotation, though bind never passes null.
   */
  public final ConstraintLayout rootView;

  public final TextView title;

  public ItemLabelBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates layout/item_label.xml, a one-line label row. */
  public static ItemLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    final View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLabelBinding bind(View rootView) {
    final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.title)));
    }
    return new ItemLabelBinding((ConstraintLayout) rootView, title);
  }
}
