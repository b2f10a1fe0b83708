/*
 * Inflates or wraps the continue screen and holds its continue button, a details ConstraintLayout,
 * a ComposeView for error content and a ViewFlipper. bind looks the four views up by id in
 * declaration order and constructs the binding only if all are found, otherwise it reports the
 * first missing id in a NullPointerException. The flipper is also exposed as switcher, and both
 * fields hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_continue.xml that its screen reads.
 */
public final class ContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * A Compose host inside the view tree, so its content is supplied through Compose rather than by
   * inflating views into it.
   */
  @NonNull
  public final ComposeView errorComposeView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /** The same views under the names the screen's listeners use. */
  @NonNull
  public final ViewFlipper switcher;

  public ContinueBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueBtn, @NonNull ConstraintLayout detailsLayout, @NonNull ComposeView errorComposeView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.detailsLayout = detailsLayout;
    this.errorComposeView = errorComposeView;
    this.viewFlipper = viewFlipper;
    // switcher is not looked up separately; it reuses the flipper found by id, so changing the
    // shown child through either field changes the same view.
    this.switcher = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout params here; the returned root is this screen's own layout,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) break missingId;
      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) break missingId;
      id = R.id.errorComposeView;
      ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) break missingId;
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) break missingId;
      // The cast requires the root of fragment_continue to be a ConstraintLayout.
      return new ContinueBinding((ConstraintLayout) rootView, continueBtn, detailsLayout, errorComposeView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
