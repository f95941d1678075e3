package app.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

// Kotlin extension forms of the Java helpers of this package, under the names their Kotlin callers use.

fun CharSequence.toEnglishDigits(): String = TextExtensionsKt.toEnglishDigit(this)

fun Int.formatPriceInt(): String = TextExtensionsKt.formatPriceInt(this)

fun Long.formatPriceLong(): String = TextExtensionsKt.formatPriceLong(this)

fun Double.formatPriceDouble(): String = TextExtensionsKt.formatPriceDouble(this)

fun View.showSnackbar(message: CharSequence) = SnackbarExtensionsKt.showSnackbar(this, message)

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    ViewExtensionsKt.inflate(this, layoutRes, attachToRoot)

fun isDarkModeEnabled(context: Context): Boolean = CustomTabLauncher.isDarkModeEnabled(context)
