/*
 * Linear search that returns the first Entity whose id equals the given id, or null when none
 * matches.
 */
package com.mideto.tables.util;

import com.mideto.tables.model.Entity;

import java.util.List;

public class EntityFinder {

    public static Entity findById(long id, List<Entity> list) {
        for (Entity element : list) {
            if (id == element.getId()) {
                return element;
            }
        }

        return null;
    }

}
