/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a small working
 * replacement over android.database.sqlite, with only what the clock plug-in calls.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the registered databases and their tables. Asynchronous work runs in order on one
 * background thread.
 */
public final class FlowManager {
    private static final Map<Class<?>, DatabaseDefinition> DATABASES = new HashMap<>();
    private static final Map<Class<?>, DatabaseDefinition> TABLES = new HashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow");
        thread.setDaemon(true);
        return thread;
    });
    private static Context context;

    private FlowManager() {
    }

    /**
     * Registers the databases, each with the model adapters its definition adds. A new init closes
     * the databases of the last one.
     */
    public static synchronized void init(Context appContext, DatabaseDefinition... definitions) {
        for (DatabaseDefinition definition : DATABASES.values()) {
            definition.close();
        }
        DATABASES.clear();
        TABLES.clear();
        context = appContext.getApplicationContext();
        for (DatabaseDefinition definition : definitions) {
            DATABASES.put(definition.getAssociatedDatabaseClassFile(), definition);
            for (Class<?> table : definition.getModelClasses()) {
                TABLES.put(table, definition);
            }
        }
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = DATABASES.get(databaseClass);
        if (definition == null) {
            throw new IllegalStateException("Database not registered: " + databaseClass.getName());
        }
        return definition;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = TABLES.get(table);
        if (definition == null) {
            throw new IllegalStateException("Model not registered: " + table.getName());
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }

    public static void runAsync(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
