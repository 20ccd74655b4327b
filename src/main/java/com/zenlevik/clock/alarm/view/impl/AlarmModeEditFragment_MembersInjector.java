/*
 * Sets the fragment's injected eventBus field from a provider. injectMembers rejects a null
 * fragment with a NullPointerException, then takes a value from the provider. injectEventBus makes
 * the same assignment without the null check. The constructor's assert only runs with assertions
 * enabled, and create just calls the constructor.
 */
package com.zenlevik.clock.alarm.view.impl;

import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmModeEditFragment_MembersInjector
implements MembersInjector<AlarmModeEditFragment> {
    private final Provider<RxEventBus> eventBusProvider;

    public AlarmModeEditFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
        assert (eventBusProvider != null);
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<AlarmModeEditFragment> create(Provider<RxEventBus> eventBusProvider) {
        return new AlarmModeEditFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(AlarmModeEditFragment alarmModeEditFragment) {
        if (alarmModeEditFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        alarmModeEditFragment.eventBus = this.eventBusProvider.get();
    }

    public static void injectEventBus(AlarmModeEditFragment alarmModeEditFragment, Provider<RxEventBus> eventBusProvider) {
        alarmModeEditFragment.eventBus = eventBusProvider.get();
    }
}
