/*
 * Pairs a ConstraintLayout root with the nested binding of the navigation menu. The caller
 * supplies both, and menu views are reached through navigationMenu.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NavigationHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationMenuBinding navigationMenu;

  public NavigationHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationMenuBinding navigationMenu) {
    this.rootView = rootView;
    this.navigationMenu = navigationMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
