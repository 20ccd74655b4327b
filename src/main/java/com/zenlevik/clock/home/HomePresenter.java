/*
 * Presenter behind the clock settings screen. init() subscribes to SyncConfigEvent on the bus and
 * then sends three ClockService queries. The config result is cached as a string in
 * ConfigPreference and pushed to the view, while the alarm and theme lists go straight into their
 * repositories. setupConfig reads the cached string back, changes two flags and sends an update,
 * and it writes the cache again only after the server accepts. Every request runs on the IO
 * scheduler and reports on the main thread, so view callbacks can touch widgets.
 */
package com.zenlevik.clock.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.api.setting.clock.ClockConfigUpdateReq;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.clock.ConfigPreference;
import com.zenlevik.clock.db.AlarmRepository;
import com.zenlevik.clock.db.ThemeRepository;
import com.zenlevik.clock.event.SyncConfigEvent;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {

    private static final String TAG = "HomePresenter";

    private RxEventBus eventBus;

    private ClockService clockService;

    private AlarmRepository alarmRepository;
    private ThemeRepository themeRepository;

    private ConfigPreference configPreference;

    @Inject
    public HomePresenter(RxEventBus eventBus, ClockService clockService, AlarmRepository alarmRepository,
                         ThemeRepository themeRepository, ConfigPreference configPreference) {
        this.eventBus = eventBus;
        this.clockService = clockService;
        this.alarmRepository = alarmRepository;
        this.themeRepository = themeRepository;
        this.configPreference = configPreference;
    }


    public void init() {
        registerEventBus();
        getClockConfig();
        getClockAlarms();
        getClockThemes();
    }

    private void registerEventBus() {
        // A config sync fetches the config again and an alarm sync fetches the alarms again.
        // Config is checked first, so an event marked as both only refreshes the config. Themes
        // are never refreshed from here.
        eventBus.subscribe(SyncConfigEvent.class, syncConfigEvent -> {
            if (syncConfigEvent.isConfig()) {
                getClockConfig();
            } else if (syncConfigEvent.isAlarm()) {
                getClockAlarms();
            }
        });
    }


    private void getClockConfig() {
        clockService.queryConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resp -> {
                            if (resp.isSuccessful()) {
                                // setupConfig later parses this cached string with Gson, so
                                // ClockConfigBean's toString must give JSON that parses back into
                                // the bean.
                                configPreference.setClockConfig(resp.body().toString());
                                getMvpView().getConfigSuccess(resp.body());
                            } else {
                                // An unsuccessful response and a thrown error both end in
                                // getConfigFail, which keeps the view's cached flags.
                                getMvpView().getConfigFail();
                            }
                        },
                        e -> {
                            StockholmLogger.e(TAG, "getClockConfig: " + e.toString());
                            getMvpView().getConfigFail();
                        }
                );
    }

    private void getClockAlarms() {
        clockService.queryAlarms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resp -> {
                            if (resp.isSuccessful()) {
                                // Failures here are only printed with printStackTrace; the view is
                                // not told.
                                alarmRepository.saveAlarmList(resp.body());
                            }
                        },
                        Throwable::printStackTrace
                );
    }

    private void getClockThemes() {
        clockService.queryThemes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resp -> {
                            if (resp.isSuccessful()) {
                                themeRepository.initThemeList(resp.body());
                            }
                        },
                        Throwable::printStackTrace
                );
    }


    /**
     * 开启关闭自动更换皮肤和第二秒响铃
     *
     * @param skinAutoChange  自动更换皮肤
     * @param openSecondSound 是否响铃
     */

    public void setupConfig(boolean skinAutoChange, boolean openSecondSound) {
        String config = configPreference.getClockConfig();
        // If no config is cached, for example because no load has succeeded yet, the update fails
        // at once without a network call.
        if (TextUtils.isEmpty(config)) {
            getMvpView().onSetupFail();
        } else {
            ClockConfigBean configBean = new Gson().fromJson(config, ClockConfigBean.class);
            configBean.setSkinAutoChange(skinAutoChange);
            configBean.setOpenSecondSound(openSecondSound);
            // The request carries the two new flags and the theme id of the cached skin, so the
            // theme id sent is the one from the last cached config.
            ClockConfigUpdateReq configUpdateReq = new ClockConfigUpdateReq(skinAutoChange,
                    openSecondSound,
                    configBean.getSkin().getThemeId());
            clockService.updateConfig(configUpdateReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            resp -> {
                                if (resp.isSuccessful()) {
                                    // The cache and the view only take the new flags after the
                                    // server accepts them. On failure the cached string keeps the
                                    // old values.
                                    configPreference.setClockConfig(configBean.toString());
                                    getMvpView().onSetupSuccess(configBean);
                                } else {
                                    getMvpView().onSetupFail();
                                }
                            },
                            t -> {
                                StockholmLogger.e(TAG, t.getMessage());
                                getMvpView().onSetupFail();
                            }
                    );
        }
    }

    public void destroy() {
        eventBus.unsubscribe();
    }
}
