/*
 * Stores LocalDateTime values as text in the yyyy-MM-dd-HH-mm pattern and parses them back with
 * the same pattern, so seconds and milliseconds are lost on a round trip.
 */
package com.zenlevik.clock.db;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@TypeConverter public class LocalDateTimeConvert
    extends com.raizlabs.android.dbflow.converter.TypeConverter<String, LocalDateTime> {
  @Override public String getDBValue(LocalDateTime model) {
    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd-HH-mm");
    return model.toString(formatter);
  }

  @Override public LocalDateTime getModelValue(String data) {
    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd-HH-mm");
    return LocalDateTime.parse(data, formatter);
  }
}
