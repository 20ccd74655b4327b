/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a small working
 * replacement over android.database.sqlite, with only what the clock plug-in calls.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition that writes its SQL with ? placeholders and adds the values to bind. */
public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
