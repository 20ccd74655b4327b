/*
 * Serves the theme picker view from two local stores and one remote call. The current skin comes
 * from the clock config JSON kept in ConfigPreference, the theme list comes from ThemeRepository,
 * and a new choice is sent through ClockService.updateConfig. Each result is reported through the
 * attached ClockSkinView's success or fail callbacks, so a view must be attached before any of
 * these methods run.
 */
package com.zenlevik.clock.skin.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.api.setting.clock.ClockConfigUpdateReq;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.setting.clock.ClockThemeBean;
import com.zenlevik.clock.ConfigPreference;
import com.zenlevik.clock.db.ThemeModel;
import com.zenlevik.clock.db.ThemeRepository;
import com.zenlevik.clock.skin.view.ClockSkinView;
import com.zenlevik.pluginlib.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClockThemePresenter extends BasePresenter<ClockSkinView> {
    private ClockService clockService;
    private ThemeRepository themeRepository;
    private ConfigPreference configPreference;

    @Inject
    public ClockThemePresenter(ClockService clockService, ThemeRepository themeRepository, ConfigPreference configPreference) {
        this.clockService = clockService;
        this.themeRepository = themeRepository;
        this.configPreference = configPreference;
    }

    public void getDefaultClockSkin() {
        String config = configPreference.getClockConfig();
        // A missing config and a config without a skin both end in getDefaultThemeFail.
        if (TextUtils.isEmpty(config)) {
            getMvpView().getDefaultThemeFail();
        } else {
            ClockConfigBean configBean = new Gson().fromJson(config, ClockConfigBean.class);
            if (configBean.getSkin() != null) {
                getMvpView().getDefaultThemeSuccess(configBean.getSkin());
            } else {
                getMvpView().getDefaultThemeFail();
            }
        }
    }

    public void getClockSkins() {
        List<ThemeModel> themeModelList = themeRepository.queryThemeList();
        // A null or empty list is reported as failure. Otherwise the repository's own list object
        // is handed to the view, which may add to it.
        if (themeModelList == null || themeModelList.size() == 0) {
            getMvpView().getClockThemeFail();
        } else {
            getMvpView().getClockThemeSuccess(themeModelList);
        }
    }

    public void setClockTheme(ClockThemeBean clockSkinBean) {
        String config = configPreference.getClockConfig();
        // The stored config is parsed and its skin replaced. The request carries the config's two
        // existing flags plus the new theme id, so those flags are resent unchanged.
        ClockConfigBean clockConfigBean = new Gson().fromJson(config, ClockConfigBean.class);
        clockConfigBean.setSkin(clockSkinBean);

        ClockConfigUpdateReq req = new ClockConfigUpdateReq(clockConfigBean.isSkinAutoChange(), clockConfigBean.isOpenSecondSound(),
                clockSkinBean.getThemeId());
        // The request runs on the io scheduler and its callbacks return on the main thread. The
        // new config is written to ConfigPreference only after a successful response, so a failed
        // call leaves the stored skin as it was.
        clockService.updateConfig(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        getMvpView().setClockThemeSuccess();
                        configPreference.setClockConfig(clockConfigBean.toString());
                    } else {
                        getMvpView().setClockThemeFail();
                    }
                },e->{
                    // An error shows its message and then reports failure, which lets the view
                    // close its progress dialog.
                    getMvpView().showMsg(e.getMessage());
                    getMvpView().setClockThemeFail();
                });
    }
}
