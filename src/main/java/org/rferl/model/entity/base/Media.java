/*
 * Describes one playable item: its URL for MediaPlayer, the show it belongs to, and how far it has
 * been played, in milliseconds. MediaShowRepository builds these from the API and reads a missing
 * progress as 0. PlaybackManager.isCurrent compares media by id alone.
 */
package org.rferl.model.entity.base;

import java.io.Serializable;

public class Media implements Serializable {
    private final int id;
    private final String title;
    private final String url;
    private final int showId;
    private final String showTitle;
    private final int progressInMillis;

    /**
     * @param showId -1 when the media belongs to no show
     */
    public Media(int id, String title, String url, int showId, String showTitle, int progressInMillis) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.showId = showId;
        this.showTitle = showTitle;
        this.progressInMillis = progressInMillis;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getShowId() {
        return showId;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public int getProgressInMillis() {
        return progressInMillis;
    }
}
