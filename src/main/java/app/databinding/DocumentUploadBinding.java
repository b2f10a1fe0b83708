/*
 * Binds a document-upload panel: delete buttons, a progress bar and text, a retry button, status
 * and thumbnail images, and several ConstraintLayout Groups. bind looks up eighteen ids in a fixed
 * order and stops at the first missing one. It then passes the root and sixteen views to the
 * constructor. The constructor stores each view in a primary field and then in one or more alias
 * fields, so several names point at the same object. For example, upload is also uploadImg,
 * uploadBtn, docScanBtn and uploadIv. A visibility change made through any one name affects all
 * the names for that view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;

public final class DocumentUploadBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView deleteThumbnail;

  public final ImageView deleteUploaded;

  public final ProgressBar progressBar;

  /**
   * uploadLayout, along with its aliases fileView and fileContainer, is the root ConstraintLayout
   * itself, not a nested child.
   */
  public final ConstraintLayout uploadLayout;

  public final Group uploadedGroup;

  public final Group uploadingGroup;

  public final TextView fileName;

  public final TextView progress;

  public final Button retry;

  public final Group scanGroup;

  public final TextView scanLabel;

  public final ImageView status;

  public final TextView supportedFormats;

  public final ImageView thumbnail;

  public final Group thumbnailGroup;

  public final ImageView upload;

  // The same views under their layout ids, as most callers name them.
  public final ImageView deleteThumbnailBtn;
  public final ImageView deleteUploadedDocBtn;
  public final ProgressBar docProgressBar;
  public final Group docUploadedGrp;
  public final Group docUploadingGrp;
  public final TextView fileNameTv;
  public final TextView progressTv;
  public final Button retryBtn;
  public final Group scanAndUploadGrp;
  public final TextView scanAndUploadLabelTv;
  public final ImageView statusImg;
  public final TextView supportedFormatsTv;
  public final Group thumbnailGrp;
  public final ImageView uploadImg;
  public final ImageView uploadBtn;
  public final ImageView docScanBtn;
  public final ImageView uploadIv;
  public final Button retryIcon;
  public final ImageView thumbnailImg;
  public final TextView fileNameText;
  /**
   * previewView is thumbnailGroup; errorView and retryIcon are the retry Button; progressView and
   * progressGroup are uploadingGroup; emptyView and uploadPrompt are scanGroup.
   */
  public final Group previewView;
  public final Button errorView;
  public final Group progressView;
  public final Group progressGroup;
  public final ConstraintLayout fileView;
  public final ConstraintLayout fileContainer;
  public final Group emptyView;
  public final Group uploadPrompt;
  public final TextView percentText;
  public final TextView progressText;

  /**
   * Arguments are positional and several share a type: swapping uploadedGroup with uploadingGroup,
   * or thumbnail with upload, still compiles but binds the wrong view.
   */
  public DocumentUploadBinding(ConstraintLayout rootView,
      ImageView deleteThumbnail, ImageView deleteUploaded,
      ProgressBar progressBar, ConstraintLayout uploadLayout,
      Group uploadedGroup, Group uploadingGroup, TextView fileName,
      TextView progress, Button retry, Group scanGroup,
      TextView scanLabel, ImageView status, TextView supportedFormats,
      ImageView thumbnail, Group thumbnailGroup, ImageView upload) {
    this.rootView = rootView;
    this.deleteThumbnail = deleteThumbnail;
    this.deleteUploaded = deleteUploaded;
    this.progressBar = progressBar;
    this.uploadLayout = uploadLayout;
    this.uploadedGroup = uploadedGroup;
    this.uploadingGroup = uploadingGroup;
    this.fileName = fileName;
    this.progress = progress;
    this.retry = retry;
    this.scanGroup = scanGroup;
    this.scanLabel = scanLabel;
    this.status = status;
    this.supportedFormats = supportedFormats;
    this.thumbnail = thumbnail;
    this.thumbnailGroup = thumbnailGroup;
    this.upload = upload;
    // The alias assignments reuse the parameters and every field is final, so each alias equals
    // its primary field from construction on and can never diverge from it.
    this.deleteThumbnailBtn = deleteThumbnail;
    this.deleteUploadedDocBtn = deleteUploaded;
    this.docProgressBar = progressBar;
    this.docUploadedGrp = uploadedGroup;
    this.docUploadingGrp = uploadingGroup;
    this.fileNameTv = fileName;
    this.progressTv = progress;
    this.retryBtn = retry;
    this.scanAndUploadGrp = scanGroup;
    this.scanAndUploadLabelTv = scanLabel;
    this.statusImg = status;
    this.supportedFormatsTv = supportedFormats;
    this.thumbnailGrp = thumbnailGroup;
    this.uploadImg = upload;
    this.uploadBtn = upload;
    this.docScanBtn = upload;
    this.uploadIv = upload;
    this.retryIcon = retry;
    this.thumbnailImg = thumbnail;
    this.fileNameText = fileName;
    this.previewView = thumbnailGroup;
    this.errorView = retry;
    this.progressView = uploadingGroup;
    this.progressGroup = uploadingGroup;
    this.fileView = uploadLayout;
    this.fileContainer = uploadLayout;
    this.emptyView = scanGroup;
    this.uploadPrompt = scanGroup;
    this.percentText = progress;
    this.progressText = progress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below, and the first break ends the block. If deleteThumbnailBtn and
   * progressTv are both absent, only deleteThumbnailBtn is reported.
   */
  public static DocumentUploadBinding bind(View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.deleteThumbnailBtn;
      ImageView deleteThumbnailBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteThumbnailBtn == null) {
        break missingId;
      }

      id = R.id.deleteUploadedDocBtn;
      ImageView deleteUploadedDocBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteUploadedDocBtn == null) {
        break missingId;
      }

      id = R.id.docProgressBar;
      ProgressBar docProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (docProgressBar == null) {
        break missingId;
      }

      // This is not a lookup: the root serves as uploadLayout, so this step cannot fail. A root
      // that is not a ConstraintLayout throws ClassCastException here, after only three lookups.
      ConstraintLayout uploadLayout = (ConstraintLayout) rootView;

      id = R.id.docUploadedGrp;
      Group docUploadedGrp = (Group) ViewBindings.findChildViewById(rootView, id);
      if (docUploadedGrp == null) {
        break missingId;
      }

      id = R.id.docUploadingGrp;
      Group docUploadingGrp = (Group) ViewBindings.findChildViewById(rootView, id);
      if (docUploadingGrp == null) {
        break missingId;
      }

      id = R.id.fileImg;
      ImageView fileImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      TextView fileNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.scanAndUploadGrp;
      Group scanAndUploadGrp = (Group) ViewBindings.findChildViewById(rootView, id);
      if (scanAndUploadGrp == null) {
        break missingId;
      }

      id = R.id.scanAndUploadLabelTv;
      TextView scanAndUploadLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanAndUploadLabelTv == null) {
        break missingId;
      }

      id = R.id.statusImg;
      ImageView statusImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.supportedFormatsTv;
      TextView supportedFormatsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportedFormatsTv == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnailGrp;
      Group thumbnailGrp = (Group) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGrp == null) {
        break missingId;
      }

      id = R.id.uploadImg;
      ImageView uploadImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      id = R.id.uploadProgressLy;
      ConstraintLayout uploadProgressLy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressLy == null) {
        break missingId;
      }

      id = R.id.uploadingStatusTv;
      TextView uploadingStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadingStatusTv == null) {
        break missingId;
      }

      // The root was already cast successfully for uploadLayout above, so this second cast cannot
      // fail.
      return new DocumentUploadBinding((ConstraintLayout) rootView, deleteThumbnailBtn,
          deleteUploadedDocBtn, docProgressBar, uploadLayout, docUploadedGrp, docUploadingGrp,
          fileNameTv, progressTv, retryBtn, scanAndUploadGrp, scanAndUploadLabelTv, statusImg,
          supportedFormatsTv, thumbnail, thumbnailGrp, uploadImg);
    }
    // Reached only via break, with id holding the resource that was not found. getResourceName
    // turns that id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
