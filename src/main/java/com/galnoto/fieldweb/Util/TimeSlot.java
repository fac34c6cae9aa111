package com.galnoto.fieldweb.Util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The hours a task time slot can start at, on a 12-hour clock. The AM/PM half is chosen
 * separately (see DateUtils.getTimeFromTimeSlot).
 */
public class TimeSlot {

    /**
     * Returns "1" to "12" in order. Each entry is the hour as text, which
     * DateUtils.getPositionOfHoursFromTimeSlotList parses back to an int.
     */
    public static List<String> getTimeSlotArrayList(Context context) {
        List<String> timeSlots = new ArrayList<>();
        for (int hour = 1; hour <= 12; hour++) {
            timeSlots.add(String.valueOf(hour));
        }
        return timeSlots;
    }
}
