/*
 * Holds a status row's CheckBox, its status text and two ConstraintLayouts; it has no inflate or
 * bind of its own, so whoever constructs it must have found the views already.
 */
package app.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/list_item_profile_status.xml; container is the row itself.
 */
public final class ItemProfileStatusBinding implements ViewBinding {
  @NonNull
  public final CheckBox statusCb;

  @NonNull
  public final TextView statusTypeTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other bindings, the root comes last here, and container and rootView are separate
   * arguments.
   */
  public ItemProfileStatusBinding(@NonNull CheckBox statusCb, @NonNull TextView statusTypeTv,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout rootView) {
    this.statusCb = statusCb;
    this.statusTypeTv = statusTypeTv;
    this.container = container;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
