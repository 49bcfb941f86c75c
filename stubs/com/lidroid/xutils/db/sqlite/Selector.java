// Replacement for the unserved xUtils library: a query on an entity's table with bound where-values.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Selector {
    private static final List<String> OPS = Arrays.asList("=", "!=", "<>", "<", ">", "<=", ">=", "LIKE");
    private final Class<?> entityType;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        return append("", columnName, op, value);
    }

    public Selector and(String columnName, String op, Object value) {
        return append(" AND ", columnName, op, value);
    }

    private Selector append(String joiner, String columnName, String op, Object value) {
        String o = op.trim().toUpperCase();
        // Only the listed operators pass; xUtils also takes IN and BETWEEN, which throw here.
        if (!OPS.contains(o) || columnName.contains("\"")) throw new IllegalArgumentException(columnName + " " + op);
        if (where.length() > 0) where.append(joiner);
        if (value == null) {
            where.append('"').append(columnName).append(o.equals("=") ? "\" IS NULL" : "\" IS NOT NULL");
        } else {
            where.append('"').append(columnName).append("\" ").append(o).append(" ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The where clause with ? for each value, or "" when there is none. */
    public String getWhere() {
        return where.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
