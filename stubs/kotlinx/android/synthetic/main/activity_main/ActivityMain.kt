// What the Kotlin Android Extensions plugin generated for layout activity_main (the plugin is gone from Kotlin):
// each view of the layout as a property of the activity.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.blackOak.ixvozo.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView

val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
val Activity.app_bar: AppBarLayout get() = findViewById(R.id.app_bar)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.navigation_view: NavigationView get() = findViewById(R.id.navigation_view)
