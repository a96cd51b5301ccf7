// Stand-in for LitePal's ClusterQuery (org.litepal:core), which no registry here serves.
package org.litepal.crud;

import android.database.Cursor;

import org.litepal.tablemanager.Connector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A query built by chained calls: select, where (with ? arguments), order, limit, offset (with a limit); find runs it. */
public class ClusterQuery {

    private String[] columns;
    private String[] conditions;
    private String orderBy;
    private int limit = -1;
    private int offset = -1;

    ClusterQuery() {
    }

    public ClusterQuery select(String... columns) {
        this.columns = columns == null || Arrays.asList(columns).contains("*") ? null : columns;
        return this;
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        orderBy = column == null || column.trim().isEmpty() ? null : column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = limit < 0 ? null : (offset > 0 ? offset + "," : "") + limit;
        List<T> list = new ArrayList<>();
        synchronized (DataSupport.class) {
            try (Cursor cursor = Connector.getDatabase().query(Connector.tableName(modelClass), columns,
                    DataSupport.whereClause(conditions), DataSupport.whereArgs(conditions), null, null, orderBy, limitClause)) {
                while (cursor.moveToNext()) {
                    list.add(DataSupport.read(cursor, modelClass));
                }
            }
        }
        return list;
    }
}
