/*
 * Binds the thirteen views of video_dalvarex to final fields: two Twilio VideoView instances, a
 * Compose host, and the image views, layouts and progress bar around them. inflate builds the
 * layout and passes its root to bind, which looks the children up in a fixed order. bind builds
 * the binding only if all are found; otherwise it throws, naming the first missing id. getRoot
 * returns the root, which bind casts to ConstraintLayout.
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
 * Holds the views of layout/video_dalvarex.xml that the code reads.
 */
public final class VideoDalvarexBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A Twilio VideoView found by its own id; it and thumbnailVideoView are separate views of the
   * same class.
   */
  @NonNull
  public final com.twilio.video.VideoView primaryVideoView;

  @NonNull
  public final android.widget.LinearLayout detailsLayout;

  @NonNull
  public final android.widget.ImageView callerImg;

  @NonNull
  public final android.widget.TextView callerNameTv;

  @NonNull
  public final com.twilio.video.VideoView thumbnailVideoView;

  @NonNull
  public final android.widget.ImageView myVideoPlaceholder;

  @NonNull
  public final android.widget.ProgressBar reconnectingProgressBar;

  /**
   * A ComposeView, so its content is set through Compose rather than from the XML layout.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.LinearLayout controlsLayout;

  /**
   * This and the next three controls are typed ImageView rather than Button.
   */
  @NonNull
  public final android.widget.ImageView switchCameraButton;

  @NonNull
  public final android.widget.ImageView toggleVideoButton;

  @NonNull
  public final android.widget.ImageView toggleMicButton;

  @NonNull
  public final android.widget.ImageView endCallButton;

  /**
   * Stores the fourteen references exactly as bind passes them, with no checks.
   */
  public VideoDalvarexBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final com.twilio.video.VideoView primaryVideoView, @NonNull final android.widget.LinearLayout detailsLayout, @NonNull final android.widget.ImageView callerImg, @NonNull final android.widget.TextView callerNameTv, @NonNull final com.twilio.video.VideoView thumbnailVideoView, @NonNull final android.widget.ImageView myVideoPlaceholder, @NonNull final android.widget.ProgressBar reconnectingProgressBar, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.LinearLayout controlsLayout, @NonNull final android.widget.ImageView switchCameraButton, @NonNull final android.widget.ImageView toggleVideoButton, @NonNull final android.widget.ImageView toggleMicButton, @NonNull final android.widget.ImageView endCallButton) {
    this.rootView = rootView;
    this.primaryVideoView = primaryVideoView;
    this.detailsLayout = detailsLayout;
    this.callerImg = callerImg;
    this.callerNameTv = callerNameTv;
    this.thumbnailVideoView = thumbnailVideoView;
    this.myVideoPlaceholder = myVideoPlaceholder;
    this.reconnectingProgressBar = reconnectingProgressBar;
    this.errorComposeView = errorComposeView;
    this.controlsLayout = controlsLayout;
    this.switchCameraButton = switchCameraButton;
    this.toggleVideoButton = toggleVideoButton;
    this.toggleMicButton = toggleMicButton;
    this.endCallButton = endCallButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDalvarexBinding inflate(@NonNull final LayoutInflater inflater) {
    // Builds with no parent, so no parent layout params apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDalvarexBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is always false so inflate returns the layout root, which bind needs; the parent only
    // supplies layout params.
    final View root = inflater.inflate(R.layout.video_dalvarex, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static VideoDalvarexBinding bind(@NonNull final View rootView) {
    // Set before every lookup, so after a break it still holds the id that returned null.
    int id;
    // A break anywhere in this block skips the return and continues at the throw below; the block
    // ends normally only if all thirteen lookups succeed.
    missingId: {
      id = R.id.primaryVideoView;
      final com.twilio.video.VideoView primaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideoView == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      final android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.callerImg;
      final android.widget.ImageView callerImg = ViewBindings.findChildViewById(rootView, id);
      if (callerImg == null) {
        break missingId;
      }
      id = R.id.callerNameTv;
      final android.widget.TextView callerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (callerNameTv == null) {
        break missingId;
      }
      id = R.id.thumbnailVideoView;
      final com.twilio.video.VideoView thumbnailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideoView == null) {
        break missingId;
      }
      id = R.id.myVideoPlaceholder;
      final android.widget.ImageView myVideoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (myVideoPlaceholder == null) {
        break missingId;
      }
      id = R.id.reconnectingProgressBar;
      final android.widget.ProgressBar reconnectingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reconnectingProgressBar == null) {
        break missingId;
      }
      // Lookups stop at the first null, so with both errorComposeView and endCallButton absent
      // only errorComposeView is reported.
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.controlsLayout;
      final android.widget.LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }
      id = R.id.switchCameraButton;
      final android.widget.ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }
      id = R.id.toggleVideoButton;
      final android.widget.ImageView toggleVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleVideoButton == null) {
        break missingId;
      }
      id = R.id.toggleMicButton;
      final android.widget.ImageView toggleMicButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleMicButton == null) {
        break missingId;
      }
      id = R.id.endCallButton;
      final android.widget.ImageView endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout; any other root class throws ClassCastException here.
      return new VideoDalvarexBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, primaryVideoView, detailsLayout, callerImg, callerNameTv, thumbnailVideoView, myVideoPlaceholder, reconnectingProgressBar, errorComposeView, controlsLayout, switchCameraButton, toggleVideoButton, toggleMicButton, endCallButton);
    }
    // Maps the failing id to its package:type/entry resource name using the root view's resources.
    final String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // plus that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
