/*
 * Tells the user with a short toast that an offline download has finished.
 */
package offline;

import android.content.Context;
import android.widget.Toast;

import org.rferl.ru.R;

public class DownloadFeedback {
    public static void notifyDownloaded(Context context) {
        Toast.makeText(context, R.string.offline_download_finished, Toast.LENGTH_SHORT).show();
    }
}
