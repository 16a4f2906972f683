/*
 * Groups what playback needs: PlaybackManager plays the URL of getMedia, while the show and its
 * list give context. MediaShowRepository fills the list in the order the API returns it. Show and
 * Media are Serializable too, so the whole wrapper can be serialized.
 */
package org.rferl.model.entity;

import java.io.Serializable;
import java.util.List;

import org.rferl.model.entity.base.Media;

/**
 * The media to play, the show it belongs to (null when none) and the show's media in order.
 */
public class MediaShowWrapper implements Serializable {
    private final Media media;
    private final Show show;
    private final List<Media> mediaList;

    public MediaShowWrapper(Media media, Show show, List<Media> mediaList) {
        this.media = media;
        this.show = show;
        this.mediaList = mediaList;
    }

    public Media getMedia() {
        return media;
    }

    public Show getShow() {
        return show;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }
}
