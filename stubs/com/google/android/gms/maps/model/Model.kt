// Stand-in for the Google Maps SDK's model classes (play-services-maps), not the real library: only
// the members the two address map screens call; see GoogleMap.kt in the parent package.
package com.google.android.gms.maps.model

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class BitmapDescriptor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

class MarkerOptions {
    var title: String? = null
        private set
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun title(title: String?) = apply { this.title = title }
    fun position(position: LatLng) = apply { this.position = position }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker(private val map: GoogleMap, val position: LatLng, val title: String?) {
    var tag: Any? = null

    fun showInfoWindow() = map.showInfoWindow(this)
}
