package com.peldalix.shayriworld;

/**
 * One category card of the home grid: its name and the drawable id of its cover.
 */
public class Album {
    private String name;
    private int thumbnail;

    public Album(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
