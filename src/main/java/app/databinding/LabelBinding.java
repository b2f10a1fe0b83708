package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and one TextView. Both are set once in the constructor and never
 * reassigned.
 */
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
}
