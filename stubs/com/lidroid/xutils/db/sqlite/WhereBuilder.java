// Stands in for xUtils 2's WhereBuilder (not served by any registry): builds a WHERE clause whose
// values are bind arguments.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhereBuilder {
    private static final List<String> OPERATORS =
            Arrays.asList("=", "==", "!=", "<>", "<", ">", "<=", ">=", "LIKE", "NOT LIKE");

    private final StringBuilder clause = new StringBuilder();
    private final List<Object> bindArgs = new ArrayList<Object>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    public Object[] getBindArgs() {
        return bindArgs.toArray();
    }

    @Override
    public String toString() {
        return clause.toString();
    }

    private WhereBuilder append(String conj, String columnName, String op, Object value) {
        String operator = op.trim().toUpperCase();
        // IN, NOT IN and BETWEEN throw here, though xUtils 2 accepts them, and xUtils 2 writes
        // values into the SQL text instead of using bind arguments.
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("operator " + op);
        }
        if (clause.length() > 0) {
            clause.append(' ').append(conj).append(' ');
        }
        clause.append('"').append(columnName).append('"');
        if (value == null && (operator.equals("=") || operator.equals("=="))) {
            clause.append(" IS NULL");
        } else if (value == null && (operator.equals("!=") || operator.equals("<>"))) {
            clause.append(" IS NOT NULL");
        } else {
            clause.append(' ').append(operator).append(" ?");
            bindArgs.add(value instanceof Boolean ? (((Boolean) value) ? 1 : 0) : value);
        }
        return this;
    }
}
