/*
 * Shows one address on a Google map, loaded through a detail view model built from the addressId
 * navigation argument. The map arrives asynchronously, so all wiring happens in onMapReady. It
 * styles the map, installs a custom info window whose click shares the address, and observes the
 * address LiveData. Each emission reveals the routing button and stores the data in its tag, adds
 * a titled marker with its info window open, and centres the camera on it.
 */
package com.ixvozo.addresses.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.blackOak.ixvozo.R
import app.addresses.viewmodel.AddressDetailViewModel
import app.addresses.viewmodel.AddressDetailViewModelFactory
import com.ixvozo.addresses.models.CatWithAddresses
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class AddressFragment : Fragment(R.layout.fragment_address), OnMapReadyCallback {

	private val navArgs: AddressFragmentArgs by navArgs()
	/**
	 * Scoped to this fragment, with the address id passed to the factory when the view model is
	 * first created.
	 */
	private val viewModel: AddressDetailViewModel by viewModels {
		val application = requireActivity().application
		AddressDetailViewModelFactory(application, navArgs.addressId)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Assumes the layout hosts a SupportMapFragment with id map as a child fragment.
		val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
		mapFragment.getMapAsync(this)
	}

	private fun addMarker(map: GoogleMap, coordinates: LatLng, address: String): Marker {
		// The vector drawable is rasterized with toBitmap because the marker icon is built from a
		// Bitmap.
		val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_marker_fill)!!
		return map.addMarker(
			MarkerOptions().apply {
				title(address)
				position(coordinates)
				icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
			}
		)!!
	}

	private fun moveCamera(map: GoogleMap, coordinates: LatLng, zoomLevel: Float) {
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, zoomLevel))
	}

	override fun onMapReady(map: GoogleMap) {
		map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
		map.setInfoWindowAdapter(MarkerInfoWindowAdapter(requireContext()))
		map.setOnInfoWindowClickListener {
			viewModel.shareAddress()
		}
		requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_routing).setOnClickListener {
			// Reads the CatWithAddresses that the address observer below stored on the button.
			val data  = it.tag as CatWithAddresses
			// The coordinates serve as both centre and query, e.g. 41.0, 29.0 gives
			// geo:41.0,29.0?q=41.0,29.0, so map apps drop a pin there.
			val intent = Intent(
				Intent.ACTION_VIEW,
				Uri.parse("geo:${data.address.lat},${data.address.lng}?q=${data.address.lat},${data.address.lng}")
			)
			startActivity(Intent.createChooser(intent, "Select your maps app"))
		}
		viewModel.address.observe(viewLifecycleOwner, { data ->
			requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_routing).apply {
				visibility = View.VISIBLE
				tag = data
			}
			val coordinates = LatLng(data.address.lat, data.address.lng)
			val marker = addMarker(map, coordinates, "${data.address.name}")
			marker.tag = data
			marker.showInfoWindow()
			// Jumps without animation to zoom 15.
			moveCamera(map, coordinates, 15F)
		})
	}
}
