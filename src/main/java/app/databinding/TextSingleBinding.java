/*
 * Wraps R.layout.text_single, a ConstraintLayout with one required text view, dateTv. inflate
 * inflates the layout and calls bind, which finds dateTv and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/text_single.xml that the code reads.
 */
public final class TextSingleBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView dateTv;

  public TextSingleBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView dateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSingleBinding inflate(@NonNull final LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSingleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done separately, so the parent only supplies layout params; a true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.text_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static TextSingleBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      // A root of any type other than ConstraintLayout fails at this cast with a
      // ClassCastException.
      return new TextSingleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dateTv);
    }
    // dateTv is the only lookup, so reaching here always means the message names R.id.dateTv.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
