/*
 * Screen for picking a clock skin: a four-column grid of themes, a large preview above it and an
 * OK button in the title bar. initView attaches the presenter and installs an adapter holding only
 * the placeholder tile, then init asks the presenter for the current skin and the theme list.
 * Tapping a theme fills selectedTheme and previews its GIF or still image. OK sends the selection
 * to the presenter only if it differs from the current skin, and a successful save makes it the
 * new current skin.
 */
package com.zenlevik.clock.skin.view.impl;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.api.setting.clock.ClockThemeBean;
import com.zenlevik.clock.ClockApplication;
import com.zenlevik.clock.R;
import com.zenlevik.clock.db.ThemeModel;
import com.zenlevik.clock.di.component.ApplicationComponent;
import com.zenlevik.clock.di.component.DaggerFragmentComponent;
import com.zenlevik.clock.skin.ClockThemeAdapter;
import com.zenlevik.clock.skin.presenter.ClockThemePresenter;
import com.zenlevik.clock.skin.view.ClockSkinView;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.util.ToastUtil;
import com.zenlevik.pluginlib.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClockThemeFragment extends BaseFragment implements ClockSkinView {
    @Inject
    ClockThemePresenter clockThemePresenter;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.recycler_theme)
    RecyclerView recyclerView;

    private ClockThemeAdapter adapter;
    /**
     * defaultTheme is the skin saved in config. selectedTheme is the tapped theme that is not yet
     * saved, and it is cleared after a successful save.
     */
    private ClockThemeBean defaultTheme;
    private ClockThemeBean selectedTheme;

    // Placeholder item shown as the last grid cell ("no more" tile)
    private ThemeModel defaultThemeIcon = new ThemeModel(-1L);

    public static ClockThemeFragment getInstance(){
        Bundle bundle = new Bundle();
        ClockThemeFragment clockThemeFragment = new ClockThemeFragment();
        clockThemeFragment.setArguments(bundle);
        return clockThemeFragment;
    }

    @Override
    protected void initInject() {
        // Builds a fragment component on top of the application's component and injects
        // clockThemePresenter. initView depends on this field having been filled.
        ApplicationComponent applicationComponent = ((ClockApplication)context.getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_theme_setting;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this,view);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        clockThemePresenter.attachView(this);

        titleView.centerTitle(R.string.title_skin);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(v->{
            doBack();
        });
        titleView.clickRight(v->{
            clickOkBtn();
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter starts with just the placeholder tile, so the grid has a cell before the
        // theme list arrives.
        List<ThemeModel> list = new ArrayList<>();
        list.add(defaultThemeIcon);
        adapter = new ClockThemeAdapter(context,list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void init() {
        // The default skin is requested first so defaultTheme is already set when
        // getClockThemeSuccess searches for its position. Both presenter calls run synchronously
        // on local data.
        clockThemePresenter.getDefaultClockSkin();
        clockThemePresenter.getClockSkins();
    }

    private void clickOkBtn(){
        // Nothing happens when no theme has been tapped, or when the tapped theme equals the saved
        // one by ClockThemeBean.equals.
        if(selectedTheme!=null&&!selectedTheme.equals(defaultTheme)){
            showProgressDialog();
            clockThemePresenter.setClockTheme(selectedTheme);
        }
    }

    @Override
    public void getDefaultThemeSuccess(ClockThemeBean skinBean) {
        defaultTheme = skinBean;
        Glide.with(activity)
            .load(skinBean.getUrl())
            .placeholder(R.drawable.shape_place_holder_round)
            .error(R.drawable.shape_place_holder_round)
            .into(ivPreview);
    }

    @Override
    public void getDefaultThemeFail() {
    }

    @Override
    public void getClockThemeSuccess(List<ThemeModel> themeModelList) {
        // The placeholder is appended so it is always the last cell, which the click listener
        // below relies on.
        themeModelList.add(defaultThemeIcon);
        adapter.setNewData(themeModelList);
        // Finds the index of the saved theme. If defaultTheme is null or nothing matches, the loop
        // runs past the end. For example, with 3 themes plus the placeholder, defaultPosition
        // becomes 4, so no tile is drawn checked.
        int defaultPosition = 0;
        for (ThemeModel themeModel : themeModelList) {
            if (defaultTheme!=null&& defaultTheme.getThemeId() == themeModel.themeId) {
                break;
            }
            defaultPosition++;
        }
        adapter.setDefault(defaultPosition);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the last cell, the placeholder, are ignored.
                if (position == adapter.getData().size() - 1) {
                    return;
                }
                // selectedTheme is rebuilt from the tapped row's id, name, package name and url.
                selectedTheme = new ClockThemeBean();
                ThemeModel skinBean = (ThemeModel) adapter.getItem(position);
                selectedTheme.setThemeId(skinBean.themeId);
                selectedTheme.setName(skinBean.name);
                selectedTheme.setPackageName(skinBean.packageName);
                selectedTheme.setUrl(skinBean.url);
                // The preview uses the animated GIF when gifUrl is non-empty and falls back to the
                // still url otherwise.
                if (!TextUtils.isEmpty(skinBean.gifUrl)) {
                    Glide.with(activity).load(skinBean.gifUrl).asGif()
                        .error(R.drawable.shape_place_holder_round)
                        .placeholder(R.drawable.shape_place_holder_round)
                        .into(ivPreview);
                } else {
                    Glide.with(activity).load(skinBean.url)
                        .error(R.drawable.shape_place_holder_round)
                        .placeholder(R.drawable.shape_place_holder_round)
                        .into(ivPreview);
                }
            }
        });
    }

    @Override
    public void getClockThemeFail() {
    }

    @Override
    public void setClockThemeSuccess() {
        dismissProgressDialog();
        // The saved theme becomes the current one and the selection is cleared, so pressing OK
        // again does nothing until another tap.
        defaultTheme = selectedTheme;
        selectedTheme = null;

    }

    @Override
    public void setClockThemeFail() {
        // Only the dialog is closed; selectedTheme is kept so pressing OK can retry the save.
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }
}
