/*
 * Wraps the views of an inflated profile-image layout in final fields so callers reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind resolves
 * eight child views by id and constructs the binding only if all of them are present. The
 * constructor also fills six alias fields with the same objects as the primary fields, so a change
 * made through either name affects one view. getRoot returns the root that bind received.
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
 * Holds the views of layout/fragment_add_profile_image.xml that the code reads.
 */
public final class FragmentProfileImageBinding implements ViewBinding {
  /**
   * Root of the layout as handed to bind; it must be a ConstraintLayout, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageButton addProfileImageBtn;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView image;

  @NonNull
  public final android.widget.ImageButton removeProfileImageBtn;

  @NonNull
  public final android.widget.TextView sizeExceedTv;

  @NonNull
  public final android.widget.Button skipBtn;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper2;

  // Other names the callers use for the same views.
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView profileImageView;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView profileImage;

  @NonNull
  public final android.widget.Button continueButton;

  @NonNull
  public final android.widget.ViewFlipper imageSwitcher;

  @NonNull
  public final android.widget.Button skipButton;

  @NonNull
  public final android.widget.ViewFlipper loadingSwitcher;

  public FragmentProfileImageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageButton addProfileImageBtn, @NonNull android.widget.Button continueBtn, @NonNull de.hdodenhof.circleimageview.CircleImageView image, @NonNull android.widget.ImageButton removeProfileImageBtn, @NonNull android.widget.TextView sizeExceedTv, @NonNull android.widget.Button skipBtn, @NonNull android.widget.ViewFlipper viewFlipper, @NonNull android.widget.ViewFlipper viewFlipper2) {
    this.rootView = rootView;
    this.addProfileImageBtn = addProfileImageBtn;
    this.continueBtn = continueBtn;
    this.image = image;
    this.removeProfileImageBtn = removeProfileImageBtn;
    this.sizeExceedTv = sizeExceedTv;
    this.skipBtn = skipBtn;
    this.viewFlipper = viewFlipper;
    this.viewFlipper2 = viewFlipper2;
    // The alias fields take no parameters of their own: profileImageView and profileImage both
    // hold image, continueButton holds continueBtn, and skipButton holds skipBtn. The two flippers
    // cross over: imageSwitcher is set to viewFlipper2 and loadingSwitcher to viewFlipper, so
    // swapping these lines changes which flipper callers drive through each name.
    this.profileImageView = image;
    this.profileImage = image;
    this.continueButton = continueBtn;
    this.imageSwitcher = viewFlipper2;
    this.skipButton = skipBtn;
    this.loadingSwitcher = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching and makes it return the inflated root
    // itself rather than the parent, while parent still supplies the root's layout params.
    // Attaching is then done by hand, so when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentProfileImageBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.addProfileImageBtn;
      android.widget.ImageButton addProfileImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProfileImageBtn == null) {
        break missingId;
      }
      id = R.id.continueBtn;
      android.widget.Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.image;
      de.hdodenhof.circleimageview.CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.removeProfileImageBtn;
      android.widget.ImageButton removeProfileImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeProfileImageBtn == null) {
        break missingId;
      }
      id = R.id.sizeExceedTv;
      android.widget.TextView sizeExceedTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeExceedTv == null) {
        break missingId;
      }
      id = R.id.skipBtn;
      android.widget.Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.viewFlipper2;
      android.widget.ViewFlipper viewFlipper2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper2 == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed.
      return new FragmentProfileImageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addProfileImageBtn, continueBtn, image, removeProfileImageBtn, sizeExceedTv, skipBtn, viewFlipper, viewFlipper2);
    }
    // getResourceName gives the full package:type/entry form; for example, a layout without
    // continueBtn yields a message ending in :id/continueBtn. Lookups run in a fixed order, so
    // when several views are absent, only the first in that order is reported.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
