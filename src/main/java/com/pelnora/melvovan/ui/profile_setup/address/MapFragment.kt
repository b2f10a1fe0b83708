/*
 * Shows a map screen where the user picks an address by device location, map taps or a search box
 * with suggestions. onAttach picks a view-model factory from the host activity, and onViewCreated
 * wires the search and button listeners and the observers of the activity-scoped
 * AddressLookupViewModel, then starts location updates. A location fix or a failure requests the
 * map asynchronously. onMapReady stores the map, centres the camera and places a marker. Each
 * location fix moves the camera and is passed to the view model. The factory must be set before
 * viewModel is first read, and markerOptions must be built before onMapReady runs.
 */
package com.pelnora.melvovan.ui.profile_setup.address

import app.address.ui.AddressLookupViewModel
import app.address.ui.CurrentAddressHandler
import app.address.ui.EnterKeyListener
import app.address.ui.LatLngSelectedHandler
import app.address.ui.LocationSelectedAdapter
import app.address.ui.MapClickListener
import app.address.ui.MapErrorHandler
import app.address.ui.MapFragmentErrorHandler
import app.address.ui.SearchQueryListener
import app.address.ui.SuggestionsAdapter
import app.address.ui.SuggestionsFocusListener
import app.address.ui.SuggestionsUpdater
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.LocationFragment
import com.melvovan.nurseapp.R
import app.databinding.FragmentMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddLocationActivity
import app.shiftdetails.handlers.SwitchClickListener
import app.checkdeposit.listing.MultiClickListener
import util.MessageHelper

class MapFragment : LocationFragment<FragmentMapBinding>(), OnMapReadyCallback {
	companion object {
		const val DEFAULT_CODE = 0
	}

	/**
	 * Set in onAttach only when the host is LocationActivity or AddLocationActivity; the lazy
	 * viewModel delegate reads it on first access.
	 */
	private lateinit var factory: ViewModelProvider.Factory
	private val viewModel: AddressLookupViewModel by activityViewModels { factory }
	/**
	 * Exposes the private view model to callers under the JVM name addressViewModel.
	 */
	@JvmName("addressViewModel") fun getViewModel() = viewModel
	var googleMap: GoogleMap? = null
	private lateinit var mapFragment: SupportMapFragment
	lateinit var markerOptions: MarkerOptions
	var marker: Marker? = null
	var adapter: SuggestionsAdapter? = null
	private var selectedLatLng: LatLng? = null

	override fun hasLocation(): Boolean =
		false

	override fun onMapReady(map: GoogleMap) {
		googleMap = map
		// Without a known location, show a zoomed-out default view.
		selectedLatLng?.also {
			map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(it, 17f))
		} ?: googleMap?.moveCamera(
			com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
				LatLng(40.6989432, -103.4769293), 2f))


		map.uiSettings.isMapToolbarEnabled = false
		map.uiSettings.isIndoorLevelPickerEnabled = false
		map.uiSettings.isZoomControlsEnabled = false

		// moveCamera applies at once, so the target is selectedLatLng or the default point.
		markerOptions.position(map.cameraPosition.target)
		val m = map.addMarker(markerOptions)

		// onMapReady can run more than once, because getMapAsync is called on every failure and on
		// fixes that arrive before the map, so the old marker is removed first.
		marker?.remove()
		marker = m
		map.setOnMapClickListener(MapClickListener(this, map = map))
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapBinding {
		return FragmentMapBinding.inflate(inflater, container, false)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The context type decides which host component builds the factory.
		if (context is LocationActivity) {
			factory =
				(requireActivity() as LocationActivity).profileComponent.createFactory()
		} else if (context is AddLocationActivity) {
			factory =
				(requireActivity() as AddLocationActivity).userProfileSetupComponent.createServiceMap()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The layout must hold a SupportMapFragment with id mapView, or this cast throws.
		mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
		markerOptions =
			MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker())
		val locationAdapter =
			LocationSelectedAdapter(owner = this, clazz = MapFragment::class.java)
		adapter = SuggestionsAdapter(selectedListener = locationAdapter)

		// If binding is null, no listeners or observers are attached.
		binding?.run {
			suggestions.adapter = adapter
			val searchListener = SearchQueryListener(owner = this@MapFragment, binding = this)
			searchView.setOnQueryTextListener(searchListener)
			searchView.setOnQueryTextFocusChangeListener(SuggestionsFocusListener(binding = this))
			searchView.setOnKeyListener(EnterKeyListener(owner = this@MapFragment, binding = this))

			centerFab.setOnClickListener(
				MultiClickListener(this@MapFragment, 2))
			addBtn.setOnClickListener(SwitchClickListener(this@MapFragment, 1))
		}

		binding?.run {
			// Observing with viewLifecycleOwner drops these observers when the view is destroyed,
			// so a recreated view does not stack duplicates.
			viewModel.currentAddress.observe(
				viewLifecycleOwner, Observer(CurrentAddressHandler(binding = this)))
			viewModel.errors.observe(
				viewLifecycleOwner, Observer(MapFragmentErrorHandler(owner = this@MapFragment)))
			viewModel.mapErrors.observe(
				viewLifecycleOwner, Observer(MapErrorHandler(owner = this@MapFragment)))
			viewModel.suggestions.observe(
				viewLifecycleOwner, Observer(SuggestionsUpdater(owner = this@MapFragment)))
			viewModel.latLngSelected.observe(
				viewLifecycleOwner, Observer(LatLngSelectedHandler(owner = this@MapFragment)))
		}
		// Results come back through onLocationChanged or onLocationFailed.
		startLocationUpdatesSafely()
	}

	override fun onLocationFailed(errorCode: Int) {
		// The map is loaded even on failure, so the zoomed-out default view still shows.
		mapFragment.getMapAsync(this)
		// Codes 1 and 3 show a message; any other code shows nothing.
		when (errorCode) {
			1 ->
				MessageHelper.showMessage(this, getString(R.string.something_went_wrong))
			3 ->
				MessageHelper.showMessage(this, getString(R.string.no_play_service))
		}
	}

	override fun onLocationChanged(latLng: LatLng) {
		// The map is requested only while none is stored. selectedLatLng is set next, before the
		// async onMapReady can run, so that callback centres on this fix.
		googleMap ?: mapFragment.getMapAsync(this)
		selectedLatLng = latLng
		// This is skipped while googleMap is null; onMapReady then moves the camera instead.
		googleMap?.animateCamera(
			com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 17f))
		viewModel.updateLocation(latLng = latLng)
	}
}
