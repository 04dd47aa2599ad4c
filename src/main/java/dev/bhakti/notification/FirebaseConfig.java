package dev.bhakti.notification;

/**
 * Shared constants for topic names, broadcast action strings and notification IDs.
 */
public class FirebaseConfig {
    // global topic to subscribe
    public static final String TOPIC_ALL = "all";
    public static final String TOPIC_SHIVA = "lord_shiva";
    public static final String TOPIC_RAM = "lord_ram";
    public static final String TOPIC_RADHA = "lord_radha";
    public static final String TOPIC_OTHER = "lord_other";
    public static final String TOPIC_TEST = "self_test";

    // broadcast receiver intent filters
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 1;
    /**
     * Differs from NOTIFICATION_ID so a big-image notification does not replace the plain one in
     * the tray, as notifications sharing an ID do.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
}
