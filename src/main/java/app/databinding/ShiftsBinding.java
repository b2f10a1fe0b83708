package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of layout/fragment_shifts.xml that ShiftsFragment reads; ShiftsFragment looks
 * them up itself and builds this binding, passing its root twice (as root and as container).
 */
public final class ShiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarDateTv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ToolbarShiftsBinding include;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView shiftRequestCount;

  @NonNull
  public final LinearLayout shiftRequestCountLv;

  @NonNull
  public final ViewPager2 shiftViewPager;

  @NonNull
  public final TabLayout tabLayout;

  /** Same view as include (the name some callers use). */
  @NonNull
  public final ToolbarShiftsBinding searchCl;

  /** Same view as searchLayout (the name some callers use). */
  @NonNull
  public final LinearLayout clSearch;

  /** Same view as refresh (the name some callers use). */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /** Same view as calendarDateTv (the name some callers use). */
  @NonNull
  public final TextView dateBanner;

  /** Same view as container (the name some callers use). */
  @NonNull
  public final ConstraintLayout dateList;

  /** Same view as include (the name some callers use). */
  @NonNull
  public final ToolbarShiftsBinding toolbar;

  /** Same view as shiftRequestCount (the name some callers use). */
  @NonNull
  public final TextView shiftRequestCountTv;

  public ShiftsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calendarDateTv,
      @NonNull ImageView closeImg, @NonNull ConstraintLayout container,
      @NonNull ToolbarShiftsBinding include, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView refreshTv, @NonNull EditText searchEt, @NonNull LinearLayout searchLayout,
      @NonNull TextView shiftRequestCount, @NonNull LinearLayout shiftRequestCountLv,
      @NonNull ViewPager2 shiftViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.calendarDateTv = calendarDateTv;
    this.closeImg = closeImg;
    this.container = container;
    this.include = include;
    this.refresh = refresh;
    this.refreshTv = refreshTv;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.shiftRequestCount = shiftRequestCount;
    this.shiftRequestCountLv = shiftRequestCountLv;
    this.shiftViewPager = shiftViewPager;
    this.tabLayout = tabLayout;
    this.searchCl = include;
    this.clSearch = searchLayout;
    this.refreshLayout = refresh;
    this.dateBanner = calendarDateTv;
    this.dateList = container;
    this.toolbar = include;
    this.shiftRequestCountTv = shiftRequestCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
