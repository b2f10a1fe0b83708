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
 * Holds the views of layout/activity_facility_or_agency_details.xml that the code reads.
 */
public final class ActivityFacilityOrAgencyDetailsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final app.databinding.ToolbarBinding include;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final android.widget.LinearLayout detailsLayout;

  @NonNull
  public final com.yarolegovich.discretescrollview.DiscreteScrollView facilityImagesPager;

  @NonNull
  public final com.rd.PageIndicatorView pageIndicator;

  @NonNull
  public final app.databinding.DescriptionItemBinding facilityItem;

  @NonNull
  public final app.databinding.DescriptionItemBinding emailItem;

  @NonNull
  public final app.databinding.DescriptionItemBinding phoneItem;

  @NonNull
  public final app.databinding.DescriptionItemBinding addressItem;

  @NonNull
  public final app.databinding.DescriptionItemBinding timeZoneItem;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  private ActivityFacilityOrAgencyDetailsBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarBinding include, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull final android.widget.LinearLayout detailsLayout, @NonNull final com.yarolegovich.discretescrollview.DiscreteScrollView facilityImagesPager, @NonNull final com.rd.PageIndicatorView pageIndicator, @NonNull final app.databinding.DescriptionItemBinding facilityItem, @NonNull final app.databinding.DescriptionItemBinding emailItem, @NonNull final app.databinding.DescriptionItemBinding phoneItem, @NonNull final app.databinding.DescriptionItemBinding addressItem, @NonNull final app.databinding.DescriptionItemBinding timeZoneItem, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.include = include;
    this.swipeRefresh = swipeRefresh;
    this.detailsLayout = detailsLayout;
    this.facilityImagesPager = facilityImagesPager;
    this.pageIndicator = pageIndicator;
    this.facilityItem = facilityItem;
    this.emailItem = emailItem;
    this.phoneItem = phoneItem;
    this.addressItem = addressItem;
    this.timeZoneItem = timeZoneItem;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacilityOrAgencyDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacilityOrAgencyDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_facility_or_agency_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityFacilityOrAgencyDetailsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      final View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      final app.databinding.ToolbarBinding include = app.databinding.ToolbarBinding.bind(includeView);
      id = R.id.swipeRefresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      final android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.facilityImagesPager;
      final com.yarolegovich.discretescrollview.DiscreteScrollView facilityImagesPager = ViewBindings.findChildViewById(rootView, id);
      if (facilityImagesPager == null) {
        break missingId;
      }
      id = R.id.pageIndicator;
      final com.rd.PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      id = R.id.facilityItem;
      final View facilityItemView = ViewBindings.findChildViewById(rootView, id);
      if (facilityItemView == null) {
        break missingId;
      }
      final app.databinding.DescriptionItemBinding facilityItem = app.databinding.DescriptionItemBinding.bind(facilityItemView);
      id = R.id.emailItem;
      final View emailItemView = ViewBindings.findChildViewById(rootView, id);
      if (emailItemView == null) {
        break missingId;
      }
      final app.databinding.DescriptionItemBinding emailItem = app.databinding.DescriptionItemBinding.bind(emailItemView);
      id = R.id.phoneItem;
      final View phoneItemView = ViewBindings.findChildViewById(rootView, id);
      if (phoneItemView == null) {
        break missingId;
      }
      final app.databinding.DescriptionItemBinding phoneItem = app.databinding.DescriptionItemBinding.bind(phoneItemView);
      id = R.id.addressItem;
      final View addressItemView = ViewBindings.findChildViewById(rootView, id);
      if (addressItemView == null) {
        break missingId;
      }
      final app.databinding.DescriptionItemBinding addressItem = app.databinding.DescriptionItemBinding.bind(addressItemView);
      id = R.id.timeZoneItem;
      final View timeZoneItemView = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneItemView == null) {
        break missingId;
      }
      final app.databinding.DescriptionItemBinding timeZoneItem = app.databinding.DescriptionItemBinding.bind(timeZoneItemView);
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      return new ActivityFacilityOrAgencyDetailsBinding((android.widget.LinearLayout) rootView, include, swipeRefresh, detailsLayout, facilityImagesPager, pageIndicator, facilityItem, emailItem, phoneItem, addressItem, timeZoneItem, errorComposeView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
