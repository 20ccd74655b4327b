/*
 * A Robolectric test that starts the web fragment on top of the clock activity and checks that its
 * title bar shows the title it was given and that its web view loaded the URL it was given.
 */
package com.zenlevik.pluginlib.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zenlevik.clock.ClockActivity;
import com.zenlevik.clock.Host;
import com.zenlevik.clock.R;
import com.zenlevik.pluginlib.view.ProgressWebView;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Test
    public void webScreenShowsItsTitleAndLoadsItsUrl() {
        ClockActivity activity = Host.launch(Host.pluginBean("")).get();
        ((SupportFragment) Host.top(activity)).start(WebViewFragment.newInstance("帮助", "http://127.0.0.1:18080/help"));

        ProgressWebView webView = Host.view(activity, R.id.web_view_base);
        assertEquals("帮助", ((TextView) Host.view(activity, R.id.tv_title_center)).getText().toString());
        // Robolectric's shadow web view only records the URL passed to it, so no server has to
        // listen at this address.
        assertEquals("http://127.0.0.1:18080/help", shadowOf(webView).getLastLoadedUrl());
    }
}
