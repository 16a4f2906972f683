/*
 * Downloads a bookmark's content to files/offline/{id} and marks the bookmark as saved. It also
 * provides the blocking fetch that MediaShowRepository uses to read the API. fetch reads the whole
 * body of an HTTP 200 answer into memory and throws IOException for any other status.
 */
package data;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.rferl.model.entity.Bookmark;
import org.rferl.utils.ActivityUtils;

/**
 * Saves a bookmark's content in the app's files, folder "offline".
 */
public class OfflineDownloader {
    /**
     * Emits the bookmark marked saved, or unsaved when there is no network; an I/O failure is an
     * error.
     */
    public static Observable<Bookmark> download(Context context, Bookmark bookmark) {
        return Observable.fromCallable(() -> {
            // Without a network nothing is written, and the bookmark is emitted with its saved
            // flag unchanged.
            if (ActivityUtils.isNetworkAvailable(context)) {
                File folder = new File(context.getFilesDir(), "offline");
                // mkdirs returns false when the folder already exists, and its result is ignored;
                // a folder that really is missing surfaces as the FileOutputStream failing.
                folder.mkdirs();
                // The file is named by bookmark id, so downloading the same bookmark again
                // overwrites the earlier copy.
                try (OutputStream out = new FileOutputStream(new File(folder, String.valueOf(bookmark.getId())))) {
                    out.write(fetch(bookmark.getUrl()));
                }
                // Set only after the bytes are written and the stream is closed; a failure above
                // leaves the flag as it was and ends in onError.
                bookmark.setSavedToOffline(true);
            }
            return bookmark;
        });
    }

    static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode sends the request; any status other than 200, including 204 or 206,
            // is treated as an error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
                return out.toByteArray();
            }
        } finally {
            // Runs on both the success and the error path, after the inner try has closed the
            // input stream.
            connection.disconnect();
        }
    }
}
