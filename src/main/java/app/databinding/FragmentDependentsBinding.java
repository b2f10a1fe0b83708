/*
 * Binds the fragment_dependents layout, rooted at a ConstraintLayout, to typed fields for its nine
 * required children. Both inflate overloads end in bind. bind finds each child by id in a fixed
 * order and stops at the first one missing; otherwise it casts the root and calls the constructor.
 * The dependent-added binding reuses its root as its refresh layout; here swipeRefreshLayout is a
 * separate child found by its own id.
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
 * Holds the views of layout/fragment_dependents.xml that the code reads.
 */
public final class FragmentDependentsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dependentsRv;

  @NonNull
  public final android.widget.LinearLayout noDependentLV;

  /**
   * A ConstraintLayout Group; its visibility is applied to every view it references, letting
   * several views be shown or hidden at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group dependentsGroup;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.LinearLayout actionBtnLv;

  @NonNull
  public final android.widget.Button addDependentBtn;

  /**
   * Only assigns fields and checks nothing, so objects built outside bind can carry nulls despite
   * the annotations.
   */
  public FragmentDependentsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull final android.widget.TextView titleText, @NonNull final androidx.recyclerview.widget.RecyclerView dependentsRv, @NonNull final android.widget.LinearLayout noDependentLV, @NonNull final androidx.constraintlayout.widget.Group dependentsGroup, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.LinearLayout actionBtnLv, @NonNull final android.widget.Button addDependentBtn) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.dependentsRv = dependentsRv;
    this.noDependentLV = noDependentLV;
    this.dependentsGroup = dependentsGroup;
    this.shimmerLayout = shimmerLayout;
    this.errorComposeView = errorComposeView;
    this.actionBtnLv = actionBtnLv;
    this.addDependentBtn = addDependentBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDependentsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDependentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater choose layout params for it while attachToRoot stays false.
    // When attaching is asked for, it is done by hand and needs parent to be non-null.
    final View root = inflater.inflate(R.layout.fragment_dependents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentDependentsBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left at that id; the block ends
    // in a return, so the code after it runs only after a break.
    missingId: {
      // The refresh layout is looked up first, so when several children are absent the message
      // names swipeRefreshLayout before any other.
      id = R.id.swipeRefreshLayout;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.titleText;
      final android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.dependentsRv;
      final androidx.recyclerview.widget.RecyclerView dependentsRv = ViewBindings.findChildViewById(rootView, id);
      if (dependentsRv == null) {
        break missingId;
      }
      id = R.id.noDependentLV;
      final android.widget.LinearLayout noDependentLV = ViewBindings.findChildViewById(rootView, id);
      if (noDependentLV == null) {
        break missingId;
      }
      id = R.id.dependentsGroup;
      final androidx.constraintlayout.widget.Group dependentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (dependentsGroup == null) {
        break missingId;
      }
      id = R.id.shimmerLayout;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.actionBtnLv;
      final android.widget.LinearLayout actionBtnLv = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLv == null) {
        break missingId;
      }
      // The last lookup; reaching the return below means all nine children were found.
      id = R.id.addDependentBtn;
      final android.widget.Button addDependentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDependentBtn == null) {
        break missingId;
      }
      // Casting to ConstraintLayout throws ClassCastException if the layout's root is of another
      // type.
      return new FragmentDependentsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, swipeRefreshLayout, titleText, dependentsRv, noDependentLV, dependentsGroup, shimmerLayout, errorComposeView, actionBtnLv, addDependentBtn);
    }
    // Resolves the int id to its resource name, so the message is Missing required view with ID:
    // followed by a name ending in, for example, id/addDependentBtn.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
