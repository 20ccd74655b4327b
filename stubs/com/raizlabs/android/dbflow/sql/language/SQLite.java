/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a small working
 * replacement over android.database.sqlite, with only what the clock plug-in calls.
 */
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {
    private SQLite() {
    }

    public static Select select() {
        return new Select();
    }

    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*)");
    }

    public static Select delete() {
        return new Select("DELETE");
    }

    public static <T> From<T> delete(Class<T> table) {
        return delete().from(table);
    }
}
