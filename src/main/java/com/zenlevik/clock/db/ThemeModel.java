/*
 * Row object for the theme table, whose columns ThemeModel_Table binds and reads field by field.
 */
package com.zenlevik.clock.db;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.zenlevik.api.setting.clock.ClockThemeBean;

public class ThemeModel
    extends BaseModel {

  /**
   * Auto-increment primary key; it stays 0 until an insert assigns it, and the table's exists
   * check treats 0 as not stored.
   */
  public int id;

  public long themeId;

  public String name;

  public String packageName;

  public String url;

  public String gifUrl;

  public ThemeModel() {
  }

  public ThemeModel(long themeId) {
    this.themeId = themeId;
  }

  public ThemeModel(ClockThemeBean skinBean) {
    themeId = skinBean.getThemeId();
    name = skinBean.getName();
    packageName = skinBean.getPackageName();
    url = skinBean.getUrl();
    gifUrl = skinBean.getGifUrl();
  }
}
