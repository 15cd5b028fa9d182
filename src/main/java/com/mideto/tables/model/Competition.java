/*
 * A tournament and its first round. PageFactory compares that round by identity to choose the path
 * layout.
 */
package com.mideto.tables.model;

public class Competition extends Entity {

    private TableInfo firstRound;

    public TableInfo getFirstRound() {
        return firstRound;
    }

    public void setFirstRound(TableInfo firstRound) {
        this.firstRound = firstRound;
    }
}
