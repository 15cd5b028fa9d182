package com.mideto.tables.model;

/**
 * A match as the knockout rounds see it; its data is that of Match.
 */
public class RoundMatch extends Match {
}
