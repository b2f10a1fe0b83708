/*
 * Gives typed access to the title and subtitle TextViews of layout/item_no_bank_feature.xml.
 * Inflation always happens detached, with an optional addView afterwards, and bind does the id
 * lookups. The result holds the LinearLayout root and the two texts and nothing else.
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
 * Holds the views of layout/item_no_bank_feature.xml that the code reads.
 */
public final class ItemNoBankFeatureBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  public ItemNoBankFeatureBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView titleText, @NonNull final android.widget.TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoBankFeatureBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoBankFeatureBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_no_bank_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ItemNoBankFeatureBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The resource ids use snake_case (title_text, subtitle_text) while the fields use
      // camelCase; renaming an id in the layout means changing the R.id reference here, not the
      // field.
      id = R.id.title_text;
      final android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      final android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // Reached only if both lookups returned views; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemNoBankFeatureBinding((android.widget.LinearLayout) rootView, titleText, subtitleText);
    }
    // Reached only through a break, when id holds the resource id whose lookup came back null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
