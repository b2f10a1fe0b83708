package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import bindings.ChildViews;
import bindings.LayoutBinding;

import com.melvovan.nurseapp.R;
import com.pelnora.melvovan.utils.ResizableImageView;

/**
 * Holds the views of list_item_media_sender. It is built only through inflate, which checks every
 * required id before constructing.
 */
public final class MediaSenderItemBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final ResizableImageView attachmentHolder;

  public final View layer;

  public final TextView msgTimeTv;

  public final Group retryGroup;

  public final ImageView statusImg;

  public final TextView statusTv;

  public final TextView textExtraTv;

  public final Group uploadingGroup;

  public MediaSenderItemBinding(ConstraintLayout rootView,
      ResizableImageView attachmentHolder, View layer,
      TextView msgTimeTv, Group retryGroup, ImageView statusImg,
      TextView statusTv, TextView textExtraTv, Group uploadingGroup) {
    this.rootView = rootView;
    this.attachmentHolder = attachmentHolder;
    this.layer = layer;
    this.msgTimeTv = msgTimeTv;
    this.retryGroup = retryGroup;
    this.statusImg = statusImg;
    this.statusTv = statusTv;
    this.textExtraTv = textExtraTv;
    this.uploadingGroup = uploadingGroup;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static MediaSenderItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflated without attaching to parent, so the caller must add the returned root itself.
    View rootView = inflater.inflate(R.layout.list_item_media_sender, parent, false);
    // Every required child view must exist; the first missing id is reported.
    int id;
    // A break leaves this block with id still holding the failed lookup. Only a full pass through
    // every check reaches the return.
    missingId: {
      id = R.ViewIds.attachmentHolder;
      ResizableImageView attachmentHolder = (ResizableImageView) ChildViews.find(id, rootView);
      if (attachmentHolder == null) {
        break missingId;
      }

      // Views looked up here but not passed to the constructor must still exist, or inflate
      // throws.
      id = R.ViewIds.errorImg;
      ImageView errorImg = (ImageView) ChildViews.find(id, rootView);
      if (errorImg == null) {
        break missingId;
      }

      id = R.ViewIds.layer;
      View layer = ChildViews.find(id, rootView);
      if (layer == null) {
        break missingId;
      }

      id = R.ViewIds.ll;
      LinearLayout ll = (LinearLayout) ChildViews.find(id, rootView);
      if (ll == null) {
        break missingId;
      }

      id = R.ViewIds.msgTimeTv;
      TextView msgTimeTv = (TextView) ChildViews.find(id, rootView);
      if (msgTimeTv == null) {
        break missingId;
      }

      id = R.ViewIds.retryBtn;
      Button retryBtn = (Button) ChildViews.find(id, rootView);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.ViewIds.retryGrp;
      Group retryGrp = (Group) ChildViews.find(id, rootView);
      if (retryGrp == null) {
        break missingId;
      }

      id = R.ViewIds.rightArrowImg;
      ImageView rightArrowImg = (ImageView) ChildViews.find(id, rootView);
      if (rightArrowImg == null) {
        break missingId;
      }

      id = R.ViewIds.statusImg;
      ImageView statusImg = (ImageView) ChildViews.find(id, rootView);
      if (statusImg == null) {
        break missingId;
      }

      id = R.ViewIds.statusTv;
      TextView statusTv = (TextView) ChildViews.find(id, rootView);
      if (statusTv == null) {
        break missingId;
      }

      id = R.ViewIds.textExtraTv;
      TextView textExtraTv = (TextView) ChildViews.find(id, rootView);
      if (textExtraTv == null) {
        break missingId;
      }

      id = R.ViewIds.uploadPb;
      ProgressBar uploadPb = (ProgressBar) ChildViews.find(id, rootView);
      if (uploadPb == null) {
        break missingId;
      }

      id = R.ViewIds.uploadStatusTv;
      TextView uploadStatusTv = (TextView) ChildViews.find(id, rootView);
      if (uploadStatusTv == null) {
        break missingId;
      }

      id = R.ViewIds.uploadingGrp;
      Group uploadingGrp = (Group) ChildViews.find(id, rootView);
      if (uploadingGrp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException. retryGrp and uploadingGrp fill retryGroup and uploadingGroup.
      return new MediaSenderItemBinding((ConstraintLayout) rootView, attachmentHolder, layer,
          msgTimeTv, retryGrp, statusImg, statusTv, textExtraTv, uploadingGrp);
    }
    // Turns the numeric id into its full resource name for the message, e.g. "pkg:id/layer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
