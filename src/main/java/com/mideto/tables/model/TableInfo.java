package com.mideto.tables.model;

/**
 * A round of the tournament; its id is the round id and its name the title of its table.
 */
public class TableInfo extends Entity {
}
