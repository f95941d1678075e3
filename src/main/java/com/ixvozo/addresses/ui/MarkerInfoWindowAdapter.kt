/*
 * Supplies the body of a marker's info window from the CatWithAddresses stored in the marker's
 * tag, filling the name, postal address and phone into one layout.
 */
package com.ixvozo.addresses.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blackOak.ixvozo.R
import com.ixvozo.addresses.models.CatWithAddresses
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
    /**
     * Inflated once with no parent and reused for every marker, so each call overwrites the texts
     * shown for the previous marker.
     */
    private val view: View

    init {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.view_location_info_window, null)
    }

    override fun getInfoContents(marker: Marker): View {
        // Throws if a marker has no CatWithAddresses tag.
        val chipWithAddresses = marker.tag as CatWithAddresses
        val address = chipWithAddresses.address
        view.findViewById<TextView>(R.id.tv_name).text = address.name
        view.findViewById<TextView>(R.id.tv_address).text = address.postalAddress
        view.findViewById<TextView>(R.id.tv_phone).text = address.phone
        return view
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Returning null keeps the map's default window frame, so getInfoContents supplies only
        // what goes inside it.
        return null
    }
}
