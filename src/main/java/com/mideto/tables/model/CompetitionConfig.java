/*
 * Holder for competition, stage, table type and phase. Only the competition id has a getter;
 * CompetitionManager keys its match lists by it, and PageFactory looks them up by it.
 */
package com.mideto.tables.model;

/**
 * Which competition, stage and table type a screen shows.
 */
public class CompetitionConfig {

    private long competitionId;

    private int stageId;

    private int typeId;

    private int phase;

    public long getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(long competitionId) {
        this.competitionId = competitionId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }
}
