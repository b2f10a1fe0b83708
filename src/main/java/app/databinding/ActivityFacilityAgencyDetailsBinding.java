/*
 * Binds the facility or agency details screen: a refresh container, an image carousel with a page
 * indicator, a details layout, a Compose error view, a toolbar and five description rows. Each row
 * and the toolbar are nested bindings made from an included layout's root view. There is one
 * inflate method, which builds the tree and calls bind; bind looks up every required view before
 * building any nested binding, then passes everything to the constructor. Each getter returns one
 * of the public fields under another name, so both paths give the same binding or view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvovan.nurseapp.R;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Holds the views of layout/activity_facility_agency_details.xml. The constructor takes them in
 * id order, as FacilityOrAgencyDetailsActivity builds it; the item getters give the names the
 * facility helpers use.
 */
public final class ActivityFacilityAgencyDetailsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * The five DescriptionItemBinding fields are separate bindings of the same item layout, each
   * made from a different include root.
   */
  @NonNull public final DescriptionItemBinding address;
  @NonNull public final LinearLayout detailsLayout;
  @NonNull public final DescriptionItemBinding email;
  @NonNull public final ComposeView errorComposeView;
  @NonNull public final DescriptionItemBinding facility;
  @NonNull public final DiscreteScrollView imageCarousel;
  @NonNull public final LayoutToolbarCommonBinding include;
  @NonNull public final PageIndicatorView pageIndicator;
  @NonNull public final DescriptionItemBinding phone;
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final DescriptionItemBinding timeZone;

  public ActivityFacilityAgencyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull DescriptionItemBinding address, @NonNull LinearLayout detailsLayout,
      @NonNull DescriptionItemBinding email, @NonNull ComposeView errorComposeView,
      @NonNull DescriptionItemBinding facility, @NonNull DiscreteScrollView imageCarousel,
      @NonNull LayoutToolbarCommonBinding include, @NonNull PageIndicatorView pageIndicator,
      @NonNull DescriptionItemBinding phone, @NonNull SwipeRefreshLayout refresh,
      @NonNull DescriptionItemBinding timeZone) {
    this.rootView = rootView;
    this.address = address;
    this.detailsLayout = detailsLayout;
    this.email = email;
    this.errorComposeView = errorComposeView;
    this.facility = facility;
    this.imageCarousel = imageCarousel;
    this.include = include;
    this.pageIndicator = pageIndicator;
    this.phone = phone;
    this.refresh = refresh;
    this.timeZone = timeZone;
  }

  /**
   * Each getter returns its field itself, so getPhoneItem() and phone are the same binding.
   */
  @NonNull public SwipeRefreshLayout getSwipeRefresh() { return refresh; }
  @NonNull public DiscreteScrollView getFacilityImagesPager() { return imageCarousel; }
  @NonNull public DescriptionItemBinding getFacilityItem() { return facility; }
  @NonNull public DescriptionItemBinding getEmailItem() { return email; }
  @NonNull public DescriptionItemBinding getPhoneItem() { return phone; }
  @NonNull public DescriptionItemBinding getAddressItem() { return address; }
  @NonNull public DescriptionItemBinding getTimeZoneItem() { return timeZone; }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacilityAgencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false gives layout params from the parent, and
    // attaching follows the flag below.
    View root = inflater.inflate(R.layout.activity_facility_agency_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacilityAgencyDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves the id of the view that failed.
    int id;
    missingId: {
      // The lookups run in alphabetical id order, so if both email and phone are missing, the
      // message names email only.
      id = R.id.address;
      // Include roots are kept as plain View here; they are turned into nested bindings only after
      // every lookup has succeeded.
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) break missingId;
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) break missingId;
      id = R.id.email;
      View email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) break missingId;
      id = R.id.errorComposeView;
      ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) break missingId;
      id = R.id.facility;
      View facility = ViewBindings.findChildViewById(rootView, id);
      if (facility == null) break missingId;
      id = R.id.imageCarousel;
      DiscreteScrollView imageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) break missingId;
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) break missingId;
      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) break missingId;
      id = R.id.phone;
      View phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) break missingId;
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) break missingId;
      id = R.id.timeZone;
      View timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) break missingId;
      // The root must be a LinearLayout, or the cast throws ClassCastException. The nested
      // bindings are built here from left to right as the arguments are evaluated: address first,
      // timeZone last.
      return new ActivityFacilityAgencyDetailsBinding((LinearLayout) rootView,
          DescriptionItemBinding.bind(address), detailsLayout, DescriptionItemBinding.bind(email),
          errorComposeView, DescriptionItemBinding.bind(facility), imageCarousel,
          LayoutToolbarCommonBinding.bind(include), pageIndicator, DescriptionItemBinding.bind(phone), refresh,
          DescriptionItemBinding.bind(timeZone));
    }
    // getResourceName gives a "package:id/entry" name, such as one ending in id/imageCarousel when
    // the carousel is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
