/*
 * Declares the fragment-level graph, which depends on ApplicationComponent and uses FragmentModule
 * under the Fragment scope. Six inject methods fill the fields of specific fragment types, using
 * only the bindings that ApplicationComponent exposes.
 */
package com.zenlevik.clock.di.component;

import com.zenlevik.clock.alarm.view.impl.AlarmModeEditFragment;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmEditFragment;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmFragment;
import com.zenlevik.clock.alarm.view.impl.ClockTaskFragment;
import com.zenlevik.clock.di.module.FragmentModule;
import com.zenlevik.clock.home.HomeFragment;
import com.zenlevik.clock.skin.view.impl.ClockThemeFragment;
import com.zenlevik.pluginlib.di.Scopes;

import dagger.Component;

@Component(
        dependencies = ApplicationComponent.class,
        modules =
                {
                        FragmentModule.class
                })
@Scopes.Fragment
public interface FragmentComponent {

    // Each inject overload is selected by the fragment's static type, so a new fragment class
    // needs its own method here.
    void inject(AlarmModeEditFragment fragment);

    void inject(HomeFragment fragment);

    void inject(ClockAlarmFragment fragment);

    void inject(ClockTaskFragment fragment);

    void inject(ClockAlarmEditFragment clockAlarmEditFragment);

    void inject(ClockThemeFragment clockThemeFragment);
}
