/*
 * Holds an article's title, its text and, for a video article, the media to play. It is
 * Serializable, and so is the Media inside it, so the whole article can be put into a Bundle or an
 * Intent.
 */
package org.rferl.model.entity;

import java.io.Serializable;

import org.rferl.model.entity.base.Media;

public class Article implements Serializable {
    private final String title;
    private final String text;
    private final boolean video;
    private final Media articleVideo;

    public Article(String title, String text, boolean video, Media articleVideo) {
        this.title = title;
        this.text = text;
        this.video = video;
        this.articleVideo = articleVideo;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isVideo() {
        return video;
    }

    public Media getArticleVideo() {
        return articleVideo;
    }
}
