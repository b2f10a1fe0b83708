/*
 * Binds an app bar with a title, a shadow view, and drawer, search, filter, calendar and
 * notification icons. bind uses the root AppBarLayout as both rootView and appBar, checks eight
 * ids in order, and throws naming the first one missing. The constructor also fills two alias
 * fields from calendarImg and notificationImg, so each of those icons can be reached under two
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvovan.nurseapp.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarShiftsBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView calendarImg;

  @NonNull
  public final ImageView drawerIv;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final ImageView notificationImg;

  @NonNull
  public final ImageView searchImg;

  /**
   * Held as a plain View, so no type cast applies to it.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView toolbarTitle;

  /** Same view as notificationImg (the name some callers use). */
  @NonNull
  public final ImageView notificationIcon;

  /** Same view as calendarImg (the name some callers use). */
  @NonNull
  public final ImageView viewToggle;

  /**
   * Takes nine arguments. The alias fields are derived here from those arguments rather than
   * passed in.
   */
  public ToolbarShiftsBinding(@NonNull final AppBarLayout rootView, @NonNull final AppBarLayout appBar,
      @NonNull final ImageView calendarImg, @NonNull final ImageView drawerIv,
      @NonNull final ImageView filterImg, @NonNull final ImageView notificationImg,
      @NonNull final ImageView searchImg, @NonNull final View shadowView,
      @NonNull final TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calendarImg = calendarImg;
    this.drawerIv = drawerIv;
    this.filterImg = filterImg;
    this.notificationImg = notificationImg;
    this.searchImg = searchImg;
    this.shadowView = shadowView;
    this.toolbarTitle = toolbarTitle;
    // The aliases are copied from the arguments, so they always point at the same views as
    // notificationImg and calendarImg.
    this.notificationIcon = notificationImg;
    this.viewToggle = calendarImg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShiftsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is set. A root that is not an AppBarLayout throws
      // ClassCastException instead of the missing-id message.
      final AppBarLayout appBar = (AppBarLayout) rootView;
      id = R.id.calendarImg;
      final ImageView calendarImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calendarImg == null) {
        break missingId;
      }
      id = R.id.drawerIv;
      final ImageView drawerIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawerIv == null) {
        break missingId;
      }
      id = R.id.filterImg;
      final ImageView filterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }
      id = R.id.notificationImg;
      final ImageView notificationImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }
      id = R.id.searchImg;
      final ImageView searchImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }
      id = R.id.shadowView;
      final View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }
      // toolbarLayout must exist for bind to succeed, but it is not stored in the binding.
      id = R.id.toolbarLayout;
      final LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      id = R.id.toolbarTitle;
      final TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // appBar is passed twice, filling both rootView and appBar.
      return new ToolbarShiftsBinding(appBar, appBar, calendarImg, drawerIv, filterImg,
          notificationImg, searchImg, shadowView, toolbarTitle);
    }
    // Reached only by a break, with id holding the first of the eight ids not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new  NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
