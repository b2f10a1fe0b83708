package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;
import com.canhub.cropper.CropImageView;

/** The views of layout/fragment_crop_attachment.xml; CropAttachmentFragment looks them up. */
public final class CropAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The root again, under the name the fragment colours. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CropImageView cropImageView;

  /** The same view as cropImageView, under the name the done listener uses. */
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final TextView doneBtn;

  public CropAttachmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull CropImageView cropImageView, @NonNull TextView doneBtn) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.cancelBtn = cancelBtn;
    this.cropImageView = cropImageView;
    this.cropView = cropImageView;
    this.doneBtn = doneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
