/*
 * Maps one item of a DynamoDB table for the AWS mobile DynamoDB mapper. Each item has an integer
 * hash key, four string lists (final stage, playoff stage and group stage matches, and tables), a
 * version number for each list and one overall version. The mapper reads attributes through the
 * annotated getters and fills the object back through the matching setters.
 */
package com.mideto.tables.update;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable;

import java.util.List;

/**
 * The mapper loads and saves this class against the table named here.
 */
@DynamoDBTable(tableName = "actualizar_noticias")
public class NewsUpdate {

    private int id;

    private List<String> finalStageMatches;

    private List<String> playOffStageMatches;

    private List<String> tables;

    private List<String> groupStageMatches;

    private int versionTables;

    private int versionPlayOffStageMatches;

    private int versionFinalStageMatches;

    private int versionGroupStageMatches;

    private int version;

    /**
     * The mapper builds instances through this no-argument constructor and then calls the setters.
     */
    public NewsUpdate() {}

    /**
     * Get the final stage matches.
     */
    @DynamoDBAttribute(attributeName = "finalStageMatches")
    public List<String> getFinalStageMatches() {
        return finalStageMatches;
    }

    /**
     * Get the group stage matches.
     */
    @DynamoDBAttribute(attributeName = "groupStageMatches")
    public List<String> getGroupStageMatches() {
        return groupStageMatches;
    }

    /**
     * The only key of the item; loading an item by id uses this attribute.
     */
    @DynamoDBHashKey(attributeName = "id")
    public int getId() {
        return id;
    }

    /**
     * Get the playoff stage matches.
     */
    @DynamoDBAttribute(attributeName = "playOffStageMatches")
    public List<String> getPlayOffStageMatches() {
        return playOffStageMatches;
    }

    /**
     * Get the tables.
     */
    @DynamoDBAttribute(attributeName = "tables")
    public List<String> getTables() {
        return tables;
    }

    /**
     * An overall version kept apart from the four per-list versions.
     */
    @DynamoDBAttribute(attributeName = "version")
    public int getVersion() {
        return version;
    }

    @DynamoDBAttribute(attributeName = "versionFinalStageMatches")
    public int getVersionFinalStageMatches() {
        return versionFinalStageMatches;

    }

    @DynamoDBAttribute(attributeName = "versionGroupStageMatches")
    public int getVersionGroupStageMatches() {
        return versionGroupStageMatches;
    }

    /**
     * The stored attribute name differs from the property name, so the table column is
     * versionPlayOffMatches.
     */
    @DynamoDBAttribute(attributeName = "versionPlayOffMatches")
    public int getVersionPlayOffStageMatches() {
        return versionPlayOffStageMatches;
    }

    @DynamoDBAttribute(attributeName = "versionTables")
    public int getVersionTables() {
        return versionTables;
    }

    public void setFinalStageMatches(List<String> finalStageMatches) {
        this.finalStageMatches = finalStageMatches;
    }

    public void setGroupStageMatches(List<String> groupStageMatches) {
        this.groupStageMatches = groupStageMatches;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlayOffStageMatches(List<String> playOffStageMatches) {
        this.playOffStageMatches = playOffStageMatches;
    }

    public void setTables(List<String> tables) {
        this.tables = tables;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionFinalStageMatches(int versionFinalStageMatches) {
        this.versionFinalStageMatches = versionFinalStageMatches;
    }

    public void setVersionGroupStageMatches(int versionGroupStageMatches) {
        this.versionGroupStageMatches = versionGroupStageMatches;
    }

    public void setVersionPlayOffStageMatches(int versionPlayOffStageMatches) {
        this.versionPlayOffStageMatches = versionPlayOffStageMatches;
    }

    public void setVersionTables(int versionTables) {
        this.versionTables = versionTables;
    }
}
