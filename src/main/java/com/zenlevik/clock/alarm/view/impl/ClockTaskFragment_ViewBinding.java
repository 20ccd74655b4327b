/*
 * Binds ClockTaskFragment's two switches and two grids from its root view by id and type, and
 * clears them on unbind.
 */
package com.zenlevik.clock.alarm.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.clock.R;

public class ClockTaskFragment_ViewBinding implements Unbinder {
  private ClockTaskFragment target;

  @UiThread
  public ClockTaskFragment_ViewBinding(ClockTaskFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given type,
    // naming the field in the message.
    target.sbClockWeather = Utils.findRequiredViewAsType(source, R.id.sb_clock_weather, "field 'sbClockWeather'", SwitchCompat.class);
    target.rvClockWeather = Utils.findRequiredViewAsType(source, R.id.rv_clock_weather, "field 'rvClockWeather'", RecyclerView.class);
    target.sbClockContent = Utils.findRequiredViewAsType(source, R.id.sb_clock_content, "field 'sbClockContent'", SwitchCompat.class);
    target.rvClockContent = Utils.findRequiredViewAsType(source, R.id.rv_clock_content, "field 'rvClockContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a repeated unbind fails fast on the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views from a destroyed layout.
    target.sbClockWeather = null;
    target.rvClockWeather = null;
    target.sbClockContent = null;
    target.rvClockContent = null;
  }
}
