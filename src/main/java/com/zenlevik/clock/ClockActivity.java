package com.zenlevik.clock;

import com.zenlevik.clock.home.HomeFragment;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.base.PluginBaseActivity;

/**
 * The activity the host launches; it opens on the clock's home screen.
 */
public class ClockActivity extends PluginBaseActivity {
    @Override
    public BaseFragment rootFragment() {
        return HomeFragment.newInstance();
    }
}
