/*
 * City record that refers to its province through an integer id.
 */
package com.ixvozo.addresses.models

import androidx.annotation.Keep

@Keep
data class City(
    val id: Int,
    val name: String,
    val provinceID: Int,
)
