/*
 * Binds a checkbox row to its CheckBox (cb) and title TextView (titleTv), and exposes the root
 * ConstraintLayout twice, as rootView and as content. bind checks cb and then titleTv, and throws
 * a NullPointerException naming the first one absent. The constructor takes the views first and
 * the two layouts after, which is not the order the fields are declared in.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;

public final class CheckBoxTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final ConstraintLayout content;

  public final TextView title;

  public CheckBoxTitleBinding(CheckBox checkBox, TextView title,
      ConstraintLayout rootView, ConstraintLayout content) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.content = content;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CheckBoxTitleBinding bind(View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // content is the root itself, not a child lookup, so this step can never fail and content is
      // the same object as rootView.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckBoxTitleBinding(checkBox, title, (ConstraintLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
