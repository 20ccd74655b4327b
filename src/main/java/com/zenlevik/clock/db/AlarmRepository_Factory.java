/*
 * Supplies AlarmRepository instances through a single enum constant; each get call builds a new
 * repository rather than reusing one.
 */
package com.zenlevik.clock.db;

import dagger.internal.Factory;

/**
 * Factory for creating AlarmRepository instances
 *
 */
public enum AlarmRepository_Factory implements Factory<AlarmRepository> {

  INSTANCE;

  @Override public AlarmRepository get() {
    return new AlarmRepository();
  }

  public static Factory<AlarmRepository> create() {
    return INSTANCE;
  }
}
