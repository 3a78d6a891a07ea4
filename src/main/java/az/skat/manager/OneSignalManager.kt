/*
 * Sets up OneSignal push notifications and opens MainActivity when the user taps one. initialize
 * takes the Application, sets logging, the app id and two handlers; the opened handler passes the
 * tapped notification to notificationOpenedHandler, which builds the launch intent.
 */
package az.skat.manager

import android.app.Application
import android.content.Intent
import az.skat.activity.MainActivity
import com.onesignal.OSNotification
import com.onesignal.OneSignal

object OneSignalManager {

    @JvmStatic
    fun initialize(application: Application) {

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(application)

        OneSignal.setAppId("00000000-0000-0000-0000-000000000000")

        // Completing with the received notification lets it display even while the app is in the
        // foreground.
        OneSignal.setNotificationWillShowInForegroundHandler { notificationReceivedEvent ->
            notificationReceivedEvent.complete(notificationReceivedEvent.notification)
        }

        OneSignal.setNotificationOpenedHandler { result ->
            // Opens MainActivity with the notification body.
            notificationOpenedHandler(application, result.notification)
        }
    }

    private fun notificationOpenedHandler(
        application: Application,
        notification: OSNotification
    ) {
        val intent = Intent(application.applicationContext, MainActivity::class.java)
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // drops the existing task so MainActivity starts afresh.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.putExtra(
            "msg",
            notification.body
        )
        application.startActivity(intent)
    }

    private fun inAppNotification(
        application: Application,
        notification: OSNotification
    ) {
    }

}
