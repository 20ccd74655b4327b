package com.zenlevik.pluginlib.callback;

/**
 * Receives the position of the element to delete after a swipe.
 */
public interface SwipeDeleteCallBack {

    /**
     * 侧滑删除
     *
     * @param position 元素所在的位置
     */
    void onDelete(int position);
}
