// Stand-in for the Google Maps SDK (play-services-maps), not the real library: the real one needs
// Google Play services and map tiles and never calls onMapReady here. Only the members the two
// address map screens call. It keeps the markers, the camera and the listeners, calls back
// onMapReady and draws nothing; tapMarker and tapInfoWindow do what a tap on the map would do.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

class SupportMapFragment : Fragment() {
    val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Calls back on the main thread once the current work is done, as the real map does. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { if (view != null) callback.onMapReady(map) }
    }
}

class CameraUpdate(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}

class GoogleMap {
    val markers = mutableListOf<Marker>()
    var camera: CameraUpdate? = null
        private set
    var style: MapStyleOptions? = null
        private set
    /** The marker whose info window is open, and the view the adapter gave for it. */
    var infoWindowMarker: Marker? = null
        private set
    var infoWindow: View? = null
        private set
    private var adapter: InfoWindowAdapter? = null
    private var infoWindowClickListener: OnInfoWindowClickListener? = null
    private var markerClickListener: OnMarkerClickListener? = null
    private var infoWindowCloseListener: OnInfoWindowCloseListener? = null

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnInfoWindowCloseListener {
        fun onInfoWindowClose(marker: Marker)
    }

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        this.style = style
        return style != null
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        this.adapter = adapter
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnInfoWindowCloseListener(listener: OnInfoWindowCloseListener?) {
        infoWindowCloseListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker =
        Marker(this, options.position!!, options.title).also { markers.add(it) }

    fun clear() {
        closeInfoWindow()
        markers.clear()
    }

    /** A tap on a marker: its click listener, then, unless that consumed the tap, its info window. */
    fun tapMarker(marker: Marker) {
        if (markerClickListener?.onMarkerClick(marker) != true) marker.showInfoWindow()
    }

    fun tapInfoWindow(marker: Marker) {
        infoWindowClickListener?.onInfoWindowClick(marker)
    }

    internal fun showInfoWindow(marker: Marker) {
        if (infoWindowMarker != marker) closeInfoWindow()
        infoWindowMarker = marker
        infoWindow = adapter?.run { getInfoWindow(marker) ?: getInfoContents(marker) }
    }

    private fun closeInfoWindow() {
        val shown = infoWindowMarker ?: return
        infoWindowMarker = null
        infoWindow = null
        infoWindowCloseListener?.onInfoWindowClose(shown)
    }
}
