/*
 * Writes a message to the Android log at error level under the tag ErrorLog.
 */
package logging;

import android.util.Log;

public class ErrorLog {
    public static void log(String message) {
        Log.e("ErrorLog", message);
    }
}
