/*
 * Wraps R.layout.tab_item_layout, whose one required child is the tabTitle text view. inflate
 * inflates the layout and calls bind, which looks up tabTitle and casts the root to
 * RelativeLayout.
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
 * Holds the views of layout/tab_item_layout.xml that the code reads.
 */
public final class TabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView tabTitle;

  public TabItemLayoutBinding(@NonNull final android.widget.RelativeLayout rootView, @NonNull final android.widget.TextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false leaves attaching to the check below, which needs a non-null parent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static TabItemLayoutBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.tabTitle;
      final android.widget.TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }
      // A root of any type other than RelativeLayout fails at this cast.
      return new TabItemLayoutBinding((android.widget.RelativeLayout) rootView, tabTitle);
    }
    // Reached only when tabTitle is missing, since it is the only lookup, so the message then
    // names R.id.tabTitle.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
