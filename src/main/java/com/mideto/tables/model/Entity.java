package com.mideto.tables.model;

/**
 * Base of every stored model object: an id and, for the views, a name.
 */
public abstract class Entity {

    /**
     * For a MatchEntry this is the match's path id.
     */
    protected long id;

    protected String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
