/*
 * Binds a LinearLayout row that holds an icon and a text label. bind looks up both children by id
 * and throws a NullPointerException naming the first id not found. Otherwise it returns a binding
 * over that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelTv;

  /**
   * The parameters come in a different order from the fields, with icon first. bind passes the
   * root twice, once as rootView and once as container, so both fields refer to the same
   * LinearLayout.
   */
  public IconLabelBinding(@NonNull ImageView icon, @NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      return new IconLabelBinding(icon, container, container, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
