package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/item_boolean_layout.xml that the code reads. The adapter looks the
 * views up itself and passes them in.
 */
public final class ItemBooleanLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox reasonCheckbox;

  @NonNull
  public final TextView reasonTypeTv;

  public ItemBooleanLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox reasonCheckbox, @NonNull TextView reasonTypeTv) {
    this.rootView = rootView;
    this.reasonCheckbox = reasonCheckbox;
    this.reasonTypeTv = reasonTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
