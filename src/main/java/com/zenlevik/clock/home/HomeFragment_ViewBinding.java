/*
 * ButterKnife binding that fills HomeFragment's four SetupItemView fields from the inflated layout
 * and clears them again on unbind.
 */
package com.zenlevik.clock.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.clock.R;
import com.zenlevik.pluginlib.view.SetupItemView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not a
    // SetupItemView. The error message names the field.
    target.itemSkin = Utils.findRequiredViewAsType(source, R.id.set_up_skin, "field 'itemSkin'", SetupItemView.class);
    target.itemAutoChange = Utils.findRequiredViewAsType(source, R.id.set_up_clock_change, "field 'itemAutoChange'", SetupItemView.class);
    target.itemSound = Utils.findRequiredViewAsType(source, R.id.set_up_clock_sound, "field 'itemSound'", SetupItemView.class);
    target.itemAlarm = Utils.findRequiredViewAsType(source, R.id.set_up_clock_alarm, "field 'itemAlarm'", SetupItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time throws. The target is cleared first, so the binding no longer
    // holds a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSkin = null;
    target.itemAutoChange = null;
    target.itemSound = null;
    target.itemAlarm = null;
  }
}
