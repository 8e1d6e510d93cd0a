/*
 * Robolectric tests of the exit popup that the back key opens on the launcher. A local stub server
 * serves the more-apps list from stubs/moreapps, and the JVM's HTTP proxy is pointed at it. The
 * popup's list and its fetch time are cached in shared preferences under exit_json and
 * time_of_get_app_EXIT. The tests check the grid built from the server, taps on an app and on the
 * yes and no buttons, and when the cache is reused or fetched again.
 */
package torvanor.funnyphotoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import moreapps.MoreAppsServer;
import torvanor.funnyphotoedit.Activity.BackActivity;
import unnamed.AppConstants;
import unnamed.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
    /**
     * A one-app list in the server's JSON shape. It differs from the stub's two apps, so a test
     * can tell cache from fetch.
     */
    private static final String CACHED = "{\"data\":[{\"application_name\":\"Cached App\","
            + "\"application_link\":\"market://details?id=example.cached\",\"icon\":\"cached.png\"}]}";
    private HttpServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port. The proxy properties then send the app's HTTP
        // requests to this server, whatever host the URL names.
        server = MoreAppsServer.start(0, Paths.get("stubs/moreapps"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // The launcher is set up after the proxy properties, so any request it starts already goes
        // to the stub.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        // Cleared so that later tests in the same JVM do not go through a proxy that is gone.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** The back key on the launcher, then the popup it started. */
    private BackActivity pressBack() {
        // A down and then an up make one full press of the back key.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return Screens.next(main, BackActivity.class);
    }

    private static int count(GridView grid) {
        // A grid with no adapter yet counts as empty. This is the adapter's count, while
        // getChildCount counts only the cells laid out.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    private static String name(GridView grid, int i) {
        // Each grid cell is a group whose child 0 is the icon and child 1 the name.
        return ((TextView) ((ViewGroup) grid.getChildAt(i)).getChildAt(1)).getText().toString();
    }

    private static BitmapDrawable icon(GridView grid, int i) {
        return (BitmapDrawable) ((ImageView) ((ViewGroup) grid.getChildAt(i)).getChildAt(0)).getDrawable();
    }

    private static SimpleDateFormat format() {
        // Same pattern as the saved fetch time, so a test can write a time and parse the rewritten
        // one back.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    }

    @Test
    public void backOpensTheExitPopupWithTheServersApps() throws Exception {
        BackActivity back = pressBack();
        final GridView grid = back.findViewById(R.id.grid_More_Apps);
        // Waits for both cells and both icons, which arrive after the popup has opened.
        Screens.idleUntil(() -> grid.getChildCount() == 2 && icon(grid, 0) != null && icon(grid, 1) != null);
        assertEquals(2, count(grid));
        assertEquals(2, grid.getChildCount());
        assertEquals("Sticker Camera", name(grid, 0));
        assertEquals("Meme Maker", name(grid, 1));
        // Each icon must match the stub's image file pixel for pixel.
        assertTrue(icon(grid, 0).getBitmap().sameAs(BitmapFactory.decodeFile("stubs/moreapps/images/sticker_camera.png")));
        assertTrue(icon(grid, 1).getBitmap().sameAs(BitmapFactory.decodeFile("stubs/moreapps/images/meme_maker.png")));

        // Tapping the second app opens its link for viewing, yes opens AppConstants.storeLink, and
        // no closes the popup.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent tap = shadowOf(back).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("market://details?id=example.mememaker", tap.getDataString());
        back.findViewById(R.id.btn_yes).performClick();
        Intent yes = shadowOf(back).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, yes.getAction());
        assertEquals(AppConstants.storeLink, yes.getDataString());
        back.findViewById(R.id.btn_no).performClick();
        assertTrue(back.isFinishing());

        // Within 6 hours the second popup shows the cached list with the server stopped.
        server.stop(0);
        // The server is stopped, so these two names can only come from the list saved by the first
        // popup.
        GridView cached = pressBack().findViewById(R.id.grid_More_Apps);
        Screens.idleUntil(() -> cached.getChildCount() == 2);
        assertEquals(2, cached.getChildCount());
        assertEquals("Sticker Camera", name(cached, 0));
        assertEquals("Meme Maker", name(cached, 1));

        // No cache and no server: the popup still opens, with an empty grid once the fetch failed.
        main.getSharedPreferences("funnyphotoedit", 0).edit().clear().commit();
        // Snapshot of the threads alive now. Waiting until no new thread remains shows the failed
        // fetch has ended, and only then is the empty grid checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        BackActivity empty = pressBack();
        Screens.idleUntil(() -> before.containsAll(Thread.getAllStackTraces().keySet()));
        assertFalse(empty.isFinishing());
        assertEquals(0, count(empty.findViewById(R.id.grid_More_Apps)));
    }

    @Test
    public void cacheIsRefetchedOutsideSixHoursAndKeptInside() throws Exception {
        PrefsManager prefs = PrefsManager.getInstance(main);
        long hour = 3600 * 1000L;
        // 7 hours old (stale) and 3 hours ahead (clock moved back): both fetch and rewrite the time.
        for (long age : new long[] {7 * hour, -3 * hour}) {
            // A negative age gives a saved time 3 hours in the future. Both this and the 7-hour
            // age must fetch the stub's two apps again.
            String saved = format().format(new Date(System.currentTimeMillis() - age));
            prefs.putString("exit_json", CACHED);
            prefs.putString("time_of_get_app_EXIT", saved);
            GridView grid = pressBack().findViewById(R.id.grid_More_Apps);
            Screens.idleUntil(() -> grid.getChildCount() == 2);
            assertEquals("refetched for age " + age, 2, grid.getChildCount());
            assertEquals("Meme Maker", name(grid, 1));
            assertTrue(prefs.getString("exit_json").contains("Meme Maker"));
            long rewritten = format().parse(prefs.getString("time_of_get_app_EXIT")).getTime();
            // After a fetch, the saved time must lie within a minute of now.
            assertTrue("time not rewritten for age " + age, Math.abs(System.currentTimeMillis() - rewritten) < 60000);
        }

        // 5 hours old: used as it is, with no fetch (the server is down).
        server.stop(0);
        // 5 hours is inside the 6-hour window, so the single cached app is shown and the saved
        // time is left exactly as written.
        String saved = format().format(new Date(System.currentTimeMillis() - 5 * hour));
        prefs.putString("exit_json", CACHED);
        prefs.putString("time_of_get_app_EXIT", saved);
        GridView grid = pressBack().findViewById(R.id.grid_More_Apps);
        Screens.idleUntil(() -> grid.getChildCount() == 1);
        assertEquals(1, grid.getChildCount());
        assertEquals("Cached App", name(grid, 0));
        assertEquals(saved, prefs.getString("time_of_get_app_EXIT"));
    }
}
