package com.mideto.tables.model;

/**
 * A team's place in its group: the draw slot it came from and the position code of the place it
 * holds now.
 */
public class Standing extends Entity {

    private int slot;

    /**
     * A code that stays with the place: updateGroup deals the sorted codes back out after
     * reordering, and the best team takes the smallest.
     */
    private int position;

    private Team team;

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }
}
