/*
 * Looks up the preview ImageView and the theme RecyclerView in the given root view and assigns
 * them to the fragment's fields. unbind nulls both fields and drops the fragment reference, so it
 * can succeed only once.
 */
package com.zenlevik.clock.skin.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.clock.R;

public class ClockThemeFragment_ViewBinding implements Unbinder {
  private ClockThemeFragment target;

  @UiThread
  public ClockThemeFragment_ViewBinding(ClockThemeFragment target, View source) {
    this.target = target;

    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_theme, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockThemeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
    target.recyclerView = null;
  }
}
