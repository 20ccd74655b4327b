/*
 * Opens the theme picker from the home screen after themes have synced, then checks the grid,
 * which tile is marked checked, and what the title bar OK button sends. The grid holds the three
 * synced themes plus a final "no more" tile. OK sends an update only for a theme other than the
 * cached skin. The cached config changes only when the cloud accepts the update. Both fields are
 * set in setUp, which opens the picker for each test.
 */
package com.zenlevik.clock.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.clock.ClockActivity;
import com.zenlevik.clock.CloudFixture;
import com.zenlevik.clock.Host;
import com.zenlevik.clock.R;
import com.zenlevik.clock.db.ThemeRepository;
import com.zenlevik.clock.skin.view.impl.ClockThemeFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class ClockThemeTest extends CloudFixture {
    private ClockActivity activity;
    /**
     * Tile positions 0 to 2 are themes and position 3 is the "no more" tile.
     */
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        activity = Host.launchLoaded();
        // The picker is opened only after the three themes are stored, so the grid binds them.
        Host.waitFor(() -> new ThemeRepository().queryThemeList().size() == 3);
        activity.findViewById(R.id.set_up_skin).findViewById(R.id.layout_root).performClick();
        assertTrue(Host.top(activity) instanceof ClockThemeFragment);
        grid = Host.view(activity, R.id.recycler_theme);
    }

    /**
     * Reads the theme id from the cached JSON config; after the home load it is 1.
     */
    private static long cachedSkin() {
        return new Gson().fromJson(Host.component().configPreference().getClockConfig(), ClockConfigBean.class)
                .getSkin().getThemeId();
    }

    @Test
    public void gridEndsWithNoMoreTileAndOkSendsTheTappedTheme() {
        // Three themes plus the trailing tile give 4 items.
        assertEquals(4, grid.getAdapter().getItemCount());
        Host.touch(grid, 3, 0, false);
        assertEquals(View.VISIBLE, grid.getLayoutManager().findViewByPosition(3).findViewById(R.id.tv_no_more).getVisibility());

        // Tapping tile 1 and OK sends theme id 2 with its name. The wait needs both the cloud and
        // the cache to reach 2.
        Host.touch(grid, 1, 0, false);
        Host.click(activity, R.id.tv_title_right);
        Host.waitFor(() -> cloud.getConfig().getAsJsonObject("skin").get("themeId").getAsLong() == 2 && cachedSkin() == 2);
        assertEquals("极简", cloud.getConfig().getAsJsonObject("skin").get("name").getAsString());
    }

    /**
     * A tile counts as checked when its background was inflated from shape_clock_theme_checked.
     */
    private boolean checked(int position) {
        View tile = grid.getLayoutManager().findViewByPosition(position);
        return shadowOf(tile.getBackground()).getCreatedFromResId() == R.drawable.shape_clock_theme_checked;
    }

    @Test
    public void reboundTilesKeepTheCheckOnTheTappedTheme() {
        assertTrue(checked(0));
        Host.touch(grid, 1, 0, false);
        // Tile 0 is rebound and the looper idled for a second. The check then follows the tapped
        // theme, so it is held in the adapter rather than only on the old view.
        grid.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(checked(0));
        assertTrue(checked(1));

        Host.touch(grid, 0, 0, false);
        assertTrue(checked(0));
        assertFalse(checked(1));
    }

    @Test
    public void okSendsNothingForTheCurrentSkinOrTheNoMoreTile() {
        // OK on the "no more" tile and then on tile 0, the current skin with id 1, both send
        // nothing: no progress dialog appears and the cached skin stays 1.
        Host.touch(grid, 3, 0, false);
        Host.click(activity, R.id.tv_title_right);
        Host.touch(grid, 0, 0, false);
        Host.click(activity, R.id.tv_title_right);

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, cachedSkin());
    }

    @Test
    public void refusedSkinChangeKeepsTheCachedConfig() {
        // With the cloud refusing, the progress dialog opens and then closes, and neither the
        // cache nor the cloud leaves theme 1.
        cloud.setRefusing(true);
        Host.touch(grid, 2, 0, false);
        Host.click(activity, R.id.tv_title_right);
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(1, cachedSkin());
        assertEquals(1, cloud.getConfig().getAsJsonObject("skin").get("themeId").getAsLong());
    }
}
