package com.mideto.tables.model;

/**
 * Home and away score at full time; -1 while not played.
 */
public class FullTime extends HalfTime {
}
