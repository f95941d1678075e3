/*
 * Immutable address record, linked to a category and a city by integer ids.
 */
package com.ixvozo.addresses.models

import androidx.annotation.Keep

@Keep
data class Address(
    val id: Int,
    val name: String,
    val category: Int,
    val cityId: Int,
    val postalAddress: String,
    val lat: Double,
    val lng: Double,
    val phone: String,
)
