/*
 * Binds a media message row. Its ConstraintLayout root holds a media container with a resizable
 * image, extra and time text, a status image and text, and an overlay view. It also holds upload
 * progress and status, a retry button, error and arrow images, and two Groups. inflate creates the
 * layout, optionally attaches it, and hands the root to bind. bind resolves fifteen child ids in
 * order and stops at the first one absent. rootView is private, and getRoot returns it typed as
 * ConstraintLayout.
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
 * Holds the views of layout/list_item_media_sender.xml that the code reads.
 */
public final class MediaSenderItemBinding implements ViewBinding {
  /**
   * Private, so callers can reach the root only through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout mediaContainer;

  @NonNull
  public final com.pelnora.melvovan.utils.ResizableImageView attachmentHolder;

  @NonNull
  public final android.widget.TextView textExtraTv;

  @NonNull
  public final android.widget.TextView msgTimeTv;

  @NonNull
  public final android.widget.LinearLayout ll;

  @NonNull
  public final android.widget.ImageView statusImg;

  @NonNull
  public final android.widget.TextView statusTv;

  /**
   * Typed as plain View, so any widget with id layer satisfies bind.
   */
  @NonNull
  public final android.view.View layer;

  @NonNull
  public final android.widget.ProgressBar uploadPb;

  @NonNull
  public final android.widget.TextView uploadStatusTv;

  @NonNull
  public final android.widget.Button retryBtn;

  @NonNull
  public final android.widget.ImageView errorImg;

  @NonNull
  public final android.widget.ImageView rightArrowImg;

  @NonNull
  public final androidx.constraintlayout.widget.Group uploadingGrp;

  @NonNull
  public final androidx.constraintlayout.widget.Group retryGrp;

  public MediaSenderItemBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.LinearLayout mediaContainer, @NonNull final com.pelnora.melvovan.utils.ResizableImageView attachmentHolder, @NonNull final android.widget.TextView textExtraTv, @NonNull final android.widget.TextView msgTimeTv, @NonNull final android.widget.LinearLayout ll, @NonNull final android.widget.ImageView statusImg, @NonNull final android.widget.TextView statusTv, @NonNull final android.view.View layer, @NonNull final android.widget.ProgressBar uploadPb, @NonNull final android.widget.TextView uploadStatusTv, @NonNull final android.widget.Button retryBtn, @NonNull final android.widget.ImageView errorImg, @NonNull final android.widget.ImageView rightArrowImg, @NonNull final androidx.constraintlayout.widget.Group uploadingGrp, @NonNull final androidx.constraintlayout.widget.Group retryGrp) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
    this.attachmentHolder = attachmentHolder;
    this.textExtraTv = textExtraTv;
    this.msgTimeTv = msgTimeTv;
    this.ll = ll;
    this.statusImg = statusImg;
    this.statusTv = statusTv;
    this.layer = layer;
    this.uploadPb = uploadPb;
    this.uploadStatusTv = uploadStatusTv;
    this.retryBtn = retryBtn;
    this.errorImg = errorImg;
    this.rightArrowImg = rightArrowImg;
    this.uploadingGrp = uploadingGrp;
    this.retryGrp = retryGrp;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without casting,
   * while the ViewBinding contract still sees a View.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSenderItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Creates the row with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static MediaSenderItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view separately, so the result is the
    // row itself rather than parent; a non-null parent still supplies layout params.
    final View root = inflater.inflate(R.layout.list_item_media_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws, the row has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static MediaSenderItemBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup is checked before the next; if statusImg and retryGrp are both absent, the
    // message names statusImg.
    missingId: {
      id = R.id.mediaContainer;
      // There is no explicit cast: the declared variable type fixes the generic return, so a view
      // of another class at this id throws ClassCastException on assignment.
      final android.widget.LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }
      id = R.id.attachmentHolder;
      final com.pelnora.melvovan.utils.ResizableImageView attachmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (attachmentHolder == null) {
        break missingId;
      }
      id = R.id.textExtraTv;
      final android.widget.TextView textExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (textExtraTv == null) {
        break missingId;
      }
      id = R.id.msgTimeTv;
      final android.widget.TextView msgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeTv == null) {
        break missingId;
      }
      id = R.id.ll;
      final android.widget.LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }
      id = R.id.statusImg;
      final android.widget.ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.layer;
      final android.view.View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }
      id = R.id.uploadPb;
      final android.widget.ProgressBar uploadPb = ViewBindings.findChildViewById(rootView, id);
      if (uploadPb == null) {
        break missingId;
      }
      id = R.id.uploadStatusTv;
      final android.widget.TextView uploadStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusTv == null) {
        break missingId;
      }
      id = R.id.retryBtn;
      final android.widget.Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }
      id = R.id.errorImg;
      final android.widget.ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }
      id = R.id.rightArrowImg;
      final android.widget.ImageView rightArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImg == null) {
        break missingId;
      }
      id = R.id.uploadingGrp;
      final androidx.constraintlayout.widget.Group uploadingGrp = ViewBindings.findChildViewById(rootView, id);
      if (uploadingGrp == null) {
        break missingId;
      }
      id = R.id.retryGrp;
      final androidx.constraintlayout.widget.Group retryGrp = ViewBindings.findChildViewById(rootView, id);
      if (retryGrp == null) {
        break missingId;
      }
      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all fifteen children have been found.
      return new MediaSenderItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, mediaContainer, attachmentHolder, textExtraTv, msgTimeTv, ll, statusImg, statusTv, layer, uploadPb, uploadStatusTv, retryBtn, errorImg, rightArrowImg, uploadingGrp, retryGrp);
    }
    // Reached only via break; id holds the first missing resource, which is turned into its full
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
