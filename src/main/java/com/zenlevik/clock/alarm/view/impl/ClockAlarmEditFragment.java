/*
 * Lets the user create or edit one alarm. If the arguments carry an AlarmModel, the screen opens
 * in modify mode, converts the model to an AddAlarmReq.AlarmBean and fills in the labels;
 * otherwise it starts a new bean with default values. That bean is the working copy: the name
 * dialog, the repeat and task child fragments and the time pickers all write into it. The OK
 * button sends it to EditAlarmPresenter as an update or an add. The presenter answers through the
 * SetClockAlarmView callbacks, which re-enable the title buttons and, on success, convert the bean
 * back to a model, post it on the event bus with an action type and go back.
 */
package com.zenlevik.clock.alarm.view.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.Convert;
import com.zenlevik.clock.alarm.presenter.EditAlarmPresenter;
import com.zenlevik.clock.alarm.view.SetClockAlarmView;
import com.zenlevik.clock.db.AlarmModel;
import com.zenlevik.clock.di.component.ApplicationComponent;
import com.zenlevik.clock.di.component.DaggerFragmentComponent;
import com.zenlevik.clock.event.AlarmModifyEvent;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.util.ToastUtil;
import com.zenlevik.pluginlib.view.CommonInputDialog;
import com.zenlevik.pluginlib.view.TitleView;
import com.zenlevik.pluginlib.view.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalTime;

public class ClockAlarmEditFragment extends BaseFragment implements SetClockAlarmView, CommonInputDialog.OnInputDialogButtonClickLister {
    /**
     * The request codes tell onFragmentResult which child fragment sent a result: the task picker
     * or the repeat-mode editor.
     */
    private static final int REQUEST_CODE_TASK = 0;
    private static final int REQUEST_CODE_MODE = 1;
    /**
     * Minutes added to the current time to get the preselected time of a new alarm.
     */
    private static final int MIN_STEP = 1;
    @BindView(R.id.picker_am_pm)
    WheelPicker amPmPicker;
    @BindView(R.id.picker_hour)
    WheelPicker hourPicker;
    @BindView(R.id.picker_min)
    WheelPicker minPicker;
    @BindView(R.id.tv_repeat_name)
    TextView repeatName;
    @BindView(R.id.tv_ring_name)
    TextView ringName;
    @BindView(R.id.tv_alarm_name)
    TextView alarmName;
    @BindView(R.id.tv_delete_btn)
    TextView deleteBtn;
    @BindView(R.id.tv_alarm_broadcast)
    TextView tvBroadcast;
    /**
     * Null when adding. The broadcast row reads its taskConfigId only when isModify is true.
     * setResult replaces it with the model converted from the bean.
     */
    private AlarmModel alarmModel;
    private List<String> hourList;
    private List<String> minList;
    private List<String> amPmList;
    /**
     * Working copy of the alarm that is sent to the presenter; every edit on this screen lands
     * here first.
     */
    private AddAlarmReq.AlarmBean alarmBean;
    @Inject
    EditAlarmPresenter editAlarmPresenter;
    @Inject
    RxEventBus rxEventBus;
    /**
     * Set to true only in init, when the arguments carry a model; it selects update or add in
     * clickOkBtn and shows the delete button.
     */
    private boolean isModify;
    private CommonInputDialog nameEditDialog;
    /**
     * 0 for AM and 1 for PM, as in amPmList. The picker listener and initTimePicker both set it,
     * and packageTime reads it.
     */
    private int amPmPosition;


    /**
     * init reads getArguments(), so pass a non-null bundle; leave out KEY_CLOCK_ALARM to open the
     * screen for a new alarm.
     */
    public static ClockAlarmEditFragment getInstance(Bundle bundle) {
        ClockAlarmEditFragment fragment = new ClockAlarmEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        // editAlarmPresenter and rxEventBus stay null until this injection has run.
        ApplicationComponent applicationComponent = ((ClockApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_alarm_edit;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.title_add_alarm);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(v -> doBack());
        titleView.clickRight(v -> clickOkBtn());
        // Registers this fragment for the presenter's callbacks; onDestroy detaches it again.
        editAlarmPresenter.attachView(this);

    }

    @Override
    protected void init() {
        alarmModel = getArguments().getParcelable(Constant.KEY_CLOCK_ALARM);
        if (alarmModel != null) {
            isModify = true;
            alarmBean = Convert.fromAlarmModel(alarmModel);
        } else {
            alarmBean = new AddAlarmReq.AlarmBean();
        }

        if (isModify) {
            initRepeatType(alarmBean.getRepeatType());
            ringName.setText(alarmBean.getRing());
            String name = alarmBean.getName();
            // The bean keeps the full name; only the label is shortened. A name of 13 or more
            // characters shows its first 12 followed by "...", so a 15-character name displays 12
            // characters plus the ellipsis.
            if (alarmBean.getName().length() >= 13) {
                name = alarmBean.getName().substring(0, 12) + "...";
            }
            alarmName.setText(name);
            deleteBtn.setVisibility(View.VISIBLE);
            tvBroadcast.setText(TextUtils.isEmpty(alarmBean.getTaskName()) ?
                    getString(R.string.clock_alarm_broadcast_def) : alarmBean.getTaskName());
        } else {
            // Defaults for a new alarm: repeat type 0 (the "once" label in initRepeatType),
            // switched on, the hint text as the name, and an empty task name and repeat value.
            alarmBean.setRing("\u534e\u5c14\u5179");
            alarmBean.setRepeatType(0);
            alarmBean.setStatus(true);
            alarmBean.setName(getString(R.string.clock_alarm_hint));
            alarmBean.setTaskName("");
            alarmBean.setRepeatValue("");
        }

        // Tracks the user's AM/PM choice as they scroll; initTimePicker also assigns amPmPosition
        // directly for the preset time.
        amPmPicker.setOnItemSelectedListener((picker, data, position) -> amPmPosition = position);
        // parseTask runs after the presenter's init, so any task id list it builds is the last one
        // set during setup.
        editAlarmPresenter.init();
        parseTask();
        initTimePicker();
    }

    @Override
    public void addAlarmSuccess(int clockAlarmId) {
        dismissProgressDialog();
        titleView.leftClickable(true);
        titleView.rightClickable(true);
        alarmBean.setAlarmId(clockAlarmId);
        setResult(Constant.ACTION_TYPE_ADD);
    }

    @Override
    public void addAlarmFail() {
        dismissProgressDialog();
        titleView.leftClickable(true);
        titleView.rightClickable(true);
    }

    @Override
    public void updateAlarmSuccess() {
        dismissProgressDialog();
        titleView.leftClickable(true);
        titleView.rightClickable(true);
        setResult(Constant.ACTION_TYPE_EDIT);
    }

    @Override
    public void updateAlarmFail() {
        dismissProgressDialog();
        titleView.leftClickable(true);
        titleView.rightClickable(true);
    }

    @Override
    public void deleteAlarmSuccess() {
        // deleteAlarm disables only the left button, so only that one is re-enabled here.
        dismissProgressDialog();
        titleView.leftClickable(true);
        setResult(Constant.ACTION_TYPE_DELETE);
    }

    @Override
    public void deleteAlarmFail() {
        dismissProgressDialog();
        titleView.leftClickable(true);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        editAlarmPresenter.detachView();
    }

    @Override
    public void onCancel() {
        // These dialog callbacks come only from the dialog that onClick creates, so nameEditDialog
        // is set by the time they run.
        nameEditDialog.dismiss();
    }

    @Override
    public void onConform(String content) {
        nameEditDialog.dismiss();
        // An empty entry falls back to the title_alarm string. The display is then cut to 12
        // characters plus "..." by the same rule init uses.
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.title_alarm);
        }
        alarmBean.setName(content);
        String showName = content;
        if (content.length() >= 13) {
            showName = content.substring(0, 12) + "...";
        }
        alarmName.setText(showName);
    }

    @OnClick({R.id.layout_item_repeat, R.id.layout_item_name, R.id.layout_item_broadcast,
            R.id.tv_delete_btn, R.id.layout_item_ring})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_item_repeat:
                // Opens the repeat editor with the current type and value; its answer comes back
                // under REQUEST_CODE_MODE.
                AlarmModeEditFragment modeEditFragment = AlarmModeEditFragment.newInstance(alarmBean.getRepeatType(),
                        alarmBean.getRepeatValue());
                startForResult(modeEditFragment, REQUEST_CODE_MODE);
                break;
            case R.id.layout_item_name:
                // The input is limited to 20 characters, and the button presses are routed to
                // onCancel and onConform.
                nameEditDialog = CommonInputDialog.newInstance(getString(R.string.clock_alarm_name));
                nameEditDialog.setText(alarmBean.getName());
                nameEditDialog.setLengthLimit(20);
                nameEditDialog.setTextGravity(Gravity.CENTER);
                nameEditDialog.setOnInputDialogButtonClickListener(this);
                nameEditDialog.show(activity.getFragmentManager(), "AlarmNameEditDialog");
                nameEditDialog.requestFocus();
                break;
            case R.id.layout_item_broadcast:
                // In modify mode the editor passes the original model's taskConfigId, otherwise
                // -1, together with the presenter's current list of task ids.
                ClockTaskFragment taskFragment = ClockTaskFragment.getInstance(
                        isModify ? alarmModel.taskConfigId : -1,
                        editAlarmPresenter.getTaskIdList());
                startForResult(taskFragment, REQUEST_CODE_TASK);
                break;
            case R.id.tv_delete_btn:
                deleteAlarm();
                break;
            default:
                break;
        }
    }

    /**
     * Maps repeat type codes 0 to 4 to their label resources; any other code keeps the "once"
     * label.
     */
    private void initRepeatType(int repeatType) {
        int repeatNameRes = R.string.clock_repeat_once;
        switch (repeatType) {
            case 0://单次
                repeatNameRes = R.string.clock_repeat_once;
                break;
            case 1://每周
                repeatNameRes = R.string.clock_repeat_week_days;
                break;
            case 2://工作日
                repeatNameRes = R.string.clock_repeat_work_day;
                break;
            case 3://每天
                repeatNameRes = R.string.clock_repeat_everyday;
                break;
            case 4://自定义
                repeatNameRes = R.string.clock_repeat_custom;
                break;
            default:
                break;
        }
        repeatName.setText(repeatNameRes);
    }

    private void initTimePicker() {
        // The hours list is "12", "01" … "11", so an index equals the hour modulo 12; the minutes
        // list is "00" … "59", so an index equals the minute.
        hourList = new ArrayList<>(12);
        minList = new ArrayList<>(60);
        amPmList = new ArrayList<>(2);
        //12小时制
        hourList.add("12");
        for (int i = 1; i < 12; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(String.valueOf(i));
            }
        }
        for (int j = 0; j < 60; j++) {
            if (j < 10) {
                minList.add("0" + j);
            } else {
                minList.add(String.valueOf(j));
            }
        }

        amPmList.add(getString(R.string.clock_alarm_am));
        amPmList.add(getString(R.string.clock_alarm_pm));
        hourPicker.setData(hourList);
        minPicker.setData(minList);
        amPmPicker.setData(amPmList);
        if (!TextUtils.isEmpty(alarmBean.getTime())) {
            // The stored time is 24-hour "H:mm". For "18:05": 18 ≥ 12 selects PM (1), hour
            // position 18 % 12 = 6 ("06"), minute position 5. For "00:30": AM, position 0 ("12").
            String[] splitTime = alarmBean.getTime().split(":");
            int time = Integer.parseInt(splitTime[0]);
            amPmPicker.setSelectedItemPosition(time >= 12 ? 1 : 0);
            amPmPosition = time >= 12 ? 1 : 0;
            hourPicker.setSelectedItemPosition(time % 12);
            minPicker.setSelectedItemPosition(Integer.parseInt(splitTime[1]));
        } else {
            // AM/PM comes from the same time as the hour below, 0 for AM and 1 for PM as in the
            // picker.
            LocalTime defaultTime = LocalTime.now().plusMinutes(MIN_STEP);
            amPmPosition = defaultTime.getHourOfDay() < 12 ? 0 : 1;
            amPmPicker.setSelectedItemPosition(amPmPosition);

            //默认时间“当前时间”+1分钟
            String[] splitTime = defaultTime
                    .toString("hh:mm").split(":");
            if ("12".equals(splitTime[0])) {
                hourPicker.setSelectedItemPosition(0);
            } else {
                hourPicker.setSelectedItemPosition(Integer.parseInt(splitTime[0]));
            }

            minPicker.setSelectedItemPosition(Integer.parseInt(splitTime[1]));
        }
    }

    private void clickOkBtn() {
        // Both title buttons stay disabled until one of the add or update callbacks re-enables
        // them, which blocks a second submission in the meantime.
        showProgressDialog();

        titleView.leftClickable(false);
        titleView.rightClickable(false);
        // The picker positions are turned back into list strings, and packageTime converts them to
        // the 24-hour form.
        String hour = hourList.get(hourPicker.getCurrentItemPosition());
        String min = minList.get(minPicker.getCurrentItemPosition());
        alarmBean.setTime(packageTime(hour, min));
        if (isModify) {
            editAlarmPresenter.updateClockAlarm(alarmBean);
        } else {
            editAlarmPresenter.addClockAlarm(alarmBean);
        }
    }

    private void deleteAlarm() {
        showProgressDialog();
        titleView.leftClickable(false);
        editAlarmPresenter.deleteClockAlarm(alarmBean);

    }

    /**
     * The task name is matched against the localized weather, news, music and FM labels, and a
     * fixed id is added for each match, in that order. An empty task name leaves the presenter's
     * list as init set it.
     */
    private void parseTask() {
        String taskName = alarmBean.getTaskName();
        if (!TextUtils.isEmpty(taskName)) {
            List<String> presetMain = new ArrayList<>();//默认选中应用的
            if (taskName.contains(getString(R.string.clock_task_weather))) {
                presetMain.add("XGRYFf");
            }
            if (taskName.contains(getString(R.string.clock_task_news))) {
                presetMain.add("f66qEE");
            }
            if (taskName.contains(getString(R.string.clock_task_music))) {
                presetMain.add("dVboYS");
            }
            if (taskName.contains(getString(R.string.clock_task_fm))) {
                presetMain.add("9kQq8L");
            }
            editAlarmPresenter.setTaskIdList(presetMain);
        }
    }

    /**
     * Converts 12-hour picker values to 24-hour time. AM "12","05" gives "00:05"; AM "07","30"
     * stays "07:30"; PM "07","30" gives 7 + 12 = "19:30"; PM "12","00" stays "12:00".
     */
    private String packageTime(String hour, String min) {
        String time;
        if (amPmPosition == 0) {
            if (Integer.parseInt(hour) == 12) {
                time = "00:" + min;
            } else {
                time = hour + ":" + min;
            }
        } else if (amPmPosition == 1) {
            if (Integer.parseInt(hour) < 12) {
                // The addition happens before the string concatenation, so PM "07" becomes "19"
                // and loses its leading zero.
                time = Integer.parseInt(hour) + 12 + ":" + min;
            } else {
                time = hour + ":" + min;
            }
        } else {
            time = hour + ":" + min;
        }
        return time;
    }

    private void setResult(String actionType) {
        // The model is rebuilt from the final bean, so the event reflects every edit and, on add,
        // the new id. ClockAlarmFragment.modifyAlarmResult applies events of this type according
        // to their action.
        alarmModel = Convert.fromAlarmBean(alarmBean);
        rxEventBus.post(new AlarmModifyEvent(alarmModel, actionType));
        doBack();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The task result carries "tasks" (ids for the presenter) and "appNames" (the label, also
        // stored as the task name). The mode result carries "repeatType" and "repeatValue".
        if (requestCode == REQUEST_CODE_TASK & resultCode == Activity.RESULT_OK) {
            List<String> presetId = data.getStringArrayList("tasks");
            editAlarmPresenter.setTaskIdList(presetId);
            tvBroadcast.setText(data.getString("appNames"));
            alarmBean.setTaskName(data.getString("appNames"));
        } else if (requestCode == REQUEST_CODE_MODE & resultCode == Activity.RESULT_OK) {
            initRepeatType(data.getInt("repeatType"));
            alarmBean.setRepeatType(data.getInt("repeatType"));
            alarmBean.setRepeatValue(data.getString("repeatValue"));
        }

    }
}
