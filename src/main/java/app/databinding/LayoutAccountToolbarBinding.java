/*
 * Wraps a toolbar's views: a title, search, calendar, filter and notification icons, and a
 * separate notification dot image. inflate creates the layout, and bind finds each of the six
 * views under the root in order, throwing with the first missing id, before the constructor stores
 * them. getBtnNotification gives a second name for the notification icon.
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
 * Holds the views of layout/layout_account_toolbar.xml that the code reads.
 */
public final class LayoutAccountToolbarBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  @NonNull
  public final android.widget.ImageView searchImg;

  @NonNull
  public final android.widget.ImageView calendarImg;

  @NonNull
  public final android.widget.ImageView filterImg;

  @NonNull
  public final android.widget.ImageView notificationImg;

  @NonNull
  public final android.widget.ImageView imgViewBlueDotNotification;

  /**
   * Stores the views as given without checks; bind is the path that ensures none is null.
   */
  public LayoutAccountToolbarBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView toolbarTitle, @NonNull final android.widget.ImageView searchImg, @NonNull final android.widget.ImageView calendarImg, @NonNull final android.widget.ImageView filterImg, @NonNull final android.widget.ImageView notificationImg, @NonNull final android.widget.ImageView imgViewBlueDotNotification) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.searchImg = searchImg;
    this.calendarImg = calendarImg;
    this.filterImg = filterImg;
    this.notificationImg = notificationImg;
    this.imgViewBlueDotNotification = imgViewBlueDotNotification;
  }

  /** The bell under the name NotificationBellObserver uses. */
  @NonNull
  public android.widget.ImageView getBtnNotification() {
    // Returns notificationImg itself, so a listener or image set through this name is on that same
    // icon.
    return notificationImg;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root is created unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here, so parent only provides layout params. The addView below does
    // the attaching, so attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.layout_account_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LayoutAccountToolbarBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up; a break leaves it pointing at the missing view for the message
    // below.
    int id;
    missingId: {
      id = R.id.toolbarTitle;
      final android.widget.TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.searchImg;
      final android.widget.ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }
      id = R.id.calendarImg;
      final android.widget.ImageView calendarImg = ViewBindings.findChildViewById(rootView, id);
      if (calendarImg == null) {
        break missingId;
      }
      id = R.id.filterImg;
      final android.widget.ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }
      id = R.id.notificationImg;
      final android.widget.ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }
      id = R.id.imgViewBlueDotNotification;
      final android.widget.ImageView imgViewBlueDotNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBlueDotNotification == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed; the root must be a ConstraintLayout for the
      // cast to work.
      return new LayoutAccountToolbarBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbarTitle, searchImg, calendarImg, filterImg, notificationImg, imgViewBlueDotNotification);
    }
    // Example: if calendarImg is absent, toolbarTitle and searchImg were found, id is
    // R.id.calendarImg, and the message ends with its resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
