package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;

/**
 * Uses the same ids as CheckBoxItemBinding, but here cb must be a RadioButton.
 */
public final class RadioItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton radioButton;

  public final TextView title;

  /** The radio button under the name the HepB form uses. */
  public final RadioButton checkBox;

  /** The radio button under the name the HepB credential binder uses. */
  public final RadioButton button;

  public RadioItemBinding(ConstraintLayout rootView,
      RadioButton radioButton, TextView title) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.title = title;
    this.checkBox = radioButton;
    this.button = radioButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RadioItemBinding bind(View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cb;
      // If cb exists but is another type, this throws ClassCastException instead of the
      // missing-view error.
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RadioItemBinding((ConstraintLayout) rootView, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
