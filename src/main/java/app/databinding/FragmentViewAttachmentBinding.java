/*
 * Holds the attachment-preview layout's ConstraintLayout root, one caption field and four image
 * views in final fields. All of them are passed into the public constructor. Two further fields
 * give a second name to views already held, so each of those views has two names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import com.google.android.material.textfield.TextInputEditText;

/** The views of layout/fragment_view_attachment.xml; ViewAttachmentFragment looks them up. */
public final class FragmentViewAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The root again, under the name the fragment colours. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText addText;

  /** The same view as addText (the caption), under the name the send listener uses. */
  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView cropBtn;

  @NonNull
  public final ImageView croppedImageView;

  @NonNull
  public final ImageView sendChatMessageButton;

  /**
   * rootLayout is set from rootView and textInput from addText, so each pair is one object. A
   * listener or text set through either name applies to the same view.
   */
  public FragmentViewAttachmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText addText,
      @NonNull ImageView closeBtn, @NonNull ImageView cropBtn, @NonNull ImageView croppedImageView,
      @NonNull ImageView sendChatMessageButton) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.addText = addText;
    this.textInput = addText;
    this.closeBtn = closeBtn;
    this.cropBtn = cropBtn;
    this.croppedImageView = croppedImageView;
    this.sendChatMessageButton = sendChatMessageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that rootLayout holds.
    return rootView;
  }
}
