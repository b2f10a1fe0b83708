package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import bindings.ChildViews;
import bindings.LayoutBinding;

import com.melvovan.nurseapp.R;

/**
 * Views of a document upload row: delete buttons, progress, retry, scan label, thumbnail, and the
 * Groups that show or hide them together.
 */
public final class DocumentUploadBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final ImageView deleteThumbnail;

  public final ImageView deleteUploaded;

  public final ProgressBar progressBar;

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

  /**
   * Argument order in bind must match this list exactly. Many parameters share a type (ImageView,
   * Group, TextView), so a swap still compiles but binds the wrong view.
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
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DocumentUploadBinding bind(View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    missingId: {
      id = R.ViewIds.deleteThumbnailBtn;
      ImageView deleteThumbnailBtn = (ImageView) ChildViews.find(id, rootView);
      if (deleteThumbnailBtn == null) {
        break missingId;
      }

      id = R.ViewIds.deleteUploadedDocBtn;
      ImageView deleteUploadedDocBtn = (ImageView) ChildViews.find(id, rootView);
      if (deleteUploadedDocBtn == null) {
        break missingId;
      }

      id = R.ViewIds.docProgressBar;
      ProgressBar docProgressBar = (ProgressBar) ChildViews.find(id, rootView);
      if (docProgressBar == null) {
        break missingId;
      }

      // uploadLayout is the root itself, not the uploadProgressLy child found below.
      ConstraintLayout uploadLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.docUploadedGrp;
      Group docUploadedGrp = (Group) ChildViews.find(id, rootView);
      if (docUploadedGrp == null) {
        break missingId;
      }

      id = R.ViewIds.docUploadingGrp;
      Group docUploadingGrp = (Group) ChildViews.find(id, rootView);
      if (docUploadingGrp == null) {
        break missingId;
      }

      // fileImg, uploadProgressLy and uploadingStatusTv must exist too, though none of them is
      // passed to the constructor.
      id = R.ViewIds.fileImg;
      ImageView fileImg = (ImageView) ChildViews.find(id, rootView);
      if (fileImg == null) {
        break missingId;
      }

      id = R.ViewIds.fileNameTv;
      TextView fileNameTv = (TextView) ChildViews.find(id, rootView);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.ViewIds.progressTv;
      TextView progressTv = (TextView) ChildViews.find(id, rootView);
      if (progressTv == null) {
        break missingId;
      }

      id = R.ViewIds.retryBtn;
      Button retryBtn = (Button) ChildViews.find(id, rootView);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.ViewIds.scanAndUploadGrp;
      Group scanAndUploadGrp = (Group) ChildViews.find(id, rootView);
      if (scanAndUploadGrp == null) {
        break missingId;
      }

      id = R.ViewIds.scanAndUploadLabelTv;
      TextView scanAndUploadLabelTv = (TextView) ChildViews.find(id, rootView);
      if (scanAndUploadLabelTv == null) {
        break missingId;
      }

      id = R.ViewIds.statusImg;
      ImageView statusImg = (ImageView) ChildViews.find(id, rootView);
      if (statusImg == null) {
        break missingId;
      }

      id = R.ViewIds.supportedFormatsTv;
      TextView supportedFormatsTv = (TextView) ChildViews.find(id, rootView);
      if (supportedFormatsTv == null) {
        break missingId;
      }

      id = R.ViewIds.thumbnail;
      ImageView thumbnail = (ImageView) ChildViews.find(id, rootView);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.ViewIds.thumbnailGrp;
      Group thumbnailGrp = (Group) ChildViews.find(id, rootView);
      if (thumbnailGrp == null) {
        break missingId;
      }

      id = R.ViewIds.uploadImg;
      ImageView uploadImg = (ImageView) ChildViews.find(id, rootView);
      if (uploadImg == null) {
        break missingId;
      }

      id = R.ViewIds.uploadProgressLy;
      ConstraintLayout uploadProgressLy = (ConstraintLayout) ChildViews.find(id, rootView);
      if (uploadProgressLy == null) {
        break missingId;
      }

      id = R.ViewIds.uploadingStatusTv;
      TextView uploadingStatusTv = (TextView) ChildViews.find(id, rootView);
      if (uploadingStatusTv == null) {
        break missingId;
      }

      // Ids map to fields: deleteThumbnailBtn to deleteThumbnail, deleteUploadedDocBtn to
      // deleteUploaded, docProgressBar to progressBar, docUploadedGrp to uploadedGroup,
      // docUploadingGrp to uploadingGroup, fileNameTv to fileName, progressTv to progress,
      // retryBtn to retry, scanAndUploadGrp to scanGroup, scanAndUploadLabelTv to scanLabel,
      // statusImg to status, supportedFormatsTv to supportedFormats, thumbnailGrp to
      // thumbnailGroup, and uploadImg to upload.
      return new DocumentUploadBinding((ConstraintLayout) rootView, deleteThumbnailBtn,
          deleteUploadedDocBtn, docProgressBar, uploadLayout, docUploadedGrp, docUploadingGrp,
          fileNameTv, progressTv, retryBtn, scanAndUploadGrp, scanAndUploadLabelTv, statusImg,
          supportedFormatsTv, thumbnail, thumbnailGrp, uploadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
