/*
 * Binds AlarmModel rows to item_alarm_list through BaseQuickAdapter, turning repeatType into a
 * label.
 */
package com.zenlevik.clock.alarm.adapter;

import android.support.v7.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.clock.R;
import com.zenlevik.clock.db.AlarmModel;

import java.util.List;

/**
 * A row per alarm: time, name, repeat label and an on/off switch that reports a child click.
 */
public class AlarmListAdapter extends BaseQuickAdapter<AlarmModel, BaseViewHolder> {
    /**
     * Indexed by repeatType: 0 once, 1 week days, 2 work day, 3 everyday, 4 custom.
     */
    private static final int[] REPEAT_NAMES = {R.string.clock_repeat_once, R.string.clock_repeat_week_days,
            R.string.clock_repeat_work_day, R.string.clock_repeat_everyday, R.string.clock_repeat_custom};

    public AlarmListAdapter(List<AlarmModel> data) {
        super(R.layout.item_alarm_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmModel item) {
        // Anything outside 0..4 falls back to once; for example, repeatType 7 shows the once
        // label, and so does -1.
        int repeatName = item.repeatType >= 0 && item.repeatType < REPEAT_NAMES.length
                ? REPEAT_NAMES[item.repeatType] : R.string.clock_repeat_once;
        // The switch gets a click listener rather than a checked-change listener. So setChecked
        // below, which runs each time a row is rebound, does not report a child click.
        helper.setText(R.id.tv_alarm_time, item.time)
                .setText(R.id.tv_alarm_name, item.name)
                .setText(R.id.tv_alarm_repeat, helper.itemView.getContext().getString(repeatName))
                .addOnClickListener(R.id.switch_alarm);
        SwitchCompat switchAlarm = helper.getView(R.id.switch_alarm);
        switchAlarm.setChecked(item.status);
    }
}
