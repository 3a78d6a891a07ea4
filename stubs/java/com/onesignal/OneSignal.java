/*
 * Stand-in for the OneSignal push SDK, written for this project from the calls in
 * OneSignalManager and App. The real SDK needs Firebase messaging and Play services and talks to
 * OneSignal's servers at start, none of which can be had on this machine. This keeps the handlers
 * and tags the app hands it and delivers a notification that this machine opens to them.
 */
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static OSNotificationWillShowInForegroundHandler willShowHandler;
    private static OSNotificationOpenedHandler openedHandler;
    private static final Map<String, String> tags = new HashMap<>();

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String newAppId) {
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        willShowHandler = handler;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    /** The tags this device has sent, as the push service keeps them. */
    public static Map<String, String> getTags() {
        return new HashMap<>(tags);
    }

    /**
     * A notification with this body arrives while the app runs and the user opens it: the
     * foreground handler sees it first, then the opened handler gets it.
     */
    public static void openNotification(String body) {
        OSNotification notification = new OSNotification(body);
        if (willShowHandler != null) {
            willShowHandler.notificationWillShowInForeground(new OSNotificationReceivedEvent(notification));
        }
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(notification));
        }
    }
}
