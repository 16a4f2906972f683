/*
 * trackMediaPlayed writes one info line with the media title and the given show title; a null
 * showTitle prints as null.
 */
package org.rferl.utils.analytics;

import android.util.Log;

import org.rferl.model.entity.base.Media;

/**
 * Records analytics events. No analytics service runs here, so each event goes to the log.
 */
public class AnalyticsHelper {
    public static void trackMediaPlayed(Media media, String showTitle) {
        Log.i("AnalyticsHelper", "media played: " + media.getTitle() + " (" + showTitle + ")");
    }
}
