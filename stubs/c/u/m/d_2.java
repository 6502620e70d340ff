// Replacement for the table schema description: columns, foreign keys and indices, read from the
// live table through SQLite's pragma functions and compared with the expected ones.
package c.u.m;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class d_2 {
    public final String name;
    public final Map<String, a> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_3> indices;

    public d_2(String name, Map<String, a> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static d_2 a(c.w.a.b_2 db, String table) {
        SQLiteDatabase sql = ((c.w.a.f.a) db).b;
        Map<String, a> columns = new HashMap<>();
        try (Cursor cur = sql.rawQuery("SELECT * FROM pragma_table_info(?)", new String[] {table})) {
            while (cur.moveToNext()) {
                String column = cur.getString(cur.getColumnIndexOrThrow("name"));
                columns.put(column, new a(column, cur.getString(cur.getColumnIndexOrThrow("type")),
                        cur.getInt(cur.getColumnIndexOrThrow("notnull")) != 0, cur.getInt(cur.getColumnIndexOrThrow("pk")),
                        cur.getString(cur.getColumnIndexOrThrow("dflt_value")), 0));
            }
        }
        // The app's foreign keys each have one column.
        Set<b_2> foreignKeys = new HashSet<>();
        try (Cursor cur = sql.rawQuery("SELECT * FROM pragma_foreign_key_list(?)", new String[] {table})) {
            while (cur.moveToNext()) {
                foreignKeys.add(new b_2(cur.getString(cur.getColumnIndexOrThrow("table")),
                        cur.getString(cur.getColumnIndexOrThrow("on_delete")), cur.getString(cur.getColumnIndexOrThrow("on_update")),
                        List.of(cur.getString(cur.getColumnIndexOrThrow("from"))), List.of(cur.getString(cur.getColumnIndexOrThrow("to")))));
            }
        }
        Set<d_3> indices = new HashSet<>();
        try (Cursor cur = sql.rawQuery("SELECT * FROM pragma_index_list(?)", new String[] {table})) {
            while (cur.moveToNext()) {
                String index = cur.getString(cur.getColumnIndexOrThrow("name"));
                List<String> indexColumns = new ArrayList<>();
                try (Cursor info = sql.rawQuery("SELECT name FROM pragma_index_info(?) ORDER BY seqno", new String[] {index})) {
                    while (info.moveToNext()) {
                        indexColumns.add(info.getString(0));
                    }
                }
                indices.add(new d_3(index, cur.getInt(cur.getColumnIndexOrThrow("unique")) != 0, indexColumns));
            }
        }
        return new d_2(table, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 other = (d_2) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "Table{name='" + name + "', columns=" + columns.values() + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    public static final class a {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int pkPosition;
        public final String defaultValue;

        // createdFrom is not kept: an expected and a read column compare alike.
        public a(String name, String type, boolean notNull, int pkPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.pkPosition = pkPosition;
            this.defaultValue = defaultValue;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a)) {
                return false;
            }
            a other = (a) o;
            // The raw declared type string is compared here, while Room's TableInfo compares the
            // type's SQLite affinity, so "VARCHAR" and "TEXT" match there but not in this stub.
            return name.equals(other.name) && type.equals(other.type) && notNull == other.notNull
                    && pkPosition == other.pkPosition && Objects.equals(defaultValue, other.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type, notNull, pkPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", pkPosition="
                    + pkPosition + ", default='" + defaultValue + "'}";
        }
    }

    public static final class b_2 {
        public final String table;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columns;
        public final List<String> refColumns;

        public b_2(String table, String onDelete, String onUpdate, List<String> columns, List<String> refColumns) {
            this.table = table;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columns = columns;
            this.refColumns = refColumns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) o;
            return table.equals(other.table) && onDelete.equals(other.onDelete) && onUpdate.equals(other.onUpdate)
                    && columns.equals(other.columns) && refColumns.equals(other.refColumns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(table, onDelete, onUpdate, columns, refColumns);
        }

        @Override
        public String toString() {
            return "ForeignKey{table='" + table + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                    + "', columns=" + columns + ", refColumns=" + refColumns + "}";
        }
    }

    public static final class d_3 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_3(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof d_3)) {
                return false;
            }
            d_3 other = (d_3) o;
            return name.equals(other.name) && unique == other.unique && columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
