package onweb.gr.androidapp.party971;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import onweb.gr.androidapp.party971.Universal.FazendaDaEsperanca.UniversalFazendaFragment;
import onweb.gr.androidapp.party971.Universal.StavrosApp.UniversalStavrosAppFragment;

/**
 * The launcher activity: a toolbar, the content_frame the screens replace each other in, and
 * admob_layout below it. The intent's "home" extra picks the home screen: "stavrosapp" gives the
 * category grid, anything else the bottom-bar home.
 */
public class MenuActivity extends AppCompatActivity {
    public static FragmentManager fm;
    public static LinearLayout admob_layout;
    static MenuActivity activity;
    static ImageView favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        activity = this;
        setSupportActionBar(findViewById(R.id.toolbar));
        favorite = findViewById(R.id.favorite);
        admob_layout = findViewById(R.id.admob_layout);
        fm = getSupportFragmentManager();

        if (savedInstanceState == null) {
            Fragment home = "stavrosapp".equals(getIntent().getStringExtra("home"))
                    ? UniversalStavrosAppFragment.newInstance() : UniversalFazendaFragment.newInstance();
            fm.beginTransaction().replace(R.id.content_frame, home).commit();
        }
    }

    @Override
    protected void onDestroy() {
        Crouton.clearCroutonsForActivity(this);
        super.onDestroy();
    }

    public static void setTitleToolBar(String title, String subtitle) {
        activity.getSupportActionBar().setTitle(title);
        activity.getSupportActionBar().setSubtitle(subtitle);
    }

    public static void hideFavoriteIcon(boolean hide) {
        favorite.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** Shows text as a crouton below the toolbar: "error" in the alert style, any other type as info. */
    public static void setCrouton(String text, String type) {
        Crouton.makeText(activity, text, "error".equals(type) ? Style.ALERT : Style.INFO).show();
    }
}
