package com.mideto.tables.paging;

import android.view.View;

import com.mideto.tables.model.Group;
import com.mideto.tables.model.TableInfo;

import java.util.List;

/**
 * One page of the pager: the view of a round, the round, and the groups its table is worked out
 * from (null when it has no table).
 */
public class Page {

    /**
     * Also used in the tags of the page's table and match list.
     */
    private final int index;
    private final TableInfo tableInfo;
    private final View view;
    /**
     * Null when the page has no table; PageFactory adds a TableView only when this is set.
     */
    private final List<Group> tableData;

    public Page(int index, TableInfo tableInfo, View view, List<Group> tableData) {
        this.index = index;
        this.tableInfo = tableInfo;
        this.view = view;
        this.tableData = tableData;
    }

    public int getIndex() {
        return index;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public View getView() {
        return view;
    }

    public List<Group> getTableData() {
        return tableData;
    }

    public String getTitle() {
        // Needs a round; a page built with a null round throws here.
        return tableInfo.getName();
    }
}
