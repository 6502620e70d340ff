// Replacement for the bound query: SQL plus its arguments, bound into the cursor's query.
package c.u;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public final class i_2 {
    public final String sql;
    private final Object[] args;

    private i_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static i_2 acquire(String sql, int argCount) {
        return new i_2(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
        Arrays.fill(args, null);
    }

    /**
     * Only null, Long and String values are bound here, while Room's bound query also binds
     * doubles and blobs.
     */
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }
}
