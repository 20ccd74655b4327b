package com.zenlevik.clock.home;

import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.pluginlib.base.MvpView;

/**
 * Callbacks from HomePresenter, delivered on the Android main thread because each request uses
 * observeOn(mainThread()).
 */
public interface HomeView extends MvpView {

    /**
     * 获取时钟配置成功
     *
     * @param configBean 配置bean
     */
    void getConfigSuccess(ClockConfigBean configBean);

    /**
     * 获取时钟配置失败
     */
    void getConfigFail();

    /**
     * 更新时钟配置成功
     *
     * @param configBean 配置bean
     */
    void onSetupSuccess(ClockConfigBean configBean);

    /**
     * 更新时钟配置失败
     */
    void onSetupFail();

}
