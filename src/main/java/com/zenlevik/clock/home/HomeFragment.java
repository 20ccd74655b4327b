/*
 * Settings screen for the clock. It shows two switch rows (skin auto change and second sound) and
 * two navigation rows (theme and alarm), and hands loading and saving to HomePresenter through the
 * HomeView callbacks. The fields skinAutoChange and openSecondSound hold the last values the
 * presenter confirmed. Toggling a switch sends both flags and disables that switch until the
 * presenter answers, and each callback redraws both switches from those fields.
 */
package com.zenlevik.clock.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.view.impl.ClockAlarmFragment;
import com.zenlevik.clock.di.component.ApplicationComponent;
import com.zenlevik.clock.di.component.DaggerFragmentComponent;
import com.zenlevik.clock.skin.view.impl.ClockThemeFragment;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.util.ToastUtil;
import com.zenlevik.pluginlib.view.SetupItemView;
import com.zenlevik.pluginlib.view.TitleView;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements SetupItemView.OnSetupItemClickListener, HomeView {

    @BindView(R.id.set_up_skin)
    SetupItemView itemSkin;

    @BindView(R.id.set_up_clock_change)
    SetupItemView itemAutoChange;

    @BindView(R.id.set_up_clock_sound)
    SetupItemView itemSound;

    @BindView(R.id.set_up_clock_alarm)
    SetupItemView itemAlarm;

    @Inject
    HomePresenter homePresenter;

    /**
     * These are the last confirmed config values. They stay false until a load or update succeeds,
     * and the failure callbacks fall back to them.
     */
    private boolean skinAutoChange;
    private boolean openSecondSound;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // This casts the application context to ClockApplication, so the fragment only works
        // inside that application. Injection must finish here before initView uses homePresenter.
        ApplicationComponent component = ((ClockApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder().applicationComponent(component).build().inject(this);

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_setting;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.title_clock);
        titleView.clickLeft(v -> doBack());

        // The view has to be attached before the presenter's requests complete, because their
        // callbacks reach the screen through getMvpView().
        homePresenter.attachView(this);

        itemSkin.setOnItemClickListener(this);
        itemAutoChange.setOnItemClickListener(this);
        itemSound.setOnItemClickListener(this);
        itemAlarm.setOnItemClickListener(this);

    }

    @Override
    protected void init() {
        homePresenter.init();
    }

    @Override
    public void onItemClicked(SetupItemView setupItemView, boolean isChecked) {
        switch (setupItemView.getId()) {

            case R.id.set_up_skin:
                start(ClockThemeFragment.getInstance());
                break;

            case R.id.set_up_clock_change:
                // Only the changed flag takes the new switch value; the other flag keeps its
                // cached value. For example, turning auto change on while openSecondSound is false
                // sends setupConfig(true, false). The switch stays disabled until onSetupSuccess
                // or onSetupFail enables it again.
                itemAutoChange.setSwitchBtnEnable(false);
                homePresenter.setupConfig(isChecked, openSecondSound);
                break;

            case R.id.set_up_clock_sound:
                itemSound.setSwitchBtnEnable(false);
                homePresenter.setupConfig(skinAutoChange, isChecked);
                break;

            case R.id.set_up_clock_alarm:
                start(ClockAlarmFragment.newInstance());
                break;
        }
    }


    /**
     * 获取配置成功
     *
     * @param configBean 配置对象
     */
    @Override
    public void getConfigSuccess(ClockConfigBean configBean) {
        skinAutoChange = configBean.isSkinAutoChange();
        openSecondSound = configBean.isOpenSecondSound();
        itemAutoChange.setSwitchBtnChecked(skinAutoChange);
        itemSound.setSwitchBtnChecked(openSecondSound);
    }

    /**
     * 获取配置失败
     */
    @Override
    public void getConfigFail() {
        // A failed load leaves the cached values as they were and only redraws the switches from
        // them.
        itemAutoChange.setSwitchBtnChecked(skinAutoChange);
        itemSound.setSwitchBtnChecked(openSecondSound);
    }

    @Override
    public void onSetupSuccess(ClockConfigBean configBean) {
        // Both switches are enabled again and take the values the presenter saved, so the cache
        // matches what the server accepted.
        itemAutoChange.setSwitchBtnEnable(true);
        itemSound.setSwitchBtnEnable(true);
        skinAutoChange = configBean.isSkinAutoChange();
        openSecondSound = configBean.isOpenSecondSound();
        itemAutoChange.setSwitchBtnChecked(skinAutoChange);
        itemSound.setSwitchBtnChecked(openSecondSound);
    }

    @Override
    public void onSetupFail() {
        showMsg(context.getString(R.string.system_setup_fail));
        itemAutoChange.setSwitchBtnEnable(true);
        itemSound.setSwitchBtnEnable(true);
        // This puts the switches back to the last confirmed values, which undoes the user's toggle
        // on screen.
        itemAutoChange.setSwitchBtnChecked(skinAutoChange);
        itemSound.setSwitchBtnChecked(openSecondSound);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onDestroy() {
        // destroy() runs before detachView() and pairs with the bus subscription made in the
        // presenter's init().
        super.onDestroy();
        homePresenter.destroy();
        homePresenter.detachView();
    }
}
