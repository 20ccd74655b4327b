/*
 * Callbacks that ClockThemePresenter uses to report the current skin, the theme list and the
 * outcome of saving a new theme, each as a success and fail pair.
 */
package com.zenlevik.clock.skin.view;

import com.zenlevik.api.setting.clock.ClockThemeBean;
import com.zenlevik.clock.db.ThemeModel;
import com.zenlevik.pluginlib.base.MvpView;

import java.util.List;

public interface ClockSkinView extends MvpView {
    void getDefaultThemeSuccess(ClockThemeBean skinBean);
    void getDefaultThemeFail();
    void getClockThemeSuccess(List<ThemeModel> themeModelList);
    void getClockThemeFail();
    void setClockThemeSuccess();
    void setClockThemeFail();
}
