/*
 * Writes rows straight into the app database, builds MenuActivity with the default bottom-bar
 * home, then checks the bar's items, where each one leads and the offline case. Rows are stored
 * with lang 'en', the language the tests expect Locale.getDefault() to give, and start adds
 * category 120, so the urls and stations a test needs must be inserted before it.
 */
package onweb.gr.androidapp.party971;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import onweb.gr.androidapp.party971.GeneralViews.GViewsCalendarFragment;
import onweb.gr.androidapp.party971.Stations.StationFragment;
import onweb.gr.androidapp.party971.WebView.WebViewFragment;
import onweb.gr.androidapp.party971.db.DatabaseHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The bottom-bar home, as MenuActivity opens it by default. */
@RunWith(RobolectricTestRunner.class)
public class UniversalFazendaFragmentTest {
    MenuActivity activity;

    /**
     * A new helper per insert; its first open creates the tables, so inserting works before the
     * activity has touched the database.
     */
    void insert(String sql, String... values) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.getWritableDatabase().execSQL(sql, values);
        db.close();
    }

    /**
     * A null name or openinapp is stored as SQL NULL through the bound values.
     */
    void url(String id, String name, String weblink, String openinapp) {
        insert("INSERT INTO urls VALUES (?, 'en', ?, ?, ?)", id, name, weblink, openinapp);
    }

    void start() {
        insert("INSERT INTO gvcategories VALUES ('120', 'en', 'Daily Word', '0', '1')");
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selecting an item by id fires the bar's listener as a user tap would; the tests pass 0 to 3
     * for the items in order, for example 1 for the radio item.
     */
    void tap(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        idle();
    }

    List<String> items() {
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(String.valueOf(menu.getItem(i).getTitle()));
        return titles;
    }

    Fragment shown() {
        return MenuActivity.fm.findFragmentById(R.id.content_frame);
    }

    /** The ACTION_VIEW intent the link's thread starts, or null when none comes within a second. */
    static Intent startedIntent() throws InterruptedException {
        // The intent is looked for 20 times, 50 ms apart, since it comes from another thread and
        // may not be there yet when tap returns.
        for (int i = 0; i < 20; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void homeShowsTitleFavouriteAndFourItems() {
        url("643", "Ambassador", "https://example.org/a", "yes");
        url("640", "Donate", "https://example.org/d", "no");
        start();
        assertEquals(AppService.applicationname, activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favorite).getVisibility());
        // Url 643 comes first, the radio item second, url 640 third and the category last.
        assertEquals(Arrays.asList("Ambassador", AppService.radiop, "Donate", "Daily Word"), items());
    }

    @Test
    public void missingOrNamelessUrlGivesNoItem() {
        // Url 640 has no name and 643 is not in the table; neither gives an item, leaving only the
        // radio and the category.
        url("640", null, "https://example.org/d", "no");
        start();
        assertEquals(Arrays.asList(AppService.radiop, "Daily Word"), items());
    }

    @Test
    public void inAppLinkOpensWebViewOnBackStack() {
        url("643", "Ambassador", "https://example.org/a", "yes");
        start();
        tap(0);
        assertTrue(shown() instanceof WebViewFragment);
        assertEquals("https://example.org/a", shadowOf((WebView) shown().getView()).getLastLoadedUrl());
        assertEquals("Ambassador", activity.getSupportActionBar().getTitle());
        assertEquals(1, MenuActivity.fm.getBackStackEntryCount());
        // The ad layout is hidden while the web page is shown.
        assertEquals(View.GONE, MenuActivity.admob_layout.getVisibility());
    }

    @Test
    public void otherLinkGoesOutAsViewIntent() throws Exception {
        url("640", "Donate", "https://example.org/d", "no");
        start();
        tap(2);
        Intent intent = startedIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/d", intent.getDataString());
    }

    @Test
    public void otherLinkStartsNothingOfflineOrWithoutHttp() throws Exception {
        // Not 'yes', so the link is not opened in the app, and not http, so no intent starts
        // either.
        url("643", "Ambassador", "ftp://example.org/a", null);
        url("640", "Donate", "https://example.org/d", "no");
        start();
        tap(0);
        assertNull(startedIntent());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes InternetAvailability.isNetworkAvailable false, so the Donate
        // link starts nothing and the no-internet text shows instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(2);
        assertNull(startedIntent());
        assertTrue(shows(activity.getWindow().getDecorView(), AppService.nointernet));
    }

    /**
     * Searches v and its descendants depth first for a text view whose text equals text exactly.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void radioPlaysFirstStationUntilClosed() {
        insert("INSERT INTO stations VALUES ('1', 'en', 'Party 97.1', 'https://example.org/one.mp3')");
        insert("INSERT INTO stations VALUES ('2', 'en', 'Other', 'https://example.org/two.mp3')");
        // Only the first stream gets media info, 1000 ms long, as only the first station is
        // expected to play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://example.org/one.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        final MediaPlayer[] player = new MediaPlayer[1];
        // Captures the player StationFragment creates so its state can be read after the screen
        // closes.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        start();
        tap(1);
        assertTrue(shown() instanceof StationFragment);
        assertEquals("Party 97.1", ((TextView) shown().getView()).getText().toString());
        // The idle inside tap let prepareAsync complete and onPrepared start the player.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());

        // Replacing the station screen destroys its view, and the release in onDestroyView puts
        // the player in the END state.
        MenuActivity.fm.beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void categoryStoresParentAndOpensCalendar() {
        start();
        // The category row has ismap '0' and enabledatetime '1'; with these the item records 120
        // as the parent and opens the calendar view.
        tap(3);
        assertEquals("120", AppService.gvParentCategId);
        assertTrue(shown() instanceof GViewsCalendarFragment);
        assertEquals("120", shown().getArguments().getString("catid"));
        assertEquals("Daily Word", shown().getArguments().getString("catname"));
        assertEquals("Daily Word", activity.getSupportActionBar().getTitle());
    }
}
