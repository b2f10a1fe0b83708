/*
 * Wraps one inflated chat_item layout: inflate loads it, bind finds eleven required children by id
 * in a fixed order, and the constructor keeps them in final fields. There are no alias fields, so
 * each field maps to exactly one id. A failed lookup stops the search and throws a
 * NullPointerException naming that id's resource.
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
 * Holds the views of layout/chat_item.xml that the code reads.
 */
public final class ChatItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout attachmentView;

  @NonNull
  public final android.widget.ImageView attachmentHolder;

  @NonNull
  public final android.widget.TextView textExtraTv;

  @NonNull
  public final android.widget.TextView msgTimeTv;

  @NonNull
  public final android.widget.LinearLayout ll;

  /**
   * Typed as a plain View, so bind accepts any view type with this id, and only View methods are
   * available through it.
   */
  @NonNull
  public final android.view.View layer;

  @NonNull
  public final android.widget.ProgressBar uploadPb;

  @NonNull
  public final android.widget.TextView uploadStatusTv;

  @NonNull
  public final android.widget.ImageView downloadBtn;

  @NonNull
  public final android.widget.ImageView cancelDownloadBtn;

  /**
   * A ConstraintLayout Group; its visibility applies to all the views it references, so those
   * views show or hide together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group downloadingGrp;

  /**
   * Stores each argument in the field of the same name; nothing is derived or checked, so callers
   * that skip bind must supply the right views themselves.
   */
  public ChatItemBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.LinearLayout attachmentView, @NonNull final android.widget.ImageView attachmentHolder, @NonNull final android.widget.TextView textExtraTv, @NonNull final android.widget.TextView msgTimeTv, @NonNull final android.widget.LinearLayout ll, @NonNull final android.view.View layer, @NonNull final android.widget.ProgressBar uploadPb, @NonNull final android.widget.TextView uploadStatusTv, @NonNull final android.widget.ImageView downloadBtn, @NonNull final android.widget.ImageView cancelDownloadBtn, @NonNull final androidx.constraintlayout.widget.Group downloadingGrp) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.attachmentHolder = attachmentHolder;
    this.textExtraTv = textExtraTv;
    this.msgTimeTv = msgTimeTv;
    this.ll = ll;
    this.layer = layer;
    this.uploadPb = uploadPb;
    this.uploadStatusTv = uploadStatusTv;
    this.downloadBtn = downloadBtn;
    this.cancelDownloadBtn = cancelDownloadBtn;
    this.downloadingGrp = downloadingGrp;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with no parent, the root's XML layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added afterwards,
    // which needs a non-null parent or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ChatItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view not found; if
      // attachmentHolder is absent, the message names attachmentHolder and the nine later ids are
      // never looked up.
      id = R.id.attachmentView;
      final android.widget.LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }
      id = R.id.attachmentHolder;
      final android.widget.ImageView attachmentHolder = ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.downloadBtn;
      final android.widget.ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }
      id = R.id.cancelDownloadBtn;
      final android.widget.ImageView cancelDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloadBtn == null) {
        break missingId;
      }
      id = R.id.downloadingGrp;
      final androidx.constraintlayout.widget.Group downloadingGrp = ViewBindings.findChildViewById(rootView, id);
      if (downloadingGrp == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChatItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, attachmentView, attachmentHolder, textExtraTv, msgTimeTv, ll, layer, uploadPb, uploadStatusTv, downloadBtn, cancelDownloadBtn, downloadingGrp);
    }
    // getResourceName converts the integer id to its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
