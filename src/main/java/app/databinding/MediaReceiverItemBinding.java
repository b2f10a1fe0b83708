/*
 * Holds the views of a received media message row. The two-argument inflate inflates
 * list_item_media_receiver detached, checks ten ids in order and builds the binding. The
 * three-argument form then optionally adds the row to parent. The constructor stores each view,
 * copies seven references into alias fields named after layout ids, and looks up mediaContainer on
 * its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.melvovan.nurseapp.R;
import com.pelnora.melvovan.utils.ResizableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaReceiverItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * attachmentImg is a ResizableImageView; the cast in inflate requires the layout's
   * attachmentHolder view to be of that class.
   */
  @NonNull
  public final ResizableImageView attachmentImg;

  @NonNull
  public final ImageView cancelDownloadBtn;

  @NonNull
  public final ImageView downloadBtn;

  /**
   * downloadingGroup is a ConstraintLayout Group, which applies its visibility to the views it
   * references rather than containing them.
   */
  @NonNull
  public final Group downloadingGroup;

  @NonNull
  public final View layer;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView textExtra;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final TextView uploadStatus;

  /** The same view as attachmentImg, under the id-based name other code uses. */
  @NonNull
  public final ResizableImageView attachmentHolder;

  /** The same view as messageTime, under the id-based name other code uses. */
  @NonNull
  public final TextView msgTimeTv;

  /** The same view as downloadingGroup, under the id-based name other code uses. */
  @NonNull
  public final Group downloadingGrp;

  /** The same view as uploadProgress, under the id-based name other code uses. */
  @NonNull
  public final ProgressBar uploadPb;

  /** The same view as uploadStatus, under the id-based name other code uses. */
  @NonNull
  public final TextView uploadStatusTv;

  /** The same view as textExtra, under the id-based name other code uses. */
  @NonNull
  public final TextView textExtraTv;

  /** The same view as downloadBtn, under the id-based name other code uses. */
  @NonNull
  public final ImageView downloadButton;

  /** The media bubble around the attachment. */
  @NonNull
  public final View mediaContainer;

  /**
   * The constructor does no checks; a caller building the binding by hand must pass views from one
   * row so that the fields and mediaContainer, found from rootView, belong together.
   */
  public MediaReceiverItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ResizableImageView attachmentImg,
      @NonNull final ImageView cancelDownloadBtn, @NonNull final ImageView downloadBtn,
      @NonNull final Group downloadingGroup, @NonNull final View layer,
      @NonNull final TextView messageTime, @NonNull final TextView textExtra,
      @NonNull final ProgressBar uploadProgress, @NonNull final TextView uploadStatus) {
    this.rootView = rootView;
    this.attachmentImg = attachmentImg;
    this.cancelDownloadBtn = cancelDownloadBtn;
    this.downloadBtn = downloadBtn;
    this.downloadingGroup = downloadingGroup;
    this.layer = layer;
    this.messageTime = messageTime;
    this.textExtra = textExtra;
    this.uploadProgress = uploadProgress;
    this.uploadStatus = uploadStatus;
    // Each alias is the same object as its source field, so code using attachmentHolder and code
    // using attachmentImg act on one view.
    this.attachmentHolder = attachmentImg;
    this.msgTimeTv = messageTime;
    this.downloadingGrp = downloadingGroup;
    this.uploadPb = uploadProgress;
    this.uploadStatusTv = uploadStatus;
    this.textExtraTv = textExtra;
    this.downloadButton = downloadBtn;
    // mediaContainer is found with the root's own findViewById, which can also match the root
    // itself, and it is not among the ids that inflate checks before construction.
    this.mediaContainer = rootView.findViewById(R.id.mediaContainer);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaReceiverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the detached inflate first, so all checks run before any attachment; a failed
    // lookup throws before parent is touched.
    MediaReceiverItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static MediaReceiverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is passed only so the inflater can build layout params for the root; false keeps the
    // row detached.
    View rootView = inflater.inflate(R.layout.list_item_media_receiver, parent, false);
    int id;
    missingId: {
      id = R.id.attachmentHolder;
      ResizableImageView attachmentImg = (ResizableImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentImg == null) {
        break missingId;
      }

      id = R.id.cancelDownloadBtn;
      ImageView cancelDownloadBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ImageView downloadBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadingGrp;
      Group downloadingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (downloadingGroup == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      // The ll view must exist for inflation to succeed, but the binding does not keep it.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.msgTimeTv;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.textExtraTv;
      TextView textExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExtra == null) {
        break missingId;
      }

      id = R.id.uploadPb;
      ProgressBar uploadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.uploadStatusTv;
      TextView uploadStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new MediaReceiverItemBinding((ConstraintLayout) rootView, attachmentImg,
          cancelDownloadBtn, downloadBtn, downloadingGroup, layer, messageTime, textExtra,
          uploadProgress, uploadStatus);
    }
    // id holds the id whose lookup failed; for example, if layer is missing, the four earlier
    // views were found and the message names layer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
