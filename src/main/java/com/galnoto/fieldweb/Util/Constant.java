package com.galnoto.fieldweb.Util;

/**
 * Values shared across screens.
 */
public class Constant {

    /**
     * Notifications received while the app runs and not yet read. The messaging service adds one
     * per notification; the home screen shows it on the bell badge.
     */
    public static int UNREAD_COUNT = 0;

    /**
     * Task status names. Callers compare name() with the status text the server sends, so the
     * spelling of each constant is the server's.
     */
    public enum TaskCategories {
        Urgent,
        Today,
        Schedule,
        Ongoing,
        OnHold,
        Completed,
        Rejected,
        InActive
    }
}
