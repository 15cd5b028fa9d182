package com.mideto.tables.model;

/**
 * Which side a picked winner of a match stands on.
 */
public enum Outcome {
    /**
     * Set alongside a picked winner.
     */
    HOME, AWAY
}
