/*
 * Holds the database name and version as constants; never instantiated.
 */
package com.zenlevik.clock.db;

public final class AppDatabase {
  public static final String NAME = "meowAppDatabase";

  public static final int VERSION = 1;

  private AppDatabase() {
  }
}
