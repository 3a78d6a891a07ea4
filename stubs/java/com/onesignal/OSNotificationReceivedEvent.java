/* Stand-in for OneSignal's foreground-notification event (see OneSignal.java). */
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /**
     * Does nothing in this stub, unlike OneSignal, where complete displays the given notification,
     * or none when passed null.
     */
    public void complete(OSNotification notification) {
    }
}
