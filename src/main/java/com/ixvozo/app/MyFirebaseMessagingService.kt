/*
 * Turns incoming Firebase Cloud Messaging data messages into a system notification that opens
 * MainActivity, and keeps the device's messaging token in user preferences. A received message
 * goes from onMessageReceived to handleDataPayload, which parses the category and may store a
 * version number, and then to showNotification. A new token goes to sendRegistrationToServer,
 * which saves it locally and, for a logged-in user, uploads it in a coroutine tied to the
 * service's job. onDestroy cancels that job, so an upload still running is stopped.
 */
package com.ixvozo.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.util.UserPreferences
import app.repository.AccountRepository
import com.blackOak.ixvozo.R
import com.ixvozo.ui.activities.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The service is its own coroutine scope, so work launched here is cancelled along with job in
 * onDestroy.
 */
class MyFirebaseMessagingService : FirebaseMessagingService(), CoroutineScope {
    /**
     * A supervisor job: a failed upload coroutine does not cancel the job, so later launches still
     * run.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from!!)
        // Only messages that carry a data map are handled; a message without data produces no
        // notification from this code.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            handleDataPayload(remoteMessage)
        }
    }

    /** called when a new Token is generated */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        sendRegistrationToServer(token)
    }

    private fun handleDataPayload(remoteMessage: RemoteMessage) {
        // A missing category becomes null through the safe call; a name matching no UpdateMode
        // constant makes valueOf throw, which is caught and also becomes null.
        val category: UpdateMode? = try {
            remoteMessage.data["category"]?.run(UpdateMode::valueOf)
        } catch (e: Exception) {
            null
        }
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        if (category == UpdateMode.SOFT_UPDATE) {
            val extra = remoteMessage.data["extra"]
            Hawk.put("NewVersion", extra?.toInt())
        }
        showNotification(body, title, category)
    }

    private fun showNotification(body: String?, title: String?, category: UpdateMode?) {
        val channelId = "main"
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TOP brings an existing MainActivity to the top instead of stacking a new one above
        // it; the pending intent is one-shot and immutable.
        val pendingIntent =
            PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_foreground)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; creating a channel whose id already exists does not
        // change its importance, so repeating this call on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "public messages",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // This priority matters only below O; from O onward the channel's default importance
        // decides how the notification is shown.
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(body)
        notificationBuilder.setStyle(bigTextStyle)
        val notification =
            notificationBuilder.build()
        // The fixed id 0 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notification)
    }

    private fun sendRegistrationToServer(token: String) {
        // The token is saved before the login check, so it is kept even when no user is logged in.
        UserPreferences.setFcmToken(token)
        if (UserPreferences.isLoggedIn())
            launch {
                AccountRepository().updateFcmToken(
                    UserPreferences.getUserName(),
                    UserPreferences.getFcmToken()
                )
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
