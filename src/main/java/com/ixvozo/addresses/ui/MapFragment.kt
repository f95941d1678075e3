/*
 * Shows the addresses from a view model shared across the addresses navigation graph as markers on
 * a Google map, and keeps a row of filter chips in step with the selected category. Setup runs in
 * two stages: onViewCreated turns the spot drawable into a bitmap and asks the child map fragment
 * for the map, and only once onMapReady runs are the map style, listeners and LiveData observers
 * attached. Each marker carries its CatWithAddresses in its tag. The info window adapter reads
 * that tag, a tap on the window shares it, and a tap on the marker hands it to the routing button,
 * which opens the address in an external maps app.
 */
package com.ixvozo.addresses.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import app.util.inflateView
import com.blackOak.ixvozo.R
import app.addresses.viewmodel.AddressListViewModelFactory
import app.addresses.viewmodel.AddressSharedViewModel
import com.ixvozo.addresses.db.AddressDatabase
import com.ixvozo.addresses.models.Category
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
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class MapFragment : Fragment(R.layout.fragment_map), OnMapReadyCallback {

    // Shared with the other screens of the addresses navigation graph
    private val viewModel: AddressSharedViewModel by navGraphViewModels(R.id.nav_addresses) {
        val application = requireActivity().application
        // The factory is used only when the graph-scoped view model is first created; later
        // screens in the same graph get the existing instance.
        AddressListViewModelFactory(
            application,
            AddressDatabase.getDatabase(application).addressDao()
        )
    }

    /**
     * Set in onViewCreated before the map is requested, so it exists by the time buildMarker reads
     * it in the addresses observer; reading a lateinit before that would throw.
     */
    private lateinit var markerIcon: Bitmap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! turns a missing drawable into a crash at view creation rather than a failure
        // later, when markers are built.
        val createWithTint = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_spot)!!
        markerIcon = createWithTint.toBitmap()

        // The map lives as a child fragment inside this fragment's layout, so it is looked up
        // through childFragmentManager; the cast fails if R.id.map holds anything else.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

    }

    /**
     * Everything that needs the map is wired here, so the filter chip and the routing button have
     * no listeners until the map has loaded.
     */
    override fun onMapReady(map: GoogleMap) {
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        // Starts at a fixed point at zoom 13 before any address arrives.
        map.moveCameraTo(LatLng(35.811284, 51.431131), 13f)
        map.setInfoWindowAdapter(MarkerInfoWindowAdapter(requireContext()))
        // The tag is set in the addresses observer below, so every marker this fragment adds
        // carries a CatWithAddresses.
        map.setOnInfoWindowClickListener {
            viewModel.shareAddress(it.tag as CatWithAddresses)
        }
        requireView().findViewById<Chip>(R.id.chip_add_filter)
            .setOnClickListener(FilterAddClickListener)
        // Runs on every change of the selected category; a non-null category adds one closable
        // chip for it, and null adds none.
        viewModel.selectedCategoryLiveData.observe(viewLifecycleOwner, {
            requireView().findViewById<ChipGroup>(R.id.chip_group_filters).apply {
                // The first chip is the "add filter" chip and is kept
                for (i in 1 until childCount) {
                    requireView().findViewById<ChipGroup>(R.id.chip_group_filters)
                        .removeViewAt(i)
                }
                if (it != null) {
                    val chip = buildChip(it)
                    requireView().findViewById<ChipGroup>(R.id.chip_group_filters).addView(chip)
                }
            }
        })
        // Returning false below lets the map still run its default handling, which opens the info
        // window whose closing later shrinks the button.
        map.setOnMarkerClickListener {
            map.moveCameraTo(it.position, 13f)
            val fabRouting = requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_routing)
            fabRouting.extend()
            // The button keeps the last tapped marker's CatWithAddresses; the close listener only
            // shrinks it and does not clear the tag, so the shrunk button still routes to that
            // address.
            fabRouting.tag = it.tag
            return@setOnMarkerClickListener false
        }
        map.setOnInfoWindowCloseListener {
            requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_routing).shrink()
        }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_routing).setOnClickListener {
            // Until a marker is tapped the button carries no address and does nothing.
            val catWithAddress = it.tag as? CatWithAddresses ?: return@setOnClickListener

            // The coordinates go in both the geo point and the q query. For example, lat 1.5 and
            // lng 2.5 give "geo:1.5,2.5?q=1.5,2.5".
            val uri = Uri.parse("geo:" + catWithAddress.address.lat + "," + catWithAddress.address.lng + "?q=" + catWithAddress.address.lat + "," + catWithAddress.address.lng )
            val i = Intent(Intent.ACTION_VIEW, uri)
            startActivity(Intent.createChooser(i, "Select your maps app"))
        }
        // Each new list clears every marker and redraws the whole set, so markers never pile up
        // across updates.
        viewModel.addresses.observe(viewLifecycleOwner, { addresses ->
            map.clear()
            addresses.forEach { address ->
                val latLng = LatLng(address.address.lat, address.address.lng)
                buildMarker(map, latLng, address.address.name).also {
                    // The info window, share and routing handlers all read the address from this
                    // tag.
                    it.tag = address
                }
            }
        })
    }

    private fun buildMarker(
        map: GoogleMap,
        latLng: LatLng,
        title: String
    ): Marker {
        // Every marker shares the single bitmap prepared in onViewCreated.
        val options = MarkerOptions()
            .title(title)
            .position(latLng).icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
        return map.addMarker(options)
    }

    /**
     * Holds no state, so one object serves as the listener; the navigation controller is found
     * from the clicked view itself.
     */
    private object FilterAddClickListener : View.OnClickListener {
        override fun onClick(it: View) {
            it.findNavController().navigate(R.id.show_filter_address)
        }
    }

    /**
     * Builds the chip for the selected category; closing it removes it from the row and clears the
     * selection through the view model.
     */
    private fun buildChip(category: Category): Chip {
        return requireView().findViewById<ChipGroup>(R.id.chip_group_filters)
            .inflateView(R.layout.list_item_entry_chip).let {
            it as Chip
        }.also {
            // The tag keeps the Category attached to its chip.
            it.tag = category
            it.text = category.title
            it.setOnCloseIconClickListener { filterView ->
                requireView().findViewById<ChipGroup>(R.id.chip_group_filters)
                    .removeView(filterView)
                viewModel.setCategory(null)
            }
        }
    }


    /**
     * Moves at once, with no animation, to the given point and zoom.
     */
    private fun GoogleMap.moveCameraTo(latLng: LatLng, zoom: Float) {
        this.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                zoom
            )
        )

    }

}
