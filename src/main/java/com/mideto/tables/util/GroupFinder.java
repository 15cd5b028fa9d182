/*
 * Linear search that returns the first Group with the given id, or null if none matches.
 */
package com.mideto.tables.util;

import com.mideto.tables.model.Group;

import java.util.List;

public class GroupFinder {

    public static Group findById(long id, List<Group> list) {
        for(Group element : list) {
            if (id == element.getId()) {
                return element;
            }
        }

        return null;
    }

}
