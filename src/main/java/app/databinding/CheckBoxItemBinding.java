/*
 * Binds a checkbox row: a ConstraintLayout root holding a CheckBox (id cb) and a title TextView
 * (id titleTv). bind looks up both children, casts the root and passes them to the constructor.
 * The constructor also copies them into alias fields, so each child can be read under two names.
 * If a child is missing, bind throws a NullPointerException that names that child's resource id.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;

public final class CheckBoxItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final TextView title;

  /** The same box and title under the names other callers use. */
  public final CheckBox button;

  public final TextView labelTv;

  public CheckBoxItemBinding(ConstraintLayout rootView, CheckBox checkBox,
      TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.title = title;
    // button and checkBox refer to one CheckBox object, so a state change made through either name
    // shows through the other.
    this.button = checkBox;
    this.labelTv = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Both child lookups run before the root cast, so a missing child is reported before a wrong
   * root type would throw ClassCastException.
   */
  public static CheckBoxItemBinding bind(View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckBoxItemBinding((ConstraintLayout) rootView, checkBox, title);
    }
    // Reached only via break, with id still holding the lookup that failed, for example titleTv
    // when cb was found and the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
