/*
 * Shows the list of alarms and handles add, edit, delete and switching alarms on or off.
 * ClockAlarmPresenter loads the list and reports through the GetClockAlarmView callbacks. The
 * title's add button and a tap on an item open ClockAlarmEditFragment, whose outcome comes back
 * through modifyAlarmResult and is applied to the local list according to its action type. The
 * fields deletePosition, switchButton and alarmStatus hold the pending delete or toggle between
 * the request to the presenter and its callback.
 */
package com.zenlevik.clock.alarm.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.adapter.AlarmListAdapter;
import com.zenlevik.clock.alarm.presenter.ClockAlarmPresenter;
import com.zenlevik.clock.alarm.view.GetClockAlarmView;
import com.zenlevik.clock.db.AlarmModel;
import com.zenlevik.clock.di.component.ApplicationComponent;
import com.zenlevik.clock.di.component.DaggerFragmentComponent;
import com.zenlevik.clock.event.AlarmModifyEvent;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.util.DialogUtils;
import com.zenlevik.pluginlib.util.ToastUtil;
import com.zenlevik.pluginlib.view.TitleView;

import java.util.List;

import javax.inject.Inject;

/**
 * 闹钟列表
 */
public class ClockAlarmFragment extends BaseFragment implements GetClockAlarmView {
    @BindView(R.id.recycler_alarm)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @Inject
    ClockAlarmPresenter clockAlarmPresenter;
    /**
     * This is the same list object that is handed to the adapter; deletes and edits change it in
     * place.
     */
    private List<AlarmModel> alarmList;
    /**
     * Captured when a delete is confirmed and used by deleteClockAlarmSuccess to remove that row.
     */
    private int deletePosition;
    private AlarmListAdapter adapter;
    /**
     * The target state and the switch view of the latest toggle; a new tap overwrites both before
     * the previous callback arrives.
     */
    private boolean alarmStatus;
    private SwitchCompat switchButton;

    public static ClockAlarmFragment newInstance() {
        Bundle args = new Bundle();
        ClockAlarmFragment fragment = new ClockAlarmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        ApplicationComponent applicationComponent = ((ClockApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_alarm;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.title_alarm);
        titleView.rightImage(R.drawable.ic_title_add);
        titleView.clickLeft(v -> doBack());
        // Passing null opens the edit screen in add mode.
        titleView.clickRight(l -> modifyAlarm(null));
        clockAlarmPresenter.attachView(this);
        initRv();
    }

    @Override
    protected void init() {
        clockAlarmPresenter.init();
    }

    private void modifyAlarm(AlarmModel alarmModel) {
        Bundle bundle = new Bundle();
        if (alarmModel != null) {
            bundle.putParcelable(Constant.KEY_CLOCK_ALARM, alarmModel);
        }
        start(ClockAlarmEditFragment.getInstance(bundle));
    }

    @Override
    public void getClockAlarmSuccess(List<AlarmModel> alarmList) {
        // Keeps the list so that later callbacks can change it.
        this.alarmList = alarmList;
        adapter.setNewData(this.alarmList);
    }

    @Override
    public void updateClockAlarmSuccess() {
        dismissProgressDialog();
        // The switch is set to the requested state on success and to its opposite on failure.
        switchButton.setChecked(alarmStatus);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateClockAlarmFail() {
        dismissProgressDialog();
        switchButton.setChecked(!alarmStatus);
    }

    @Override
    public void deleteClockAlarmSuccess() {
        dismissProgressDialog();
        alarmList.remove(deletePosition);
        adapter.notifyDataSetChanged();
        showEmptyView(alarmList.size() == 0);
    }

    @Override
    public void deleteClockAlarmFail() {
        dismissProgressDialog();
    }


    @Override
    public void modifyAlarmResult(AlarmModifyEvent modifyBean) {
        AlarmModel alarmModel = modifyBean.getAlarmModel();
        String actionType = modifyBean.getAction();
        // Events that arrive before the list has loaded, or that carry no model, are dropped.
        if (alarmModel == null || alarmList == null || adapter == null) {
            return;
        }
        if (Constant.ACTION_TYPE_ADD.equals(actionType)) {
            alarmList.add(alarmModel);
        } else if (Constant.ACTION_TYPE_DELETE.equals(actionType)) {
            // Finds the row whose clockAlarmId matches the deleted alarm.
            int index = 0;
            for (AlarmModel oldModel : alarmList) {
                if (oldModel.clockAlarmId == alarmModel.clockAlarmId) {
                    break;
                }
                index++;
            }
            alarmList.remove(index);
        } else if (Constant.ACTION_TYPE_EDIT.equals(actionType)) {
            // Copies every field into each entry with a matching id, so the adapter's objects pick
            // up the edits in place.
            for (AlarmModel model : alarmList) {
                if (model.clockAlarmId == alarmModel.clockAlarmId) {
                    model.taskConfigId = alarmModel.taskConfigId;
                    model.taskName = alarmModel.taskName;
                    model.clockAlarmId = alarmModel.clockAlarmId;
                    model.name = alarmModel.name;
                    model.repeatType = alarmModel.repeatType;
                    model.repeatValue = alarmModel.repeatValue;
                    model.ring = alarmModel.ring;
                    model.status = alarmModel.status;
                    model.time = alarmModel.time;
                }
            }
        }
        // Re-submits the changed list, then shows the empty view if no alarms remain.
        adapter.setNewData(alarmList);
        showEmptyView(alarmList.size() == 0);
    }

    @Override
    public void showEmptyView(boolean show) {
        if (show) {
            recyclerView.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clockAlarmPresenter.destroy();
    }

    /**
     * The adapter starts with no data until getClockAlarmSuccess arrives; one touch listener
     * handles all four gestures.
     */
    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new AlarmListAdapter(null);
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                AlarmModel alarmModel = (AlarmModel) baseQuickAdapter.getItem(i);
                // The edit screen gets the presenter's copy looked up by id, not the adapter's
                // item.
                AlarmModel dbModel = clockAlarmPresenter.getClockAlarm(alarmModel.clockAlarmId);
                modifyAlarm(dbModel);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //删除提示框
                DialogUtils.createDeleteDialog(context, getString(R.string.common_delete), which -> {
                    // The position is recorded only when the user confirms the dialog.
                    deletePosition = i;
                    clockAlarmPresenter.deleteClockAlarm(alarmList.get(i).clockAlarmId);
                }).show();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                showProgressDialog();
                // The child view is cast to a SwitchCompat. The adapter item's status is flipped
                // before the request is sent.
                switchButton = (SwitchCompat) view;
                AlarmModel alarmModel = (AlarmModel) baseQuickAdapter.getItem(i);
                alarmStatus = !alarmModel.status;
                alarmModel.status = alarmStatus;
                clockAlarmPresenter.switchAlarm(alarmModel);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        recyclerView.setAdapter(adapter);
    }
}
