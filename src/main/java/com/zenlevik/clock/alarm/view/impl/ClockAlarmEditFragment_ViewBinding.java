/*
 * Connects ClockAlarmEditFragment to its inflated layout. The constructor looks up eight views
 * into the fragment's fields and hooks five rows to the fragment's single onClick, and unbind
 * reverses both. The binding keeps the fragment and each clickable row because unbind needs them
 * to clear the fields and detach the listeners, so it can run only once per binding. The
 * constructor is marked for the UI thread.
 */
package com.zenlevik.clock.alarm.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.clock.R;
import com.zenlevik.pluginlib.view.WheelPicker;

/**
 * ButterKnife binding: finds the editor's pickers and texts, wires the repeat, name, broadcast,
 * ring and delete rows to onClick, and keeps each row so unbind can detach its listener.
 */
public class ClockAlarmEditFragment_ViewBinding implements Unbinder {
    private ClockAlarmEditFragment target;
    private View layoutItemRepeatView;
    private View layoutItemNameView;
    private View layoutItemBroadcastView;
    private View tvDeleteBtnView;
    private View layoutItemRingView;

    @UiThread
    public ClockAlarmEditFragment_ViewBinding(final ClockAlarmEditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws at once if the id is absent or of another type; the string
        // names the field in that error.
        target.amPmPicker = Utils.findRequiredViewAsType(source, R.id.picker_am_pm, "field 'amPmPicker'", WheelPicker.class);
        target.hourPicker = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'hourPicker'", WheelPicker.class);
        target.minPicker = Utils.findRequiredViewAsType(source, R.id.picker_min, "field 'minPicker'", WheelPicker.class);
        target.repeatName = Utils.findRequiredViewAsType(source, R.id.tv_repeat_name, "field 'repeatName'", TextView.class);
        target.ringName = Utils.findRequiredViewAsType(source, R.id.tv_ring_name, "field 'ringName'", TextView.class);
        target.alarmName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_name, "field 'alarmName'", TextView.class);
        // tv_delete_btn is looked up again below as a click target, so the same view serves as
        // both field and button.
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.tv_delete_btn, "field 'deleteBtn'", TextView.class);
        target.tvBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_alarm_broadcast, "field 'tvBroadcast'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_item_repeat, "method 'onClick'");
        this.layoutItemRepeatView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one's frame has
        // passed. Each row forwards the clicked view, so onClick must tell the rows apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same wiring for the name, broadcast, delete and ring rows, each kept in its own field
        // for unbind.
        view = Utils.findRequiredView(source, R.id.layout_item_name, "method 'onClick'");
        this.layoutItemNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_item_broadcast, "method 'onClick'");
        this.layoutItemBroadcastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_btn, "method 'onClick'");
        this.tvDeleteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_item_ring, "method 'onClick'");
        this.layoutItemRingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockAlarmEditFragment target = this.target;
        // A second unbind finds target already null and throws, which stops a binding from being
        // cleared twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while
        // the fragment lives on.
        target.amPmPicker = null;
        target.hourPicker = null;
        target.minPicker = null;
        target.repeatName = null;
        target.ringName = null;
        target.alarmName = null;
        target.deleteBtn = null;
        target.tvBroadcast = null;

        // Detaching each listener drops the reference from the view back to the fragment that the
        // listener holds.
        this.layoutItemRepeatView.setOnClickListener(null);
        this.layoutItemRepeatView = null;
        this.layoutItemNameView.setOnClickListener(null);
        this.layoutItemNameView = null;
        this.layoutItemBroadcastView.setOnClickListener(null);
        this.layoutItemBroadcastView = null;
        this.tvDeleteBtnView.setOnClickListener(null);
        this.tvDeleteBtnView = null;
        this.layoutItemRingView.setOnClickListener(null);
        this.layoutItemRingView = null;
    }
}
