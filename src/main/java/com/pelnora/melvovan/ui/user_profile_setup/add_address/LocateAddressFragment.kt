/*
 * Lets the user pick an address on a map and builds its views by hand. It then hooks search,
 * suggestion and button listeners to handler objects and starts location updates once the view
 * exists. Each location fix is stored in selectedLatLng, moves the camera and asks the
 * activity-shared AddressLookupViewModel for an address. LiveData observers then push results,
 * errors, suggestions and camera moves back into the views. The map arrives through onMapReady,
 * requested from onLocationChanged or onLocationFailed, and reads selectedLatLng to choose its
 * first camera. factory must be set in onAttach before the view model is first read.
 */
package com.pelnora.melvovan.ui.user_profile_setup.add_address

import app.address.ui.AddressLookupViewModel
import app.address.ui.SuggestionsAdapter
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.LocationFragment
import app.banking.debitcard.LocateAddressClickListener
import com.melvovan.nurseapp.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.databinding.LocateAddressBinding
import app.dashboard.UserProfileSetupComponentImpl
import extensions.toast
import app.address.handlers.AddressDisplayUpdater
import app.address.handlers.ErrorDialogHandler
import app.address.handlers.ErrorMessageHandler
import app.address.handlers.LocationSelectedReference
import app.address.handlers.MapCameraMoveHandler
import app.address.handlers.SearchKeyListener
import app.address.handlers.SearchQueryListener
import app.address.handlers.SuggestionsFocusListener
import app.address.handlers.SuggestionsListHandler
import app.listeners4.MultiActionClickListener
import app.bankdetails.LocateAddressListeners
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class LocateAddressFragment :
    LocationFragment<LocateAddressBinding>(),
    OnMapReadyCallback {
    /**
     * Set in onAttach; the activityViewModels delegate reads it lazily on first access, so reading
     * the view model before onAttach fails on the uninitialised lateinit.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance and
     * its LiveData.
     */
    private val addressLookupViewModel: AddressLookupViewModel by activityViewModels { factory }
    val viewModel get() = addressLookupViewModel
    fun locationViewModel() = addressLookupViewModel
    /**
     * Null until onMapReady runs, and reset to null each time a new view is created.
     */
    val map get() = googleMap

    fun fetchCurrentLocation() = startLocationUpdatesSafely()

    lateinit var mapFragment: SupportMapFragment
    var googleMap: GoogleMap? = null
    var marker: Marker? = null
    lateinit var markerOptions: MarkerOptions
    /**
     * Last point from onLocationChanged; onMapReady zooms to 17 on it when set, otherwise it uses
     * the fallback view.
     */
    var selectedLatLng: LatLng? = null
    var suggestionsAdapter: SuggestionsAdapter? = null

    override fun hasLocation() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts assume this exact host activity and component class; any other host throws
        // ClassCastException during attach.
        val activityComponent =
            (requireActivity() as AddLocationActivity).userProfileSetupComponent
        factory = (activityComponent as UserProfileSetupComponentImpl).viewModelFactory()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LocateAddressBinding {
        val view = inflater.inflate(R.layout.fragment_locate_address, container, false)
        // Tracks the id being looked up so a missing view can be reported
        var missingId = R.id.addBtn
        // Each lookup runs only if the one before it succeeded, and missingId is advanced before
        // each. For example, if addBtn and addressTv exist but centerFab does not, missingId still
        // holds centerFab at the throw.
        val addBtn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.addBtn) as Button?
        if (addBtn != null) {
            missingId = R.id.addressTv
            val addressTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.addressTv) as TextView?
            if (addressTv != null) {
                missingId = R.id.centerFab
                val centerFab = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.centerFab) as FloatingActionButton?
                if (centerFab != null) {
                    missingId = R.id.currentAddress
                    val currentAddress = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.currentAddress) as ConstraintLayout?
                    if (currentAddress != null) {
                        missingId = R.id.searchView
                        val searchView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.searchView) as SearchView?
                        if (searchView != null) {
                            missingId = R.id.suggestions
                            val suggestions = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.suggestions) as RecyclerView?
                            if (suggestions != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one.
                                return LocateAddressBinding(
                                    view as ConstraintLayout,
                                    addBtn,
                                    addressTv,
                                    centerFab,
                                    currentAddress,
                                    searchView,
                                    suggestions
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onLocationFailed(i: Int) {
        // Requests the map even without a fix, so onMapReady still runs and shows its fallback
        // camera.
        mapFragment.getMapAsync(this)
        // Code 3 shows the no_play_service text and code 1 the generic error; any other code shows
        // no toast.
        when (i) {
            3 ->
                toast(getString(R.string.no_play_service))
            1 ->
                toast(getString(R.string.something_went_wrong))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the mapView child is absent or is not a SupportMapFragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        // A map or marker kept from an earlier view belongs to that view, so drop them
        googleMap = null
        marker = null
        // Rebuilt for each view; onMapReady sets its position before every addMarker.
        markerOptions = MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker())

        suggestionsAdapter = SuggestionsAdapter(
            LocationSelectedReference(this)
        )

        // binding is nullable, so if it is null neither views nor observers are set up, but
        // location updates still start.
        binding?.setupViews()

        binding?.observeViewModel()
        startLocationUpdatesSafely()
    }

    private fun LocateAddressBinding.observeViewModel() {
        with(addressLookupViewModel) {
            // Each observer is tied to viewLifecycleOwner, so it detaches when the view is
            // destroyed and never writes into a binding from an earlier view.
            addressResult.observe(viewLifecycleOwner, AddressDisplayUpdater(this@observeViewModel))

            errorMessage.observe(viewLifecycleOwner, ErrorMessageHandler(this@LocateAddressFragment))

            error.observe(viewLifecycleOwner, ErrorDialogHandler(this@LocateAddressFragment))

            addressLookupViewModel.suggestions
                .observe(
                    viewLifecycleOwner,
                    SuggestionsListHandler(this@LocateAddressFragment)
                )

            cameraLocation.observe(
                viewLifecycleOwner,
                MapCameraMoveHandler(this@LocateAddressFragment)
            )
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val latLng = selectedLatLng
        if (latLng != null) {
            // A known point is shown at zoom 17.
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, 17f
                )
            )
        } else {
            // With no fix yet, the camera goes to a fixed fallback point at zoom 2, a far-out
            // view.
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(40.6989432, -103.4769293),
                    2f
                )
            )
        }

        // Configure the map's UI settings
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isIndoorLevelPickerEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false

        // Setting up the marker options
        markerOptions.position(googleMap.cameraPosition.target)
        // The marker is placed at the camera target just set, so it sits on either the selected
        // point or the fallback point.
        val marker = googleMap.addMarker(markerOptions)
        // The new marker is added before the old one is removed, so a second onMapReady call
        // leaves exactly one marker.
        this.marker?.let {
            // Remove the previous marker
            it.remove()
        }
        this.marker = marker
        googleMap.setOnMapClickListener(LocateAddressListeners(this, googleMap))
    }

    override fun onLocationChanged(latLng: LatLng) {
        // A fix that arrives before any map exists requests one; that map reads selectedLatLng
        // when it is ready.
        if (googleMap == null)
            mapFragment.getMapAsync(this)
        selectedLatLng = latLng
        // Does nothing while the map is null; in that case onMapReady positions the camera later.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        with(addressLookupViewModel) {
            // The address comes back through the addressResult observer registered in
            // observeViewModel.
            fetchAddress(latLng)
        }
    }

    private fun LocateAddressBinding.setupViews() {
        // The adapter reports picks through LocationSelectedReference, which wraps this fragment.
        suggestions.adapter = suggestionsAdapter

        searchView.apply {
            // The query and key listeners get both the fragment and the binding, while the focus
            // listener gets only the binding.
            setOnQueryTextListener(SearchQueryListener(this@LocateAddressFragment, this@setupViews))
            setOnQueryTextFocusChangeListener(SuggestionsFocusListener(this@setupViews))
            setOnKeyListener(SearchKeyListener(this@LocateAddressFragment, this@setupViews))
        }

        centerFab.setOnClickListener(LocateAddressClickListener(this@LocateAddressFragment))

        addBtn.setOnClickListener(MultiActionClickListener(this@LocateAddressFragment, 4))
    }
}
