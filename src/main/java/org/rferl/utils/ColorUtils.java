/*
 * Resolves a colour resource through the application context, so callers need no Context of their
 * own.
 */
package org.rferl.utils;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import org.rferl.RfeApplication;

public class ColorUtils {
    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(RfeApplication.get(), resId);
    }
}
