/*
 * Replaces the stored clock themes with a fresh list and reads them back. initThemeList deletes
 * every theme row on the calling thread, then queues the inserts as one asynchronous transaction.
 * The transaction's failure or success is only logged, so a queryThemeList call made right after
 * may not yet see the new rows.
 */
package com.zenlevik.clock.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.zenlevik.api.setting.clock.ClockThemeBean;
import com.zenlevik.pluginlib.StockholmLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThemeRepository {

  private static final String TAG = "ThemeRepository";

  @Inject public ThemeRepository() {
  }

  public List<ThemeModel> queryThemeList() {
    return new Select().from(ThemeModel.class).queryList();
  }

  /**
   * A null list throws NullPointerException in the loop after the table has already been cleared;
   * an empty list just leaves the table empty.
   */
  public void initThemeList(List<ClockThemeBean> skinList) {
    clearAll();

    List<ThemeModel> themeModels = new ArrayList<>();
    for (ClockThemeBean skinBean : skinList) {
      ThemeModel model = new ThemeModel(skinBean);
      themeModels.add(model);
    }

    FlowManager.getDatabase(AppDatabase.class)
        .beginTransactionAsync(new ProcessModelTransaction.Builder<>(
            BaseModel::insert).addAll(themeModels).build())
        .error((transaction, error) -> StockholmLogger.e(TAG, error.getMessage()))
        .success((transaction) -> StockholmLogger.d(TAG, "save clock theme success"))
        .build()
        .execute();
  }

  private synchronized void clearAll() {
    SQLite.delete()
        .from(ThemeModel.class)
        .execute();
  }
}
