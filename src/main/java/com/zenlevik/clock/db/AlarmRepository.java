/*
 * Keeps the local alarm table in step with alarm data from the api beans. A full list replaces
 * every stored row, while single alarms are added, changed, toggled or removed by their clock
 * alarm id. Reads and single-row writes run on the calling thread. deleteAlarm and the bulk insert
 * in saveAlarmList run asynchronously, so a read made right after them may not yet see the change.
 */
package com.zenlevik.clock.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.api.setting.clock.AlarmBean;
import com.zenlevik.pluginlib.StockholmLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlarmRepository {

  private static final String TAG = "AlarmRepository";

  @Inject public AlarmRepository() {
  }

  /**
   * A null list leaves the table untouched; an empty list clears it and inserts nothing.
   */
  public void saveAlarmList(List<AlarmBean> alarmList) {
    if (alarmList != null) {
      // The delete runs synchronously before the async insert is queued, so the old rows are gone
      // before any new ones arrive.
      clearAll();
      List<AlarmModel> alarmModelList = new ArrayList<>();
      for (AlarmBean alarmBean : alarmList) {
        AlarmModel alarmModel = new AlarmModel(alarmBean);
        alarmModelList.add(alarmModel);
      }
      FlowManager.getDatabase(AppDatabase.class)
          .beginTransactionAsync(new ProcessModelTransaction.Builder<>(
              BaseModel::insert)
              .addAll(alarmModelList).build())
          .error((transaction, error) -> StockholmLogger.e(TAG, error.getMessage()))
          .success((transaction) -> StockholmLogger.d(TAG, "save alarm success"))
          .build()
          .execute();
    }
  }

  public void addAlarm(AddAlarmReq.AlarmBean alarmBean, int taskConfigId) {
    AlarmModel alarmModel = new AlarmModel(alarmBean, taskConfigId);
    alarmModel.insert();
  }

  public void deleteAlarm(int clockAlarmId) {
    SQLite.delete(AlarmModel.class)
        .where(AlarmModel_Table.clockAlarmId.eq(clockAlarmId))
        .async()
        .execute();
  }

  /**
   * Does nothing when no row has the bean's alarm id; otherwise it overwrites every mapped field
   * on the loaded row and writes it back.
   */
  public void updateAlarm(AddAlarmReq.AlarmBean alarmBean, int taskConfigId) {
    AlarmModel alarmModel = queryAlarm(alarmBean.getAlarmId());
    if (alarmModel != null) {
      alarmModel.clockAlarmId = alarmBean.getAlarmId();
      alarmModel.time = alarmBean.getTime();
      alarmModel.name = alarmBean.getName();
      alarmModel.status = alarmBean.isStatus();
      alarmModel.ring = alarmBean.getRing();
      alarmModel.repeatValue = alarmBean.getRepeatValue();
      alarmModel.repeatType = alarmBean.getRepeatType();
      alarmModel.taskName = alarmBean.getTaskName();
      alarmModel.taskConfigId = taskConfigId;
      alarmModel.update();
    }
  }

  public void updateAlarmStatus(int alarmId, boolean status) {
    AlarmModel alarmModel = queryAlarm(alarmId);
    if (alarmModel != null) {
      alarmModel.status = status;
      alarmModel.update();
    }
  }

  /**
   * Returns null when no row matches, which both update methods check before writing.
   */
  public AlarmModel queryAlarm(int clockAlarmId) {
    return new Select()
        .from(AlarmModel.class)
        .where(AlarmModel_Table.clockAlarmId.eq(clockAlarmId))
        .querySingle();
  }

  public List<AlarmModel> queryAlarmList() {
    return SQLite.select()
        .from(AlarmModel.class)
        .queryList();
  }

  /**
   * Math.random is in [0, 1), so after the cast the result is 0 to 9999; for example, 0.12345
   * gives 1234.
   */
  public int generateRandId() {
    return (int) (Math.random() * 10000);
  }

  public synchronized void clearAll() {
    SQLite.delete()
        .from(AlarmModel.class)
        .execute();
  }
}
