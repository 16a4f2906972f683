/*
 * Names a bookmarked article or media by id and content address. The offline flag is its only
 * mutable part; OfflineDownloader.download sets it after the content has been written to a file
 * named by the id.
 */
package org.rferl.model.entity;

public class Bookmark {
    private final int id;
    private final String url;
    private final boolean article;
    private boolean savedToOffline;

    /**
     * @param url the address of the bookmarked article's or media's content
     */
    public Bookmark(int id, String url, boolean article) {
        this.id = id;
        this.url = url;
        this.article = article;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isArticle() {
        return article;
    }

    public boolean isSavedToOffline() {
        return savedToOffline;
    }

    public void setSavedToOffline(boolean savedToOffline) {
        this.savedToOffline = savedToOffline;
    }
}
