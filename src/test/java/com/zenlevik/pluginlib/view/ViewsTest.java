/*
 * Robolectric tests that build the plug-in's custom views inside a started AppCompatActivity,
 * press them through findViewById and performClick, and check both their visible state and the
 * callbacks they fire. Each listener appends a short string to the shared calls list, so one list
 * assertion checks which callbacks ran and in what order. JUnit 4 makes a new test object for each
 * test method, so calls starts empty in every test.
 */
package com.zenlevik.pluginlib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenlevik.clock.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the views get a live
        // themed context and the main looper can run their posted work.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void setupRowsReportTheirSwitchOrTheirRowClick() {
        // The screen is inflated with no parent and never attached; the test only checks clicks,
        // visibility and text on it.
        View screen = LayoutInflater.from(activity).inflate(R.layout.fragment_clock_setting, null);
        SetupItemView switchRow = screen.findViewById(R.id.set_up_clock_change);
        SetupItemView entryRow = screen.findViewById(R.id.set_up_skin);
        // Each callback is recorded as "viewId:checked", so the row that fired and the state it
        // reported are both asserted at the end.
        SetupItemView.OnSetupItemClickListener listener = (row, checked) -> calls.add(row.getId() + ":" + checked);
        switchRow.setOnItemClickListener(listener);
        entryRow.setOnItemClickListener(listener);

        // The skin row is expected to be an entry row: its switch is hidden and its entrance arrow
        // shows.
        assertEquals(View.GONE, entryRow.findViewById(R.id.switch_btn).getVisibility());
        assertEquals(View.VISIBLE, entryRow.findViewById(R.id.iv_entrance).getVisibility());
        assertEquals(activity.getString(R.string.clock_auto_change),
                ((TextView) switchRow.findViewById(R.id.tv_function)).getText().toString());
        // The expected record for this click is true, which means the switch starts off and this
        // click turns it on.
        switchRow.findViewById(R.id.switch_btn).performClick();
        // A click on the row's root reports checked as false.
        entryRow.findViewById(R.id.layout_root).performClick();
        switchRow.setItemEnable(false);
        assertFalse(switchRow.findViewById(R.id.switch_btn).isClickable());

        assertEquals(List.of(R.id.set_up_clock_change + ":true", R.id.set_up_skin + ":false"), calls);
    }

    @Test
    public void titleBarAndClearableFieldReact() {
        // Passing null attributes builds the title bar from code alone.
        TitleView title = new TitleView(activity, null);
        title.centerTitle("闹钟");
        title.clickLeft(v -> calls.add("back"));
        title.clickRight(v -> calls.add("right"));
        // The text set by rightTitle goes to the same right-side listener as the image.
        title.rightTitle(R.string.common_ok);
        title.findViewById(R.id.tv_title_right).performClick();
        // Showing a right image hides the right text view, as the next assertion checks.
        title.rightImage(R.drawable.ic_title_add);
        assertEquals(View.GONE, title.findViewById(R.id.tv_title_right).getVisibility());
        title.findViewById(R.id.iv_title_right).performClick();
        title.findViewById(R.id.tv_title_left).performClick();
        // Disabling the right side after the clicks leaves calls unchanged.
        title.rightClickable(false);
        assertFalse(title.findViewById(R.id.iv_title_right).isEnabled());
        assertEquals("闹钟", ((TextView) title.findViewById(R.id.tv_title_center)).getText().toString());
        // "right" appears twice, once from the text click and once from the image click, followed
        // by "back" from the left side.
        assertEquals(List.of("right", "right", "back"), calls);

        ClearableEditText field = new ClearableEditText(activity, null);
        // With a maximum length of 3, "abcdef" is cut down to "abc".
        field.setMaxLength(3);
        field.setText("abcdef");
        assertEquals("abc", field.getText().toString());
        // The clear button is found by its position as the second child, so this depends on the
        // order in which the field adds its children.
        View clear = field.getChildAt(1);
        assertEquals(View.VISIBLE, clear.getVisibility());
        // With no clear listener set, the click empties the field.
        clear.performClick();
        assertEquals("", field.getText().toString());
        // A maximum length of 0 removes the limit, so all six characters are kept.
        field.setMaxLength(0);
        field.setText("abcdef");
        // Once a clear listener is set, the click calls it instead of clearing: the text stays
        // "abcdef" and "clear" is the last record.
        field.setOnClearClickListener(() -> calls.add("clear"));
        clear.performClick();
        assertEquals("abcdef", field.getText().toString());
        assertEquals("clear", calls.get(calls.size() - 1));
    }

    @Test
    public void marqueeLoadingOverlayAndWheelPicker() {
        MarqueeTextView marquee = new MarqueeTextView(activity);
        // The view is attached so that its delayed posts run on the main looper.
        activity.setContentView(marquee);
        marquee.setDelayMarqueeText("一段很长很长的滚动文字");
        // The marquee does not start right away; until the delay has passed, ellipsize is still
        // null.
        assertNull(marquee.getEllipsize());
        // Running the main looper for 1600 ms carries out the work posted within that time, which
        // switches on the marquee.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
        // Equal text in a new String object keeps MARQUEE at once, without waiting for the delay
        // again.
        marquee.setDelayMarqueeText(new String("一段很长很长的滚动文字"));
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
        marquee.setEnableMarquee(false);
        assertEquals(TextUtils.TruncateAt.END, marquee.getEllipsize());

        FullScreenLoadingView loading = new FullScreenLoadingView(activity);
        assertEquals(View.GONE, loading.getVisibility());
        loading.setVisibility(View.VISIBLE);
        long now = SystemClock.uptimeMillis();
        // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState) builds a down event at
        // (1,1). Once the overlay is visible it consumes this event.
        assertTrue(loading.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));

        WheelPicker picker = new WheelPicker(activity, null);
        picker.setData(List.of("上午", "下午"));
        // The second setData replaces the first list, and position 2 is valid only because the new
        // list has three items.
        picker.setData(List.of("12", "01", "02"));
        picker.setSelectedItemPosition(2);
        assertEquals(2, picker.getCurrentItemPosition());
        // getValue is used as an index into the displayed values, so it must match the selected
        // position, 2, which gives "02".
        assertEquals("02", picker.getDisplayedValues()[picker.getValue()]);
    }
}
