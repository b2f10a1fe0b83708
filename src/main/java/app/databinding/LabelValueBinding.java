/*
 * Binds a LinearLayout row that shows a label text and a value text. bind looks up labelTv, then
 * valueTv, and the first one missing stops it with a NullPointerException carrying that view's
 * resource name. When both exist, it returns a binding over the cast root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

public final class LabelValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView valueTv;

  public LabelValueBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelValueBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it names exactly the view
    // that was not found.
    missingId: {
      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new LabelValueBinding((LinearLayout) rootView, labelTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
