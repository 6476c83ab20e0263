// Stands in for xUtils 2's DbUtils (not served by any registry): keeps @Table entity classes in an
// Android SQLite database. Every column is a non-static field of the class or its superclasses; the
// field "id" (or "_id") is the auto-increment key; a null field is stored as its @Column default.
// Values always travel as bind arguments.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Each call opens the database file anew, unlike xUtils, which hands back the instance it
     * already holds for that database name.
     */
    public static DbUtils create(Context context, String dbDir, String dbName, int dbVersion,
                                 DbUpgradeListener dbUpgradeListener) {
        File dir = new File(dbDir);
        dir.mkdirs();
        DbUtils db = new DbUtils(SQLiteDatabase.openOrCreateDatabase(new File(dir, dbName), null));
        int oldVersion = db.database.getVersion();
        if (oldVersion != dbVersion) {
            // With no upgrade listener, this stub keeps the old tables on a version change; xUtils
            // drops every table in that case.
            if (oldVersion != 0 && dbUpgradeListener != null) {
                dbUpgradeListener.onUpgrade(db, oldVersion, dbVersion);
            }
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        Cursor cursor = execQuery(new SqlInfo(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", tableName(entityType)));
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                .append(tableName(entityType)).append("\" (");
        boolean first = true;
        for (Field field : columns(entityType)) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(columnName(field)).append("\" ");
            if (isId(field)) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
                continue;
            }
            sql.append(columnType(field.getType()));
            if (field.isAnnotationPresent(Unique.class)) {
                sql.append(" UNIQUE");
            }
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.defaultValue().length() > 0) {
                sql.append(" DEFAULT ").append(sqlLiteral(field.getType(), column.defaultValue()));
            }
        }
        execNonQuery(sql.append(')').toString());
    }

    public void dropTable(Class<?> entityType) throws DbException {
        execNonQuery("DROP TABLE IF EXISTS \"" + tableName(entityType) + "\"");
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        SqlInfo sqlInfo = new SqlInfo("DELETE FROM \"" + tableName(entityType) + "\"");
        addWhere(sqlInfo, whereBuilder);
        execNonQuery(sqlInfo);
    }

    public void delete(Object entity) throws DbException {
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        execNonQuery(new SqlInfo("DELETE FROM \"" + tableName(entity.getClass()) + "\" WHERE \""
                + columnName(idField(entity.getClass())) + "\" = ?", idValue(entity)));
    }

    /** Inserts an entity whose id is unset (0) and sets its new id; updates the row of any other. */
    public void saveOrUpdate(Object entity) throws DbException {
        Class<?> entityType = entity.getClass();
        createTableIfNotExist(entityType);
        long id = idValue(entity);
        if (id != 0) {
            update(entity);
            return;
        }
        ContentValues values = new ContentValues();
        for (Field field : columns(entityType)) {
            if (!isId(field)) {
                put(values, columnName(field), columnValue(field, entity));
            }
        }
        try {
            long rowId = database.insertOrThrow(tableName(entityType), null, values);
            Field idField = idField(entityType);
            if (idField.getType() == int.class || idField.getType() == Integer.class) {
                idField.set(entity, (int) rowId);
            } else {
                idField.set(entity, rowId);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Writes the given columns (all when none are given) of the entity's row, found by its id. */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        Class<?> entityType = entity.getClass();
        if (!tableIsExist(entityType)) {
            return;
        }
        List<String> names = Arrays.asList(updateColumnNames);
        ContentValues values = new ContentValues();
        for (Field field : columns(entityType)) {
            String name = columnName(field);
            if (!isId(field) && (names.isEmpty() || names.contains(name))) {
                put(values, name, columnValue(field, entity));
            }
        }
        try {
            database.update(tableName(entityType), values, "\"" + columnName(idField(entityType)) + "\" = ?",
                    new String[]{String.valueOf(idValue(entity))});
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<Object> list = find(selector, true);
        return list == null || list.isEmpty() ? null : (T) list.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return (List<T>) find(selector, false);
    }

    public long count(Class<?> entityType) throws DbException {
        if (!tableIsExist(entityType)) {
            return 0;
        }
        Cursor cursor = execQuery("SELECT COUNT(*) FROM \"" + tableName(entityType) + "\"");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public List<DbModel> findDbModelAll(SqlInfo sqlInfo) throws DbException {
        List<DbModel> result = new ArrayList<DbModel>();
        Cursor cursor = execQuery(sqlInfo);
        try {
            while (cursor.moveToNext()) {
                DbModel model = new DbModel();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    model.add(cursor.getColumnName(i), cursor.getString(i));
                }
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        try {
            database.execSQL(sqlInfo.getSql(), sqlInfo.getBindArgs());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(SqlInfo sqlInfo) throws DbException {
        try {
            return database.rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrArray());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(String sql) throws DbException {
        return execQuery(new SqlInfo(sql));
    }

    /**
     * This stub applies only the selector's where clause. xUtils also applies the selector's
     * order, limit and offset.
     */
    private List<Object> find(Selector selector, boolean first) throws DbException {
        Class<?> entityType = selector.getEntityType();
        if (!tableIsExist(entityType)) {
            return null;
        }
        SqlInfo sqlInfo = new SqlInfo("SELECT * FROM \"" + tableName(entityType) + "\"");
        addWhere(sqlInfo, selector.getWhereBuilder());
        if (first) {
            sqlInfo.setSql(sqlInfo.getSql() + " LIMIT 1");
        }
        List<Object> result = new ArrayList<Object>();
        Cursor cursor = execQuery(sqlInfo);
        try {
            List<Field> columns = columns(entityType);
            while (cursor.moveToNext()) {
                Constructor<?> constructor = entityType.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (Field field : columns) {
                    int index = cursor.getColumnIndex(columnName(field));
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                result.add(entity);
            }
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static void addWhere(SqlInfo sqlInfo, WhereBuilder whereBuilder) {
        if (whereBuilder != null && whereBuilder.toString().length() > 0) {
            sqlInfo.setSql(sqlInfo.getSql() + " WHERE " + whereBuilder);
            for (Object arg : whereBuilder.getBindArgs()) {
                sqlInfo.addBindArg(arg);
            }
        }
    }

    private static String tableName(Class<?> entityType) {
        Table table = entityType.getAnnotation(Table.class);
        return table != null && table.name().length() > 0 ? table.name() : entityType.getName().replace('.', '_');
    }

    private static List<Field> columns(Class<?> entityType) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()
                        && columnType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String columnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null && column.column().length() > 0 ? column.column() : field.getName();
    }

    private static boolean isId(Field field) {
        String name = columnName(field);
        return name.equals("id") || name.equals("_id");
    }

    private static Field idField(Class<?> entityType) throws DbException {
        for (Field field : columns(entityType)) {
            if (isId(field)) {
                return field;
            }
        }
        throw new DbException("no id column in " + entityType.getName());
    }

    private static long idValue(Object entity) throws DbException {
        Object id = get(idField(entity.getClass()), entity);
        return id == null ? 0 : ((Number) id).longValue();
    }

    private static Object get(Field field, Object entity) throws DbException {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** The field's value; when it is null, its column's declared default, which the library stores in its place. */
    private static Object columnValue(Field field, Object entity) throws DbException {
        Object value = get(field, entity);
        Column column = field.getAnnotation(Column.class);
        return value == null && column != null && column.defaultValue().length() > 0 ? column.defaultValue() : value;
    }

    /**
     * A field of any other type, such as java.util.Date or byte[], gets no column here and is
     * skipped by columns(). xUtils stores such types through its column converters.
     */
    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static String sqlLiteral(Class<?> type, String value) {
        return type == String.class ? "'" + value.replace("'", "''") + "'" : new BigDecimal(value).toString();
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else {
            values.put(name, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
