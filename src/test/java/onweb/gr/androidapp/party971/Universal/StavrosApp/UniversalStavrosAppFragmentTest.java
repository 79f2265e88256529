/*
 * Starts MenuActivity with the category-grid home and checks the grid, the logo background, the
 * panel a category button slides up, and the map and list buttons that open the recorded category.
 * Each test builds a fresh activity through start, and reset clears the static fields the tests
 * and the fragment share.
 */
package onweb.gr.androidapp.party971.Universal.StavrosApp;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import onweb.gr.androidapp.party971.AppService;
import onweb.gr.androidapp.party971.GeneralViews.GViewsMapFragment;
import onweb.gr.androidapp.party971.GeneralViews.GeneralViewsFragment;
import onweb.gr.androidapp.party971.MenuActivity;
import onweb.gr.androidapp.party971.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The category-grid home, as MenuActivity opens it for "home" = "stavrosapp". */
@RunWith(RobolectricTestRunner.class)
public class UniversalStavrosAppFragmentTest {
    MenuActivity activity;

    /**
     * Runs the activity through create, start and resume, then idles so the home fragment's commit
     * and its view are done before the test looks at views.
     */
    void start() {
        activity = Robolectric.buildActivity(MenuActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("home", "stavrosapp")).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view with id and idles so any fragment transaction it commits is done before
     * shown() is read.
     */
    void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps button i of the row with id. */
    void tapCategory(int row, int i) {
        ((ViewGroup) activity.findViewById(row)).getChildAt(i).performClick();
        idle();
    }

    Fragment shown() {
        return MenuActivity.fm.findFragmentById(R.id.content_frame);
    }

    /**
     * The logo and the recorded category are static, so without this a value set in one test would
     * still be there in the next; mapAndListOpenNothingWithNoCategory relies on the id being back
     * to 0.
     */
    @After
    public void reset() {
        AppService.logo = "";
        UniversalStavrosAppFragment.current_category_id = 0;
        UniversalStavrosAppFragment.current_category_name = "";
    }

    @Test
    public void gridShowsTitleAndTenButtonsInRowsOfFourFourTwo() {
        start();
        assertEquals(AppService.applicationname, activity.getSupportActionBar().getTitle());
        assertNull(activity.findViewById(R.id.logo).getBackground());
        List<String> titles = new ArrayList<>();
        int[] rows = {R.id.btns_1st_level, R.id.btns_2nd_level, R.id.btns_3rd_level};
        for (int row : rows) {
            ViewGroup level = activity.findViewById(row);
            for (int i = 0; i < level.getChildCount(); i++) {
                titles.add(((TextView) level.getChildAt(i).findViewById(R.id.stavrosapp_btn_title)).getText().toString());
                assertNotNull(((ImageView) level.getChildAt(i).findViewById(R.id.stavrosapp_btn_icon)).getDrawable());
            }
        }
        assertEquals(Arrays.asList("Accommodation", "Restaurant", "Beach Bar", "Sightseeing", "Activities",
                "Coffee", "Night Life", "Shopping", "Services", "Events"), titles);
        // Ten buttons in rows of four, four and two: the first two rows take eight titles, the
        // third the last two.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.btns_3rd_level)).getChildCount());
    }

    @Test
    public void logoSitsOnLogoBackgroundWhenSet() {
        // Set before start so the grid is built with a logo and a background colour.
        AppService.logo = "drawable://" + R.drawable.stavrosapp_events;
        AppService.logobackground = "#123456";
        start();
        // #123456 carries no alpha, so the colour read back is fully opaque: 0xff123456.
        assertEquals(0xff123456, ((ColorDrawable) activity.findViewById(R.id.logo).getBackground()).getColor());
    }

    @Test
    public void categoryButtonSlidesUpPanelAndRecordsIt() {
        start();
        View panel = activity.findViewById(R.id.gv_views);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        ((ViewGroup) activity.findViewById(R.id.btns_2nd_level)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(panel.getAnimation() instanceof TranslateAnimation);
        assertEquals(126, UniversalStavrosAppFragment.current_category_id);
        assertEquals("Coffee", UniversalStavrosAppFragment.current_category_name);
    }

    @Test
    public void mapOpensRecordedCategory() {
        start();
        // Child 1 of the first row is Restaurant, id 122.
        tapCategory(R.id.btns_1st_level, 1);
        tap(R.id.mapViewBtn);
        assertTrue(shown() instanceof GViewsMapFragment);
        assertEquals("122", shown().getArguments().getString("catid"));
        assertEquals("Restaurant", shown().getArguments().getString("catname"));
        assertEquals("Restaurant", activity.getSupportActionBar().getTitle());
        // One entry: the map screen went on the back stack, so back returns to the grid.
        assertEquals(1, MenuActivity.fm.getBackStackEntryCount());
    }

    @Test
    public void listOpensRecordedCategory() {
        start();
        // Child 1 of the third row is Events, id 121.
        tapCategory(R.id.btns_3rd_level, 1);
        tap(R.id.listViewBtn);
        assertEquals(GeneralViewsFragment.class, shown().getClass());
        assertEquals("121", shown().getArguments().getString("catid"));
        assertEquals("Events", shown().getArguments().getString("catname"));
        assertEquals(1, MenuActivity.fm.getBackStackEntryCount());
    }

    /**
     * With the recorded id at its reset value 0, neither button replaces the home fragment.
     */
    @Test
    public void mapAndListOpenNothingWithNoCategory() {
        start();
        Fragment home = shown();
        tap(R.id.mapViewBtn);
        tap(R.id.listViewBtn);
        assertSame(home, shown());
    }

    @Test
    public void shadowHidesPanelAndKeepsCategory() {
        start();
        // Child 3 of the first row is Sightseeing, id 130; hiding the panel must not clear it.
        tapCategory(R.id.btns_1st_level, 3);
        tap(R.id.shadow_list_map);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.gv_views).getVisibility());
        tap(R.id.mapViewBtn);
        assertEquals("130", shown().getArguments().getString("catid"));
    }
}
