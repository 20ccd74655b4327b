package com.zenlevik.pluginlib.base;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Screens slide in from the left and fade when they leave.
 */
public class PluginFragmentAnimation extends FragmentAnimator {
    public PluginFragmentAnimation() {
        super(android.R.anim.slide_in_left, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
