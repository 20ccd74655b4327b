/*
 * Builds a title view, a search placeholder and a search view by hand in a bare activity and links
 * them through SearchUtil. Tapping the placeholder switches to search mode: the search view is
 * shown, the title hidden, and the placeholder text collapses to max height 0. Cancel reverses
 * this and restores max height 100. The listener receives the trimmed keyword for text input and
 * onNoResult otherwise, and the dismiss listener runs last.
 */
package com.zenlevik.pluginlib.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.view.TitleView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void placeholderOpensSearchThatReportsTrimmedTextAndCancelCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleView titleView = new TitleView(activity, null);
        SearchFakerView faker = new SearchFakerView(activity, null);
        SearchView searchView = new SearchView(activity, null);
        root.addView(titleView);
        root.addView(faker);
        root.addView(searchView);
        activity.setContentView(root);
        // The search view starts hidden so the test can see the tap reveal it.
        searchView.setVisibility(View.GONE);

        // SearchUtil is given all three views, and each view is given the util so its taps reach
        // it.
        SearchUtil searchUtil = new SearchUtil(activity);
        searchUtil.init(titleView, faker, searchView);
        faker.setSearchUtil(searchUtil);
        searchView.setSearchUtil(searchUtil);
        List<String> calls = new ArrayList<>();
        searchView.setOnSearchListener(new SearchListener() {
            @Override
            public void onNoResult() {
                calls.add("none");
            }

            @Override
            public void onSearch(String keyword) {
                calls.add(keyword);
            }
        });
        searchView.setOnDismissListener(() -> calls.add("dismiss"));

        faker.findViewById(R.id.layout_search_faker).performClick();
        // The switch is animated; idling 400 ms lets it finish before the visibility checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, searchView.getVisibility());
        assertEquals(View.GONE, titleView.getVisibility());
        assertEquals(0, faker.tvSearch.getMaxHeight());

        searchView.setInputText(" cat\n");
        searchView.setInputText("");
        searchView.findViewById(R.id.tv_search_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // " cat\n" is reported as "cat". Clearing the text and cancelling together give two
        // onNoResult calls, followed by the dismiss callback.
        assertEquals(List.of("cat", "none", "none", "dismiss"), calls);
        assertEquals(View.GONE, searchView.getVisibility());
        assertEquals(View.VISIBLE, titleView.getVisibility());
        assertEquals(100, faker.tvSearch.getMaxHeight());
    }
}
