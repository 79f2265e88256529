/*
 * Fills the database from the stub file, registers each station stream with the media shadow, then
 * builds MenuActivity and dumps its visible texts and a PNG of its window. Loading comes first so
 * the rows are there when the activity starts.
 */
package onweb.gr.androidapp.party971;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import onweb.gr.androidapp.party971.db.DatabaseHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: does the host's part (loads stubs/content.sql into the app's database, lets
 * the station streams play), starts MenuActivity with the "home" property as its "home" extra,
 * prints what the screen shows and saves it as target/home-HOME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The file is split where a semicolon ends a line; each piece is cut to begin at its
        // INSERT, dropping any text before it, and pieces with no INSERT are skipped, since
        // onCreate already makes the tables.
        for (String sql : new String(Files.readAllBytes(Paths.get("stubs/content.sql")), "UTF-8").split(";\\s*\n")) {
            if (sql.contains("INSERT")) {
                db.getWritableDatabase().execSQL(sql.substring(sql.indexOf("INSERT")));
            }
        }
        for (java.util.HashMap<String, String> station : AppService.getStationsList()) {
            // Without media info for a data source the shadow player cannot prepare it; 60000 ms
            // is the length it reports.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(station.get("stream")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // With no property, home is empty and the default bottom-bar home opens.
        String home = System.getProperty("home", "");
        AppCompatActivity activity = Robolectric.buildActivity(MenuActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("home", home)).setup().get();
        // Runs the tasks posted while the activity started, so the home fragment's view exists
        // before it is printed.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        print(activity.getWindow().getDecorView());

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // For example -Dhome=stavrosapp gives target/home-stavrosapp.png, and no property gives
        // target/home-default.png.
        String png = "target/home-" + (home.isEmpty() ? "default" : home) + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void print(View v) {
        // Views that are gone or invisible are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
