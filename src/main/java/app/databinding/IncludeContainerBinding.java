/*
 * Pairs a ConstraintLayout root with the binding of its included toolbar. inflate builds the view
 * tree, checks that the toolbar child exists, and hands that subtree to
 * LayoutToolbarCommonBinding.bind. getToolbar is a second way to read the included binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.melvovan.nurseapp.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludeContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LayoutToolbarCommonBinding included;

  public IncludeContainerBinding(ConstraintLayout rootView,
      LayoutToolbarCommonBinding included) {
    this.rootView = rootView;
    this.included = included;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The included toolbar, under the name the missed-punches screen reads it by. */
  public final LayoutToolbarCommonBinding getToolbar() {
    return included;
  }

  /** Inflates layout/activity_missed_punches.xml: the common toolbar over a nav host. */
  public static IncludeContainerBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no
    // container layout params; the caller must place it.
    final View root = inflater.inflate(R.layout.activity_missed_punches, null, false);
    final View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
    // Checked here so that the error names toolbar; without this check the nested bind would
    // receive null.
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.toolbar)));
    }
    return new IncludeContainerBinding((ConstraintLayout) root, LayoutToolbarCommonBinding.bind(toolbar));
  }
}
