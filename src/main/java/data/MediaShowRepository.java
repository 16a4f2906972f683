/*
 * Builds a MediaShowWrapper for a media by fetching its show's JSON with OfflineDownloader.fetch
 * and turning each item of the media array into a Media tied to that show. The requested media is
 * kept as the one to play. The work is deferred until subscription, so the subscriber chooses the
 * thread, for example through RxUtils.applySchedulers.
 */
package data;

import io.reactivex.rxjava3.core.Observable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.rferl.model.entity.MediaShowWrapper;
import org.rferl.model.entity.Show;
import org.rferl.model.entity.base.Media;

/**
 * Reads a show from the service's API: GET {api}shows/{showId} answers
 * {"id": 7, "title": "...", "media": [{"id": 1, "title": "...", "url": "...", "progress": 0}, ...]}.
 */
public class MediaShowRepository {
    public static Observable<MediaShowWrapper> loadShow(Media media) {
        return Observable.fromCallable(() -> {
            // The API address must end with a slash, because "shows/" is appended directly; a
            // media with showId -1 requests shows/-1.
            String url = AppConfig.get().getApiUrl() + "shows/" + media.getShowId();
            // A non-200 answer, a network error or malformed JSON throws inside the callable and
            // reaches the subscriber as onError.
            JSONObject json = new JSONObject(new String(OfflineDownloader.fetch(url), StandardCharsets.UTF_8));
            Show show = new Show(json.getInt("id"), json.getString("title"));
            JSONArray items = json.getJSONArray("media");
            List<Media> mediaList = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // id, title and url are required and throw if they are missing, while optInt turns
                // a missing progress into 0.
                mediaList.add(new Media(item.getInt("id"), item.getString("title"), item.getString("url"),
                        show.getId(), show.getTitle(), item.optInt("progress")));
            }
            return new MediaShowWrapper(media, show, mediaList);
        });
    }
}
