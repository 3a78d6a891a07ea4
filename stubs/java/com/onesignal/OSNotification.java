/* Stand-in for OneSignal's notification (see OneSignal.java): the body the app reads. */
package com.onesignal;

public class OSNotification {
    private final String body;

    OSNotification(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
