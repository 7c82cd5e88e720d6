// Stand-in for Room's RoomSQLiteQuery: given SQL with its string arguments.
package sqlite;

import java.util.Arrays;

public final class PooledQuery {
    public final String sql;
    public final String[] args;

    private PooledQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /**
     * Always builds a new query, unlike Room, which reuses pooled ones.
     */
    public static PooledQuery acquire(int argCount, String sql) {
        return new PooledQuery(sql, argCount);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
        Arrays.fill(args, null);
    }
}
