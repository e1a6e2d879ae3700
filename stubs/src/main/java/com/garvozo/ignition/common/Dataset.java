package com.garvozo.ignition.common;

import java.util.List;

// Stand-in for the host's dataset: rows of values under named columns.
public class Dataset {

    private final List<String> columnNames;
    private final List<Object[]> rows;

    public Dataset(List<String> columnNames, List<Object[]> rows) {
        this.columnNames = columnNames;
        this.rows = rows;
    }

    public int getRowCount() {
        return rows.size();
    }

    public List<String> getColumnNames() {
        return columnNames;
    }

    public Object getValueAt(int row, String column) {
        return rows.get(row)[columnNames.indexOf(column)];
    }

}
