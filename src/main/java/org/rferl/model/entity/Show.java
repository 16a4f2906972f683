/*
 * A show's id and title; it is Serializable so that the MediaShowWrapper holding it can be
 * serialized whole.
 */
package org.rferl.model.entity;

import java.io.Serializable;

public class Show implements Serializable {
    private final int id;
    private final String title;

    public Show(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
