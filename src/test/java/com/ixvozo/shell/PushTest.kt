/*
 * Robolectric tests call MyFirebaseMessagingService directly, as Firebase would. A soft-update
 * data message must store the new version in Hawk and post a single notification whose immutable
 * intent opens MainActivity. A refreshed token must reach the server for the signed-in number and
 * be saved locally.
 */
package com.ixvozo.shell

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import com.blackOak.ixvozo.R
import com.google.firebase.messaging.RemoteMessage
import com.ixvozo.app.MyFirebaseMessagingService
import com.ixvozo.ui.activities.MainActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.launchMain
import testutil.waitUntil

/** Push messages and token refreshes as Firebase hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun aSoftUpdateStoresTheVersionAndEveryMessageNotifiesOpeningMain() {
        // create() runs the service's onCreate, so its context and system services are ready.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The Bundle holds the message's data keys, from which RemoteMessage is built.
        val message = Bundle().apply {
            putString("from", "/topics/all")
            putString("category", "SOFT_UPDATE")
            putString("title", "نسخه تازه")
            putString("body", "به‌روز کنید")
            // The version arrives as the text "14" and is stored as the Int 14.
            putString("extra", "14")
        }
        service.onMessageReceived(RemoteMessage(message))
        assertEquals(14, Hawk.get<Int>("NewVersion"))
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also checks that exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // savedIntent is the intent the PendingIntent would start on a tap.
        val opens = shadowOf(notification.contentIntent).savedIntent
        // Android 12+ refuses a PendingIntent that is neither immutable nor mutable.
        assertTrue(shadowOf(notification.contentIntent).flags and PendingIntent.FLAG_IMMUTABLE != 0)
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun aNewTokenReachesTheServerOnceSignedIn() {
        // startServer returns the server handle that the token is checked against.
        val server = testutil.startServer()
        launchMain("09121112255")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        // The server must record the token under the number the app signed in with.
        waitUntil { server.fcmToken("09121112255") == "token-1" }
        // The same token is also kept under FCM_Token, and the empty default means a missing value
        // fails the check.
        assertEquals("token-1", Hawk.get("FCM_Token", ""))
    }
}
