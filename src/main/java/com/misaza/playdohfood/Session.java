package com.misaza.playdohfood;

/**
 * A session (chapter) of the book: its id, its title and the page, counted from 1, that it opens on.
 */
public class Session {
    private int id;
    private String name;
    /**
     * Held boxed, but the constructor takes an int, so it always holds a value.
     */
    private Integer initialPage;

    public Session(int id, String name, int initialPage) {
        this.id = id;
        this.name = name;
        this.initialPage = initialPage;
    }

    public String getName() {
        return name;
    }

    public Integer getInitialPage() {
        return initialPage;
    }
}
