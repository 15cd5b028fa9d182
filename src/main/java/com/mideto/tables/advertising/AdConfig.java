package com.mideto.tables.advertising;

/**
 * Which kind of ads a screen shows.
 */
public class AdConfig {

    /**
     * Stays 0 until setType is called.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
