/*
 * Lets the user pick broadcast tasks in two groups, weather and content, each shown as a
 * four-column grid behind a switch that shows or hides it. Arguments from getInstance carry a task
 * config id and the preselected task ids. init hands the ids to the presenter, builds both
 * adapters over the presenter's lists, wires the switches and then asks the presenter for tasks.
 * The presenter owns the selection state and calls back through the view methods; the fragment's
 * part is to notify the adapters after each presenter call so the grids redraw. It needs the
 * presenter injected and the views bound before initView and init run.
 */
package com.zenlevik.clock.alarm.view.impl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.adapter.TaskAdapter;
import com.zenlevik.clock.alarm.presenter.ClockBroadcastPresenter;
import com.zenlevik.clock.alarm.view.ClockBroadcastView;
import com.zenlevik.clock.di.component.ApplicationComponent;
import com.zenlevik.clock.di.component.DaggerFragmentComponent;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.view.TitleView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ClockTaskFragment extends BaseFragment implements ClockBroadcastView {

    /**
     * Serves as both the key for the incoming preselected ids and the key for the selected ids
     * returned in finish.
     */
    private static final String PARAMS_TASKS_LIST = "tasks";
    private static final String PARAMS_TASK_ID = "taskConfigId";
    @BindView(R.id.sb_clock_weather)
    SwitchCompat sbClockWeather;
    @BindView(R.id.rv_clock_weather)
    RecyclerView rvClockWeather;
    @BindView(R.id.sb_clock_content)
    SwitchCompat sbClockContent;
    @BindView(R.id.rv_clock_content)
    RecyclerView rvClockContent;

    private TaskAdapter weatherTaskAdapter;
    private TaskAdapter contentTaskAdapter;
    /**
     * Set by initInject; every other method here that uses the presenter depends on that having
     * happened first.
     */
    @Inject
    ClockBroadcastPresenter clockBroadcastPresenter;


    /**
     * The id is stored with putInt, so a fragment built without this factory reads 0 for it in
     * init.
     */
    public static ClockTaskFragment getInstance(int taskConfigId, ArrayList<String> taskIdList) {
        ClockTaskFragment clockTaskFragment = new ClockTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_TASK_ID, taskConfigId);
        bundle.putStringArrayList(PARAMS_TASKS_LIST, taskIdList);
        clockTaskFragment.setArguments(bundle);
        return clockTaskFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        // The cast throws ClassCastException unless the application context is a ClockApplication.
        ApplicationComponent applicationComponent = ((ClockApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_broadcast;
    }

    @Override
    protected void bindView(View rootView) {
        ButterKnife.bind(this, rootView);
    }


    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // Attaching first lets the presenter call the view methods below as soon as complete or
        // getTasks runs.
        clockBroadcastPresenter.attachView(this);
        titleView.centerTitle(R.string.clock_alarm_broadcast);
        titleView.rightTitle(R.string.common_ok);
        // Going back from the left button sets no fragment result, unlike finish.
        titleView.clickLeft(v -> doBack());
        titleView.clickRight(v -> clockBroadcastPresenter.complete());
    }

    @Override
    protected void init() {
        // initRv must come first: the switch listeners and refreshView call notifyDataSetChanged
        // on the adapters, which would be null if getTasks checked a switch before they existed.
        initRv();
        initSwitchButton();
        clockBroadcastPresenter.getTasks(getArguments().getInt(PARAMS_TASK_ID));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showContentView() {
        // setChecked only fires the change listener when the state actually changes, so this shows
        // the grid and calls openContent only if the switch was off.
        sbClockContent.setChecked(true);
    }


    @Override
    public void showWeatherView() {
        sbClockWeather.setChecked(true);
    }

    @Override
    public void toggleWeatherView(boolean isChecked) {
        sbClockWeather.setChecked(isChecked);
    }


    @Override
    public void toggleContentView(boolean isChecked) {
        sbClockContent.setChecked(isChecked);
    }


    /**
     * Only notifies both adapters; they read whatever lists the presenter handed them in initRv.
     */
    @Override
    public void refreshView() {
        weatherTaskAdapter.notifyDataSetChanged();
        contentTaskAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The result carries the selected ids under the same "tasks" key used for the arguments, plus
     * the names under "appNames", with RESULT_OK before going back.
     */
    @Override
    public void finish(ArrayList<String> selectTaskList, String taskNames) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PARAMS_TASKS_LIST, selectTaskList);
        bundle.putString("appNames", taskNames);
        setFragmentResult(Activity.RESULT_OK, bundle);
        doBack();
    }


    private void initSwitchButton() {
        // The grid's visibility follows the switch, and the presenter is told to open or close
        // weather before the grid redraws.
        sbClockWeather.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rvClockWeather.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) {
                clockBroadcastPresenter.openWeather();
                weatherTaskAdapter.notifyDataSetChanged();
            } else {
                clockBroadcastPresenter.closeWeather();
                weatherTaskAdapter.notifyDataSetChanged();
            }
        });


        sbClockContent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rvClockContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) {
                clockBroadcastPresenter.openContent();
                contentTaskAdapter.notifyDataSetChanged();
            } else {
                clockBroadcastPresenter.closeContent();
                contentTaskAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRv() {
        // The preselected ids reach the presenter before the adapters take its weather and content
        // lists.
        clockBroadcastPresenter.setSelectedTaskList(getArguments().getStringArrayList(PARAMS_TASKS_LIST));
        weatherTaskAdapter = new TaskAdapter(context, R.layout.item_task_list, clockBroadcastPresenter.getWeatherTaskList());
        contentTaskAdapter = new TaskAdapter(context, R.layout.item_task_list, clockBroadcastPresenter.getContentTaskList());
        rvClockWeather.setLayoutManager(new GridLayoutManager(context, 4));
        rvClockContent.setLayoutManager(new GridLayoutManager(context, 4));
        rvClockWeather.setAdapter(weatherTaskAdapter);
        rvClockContent.setAdapter(contentTaskAdapter);

        // The listeners only react to later changes, so the initial visibility is set here from
        // the switches' current state.
        rvClockWeather.setVisibility(sbClockWeather.isChecked() ? View.VISIBLE : View.GONE);
        rvClockContent.setVisibility(sbClockContent.isChecked() ? View.VISIBLE : View.GONE);
        // The tapped adapter position goes to the presenter, which updates the selection; the grid
        // is then redrawn to show it.
        rvClockWeather.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                clockBroadcastPresenter.onWeatherClick(position);
                weatherTaskAdapter.notifyDataSetChanged();
            }
        });
        rvClockContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                clockBroadcastPresenter.onContentClick(position);
                contentTaskAdapter.notifyDataSetChanged();
            }
        });
    }
}
