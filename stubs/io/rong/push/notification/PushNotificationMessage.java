package io.rong.push.notification;

/**
 * Stand-in for Rong IM's PushNotificationMessage (not served here): one push notification, the
 * conversation it belongs to, its title, text and extra data.
 */
public class PushNotificationMessage {
    private final String targetId;
    private final String pushTitle;
    private final String pushContent;
    private final String pushData;

    public PushNotificationMessage(String targetId, String pushTitle, String pushContent, String pushData) {
        this.targetId = targetId;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }
}
