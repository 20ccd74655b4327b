/*
 * Binds TaskBean cells to a layout the caller chooses; that layout must hold tv_task_name,
 * iv_task_cover and iv_task_selected.
 */
package com.zenlevik.clock.alarm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.clock.R;
import com.zenlevik.clock.alarm.TaskBean;

import java.util.List;

/**
 * A cell per task: cover, name, and a mark while it is selected.
 */
public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public TaskAdapter(Context context, int layoutResId, List<TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        helper.setText(R.id.tv_task_name, item.getAppName());
        ImageView cover = helper.getView(R.id.iv_task_cover);
        cover.setImageResource(item.getAppCover());
        // INVISIBLE rather than GONE keeps the mark's space, so a cell keeps its size when it is
        // selected or cleared.
        helper.getView(R.id.iv_task_selected).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
