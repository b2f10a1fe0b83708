/*
 * Binds a LinearLayout root and its labelTv text view, which getLabelTv also returns. bind fails
 * with a NullPointerException naming the id when the child is not found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvovan.nurseapp.R;

public final class LabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelId;

  public LabelBinding(@NonNull LinearLayout rootView, @NonNull TextView labelId) {
    this.rootView = rootView;
    this.labelId = labelId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The label, under the name of its id (labelTv). */
  @NonNull
  public TextView getLabelTv() {
    return labelId;
  }

  /** Binds layout/list_item_half_day_off.xml: a LinearLayout holding the labelTv text. */
  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    // There is only one lookup, so the error message uses R.id.labelTv directly instead of
    // tracking which id was being searched.
    TextView labelTv = ViewBindings.findChildViewById(rootView, R.id.labelTv);
    if (labelTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.labelTv));
    }
    // The cast comes after the lookup, so a root of another type throws ClassCastException only
    // once the label has been found.
    return new LabelBinding((LinearLayout) rootView, labelTv);
  }
}
