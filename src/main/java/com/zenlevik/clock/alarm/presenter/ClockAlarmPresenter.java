/*
 * Keeps the alarm list view in step with the local alarm repository and forwards alarm-modify
 * events from the event bus to the view. Delete and on/off switch requests go to the clock service
 * on the io scheduler, and their results come back on the main thread. Local rows change only
 * after a successful response. init subscribes to the bus before the first load, and destroy
 * releases that subscription.
 */
package com.zenlevik.clock.alarm.presenter;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.setting.clock.SwitchAlarmReq;
import com.zenlevik.clock.alarm.view.GetClockAlarmView;
import com.zenlevik.clock.db.AlarmModel;
import com.zenlevik.clock.db.AlarmRepository;
import com.zenlevik.clock.event.AlarmModifyEvent;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClockAlarmPresenter extends BasePresenter<GetClockAlarmView> {

  private static final String TAG = "ClockAlarmPresenter";

  private ClockService clockService;

  private AlarmRepository alarmRepository;
  private RxEventBus eventBus;

  @Inject
  public ClockAlarmPresenter(ClockService clockService, AlarmRepository alarmRepository, RxEventBus eventBus) {
    this.clockService = clockService;
    this.alarmRepository = alarmRepository;
    this.eventBus = eventBus;
  }

  public void init() {

    // Every AlarmModifyEvent goes straight to the view until destroy calls unsubscribe on the bus.
    eventBus.subscribe(AlarmModifyEvent.class,
      alarmModifyEvent -> {
        getMvpView().modifyAlarmResult(alarmModifyEvent);
      });

    getClockAlarm();
  }

  /**
   * 获取闹钟列表
   */
  public void getClockAlarm() {
    List<AlarmModel> list = alarmRepository.queryAlarmList();
    getMvpView().getClockAlarmSuccess(list);
    // size() is called on the list, so the repository must return a list, possibly empty; zero
    // alarms turns the empty view on.
    getMvpView().showEmptyView(list.size() == 0);
  }

  /**
   * 根据id查询
   */
  public AlarmModel getClockAlarm(int id) {
    // Reads only the local repository, with no server round trip.
    return alarmRepository.queryAlarm(id);
  }

  /**
   * 删除闹钟
   */
  public void deleteClockAlarm(int id) {
    clockService.deleteAlarm(String.valueOf(id))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {
        // On success the view is told first and then the local row is removed; a failed response
        // or an error leaves the row in place.
        if (response.isSuccessful()) {
          getMvpView().deleteClockAlarmSuccess();
          alarmRepository.deleteAlarm(id);
        } else {
          getMvpView().deleteClockAlarmFail();
        }
      }, throwable -> {
        getMvpView().deleteClockAlarmFail();
      });
  }

  /**
   * 更改闹钟状态
   */
  public void switchAlarm(AlarmModel alarmModel) {

    // The request carries only the status the model already holds; the alarm itself is named by
    // the id in the path.
    SwitchAlarmReq req = new SwitchAlarmReq();
    SwitchAlarmReq.AlarmBean alarmBean = new SwitchAlarmReq.AlarmBean();
    alarmBean.setStatus(alarmModel.status);
    req.setAlarm(alarmBean);

    // The alarm id goes to the server as a decimal string, and the local status is written only
    // when the response is successful; otherwise the model gets its old status back.
    clockService.switchAlarm(String.valueOf(alarmModel.clockAlarmId), req)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {
        if (response.isSuccessful()) {
          getMvpView().updateClockAlarmSuccess();
          alarmRepository.updateAlarmStatus(alarmModel.clockAlarmId, alarmModel.status);
        } else {
          // For example, if status true is sent and rejected, the model goes back to false, so the
          // list shows the state the server still has.
          alarmModel.status = !alarmModel.status;
          getMvpView().updateClockAlarmFail();
        }
      }, throwable -> {
        alarmModel.status = !alarmModel.status;
        getMvpView().updateClockAlarmFail();
      });
  }

  /**
   * Drops the bus subscription made in init, so no modify events reach a view that is gone.
   */
  public void destroy() {
    eventBus.unsubscribe();
  }
}
