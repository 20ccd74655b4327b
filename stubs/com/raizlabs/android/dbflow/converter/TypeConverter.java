/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a small working
 * replacement over android.database.sqlite, with only what the clock plug-in calls.
 */
package com.raizlabs.android.dbflow.converter;

/** Converts a model value to the value stored in the database and back. */
public abstract class TypeConverter<DataClass, ModelClass> {
    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
