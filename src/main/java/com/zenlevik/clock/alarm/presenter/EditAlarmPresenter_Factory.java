/*
 * Builds an EditAlarmPresenter on request: get asks each provider for a ClockService and an
 * AlarmRepository, passes them to the constructor, then hands the new object to the members
 * injector for field injection before returning it. Every get call constructs a fresh presenter,
 * and create is a static shortcut to the constructor.
 */
package com.zenlevik.clock.alarm.presenter;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.clock.db.AlarmRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditAlarmPresenter_Factory
implements Factory<EditAlarmPresenter> {
    private final MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector;
    private final Provider<ClockService> clockServiceProvider;
    private final Provider<AlarmRepository> alarmRepositoryProvider;

    public EditAlarmPresenter_Factory(MembersInjector<EditAlarmPresenter> membersInjector, Provider<ClockService> clockServiceProvider, Provider<AlarmRepository> alarmRepositoryProvider) {
        // The asserts reject null arguments only when the JVM runs with assertions enabled;
        // otherwise a null is stored and only fails later, inside get.
        assert (membersInjector != null);
        this.editAlarmPresenterMembersInjector = membersInjector;
        assert (clockServiceProvider != null);
        this.clockServiceProvider = clockServiceProvider;
        assert (alarmRepositoryProvider != null);
        this.alarmRepositoryProvider = alarmRepositoryProvider;
    }

    @Override
    public EditAlarmPresenter get() {
        return MembersInjectors.injectMembers(this.editAlarmPresenterMembersInjector, new EditAlarmPresenter(this.clockServiceProvider.get(), this.alarmRepositoryProvider.get()));
    }

    public static Factory<EditAlarmPresenter> create(MembersInjector<EditAlarmPresenter> membersInjector, Provider<ClockService> clockServiceProvider, Provider<AlarmRepository> alarmRepositoryProvider) {
        return new EditAlarmPresenter_Factory(membersInjector, clockServiceProvider, alarmRepositoryProvider);
    }
}
