/*
 * Binds an existing icon-and-label row. bind casts the root to LinearLayout, requires an icon and
 * a label beneath it, and returns a binding whose rootView and rootAlias hold the same layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvovan.nurseapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelTv;

  /**
   * The constructor takes icon first, unlike the field order, so positional callers must pass
   * icon, root, alias and then label.
   */
  public IconLabelRowBinding(@NonNull final ImageView icon,
      @NonNull final LinearLayout rootView, @NonNull final LinearLayout rootAlias,
      @NonNull final TextView labelTv) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.icon = icon;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelRowBinding bind(@NonNull final View rootView) {
    // The cast comes before any lookup, so a root of the wrong type fails with ClassCastException
    // before missing views are checked.
    LinearLayout rootAlias = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      return new IconLabelRowBinding(icon, rootAlias, rootAlias, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
