/*
 * Holds the image viewer's views, a back button, title and extra-text fields, a time label, a
 * progress bar and a zoomable image view, under a ConstraintLayout root. Only the constructor and
 * getRoot exist here, so a caller has to find each view and pass it in. Nothing in the class
 * checks that the views belong to one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.pelnora.melvovan.utils.custom_views.ZoomableImageView;

/** The views of layout/fragment_image_viewer.xml; ImageViewerFragment looks them up. */
public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView conversationTitleTv;

  @NonNull
  public final ProgressBar loadPb;

  @NonNull
  public final TextView textExtraTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ZoomableImageView zoomView;

  /**
   * Stores the seven references as given, and getRoot returns the first argument unchanged.
   */
  public FragmentImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView conversationTitleTv, @NonNull ProgressBar loadPb, @NonNull TextView textExtraTv,
      @NonNull TextView timeTv, @NonNull ZoomableImageView zoomView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.conversationTitleTv = conversationTitleTv;
    this.loadPb = loadPb;
    this.textExtraTv = textExtraTv;
    this.timeTv = timeTv;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
