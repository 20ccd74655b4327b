/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a small working
 * replacement over android.database.sqlite, with only what the clock plug-in calls.
 */
package com.raizlabs.android.dbflow.sql.language;

/** The head of a statement (SELECT *, SELECT COUNT(*) or DELETE) waiting for its table. */
public class Select {
    private final String head;

    public Select() {
        this("SELECT *");
    }

    Select(String head) {
        this.head = head;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(head, table);
    }
}
