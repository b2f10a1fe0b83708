/*
 * Binds one profile row of layout/list_item_multiple_profile.xml: a facility title, nurse type and
 * status texts, a profile image, and a notification icon, count and constraint Group. Callers
 * inflate through either overload or pass an existing row to bind. bind resolves the seven ids in
 * order and wraps them with the ConstraintLayout root. Because notificationGroup is a
 * ConstraintLayout Group, setting its visibility applies to the views it references in the layout,
 * so those views can be shown or hidden together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/list_item_multiple_profile.xml that its screen reads.
 */
public final class ItemMultipleProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView facilityTitleTv;

  @NonNull
  public final TextView notificationCountTv;

  /**
   * A Group draws nothing itself; its visibility is applied to the views listed in its referenced
   * ids.
   */
  @NonNull
  public final Group notificationGroup;

  @NonNull
  public final ImageView notificationIV;

  @NonNull
  public final TextView nurseTypeTv;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final TextView statusTypeTv;

  public ItemMultipleProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView facilityTitleTv, @NonNull TextView notificationCountTv, @NonNull Group notificationGroup, @NonNull ImageView notificationIV, @NonNull TextView nurseTypeTv, @NonNull ImageView profileIv, @NonNull TextView statusTypeTv) {
    this.rootView = rootView;
    this.facilityTitleTv = facilityTitleTv;
    this.notificationCountTv = notificationCountTv;
    this.notificationGroup = notificationGroup;
    this.notificationIV = notificationIV;
    this.nurseTypeTv = nurseTypeTv;
    this.profileIv = profileIv;
    this.statusTypeTv = statusTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; the row is added to it below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_multiple_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleProfileBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to it, so the exception names the first absent
    // view in the order facilityTitleTv, notificationCountTv, notificationGroup, notificationIV,
    // nurseTypeTv, profileIv, statusTypeTv.
    missingId: {
      id = R.id.facilityTitleTv;
      TextView facilityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (facilityTitleTv == null) break missingId;
      id = R.id.notificationCountTv;
      TextView notificationCountTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationCountTv == null) break missingId;
      id = R.id.notificationGroup;
      Group notificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (notificationGroup == null) break missingId;
      id = R.id.notificationIV;
      ImageView notificationIV = ViewBindings.findChildViewById(rootView, id);
      if (notificationIV == null) break missingId;
      id = R.id.nurseTypeTv;
      TextView nurseTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (nurseTypeTv == null) break missingId;
      id = R.id.profileIv;
      ImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) break missingId;
      id = R.id.statusTypeTv;
      TextView statusTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTypeTv == null) break missingId;
      return new ItemMultipleProfileBinding((ConstraintLayout) rootView, facilityTitleTv, notificationCountTv, notificationGroup, notificationIV, nurseTypeTv, profileIv, statusTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
