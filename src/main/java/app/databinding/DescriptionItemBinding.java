/*
 * Binds a LinearLayout row that holds a description TextView (des) and a title TextView (title).
 * The root is exposed both as rootView and as content. bind resolves the description before the
 * title, so if both are missing the exception names des. getDesc returns the same object as the
 * description field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

public final class DescriptionItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout content;

  public final TextView description;

  public final TextView title;

  public DescriptionItemBinding(LinearLayout rootView, LinearLayout content,
      TextView description, TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.title = title;
  }

  /** The description view under the shorter name some screens use. */
  public TextView getDesc() {
    return description;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DescriptionItemBinding bind(View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.des;
      // There is no explicit cast: the generic return type of findChildViewById is inferred from
      // the variable it is assigned to.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DescriptionItemBinding((LinearLayout) rootView, content, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
