/*
 * Holds the message-center home screen's views: a toolbar binding, a ViewPager2 and a TabLayout.
 * The caller supplies all of them, together with the root, through the constructor. Unlike most
 * bindings here, this one has no inflate or bind method, so whoever builds it must resolve every
 * view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** The views of layout/fragment_message_center_home.xml; MessageCenterHomeFragment looks them up. */
public final class FragmentMessageCenterHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 messageCenterViewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stores the references exactly as given. Nothing here checks that they belong to the same view
   * tree.
   */
  public FragmentMessageCenterHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull ViewPager2 messageCenterViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messageCenterViewPager = messageCenterViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
