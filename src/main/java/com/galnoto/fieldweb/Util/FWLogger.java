/*
 * Offers one logging method whose body discards its tag and message.
 */
package com.galnoto.fieldweb.Util;

public class FWLogger {

    public static void logInfo(String tag, String msg) {
    }
}
