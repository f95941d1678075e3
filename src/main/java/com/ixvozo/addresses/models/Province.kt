/*
 * Province record holding only an id and a name.
 */
package com.ixvozo.addresses.models

import androidx.annotation.Keep

@Keep
data class Province(
    val id: Int,
    val name: String,
)
