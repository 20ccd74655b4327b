/*
 * Binds ThemeModel rows into grid tiles that show a name, a preview image and a GIF marker, and
 * paints one tile as checked. Binding paints a tile checked when its layout position equals
 * defaultPosition. A click repaints every layout seen so far, checked for the clicked one and
 * unchecked for the rest, and moves both defaultPosition and checkedPositions to the clicked
 * position. A row whose themeId is -1 is drawn as a blank "no more" tile and is not given a click
 * listener here.
 */
package com.zenlevik.clock.skin;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.clock.R;
import com.zenlevik.clock.db.ThemeModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClockThemeAdapter extends BaseQuickAdapter<ThemeModel, BaseViewHolder> {
    /**
     * Holds the position of the checked tile. A click is ignored when its position is already in
     * here; otherwise the set is cleared before the new position is added.
     */
    private Set<Integer> checkedPositions = new HashSet<>();
    /**
     * Every root layout bound so far, kept so a click can repaint them all. Views compare by
     * identity, so recycled layouts are not added twice and the set grows only with distinct
     * layouts.
     */
    private Set<RelativeLayout> allLayouts = new HashSet<>();
    private Context context;
    /**
     * Defaults to 0, so the first tile is drawn checked until setDefault is called. A click moves
     * it to the clicked tile.
     */
    private int defaultPosition;

    public ClockThemeAdapter(Context context, List<ThemeModel> data) {
        super(R.layout.layout_item_clock_theme, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ThemeModel themeModel) {
        ImageView themeImg = baseViewHolder.getView(R.id.iv_skin);
        TextView tvGifTip = baseViewHolder.getView(R.id.tv_gif_tip);
        TextView tvNoMore = baseViewHolder.getView(R.id.tv_no_more);

        RelativeLayout layout = baseViewHolder.getView(R.id.layout_theme_root);
        // Theme id -1 marks the placeholder tile that the fragment appends last. It gets no
        // background change, click listener or image load.
        if (themeModel.themeId == -1) {
            baseViewHolder.setText(R.id.tv_skin_name, "");
            themeImg.setVisibility(View.INVISIBLE);
            tvNoMore.setVisibility(View.VISIBLE);
            tvGifTip.setVisibility(View.INVISIBLE);
        } else {
            baseViewHolder.setText(R.id.tv_skin_name, themeModel.name);
            // Binding paints the default tile, or the last clicked one, checked and every other
            // tile unchecked, so a rebound or recycled layout shows its own position's state.
            if (defaultPosition == baseViewHolder.getLayoutPosition()) {
                layout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_clock_theme_checked));
                allLayouts.add(layout);
                checkedPositions.add(baseViewHolder.getAdapterPosition());
            } else {
                layout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_clock_theme_unchecked));
            }
            if (!allLayouts.contains(layout))
                allLayouts.add(layout);
            layout.setOnClickListener(v -> {
                // Clicking the tile that is already checked does nothing. Otherwise each
                // remembered layout is repainted so only this one shows checked, and the position
                // is stored in both checkedPositions and defaultPosition so later binds agree with
                // the click.
                if (!checkedPositions.contains(baseViewHolder.getAdapterPosition())) {
                    for (RelativeLayout relativeLayout : allLayouts) {
                        if (!relativeLayout.equals(layout)) {
                            relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_clock_theme_unchecked));
                        } else {
                            relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_clock_theme_checked));
                        }
                    }
                    checkedPositions.clear();
                    checkedPositions.add(baseViewHolder.getAdapterPosition());
                    defaultPosition = baseViewHolder.getAdapterPosition();
                }
            });
            // Both branches set the marker's visibility, so a recycled tile never keeps the
            // previous row's GIF marker.
            if (!TextUtils.isEmpty(themeModel.gifUrl)) {
                tvGifTip.setVisibility(View.VISIBLE);
            } else {
                tvGifTip.setVisibility(View.INVISIBLE);
            }
            // skipMemoryCache together with DiskCacheStrategy.RESULT serves thumbnails from the
            // disk cache of transformed results instead of memory. The placeholder and the error
            // image share one rounded shape.
            Glide.with(context)
                .load(themeModel.url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.shape_place_holder_round)
                .error(R.drawable.shape_place_holder_round)
                .into(themeImg);
        }
    }

    /**
     * Takes effect when tiles are next bound; it does not repaint tiles already on screen.
     */
    public void setDefault(int position) {
        this.defaultPosition = position;
    }
}
