/*
 * Supplies ThemeRepository instances through a single enum constant; each get call builds a new
 * repository rather than reusing one.
 */
package com.zenlevik.clock.db;

import dagger.internal.Factory;

/**
 * Factory for creating ThemeRepository instances
 *
 */
public enum ThemeRepository_Factory implements Factory<ThemeRepository> {

  INSTANCE;

  @Override public ThemeRepository get() {
    return new ThemeRepository();
  }

  public static Factory<ThemeRepository> create() {
    return INSTANCE;
  }
}
