/*
 * Inflates the list_item_no_data layout, or wraps a root that is already inflated, and keeps typed
 * references to its image and two text views. Both inflate overloads end in bind, and bind
 * resolves every view before it calls the constructor, so a binding built that way never holds a
 * null view. The one-argument inflate passes no parent, so the root it returns is detached.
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
 * Holds the views of layout/list_item_no_data.xml that the code reads.
 */
public final class NoDataBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView noDataImg;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView subTitleTv;

  /**
   * Stores the references as given, without checking them; bind is the path that resolves and
   * checks them.
   */
  public NoDataBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.ImageView noDataImg, @NonNull final android.widget.TextView titleTv, @NonNull final android.widget.TextView subTitleTv) {
    this.rootView = rootView;
    this.noDataImg = noDataImg;
    this.titleTv = titleTv;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * layout is inflated with attachToRoot false, so LayoutInflater returns the inflated root rather
   * than the parent, and bind receives the right view. A non-null parent still supplies the root's
   * layout params.
   */
  @NonNull
  public static NoDataBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.list_item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static NoDataBinding bind(@NonNull final View rootView) {
    // Holds the resource id of the lookup being tried, so when a lookup returns null the break
    // leaves it at that id for the message below.
    int id;
    missingId: {
      id = R.id.noDataImg;
      final android.widget.ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }
      id = R.id.titleTv;
      final android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.subTitleTv;
      final android.widget.TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }
      return new NoDataBinding((android.widget.LinearLayout) rootView, noDataImg, titleTv, subTitleTv);
    }
    // Reached only through a break. For example, if noDataImg is found but titleTv is not, id
    // still equals R.id.titleTv, and the message carries that id's full resource name; subTitleTv
    // is never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
