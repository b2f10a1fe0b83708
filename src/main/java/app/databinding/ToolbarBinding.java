/*
 * Wraps R.layout.toolbar, a CardView holding a back-button image and a title text. bind finds the
 * two children by the ids back_button and toolbar_title_text. It then passes the root to the
 * constructor twice, once as the root and once as rootCv. inflate inflates the layout and then
 * calls bind.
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
 * Holds the views of layout/toolbar.xml that the code reads.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView toolbarTitleText;

  /**
   * The same CardView object as rootView, exposed publicly, so getRoot and rootCv return one view.
   */
  @NonNull
  public final androidx.cardview.widget.CardView rootCv;

  public ToolbarBinding(@NonNull final androidx.cardview.widget.CardView rootView, @NonNull final android.widget.ImageView backButton, @NonNull final android.widget.TextView toolbarTitleText, @NonNull final androidx.cardview.widget.CardView rootCv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarTitleText = toolbarTitleText;
    this.rootCv = rootCv;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false lets a given parent supply layout params only; attaching below needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Looks up R.id.back_button, the same id ToolbarFilterBinding uses; the field names are
      // camel case while the ids use underscores.
      id = R.id.back_button;
      final android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.toolbar_title_text;
      final android.widget.TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }
      // The root is cast twice, once for each of the two constructor parameters; a root that is
      // not a CardView fails here with a ClassCastException.
      return new ToolbarBinding((androidx.cardview.widget.CardView) rootView, backButton, toolbarTitleText, (androidx.cardview.widget.CardView) rootView);
    }
    // id is left on whichever of the two lookups returned null, so the message names that view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
