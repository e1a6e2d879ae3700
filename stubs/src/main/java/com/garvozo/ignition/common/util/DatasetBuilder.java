package com.garvozo.ignition.common.util;

import com.garvozo.ignition.common.Dataset;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the host's dataset builder: named columns, then rows.
public class DatasetBuilder {

    private List<String> names;
    private final List<Object[]> rows = new ArrayList<>();

    public DatasetBuilder colNames(String... names) {
        this.names = List.of(names);
        return this;
    }

    // Nothing here reads column types.
    public DatasetBuilder colTypes(Class<?>... types) {
        return this;
    }

    public DatasetBuilder addRow(Object... row) {
        rows.add(row);
        return this;
    }

    public Dataset build() {
        return new Dataset(names, rows);
    }

}
