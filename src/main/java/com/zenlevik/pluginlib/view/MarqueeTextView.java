/*
 * A single-line TextView that waits a set delay after each new text before it starts scrolling as
 * a marquee. Setting text clears the ellipsize, drops any pending start and posts a fresh one. The
 * posted task then switches to MARQUEE if the marquee is still enabled. The task reaches the view
 * only through a weak reference.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class MarqueeTextView extends TextView {
    /**
     * Turning this off sets END ellipsize at once, but turning it back on does not restart
     * scrolling until the next text change.
     */
    private boolean isEnableMarquee = true;
    /**
     * Delay in milliseconds for postDelayed; the two-argument setter overwrites it, and later
     * calls keep using the new value.
     */
    private long     delay          = 1500;
    private DelayPalyTask delayPalyTask;

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean isFocused() {
        // TextView only animates MARQUEE while focused or selected, so always reporting focus lets
        // it scroll without real input focus.
        return true;
    }

    public void setEnableMarquee(boolean isMarquee) {
        //如果状态改变，要更新
        if (isMarquee != isEnableMarquee) {
            isEnableMarquee = isMarquee;
            //如果不应该跑马灯，就改为末尾省略
            if (!isEnableMarquee) {
                setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    public void setDelayMarqueeText(CharSequence text) {
        //和原来数据一样就省略
        if (TextUtils.isEmpty(getText()) || !TextUtils.equals(getText(), text)) {
            setText(text);
            //每次设置文字需要重新播放跑马灯
            if (isEnableMarquee) {
                delayMaquee();
            }
        }
    }

    public void setDelayMarqueeText(CharSequence text, long delay) {
        this.delay = delay;
        setDelayMarqueeText(text);
    }

    /**
     * Removing before posting keeps at most one pending start, so rapid calls restart the wait:
     * with delay 1500, calls 1 s apart start scrolling 1500 ms after the second.
     */
    private void delayMaquee() {
        //每次重置需要把原来的跑马灯复位
        setEllipsize(null);
        //移除消息
        removeCallbacks(delayPalyTask);
        //重新延时播放
        postDelayed(delayPalyTask, delay);
    }

    private void init() {
        //可以获取焦点
        setFocusable(true);
        //跑马灯的次数为无限
        setMarqueeRepeatLimit(-1);
        //单行字符
        setSingleLine(true);
        //跑马灯默认效果的设置
        setHorizontallyScrolling(true);
        delayPalyTask = new DelayPalyTask(this);
    }

    private final static class DelayPalyTask implements Runnable {

        private final WeakReference<MarqueeTextView> marqueeText;

        private DelayPalyTask(MarqueeTextView text) {
            marqueeText = new WeakReference<>(text);

        }


        @Override
        public void run() {
            MarqueeTextView text = marqueeText.get();
            // Re-checked because the marquee may have been disabled while the task was waiting.
            if (text != null && text.isEnableMarquee) {
                text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
        }
    }
}
