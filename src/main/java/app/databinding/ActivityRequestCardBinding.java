package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/activity_request_debit_card.xml that the code reads. RequestDebitCardActivity looks the
 * views up itself and passes them in.
 */
public final class ActivityRequestCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding rowBinding;

  public ActivityRequestCardBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding rowBinding) {
    this.rootView = rootView;
    this.rowBinding = rowBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
