/*
 * Binds the add-dependent layout, whose root is a SwipeRefreshLayout, to fields for two
 * ComposeViews, an action row with cancel and confirm buttons, a view flipper and a shimmer
 * container. inflate builds the layout and hands its root to bind, which looks up seven children
 * by id and throws on the first one missing. refreshLayout is not looked up: bind passes the root
 * itself for it, so rootView, getRoot() and refreshLayout are one object. saveButton and
 * viewFlipper1 are set from confirmBtn and viewFlipper, which gives each of those two views a
 * second name.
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
 * Holds the views of layout/fragment_add_dependent.xml that the code reads.
 */
public final class FragmentAddDependentBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView dependentsCv;

  @NonNull
  public final android.widget.LinearLayout optionActionBtnLv;

  @NonNull
  public final android.widget.Button cancelBtn;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.Button confirmBtn;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, found under R.id.shimmer.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Always the root view itself. bind passes the cast root both for rootView and for this field,
   * and none of its lookups uses a separate id for it.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /** The confirm button and its flipper under the other names some listeners read them by. */
  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper1;

  public FragmentAddDependentBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final androidx.compose.ui.platform.ComposeView dependentsCv, @NonNull final android.widget.LinearLayout optionActionBtnLv, @NonNull final android.widget.Button cancelBtn, @NonNull final android.widget.ViewFlipper viewFlipper, @NonNull final android.widget.Button confirmBtn, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmer, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    // The aliases are assigned first but take the same arguments as confirmBtn and viewFlipper
    // below, so the order of these assignments has no effect: saveButton == confirmBtn and
    // viewFlipper1 == viewFlipper.
    this.saveButton = confirmBtn;
    this.viewFlipper1 = viewFlipper;
    this.dependentsCv = dependentsCv;
    this.optionActionBtnLv = optionActionBtnLv;
    this.cancelBtn = cancelBtn;
    this.viewFlipper = viewFlipper;
    this.confirmBtn = confirmBtn;
    this.shimmer = shimmer;
    this.errorComposeView = errorComposeView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDependentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDependentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching, so the return value is the SwipeRefreshLayout root that bind
    // casts. attachToParent true requires a non-null parent, because addView is then called on it.
    final View root = inflater.inflate(R.layout.fragment_add_dependent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentAddDependentBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is set before each one, so a break
    // leaves the missing id in it. Example: if R.id.cancelBtn is absent, the first two lookups
    // succeed, the block exits at the third, and the message names cancelBtn's resource.
    missingId: {
      id = R.id.dependentsCv;
      final androidx.compose.ui.platform.ComposeView dependentsCv = ViewBindings.findChildViewById(rootView, id);
      if (dependentsCv == null) {
        break missingId;
      }
      id = R.id.optionActionBtnLv;
      final android.widget.LinearLayout optionActionBtnLv = ViewBindings.findChildViewById(rootView, id);
      if (optionActionBtnLv == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      final android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.confirmBtn;
      final android.widget.Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      id = R.id.shimmer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The same cast root is passed twice, once as rootView and once as refreshLayout. A root of
      // any other type throws ClassCastException here, after every child was found.
      return new FragmentAddDependentBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, dependentsCv, optionActionBtnLv, cancelBtn, viewFlipper, confirmBtn, shimmer, errorComposeView, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView);
    }
    // Reached only through break missingId, with id naming the first child that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
