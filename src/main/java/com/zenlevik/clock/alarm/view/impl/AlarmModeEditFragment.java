/*
 * Lets the user pick how an alarm repeats and returns the choice to the fragment that opened it.
 * newInstance stores the current type and value as arguments, and initView restores them through
 * resetRepeatType and then resetRepeatDay. Row clicks move the visible marker through
 * resetRepeatType, and the right title button runs saveRepeat, which builds and checks the value
 * and posts it as a fragment result before going back.
 */
package com.zenlevik.clock.alarm.view.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.R;
import com.zenlevik.clock.di.component.ApplicationComponent;
import com.zenlevik.clock.di.component.DaggerFragmentComponent;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.util.ToastUtil;
import com.zenlevik.pluginlib.view.TitleView;

import java.util.List;

import javax.inject.Inject;

/**
 * The suppression covers unchecked uses such as getArguments(), which is only filled when the
 * fragment is made through newInstance.
 */
@SuppressWarnings("ConstantConditions")
public class AlarmModeEditFragment extends BaseFragment {

    private static final String PARAM_TYPE = "repeat_type";
    private static final String PARAM_VALUE = "repeat_value";

    /**
     * The list order gives the repeat type index: 0 once, 1 week, 2 work day, 3 everyday, 4
     * custom; only the last one reveals layoutRepeat.
     */
    @BindViews({R.id.iv_once, R.id.iv_week, R.id.iv_work_day, R.id.iv_everyday, R.id.iv_custom})
    List<ImageView> ivRepeatType;
    /**
     * Box i stands for day i + 1 in the comma-separated repeat value.
     */
    @BindViews({R.id.cb_day1, R.id.cb_day2, R.id.cb_day3, R.id.cb_day4, R.id.cb_day5, R.id.cb_day6, R.id.cb_day7})
    List<CheckBox> cbDays;

    @BindView(R.id.layout_repeat)
    LinearLayout layoutRepeat;

    @Inject
    RxEventBus eventBus;

    /**
     * Set only inside resetRepeatType, and read by getRepeatValue, saveRepeat and resetRepeatDay.
     */
    private int repeatType;
    private StringBuilder builder = new StringBuilder();

    public static AlarmModeEditFragment newInstance(final int repeatType, final String repeatValue) {
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, repeatType);
        args.putString(PARAM_VALUE, repeatValue);
        AlarmModeEditFragment fragment = new AlarmModeEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        // The application context must be a ClockApplication or the cast fails; the built
        // component fills eventBus.
        ApplicationComponent applicationComponent = ((ClockApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_alarm_mode;
    }

    @Override
    protected void bindView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.clock_alarm_repeat);
        titleView.rightTitle(R.string.common_ok);

        titleView.clickLeft(v -> doBack());
        titleView.clickRight(v -> saveRepeat());

        // The type is restored first because resetRepeatDay reads repeatType and clears every box
        // when it is 1.
        resetRepeatType(getArguments().getInt(PARAM_TYPE));
        resetRepeatDay(getArguments().getString(PARAM_VALUE));
    }

    /**
     * Checked boxes become 1-based numbers with a trailing comma; boxes 0 and 2 give "1,3,". The
     * builder is a field, emptied on each call.
     */
    public String getRepeatValue() {
        builder.setLength(0);
        ButterKnife.apply(cbDays, (view, index) -> {
            if (view.isChecked()) {
                builder.append(index + 1).append(",");
            }
        });

        // Type 1 ignores the boxes and yields the fixed list 1 to 5, type 4 yields the checked
        // days, and types 0, 2 and 3 yield an empty string.
        return repeatType == 1 ? "1,2,3,4,5" : (repeatType == 4 ? builder.toString() : "");
    }

    @OnClick({R.id.layout_once, R.id.layout_week, R.id.layout_work_day, R.id.layout_everyday, R.id.layout_custom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_once:
                resetRepeatType(0);
                break;
            case R.id.layout_week:
                resetRepeatType(1);
                break;
            case R.id.layout_work_day:
                resetRepeatType(2);
                break;
            case R.id.layout_everyday:
                resetRepeatType(3);
                break;
            case R.id.layout_custom:
                resetRepeatType(4);
                break;
            default:
                break;
        }
    }

    private void saveRepeat() {
        String repeatValue = getRepeatValue();
        // A custom type with no day checked shows a notice and keeps the screen open without
        // posting a result.
        if (repeatType == 4 && TextUtils.isEmpty(repeatValue)) {
            ToastUtil.showShort(context, getString(R.string.clock_no_repeat_notice));
            return;
        }

        if (repeatType == 4) {
            // drop the trailing comma
            repeatValue = repeatValue.substring(0, repeatValue.length() - 1);
        }

        Bundle bundle = new Bundle();
        // These result keys differ from the argument keys PARAM_TYPE and PARAM_VALUE, so the
        // caller must read repeatType and repeatValue.
        bundle.putInt("repeatType", repeatType);
        bundle.putString("repeatValue", repeatValue);
        setFragmentResult(Activity.RESULT_OK, bundle);
        doBack();
    }

    private void resetRepeatType(final int position) {
        // Shows only the marker at position and records position as the type; 4 shows the day
        // boxes and 0 to 3 hide them. A position outside 0 to 4 hides every marker and leaves
        // repeatType unchanged.
        ButterKnife.apply(ivRepeatType, (view, index) -> {
            if (position == index) {
                view.setVisibility(View.VISIBLE);
                repeatType = position;
                if (position == ivRepeatType.size() - 1) {
                    layoutRepeat.setVisibility(View.VISIBLE);
                }else {
                    layoutRepeat.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void resetRepeatDay(String repeat) {
        if (TextUtils.isEmpty(repeat) || repeatType == 1) {
            ButterKnife.apply(cbDays, (view, index) -> view.setChecked(false));
        } else {
            // String.split drops trailing empty parts, so "1,3," and "1,3" both give [1, 3]. Each
            // part must parse to a number from 1 to 7 or this step throws, and boxes that are not
            // named keep their state.
            String[] days = repeat.split(",");
            for (String day : days) {
                cbDays.get(Integer.parseInt(day) - 1).setChecked(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and calls unsubscribe on the bus that initInject injected.
        eventBus.unsubscribe();
    }
}
