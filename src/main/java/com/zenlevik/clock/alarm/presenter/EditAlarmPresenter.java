/*
 * Adds, updates and deletes one alarm through the clock service. Each call runs on the io
 * scheduler and reports back on the main thread. The local alarm repository changes only after a
 * successful response, and the view is told the result. The chosen broadcast task ids live in
 * taskIdList. Whenever at least one task is chosen, each request gets a copy with the fixed alarm
 * task id in front. init must run first, because it creates the list that setTaskIdList and the
 * requests use.
 */
package com.zenlevik.clock.alarm.presenter;

import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.setting.clock.UpdateAlarmReq;
import com.zenlevik.clock.alarm.Convert;
import com.zenlevik.clock.alarm.view.SetClockAlarmView;
import com.zenlevik.clock.db.AlarmRepository;
import com.zenlevik.pluginlib.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditAlarmPresenter extends BasePresenter<SetClockAlarmView> {

  private ClockService clockService;
  private AlarmRepository alarmRepository;

  /**
   * Null until init runs.
   */
  private ArrayList<String> taskIdList;

  /**
   * Placed at the front of a request's task list whenever that list is not empty.
   */
  private static final String TASK_ID_ALARM = "djkitF";

  @Inject
  public EditAlarmPresenter(ClockService clockService,
                            AlarmRepository alarmRepository) {
    this.clockService = clockService;
    this.alarmRepository = alarmRepository;
  }

  public void init() {
    taskIdList = new ArrayList<>();
  }

  /**
   * 添加闹钟
   */
  public void addClockAlarm(AddAlarmReq.AlarmBean alarmBean) {

    // The id is made locally before the request and sent as the alarm id, so the server and the
    // local row share it.
    int id = alarmRepository.generateRandId();
    alarmBean.setAlarmId(id);

    // The request takes a copy, so the alarm id that addAlarm puts ahead stays out of taskIdList.
    AddAlarmReq.TaskBean taskBean = new AddAlarmReq.TaskBean();
    taskBean.setTasks(new ArrayList<>(taskIdList));
    taskBean.setRepeatType(alarmBean.getRepeatType());
    taskBean.setRepeatValue(alarmBean.getRepeatValue());
    taskBean.setStartTime(alarmBean.getTime());

    addAlarm(alarmBean, taskBean);
  }

  private void addAlarm(AddAlarmReq.AlarmBean alarmBean, AddAlarmReq.TaskBean taskBean) {

    // For example, chosen tasks [a, b] are sent as [TASK_ID_ALARM, a, b], while an empty list is
    // sent empty, with no alarm id added.
    if (taskBean.getTasks().size() > 0) {
      taskBean.getTasks().add(0, TASK_ID_ALARM);
    }

    AddAlarmReq req = new AddAlarmReq();
    req.setAlarm(alarmBean);
    req.setTask(taskBean);

    clockService.addAlarm(req)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {
        if (response.isSuccessful()) {

          // On success the body is read for the task config id, which is stored with the alarm
          // locally.
          processAddSuccess(alarmBean, response.body().getTaskConfigId());
        } else {

          getMvpView().addAlarmFail();
        }
      }, throwable -> {

        getMvpView().addAlarmFail();
      });
  }

  private void processAddSuccess(AddAlarmReq.AlarmBean alarmBean, int taskConfigId) {

    // Saved locally before the view is told, so addAlarmSuccess can look the alarm up by the id it
    // receives.
    alarmRepository.addAlarm(alarmBean, taskConfigId);

    getMvpView().addAlarmSuccess(alarmBean.getAlarmId());
  }

  /**
   * 根据Id更新闹钟
   */
  public void updateClockAlarm(AddAlarmReq.AlarmBean alarmBean) {

    // The request takes a copy with the alarm id ahead; taskIdList keeps only the chosen tasks.
    ArrayList<String> tasks = new ArrayList<>(taskIdList);
    if (tasks.size() > 0) {
      tasks.add(0, TASK_ID_ALARM);
    }

    UpdateAlarmReq updateAlarmReq = new UpdateAlarmReq();

    updateAlarmReq.setAlarm(Convert.fromAddAlarm(alarmBean));

    UpdateAlarmReq.TaskBean taskBean = new UpdateAlarmReq.TaskBean();
    taskBean.setTasks(tasks);

    // The task side is opened or closed to follow the alarm's on/off status.
    taskBean.setOpen(alarmBean.isStatus());
    taskBean.setRepeatType(alarmBean.getRepeatType());
    taskBean.setRepeatValue(alarmBean.getRepeatValue());
    taskBean.setStartTime(alarmBean.getTime());

    updateAlarmReq.setTask(taskBean);

    clockService.updateAlarm(String.valueOf(alarmBean.getAlarmId()), updateAlarmReq)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {

        if (response.isSuccessful()) {
          // Same rule as add: a failed response or an error leaves the local row untouched.
          processUpdateSuccess(alarmBean, response.body().getTaskConfigId());
        } else {
          getMvpView().updateAlarmFail();
        }
      }, throwable -> {
        getMvpView().updateAlarmFail();
      });
  }

  /**
   * 更新成功
   */
  private void processUpdateSuccess(AddAlarmReq.AlarmBean alarmBean, int taskConfigId) {
    // Unlike add, the view is told before the local row changes.
    getMvpView().updateAlarmSuccess();

    alarmRepository.updateAlarm(alarmBean, taskConfigId);
  }

  /**
   * 删除闹钟
   */
  public void deleteClockAlarm(AddAlarmReq.AlarmBean alarmBean) {

    clockService.deleteAlarm(String.valueOf(alarmBean.getAlarmId()))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {
        if (response.isSuccessful()) {
          processDeleteSuccess(alarmBean.getAlarmId());
        } else {
          getMvpView().deleteAlarmFail();
        }
      }, throwable -> {
        getMvpView().deleteAlarmFail();
      });
  }

  /**
   * The local row is removed only after the server accepts the delete.
   */
  private void processDeleteSuccess(int alarmId) {
    getMvpView().deleteAlarmSuccess();

    alarmRepository.deleteAlarm(alarmId);
  }


  public void setTaskIdList(List<String> taskIdList) {
    // The walk runs from the end, so each removal shifts only indices already visited. Every id
    // except TASK_ID_ALARM is dropped, and then the new ids are appended. For example,
    // [TASK_ID_ALARM, x] with new [z] becomes [TASK_ID_ALARM, z]. Duplicates in the given list are
    // kept.
    for (int i = this.taskIdList.size() - 1; i >= 0; i--) {
      if (!TASK_ID_ALARM.equals(this.taskIdList.get(i))) {
        this.taskIdList.remove(i);
      }
    }

    this.taskIdList.addAll(taskIdList);
  }

  /**
   * Returns the live list, so changes made by the caller show up in later requests.
   */
  public ArrayList<String> getTaskIdList() {
    return taskIdList;
  }
}
