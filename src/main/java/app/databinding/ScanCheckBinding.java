/*
 * Binds the check-scanning screen: a CameraX PreviewView, a title TextView, a capture FrameLayout
 * with its capture ImageView, a confirm LinearLayout with cancel and confirm TextViews, and a
 * camera-access LinearLayout with its permission TextView. inflate inflates the layout and passes
 * its root to bind. bind finds nine child views by id and gives them, together with the root cast
 * to ConstraintLayout, to the constructor. Two objects are stored twice: the root as rootView and
 * rootLayout, and the PreviewView as viewFinder and previewView. Each pair is one object under two
 * names.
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
 * Holds the views of layout/activity_scan_check.xml that the code reads.
 */
public final class ScanCheckBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.camera.view.PreviewView viewFinder;

  @NonNull
  public final android.widget.TextView padeTitleTv;

  @NonNull
  public final android.widget.FrameLayout captureGrp;

  @NonNull
  public final android.widget.ImageView captureBtn;

  @NonNull
  public final android.widget.LinearLayout confirmGrp;

  @NonNull
  public final android.widget.TextView cancelTv;

  @NonNull
  public final android.widget.TextView confirmTv;

  @NonNull
  public final android.widget.LinearLayout cameraAccessGroup;

  @NonNull
  public final android.widget.TextView allowPermissionTV;

  /**
   * bind fills this from the same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /** The view finder under the name the camera setup uses. */
  @NonNull
  public final androidx.camera.view.PreviewView previewView;

  /**
   * Takes eleven arguments but stores twelve fields. previewView is copied from viewFinder and has
   * no parameter, so the two can never differ.
   */
  public ScanCheckBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final androidx.camera.view.PreviewView viewFinder, @NonNull final android.widget.TextView padeTitleTv, @NonNull final android.widget.FrameLayout captureGrp, @NonNull final android.widget.ImageView captureBtn, @NonNull final android.widget.LinearLayout confirmGrp, @NonNull final android.widget.TextView cancelTv, @NonNull final android.widget.TextView confirmTv, @NonNull final android.widget.LinearLayout cameraAccessGroup, @NonNull final android.widget.TextView allowPermissionTV, @NonNull final androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
    this.padeTitleTv = padeTitleTv;
    this.captureGrp = captureGrp;
    this.captureBtn = captureBtn;
    this.confirmGrp = confirmGrp;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.cameraAccessGroup = cameraAccessGroup;
    this.allowPermissionTV = allowPermissionTV;
    this.rootLayout = rootLayout;
    this.previewView = viewFinder;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCheckBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCheckBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, which keeps the parent's layout
    // params while leaving attachment to the flag. With attachToParent true, the parent must be
    // non-null, since addView is called on it.
    final View root = inflater.inflate(R.layout.activity_scan_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ScanCheckBinding bind(@NonNull final View rootView) {
    // id is set before each lookup, so after a break it holds the missing view's id. Example: if
    // viewFinder and padeTitleTv are found but captureGrp is not, id is left at R.id.captureGrp,
    // and the six later lookups never run.
    int id;
    missingId: {
      id = R.id.viewFinder;
      final androidx.camera.view.PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }
      id = R.id.padeTitleTv;
      final android.widget.TextView padeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (padeTitleTv == null) {
        break missingId;
      }
      id = R.id.captureGrp;
      final android.widget.FrameLayout captureGrp = ViewBindings.findChildViewById(rootView, id);
      if (captureGrp == null) {
        break missingId;
      }
      id = R.id.captureBtn;
      final android.widget.ImageView captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }
      id = R.id.confirmGrp;
      final android.widget.LinearLayout confirmGrp = ViewBindings.findChildViewById(rootView, id);
      if (confirmGrp == null) {
        break missingId;
      }
      id = R.id.cancelTv;
      final android.widget.TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }
      id = R.id.confirmTv;
      final android.widget.TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }
      id = R.id.cameraAccessGroup;
      final android.widget.LinearLayout cameraAccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraAccessGroup == null) {
        break missingId;
      }
      id = R.id.allowPermissionTV;
      final android.widget.TextView allowPermissionTV = ViewBindings.findChildViewById(rootView, id);
      if (allowPermissionTV == null) {
        break missingId;
      }
      // rootView fills both the first and the last parameter, which is how rootLayout comes to
      // equal the root. A root that is not a ConstraintLayout throws ClassCastException here.
      return new ScanCheckBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, viewFinder, padeTitleTv, captureGrp, captureBtn, confirmGrp, cancelTv, confirmTv, cameraAccessGroup, allowPermissionTV, (androidx.constraintlayout.widget.ConstraintLayout) rootView);
    }
    // getResourceName converts the numeric id into its resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
