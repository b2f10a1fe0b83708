/*
 * Binds the change-enrollment screen, whose root is itself a SwipeRefreshLayout. bind looks up the
 * cancel and save buttons, a ViewFlipper, two Compose host views, the action-button container and
 * the shimmer container by id, and takes the refresh layout from the root instead. The constructor
 * then copies several references into alias fields, so one view can be reached under up to three
 * names. Every alias is the same object as its source, never a separate view.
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
 * Holds the views of layout/fragment_change_enrollment_option.xml that the code reads.
 */
public final class ChangeEnrollmentOptionBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh and swipeRefreshLayout, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final android.widget.Button cancelBtn;

  @NonNull
  public final android.widget.Button saveBtn;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper1;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView optionsCv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionBtnLv;

  /**
   * Not looked up by id: it is the root view itself, so the layout needs no child with this id.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  /** The same view as viewFlipper1, under the other name some code reads it by. */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /** The same view as viewFlipper1, under the other name some code reads it by. */
  @NonNull
  public final android.widget.ViewFlipper switcher;

  /** The same view as saveBtn, under the other name some code reads it by. */
  @NonNull
  public final android.widget.Button submitButton;

  /** The same view as shimmerViewContainer, under the other name some code reads it by. */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  /** The same view as swipeRefresh, under the other name some code reads it by. */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Argument order is not field order. rootView comes seventh, just before swipeRefresh, and bind
   * passes the same root for both. Arguments of the same type can be swapped without a compile
   * error, so this order has to stay in step with the call in bind.
   */
  public ChangeEnrollmentOptionBinding(@NonNull final android.widget.Button cancelBtn, @NonNull final android.widget.Button saveBtn, @NonNull final android.widget.ViewFlipper viewFlipper1, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.compose.ui.platform.ComposeView optionsCv, @NonNull final androidx.constraintlayout.widget.ConstraintLayout actionBtnLv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
    this.viewFlipper1 = viewFlipper1;
    this.errorComposeView = errorComposeView;
    this.optionsCv = optionsCv;
    this.actionBtnLv = actionBtnLv;
    this.swipeRefresh = swipeRefresh;
    this.shimmerViewContainer = shimmerViewContainer;
    // The aliases are set last, from parameters already stored. viewFlipper and switcher both
    // point at viewFlipper1, so showNext on either one moves the same flipper.
    this.viewFlipper = viewFlipper1;
    this.switcher = viewFlipper1;
    this.submitButton = saveBtn;
    this.shimmerLayout = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefresh;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEnrollmentOptionBinding inflate(@NonNull final LayoutInflater inflater) {
    // Builds a detached screen with no parent, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEnrollmentOptionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is never passed to the inflater. The branch below adds the root itself and
    // needs a non-null parent when the flag is true.
    final View root = inflater.inflate(R.layout.fragment_change_enrollment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ChangeEnrollmentOptionBinding bind(@NonNull final View rootView) {
    int id;
    // Seven ids are checked in the constructor's argument order. id holds the one being tried, so
    // the exception names the first absent view.
    missingId: {
      id = R.id.cancelBtn;
      final android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      final android.widget.Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.viewFlipper1;
      final android.widget.ViewFlipper viewFlipper1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper1 == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.optionsCv;
      final androidx.compose.ui.platform.ComposeView optionsCv = ViewBindings.findChildViewById(rootView, id);
      if (optionsCv == null) {
        break missingId;
      }
      id = R.id.actionBtnLv;
      final androidx.constraintlayout.widget.ConstraintLayout actionBtnLv = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLv == null) {
        break missingId;
      }
      // This id is snake_case while the field is camelCase. The layout must define
      // shimmer_view_container, not shimmerViewContainer.
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // The root is cast to SwipeRefreshLayout once for each of its two arguments. A layout whose
      // root has another type throws ClassCastException.
      return new ChangeEnrollmentOptionBinding(cancelBtn, saveBtn, viewFlipper1, errorComposeView, optionsCv, actionBtnLv, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, shimmerViewContainer);
    }
    // getResourceName turns the failing int id into its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
