package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of layout/item_date_layout.xml that the code reads. The adapter looks the
 * views up itself and passes them in.
 */
public final class ItemDateLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText dateEt;

  public ItemDateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText dateEt) {
    this.rootView = rootView;
    this.dateEt = dateEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
