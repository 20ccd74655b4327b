/*
 * Connects the fragment's annotated fields and click handler to views in an inflated layout, and
 * undoes that on unbind. The constructor looks up each required id and stores layoutRepeat, the
 * five marker images and the seven day boxes into the fragment. It also wires the five repeat rows
 * to the fragment's onClick. The row views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.zenlevik.clock.alarm.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.clock.R;

public class AlarmModeEditFragment_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which marks the bindings as cleared.
     */
    private AlarmModeEditFragment target;
    private View layoutOnceView;
    private View layoutWeekView;
    private View layoutWorkDayView;
    private View layoutEverydayView;
    private View layoutCustomView;

    @UiThread
    public AlarmModeEditFragment_ViewBinding(final AlarmModeEditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted text names the member in that error.
        target.layoutRepeat = Utils.findRequiredViewAsType(source, R.id.layout_repeat, "field 'layoutRepeat'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_once, "method 'onClick'");
        this.layoutOnceView = view;
        // ButterKnife's debouncing listener ignores further clicks until the re-enable runnable
        // posted on the first click has run, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week, "method 'onClick'");
        this.layoutWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_work_day, "method 'onClick'");
        this.layoutWorkDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_everyday, "method 'onClick'");
        this.layoutEverydayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_custom, "method 'onClick'");
        this.layoutCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The list order must match the index the fragment uses: once, week, work day, everyday,
        // custom.
        target.ivRepeatType = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_once, "field 'ivRepeatType'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_week, "field 'ivRepeatType'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_work_day, "field 'ivRepeatType'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_everyday, "field 'ivRepeatType'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivRepeatType'", ImageView.class));
        // Indexes 0 to 6 hold cb_day1 to cb_day7, the order that getRepeatValue and resetRepeatDay
        // turn into day numbers 1 to 7.
        target.cbDays = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.cb_day1, "field 'cbDays'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cb_day2, "field 'cbDays'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cb_day3, "field 'cbDays'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cb_day4, "field 'cbDays'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cb_day5, "field 'cbDays'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cb_day6, "field 'cbDays'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cb_day7, "field 'cbDays'", CheckBox.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmModeEditFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the rest so that a repeat call hits the check above instead
        // of dereferencing nulled listener fields.
        this.target = null;

        target.layoutRepeat = null;
        target.ivRepeatType = null;
        target.cbDays = null;

        // Removing the listeners stops the row views from holding the fragment after unbind.
        this.layoutOnceView.setOnClickListener(null);
        this.layoutOnceView = null;
        this.layoutWeekView.setOnClickListener(null);
        this.layoutWeekView = null;
        this.layoutWorkDayView.setOnClickListener(null);
        this.layoutWorkDayView = null;
        this.layoutEverydayView.setOnClickListener(null);
        this.layoutEverydayView = null;
        this.layoutCustomView.setOnClickListener(null);
        this.layoutCustomView = null;
    }
}
