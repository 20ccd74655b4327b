/*
 * Describes one database to DBFlow. The constructor registers the alarm and theme table adapters,
 * and the three overrides answer with the class, name and version held by AppDatabase.
 */
package com.zenlevik.clock.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Database definition for AppDatabase with the tables of AlarmModel and ThemeModel.
 */
public final class AppDatabase_Database extends DatabaseDefinition {
  public AppDatabase_Database() {
    addModelAdapter(new AlarmModel_Table(this));
    addModelAdapter(new ThemeModel_Table(this));
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  @Override
  public final String getDatabaseName() {
    return AppDatabase.NAME;
  }

  /**
   * The version is read from AppDatabase.VERSION, so that constant is the one value to change.
   */
  @Override
  public final int getDatabaseVersion() {
    return AppDatabase.VERSION;
  }
}
