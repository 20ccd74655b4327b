/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a small working
 * replacement over android.database.sqlite, with only what the clock plug-in calls.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a converter class; no annotation processor runs here. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface TypeConverter {
}
