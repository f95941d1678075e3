@file:JvmName("DateExtensionsKt")

package app.util

import java.util.Date

// A date as the app shows it: Jalali, yyyy-mm-dd.
fun Date.formatDate(): String = JalaliDate().apply { setDate(this@formatDate) }.toString()
