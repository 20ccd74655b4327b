/*
 * Builds the two task lists for alarm broadcast setup, weather and content, and keeps their
 * selection state while the user edits. setSelectedTaskList must run before the list getters,
 * because both getters read it. The getters must run before getTasks, the click handlers,
 * open/close and complete, because all of these work on the lists the getters build. Each list
 * ends with a "more" entry that clicks ignore. A server task config can re-mark the lists, and
 * complete turns the selection into task ids plus a display label.
 */
package com.zenlevik.clock.alarm.presenter;

import android.content.Context;

import com.zenlevik.api.task.TaskConfigResp;
import com.zenlevik.api.task.TaskService;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.TaskBean;
import com.zenlevik.clock.alarm.view.ClockBroadcastView;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.config.TaskAppPreference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClockBroadcastPresenter extends BasePresenter<ClockBroadcastView> {

  private static final String TAG = "ClockBroadcastPresenter";

  /**
   * A task's priority in the server response picks the section the view shows: 1 shows weather and
   * 2 shows content.
   */
  private static final int PRIORITY_WEATHER = 1;
  private static final int PRIORITY_CONTENT = 2;


  private Context context;
  private TaskService taskService;
  private TaskAppPreference taskAppPreference;

  /**
   * Rebuilt from scratch on each getter call, so earlier selections do not carry over.
   */
  private List<TaskBean> weatherTaskList;
  private List<TaskBean> contentTaskList;
  private List<String> selectedTaskList;

  @Inject
  public ClockBroadcastPresenter(Context context, TaskService taskService,
                                 TaskAppPreference taskAppPreference) {
    this.context = context;
    this.taskService = taskService;
    this.taskAppPreference = taskAppPreference;
  }

  public void getTasks(int taskConfigId) {

    // An id of -1 skips the request and leaves the lists as they are.
    if (taskConfigId == -1) {
      return;
    }

    taskService.queryTaskConfig(String.valueOf(taskConfigId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(taskConfigResp -> {
        // An unsuccessful response is dropped without telling the view, and an error is only
        // logged.
        if (taskConfigResp.isSuccess()) {
          processTasks(taskConfigResp);
        }
      }, throwable -> {
        StockholmLogger.e(TAG, throwable.getMessage());
      });
  }

  /**
   * Clears every mark, then for each server task shows its section by priority and selects list
   * entries with the same task id. For example, a task with priority 2 whose id matches the music
   * entry shows the content view and selects music.
   */
  private void processTasks(TaskConfigResp taskConfigResp) {
    // 重置
    for (int i = 0; i < weatherTaskList.size(); i++) {
      weatherTaskList.get(i).setSelected(false);
    }
    for (int i = 0; i < contentTaskList.size(); i++) {
      contentTaskList.get(i).setSelected(false);
    }

    for (TaskConfigResp.DataBean.TaskBean bean : taskConfigResp.getData().getTask()) {
      if (bean.getPriority() == PRIORITY_WEATHER) {
        getMvpView().showWeatherView();
      }

      if (bean.getPriority() == PRIORITY_CONTENT) {
        getMvpView().showContentView();
      }

      for (int i = 0; i < weatherTaskList.size(); i++) {
        // The null check keeps entries without an id from being compared.
        if (weatherTaskList.get(i).getTaskId() != null &&
          weatherTaskList.get(i).getTaskId().equals(bean.getTaskId())) {
          weatherTaskList.get(i).setSelected(true);
        }
      }
      for (int i = 0; i < contentTaskList.size(); i++) {
        if (contentTaskList.get(i).getTaskId() != null &&
          contentTaskList.get(i).getTaskId().equals(bean.getTaskId())) {
          contentTaskList.get(i).setSelected(true);
        }
      }
    }

    // Refreshes once, after all marks are set.
    getMvpView().refreshView();
  }

  /**
   * One weather entry followed by the "more" entry.
   */
  public List<TaskBean> getWeatherTaskList() {
    weatherTaskList = new ArrayList<>();

    TaskBean app1 = new TaskBean();
    app1.setAppName(context.getString(R.string.clock_task_weather));
    app1.setSelected(false);
    app1.setTaskId("XGRYFf");
    app1.setInstalled(taskAppPreference.newsInstalled());
    app1.setAppCover(R.drawable.ic_weather);
    app1.setPackageName("");

    TaskBean moreBean = new TaskBean();
    moreBean.setAppName("");
    moreBean.setAppCover(R.drawable.ic_clock_more);

    weatherTaskList.add(app1);
    // The "more" entry must stay last, because the click handlers treat the last position as it.
    weatherTaskList.add(moreBean);

    // With any id, selection follows the ids, and the section is switched on only if at least one
    // id matched. With no id, the first entry is selected by default.
    if (selectedTaskList.size() > 0) {
      boolean noneSelected = true;
      for (int i = 0; i < weatherTaskList.size(); i++) {
        weatherTaskList.get(i).setSelected(false);

        for (String id : selectedTaskList) {
          // For example, if the selected ids hold only the music id, no weather entry matches, and
          // toggleWeatherView(false) turns the section off.
          if (id.equals(weatherTaskList.get(i).getTaskId())) {
            weatherTaskList.get(i).setSelected(true);
            noneSelected = false;
          }
        }
      }

      getMvpView().toggleWeatherView(!noneSelected);
    } else {
      weatherTaskList.get(0).setSelected(true);
    }

    return weatherTaskList;
  }

  /**
   * Three content entries followed by the "more" entry, with the same selection rule as the
   * weather list.
   */
  public List<TaskBean> getContentTaskList() {

    contentTaskList = new ArrayList<>();

    TaskBean app1 = new TaskBean();
    app1.setAppName(context.getString(R.string.clock_task_news));
    app1.setSelected(false);
    app1.setTaskId("f66qEE");
    app1.setInstalled(taskAppPreference.newsInstalled());
    app1.setAppCover(R.drawable.ic_news);
    app1.setPackageName("");

    TaskBean app2 = new TaskBean();
    app2.setAppName(context.getString(R.string.clock_task_music));
    app2.setSelected(false);
    app2.setTaskId("dVboYS");
    app2.setInstalled(taskAppPreference.musicInstalled());
    app2.setAppCover(R.drawable.ic_music);
    app2.setPackageName("");

    TaskBean app3 = new TaskBean();
    app3.setAppName(context.getString(R.string.clock_task_fm));
    app3.setSelected(false);
    app3.setTaskId("9kQq8L");
    app3.setInstalled(taskAppPreference.fmInstalled());
    app3.setAppCover(R.drawable.ic_fm);
    app3.setPackageName("");

    TaskBean moreBean = new TaskBean();
    moreBean.setAppName("");
    moreBean.setAppCover(R.drawable.ic_clock_more);

    contentTaskList.add(app1);
    contentTaskList.add(app2);
    contentTaskList.add(app3);
    contentTaskList.add(moreBean);

    if (selectedTaskList.size() > 0) {
      boolean noneSelected = true;
      for (int i = 0; i < contentTaskList.size(); i++) {
        contentTaskList.get(i).setSelected(false);

        for (String id : selectedTaskList) {
          if (id.equals(contentTaskList.get(i).getTaskId())) {
            contentTaskList.get(i).setSelected(true);
            noneSelected = false;
          }
        }
      }

      // A match on any of the three content ids switches the section on, and that entry stays
      // selected.
      getMvpView().toggleContentView(!noneSelected);
    } else {
      contentTaskList.get(0).setSelected(true);
    }

    return contentTaskList;
  }

  public void onWeatherClick(int position) {
    // The last position is the "more" entry, and the presenter changes nothing for it.
    if (position == weatherTaskList.size() - 1) {

    } else {
      // The clicked entry flips and every other entry clears, so each section has at most one
      // selection. Clicking the selected entry again leaves none.
      for (int i = 0; i < weatherTaskList.size(); i++) {
        if (position == i) {
          weatherTaskList.get(i).setSelected(!weatherTaskList.get(i).isSelected());
        } else {
          weatherTaskList.get(i).setSelected(false);
        }
      }
    }
  }

  public void onContentClick(int position) {
    if (position == contentTaskList.size() - 1) {
    } else {
      for (int i = 0; i < contentTaskList.size(); i++) {
        if (position == i) {
          contentTaskList.get(i).setSelected(!contentTaskList.get(i).isSelected());
        } else {
          contentTaskList.get(i).setSelected(false);
        }
      }
    }
  }

  /**
   * Collects ids, weather first and then content, and builds the label from the app names joined
   * by "、".
   */
  public void complete() {

    ArrayList<String> taskIdList = new ArrayList<>();
    StringBuilder taskIdBuilder = new StringBuilder();

    for (TaskBean taskBean : weatherTaskList) {
      if (taskBean.isSelected()) {
        taskIdList.add(taskBean.getTaskId());

        taskIdBuilder.append(taskBean.getAppName());
        taskIdBuilder.append("、");
      }
    }

    for (TaskBean taskBean : contentTaskList) {
      if (taskBean.isSelected()) {
        taskIdList.add(taskBean.getTaskId());

        taskIdBuilder.append(taskBean.getAppName());
        taskIdBuilder.append("、");
      }
    }

    String taskNames;
    if (taskIdBuilder.length() > 0) {
      taskNames = taskIdBuilder.toString();
      // The separator is a single character, so dropping the last character removes the trailing
      // one; names A and B give "A、B".
      taskNames = taskNames.substring(0, taskNames.length() - 1);

      getMvpView().finish(taskIdList, taskNames);
    } else {
      // With nothing selected, the id list is empty and the label falls back to the default
      // string.
      getMvpView().finish(taskIdList, context.getString(R.string.clock_alarm_broadcast_def));
    }
  }

  /**
   * Holds the list reference as passed, with no copy.
   */
  public void setSelectedTaskList(List<String> selectedTaskList) {
    this.selectedTaskList = selectedTaskList;
  }

  /**
   * Clears every weather entry, so complete collects no weather id.
   */
  public void closeWeather() {
    for (int i = 0; i < weatherTaskList.size(); i++) {
      weatherTaskList.get(i).setSelected(false);
    }
  }

  public void closeContent() {
    for (int i = 0; i < contentTaskList.size(); i++) {
      contentTaskList.get(i).setSelected(false);
    }
  }

  /**
   * Selects only the first entry and leaves the others as they are.
   */
  public void openWeather() {
    weatherTaskList.get(0).setSelected(true);
  }

  public void openContent() {
    contentTaskList.get(0).setSelected(true);
  }
}
