/*
 * Builds a screen with a logo and a bottom navigation bar whose entries come from two web-link
 * records and one category record, each looked up by a fixed id in the current language, plus an
 * always-present radio entry. onCreateView reads those records into fields, and the item listener
 * then hands them to openWebUrl or openGVCategory, so both helpers depend on onCreateView having
 * run first. A selected item either opens a web link (in-app WebViewFragment or an external
 * browser), replaces the content with StationFragment for the first station, or opens a
 * GViewsCalendarFragment for the category. The image loader and its options are static, so every
 * instance shares them.
 */
package onweb.gr.androidapp.party971.Universal.FazendaDaEsperanca;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;

import onweb.gr.androidapp.party971.App;
import onweb.gr.androidapp.party971.AppService;
import onweb.gr.androidapp.party971.GeneralViews.GViewsCalendarFragment;
import onweb.gr.androidapp.party971.MenuActivity;
import onweb.gr.androidapp.party971.R;
import onweb.gr.androidapp.party971.Stations.StationFragment;
import onweb.gr.androidapp.party971.WebView.WebViewFragment;
import onweb.gr.androidapp.party971.db.GVCategoriesDM;
import onweb.gr.androidapp.party971.db.URLsDM;
import onweb.gr.androidapp.party971.widgets.BottomNavigationViewHelper;
import onweb.gr.androidapp.party971.widgets.InternetAvailability;

public class UniversalFazendaFragment extends Fragment {
    static String TAG = "App";
    View view;
    static ImageLoader imageLoader;
    static DisplayImageOptions options;
    static boolean isTablet;
    /**
     * Fixed lookup ids: catId selects the category record and is also what openGVCategory passes
     * on, while the two web ids select the records behind menu items 0 and 2.
     */
    String catId="120",webUrl1Id="643",webUrl2Id="640";
    /**
     * Filled in onCreateView. The two web records are null-checked before their items are added,
     * and the listener only reaches openWebUrl for items that were added.
     */
    private HashMap<String, String> webUrl1Info,webUrl2Info,gvCategory;

    /**
     * Takes no arguments; everything the screen shows comes from AppService and the databases when
     * the view is created.
     */
    public static UniversalFazendaFragment newInstance() {
        UniversalFazendaFragment fragment = new UniversalFazendaFragment();
        return fragment;
    }

    public UniversalFazendaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_universal_fazenda, container, false);
        MenuActivity.setTitleToolBar(AppService.applicationname,"");
        MenuActivity.hideFavoriteIcon(false);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
        // A failed load or an empty URI shows transparent instead of an error image. Results are
        // cached in memory and on disk, and with reset off the view keeps its previous image while
        // loading.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(android.R.color.transparent)
                .showImageForEmptyUri(android.R.color.transparent)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        isTablet = App.getContext().getResources().getBoolean(R.bool.isTablet);

                final ImageView img = view.findViewById(R.id.logo);
        // loadImage returns the bitmap to the listener instead of binding it to a view, so the
        // code decides when to set it. On failure the handler does nothing and the logo stays
        // empty.
        imageLoader.loadImage(AppService.logo, options,new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                // Defers setting the bitmap to the next layout pass of the logo view. The listener
                // removes itself first, so it runs only once.
                img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists only from API 16, so older devices
                        // use the deprecated method with the same effect.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            //noinspection deprecation
                            img.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        img.setImageBitmap(loadedImage);
                    }
                });
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }
        });

        BottomNavigationView bottomNavigation = view.findViewById(R.id.bottom_navigation);
        bottomNavigation.setBackgroundColor(Color.TRANSPARENT);

        Menu menu = bottomNavigation.getMenu();

        URLsDM dm = new URLsDM(App.getContext());
        // The same URLsDM is opened and closed around each lookup, and reopened below for the
        // second record.
        dm.open();
        webUrl1Info = dm.getWebUrlInfo(AppService.getLanguageSelection(), webUrl1Id);
        dm.close();

        // The item appears only when the record exists and has a name. When it is missing, the
        // radio item becomes the first entry.
        if (webUrl1Info!=null&&webUrl1Info.get("name")!=null) {
            // Arguments are group, item id, order and title. The item ids 0 to 3 given here are
            // what the switch in the listener matches on.
            MenuItem uiMenuItemEmbaixador = menu.add(0, 0, 0, webUrl1Info.get("name"));
            uiMenuItemEmbaixador.setIcon(R.drawable.fazenda_embaixador);
            uiMenuItemEmbaixador.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            uiMenuItemEmbaixador.setChecked(true);
        }

        // The radio item is always added, titled with AppService.radiop.
        MenuItem uiMenuItemRadio = menu.add(1, 1, 0, AppService.radiop);
        uiMenuItemRadio.setIcon(R.drawable.fazenda_radio);
        uiMenuItemRadio.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        uiMenuItemRadio.setChecked(true);

        dm.open();
        webUrl2Info = dm.getWebUrlInfo(AppService.getLanguageSelection(), webUrl2Id);
        dm.close();

        if (webUrl2Info!=null&&webUrl2Info.get("name")!=null) {
            MenuItem uiMenuItemDonateNow = menu.add(2, 2, 0, webUrl2Info.get("name"));
            uiMenuItemDonateNow.setIcon(R.drawable.fazenda_doeagora);
            uiMenuItemDonateNow.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            uiMenuItemDonateNow.setChecked(true);
        }

        GVCategoriesDM gvCategoriesDm = new GVCategoriesDM(App.getContext());
        gvCategoriesDm.open();
        gvCategory = gvCategoriesDm.getCategory(AppService.getLanguageSelection(),catId);
        gvCategoriesDm.close();

        MenuItem uiMenuItemPalavraDiaria = menu.add(3, 3, 0, gvCategory.get("name"));
        uiMenuItemPalavraDiaria.setIcon(R.drawable.fazenda_palavradiaria);
        uiMenuItemPalavraDiaria.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        uiMenuItemPalavraDiaria.setChecked(true);

        BottomNavigationViewHelper.disableShiftMode(bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Ids are the ones assigned when the items were added: 0 and 2 open web records, 1
                // the radio, 3 the category.
                int id = item.getItemId();
                switch (id) {

                    case 0:
                        //Embaixador
                        openWebUrl(webUrl1Info);
                        break;
                    case 1:
                        //Radio
                        AppService.setSelectedStation(AppService.getStationsList().get(0));
                        StationFragment sf = StationFragment.newInstance();
                        MenuActivity.fm.beginTransaction().replace(R.id.content_frame, sf).commit();
                        break;
                    case 2:
                        //Doe Agora
                        openWebUrl(webUrl2Info);
                        break;
                    case 3:
                        //Palavra Diária
                        openGVCategory(catId);
                        break;
                }

                // Returning false tells BottomNavigationView not to mark the tapped item as
                // selected.
                return false;
            }
        });

        return view;
    }

    /**
     * The category name comes from the gvCategory field read in onCreateView, not from the catId
     * argument. The id is stored in AppService as the parent category and passed with the name
     * under "catid" and "catname".
     */
    public void openGVCategory(String catId) {
        String categoryName = gvCategory.get("name");

        AppService.setGvParentCategId(catId);
        GViewsCalendarFragment f = new GViewsCalendarFragment();
        Bundle b = new Bundle();
        b.putString("catid", catId);
        b.putString("catname", categoryName);
        f.setArguments(b);
        MenuActivity.fm.beginTransaction().replace(R.id.content_frame, f).addToBackStack(null).commit();

    }

    /**
     * Reads "weblink", "openinapp" and "name" from the record. Only the exact lowercase "yes"
     * opens the link inside the app; any other value, including null, goes to the external path.
     */
    public void openWebUrl(HashMap<String, String> info){
        final String webLink=info.get("weblink");
        String openInApp = info.get("openinapp");
        String title = info.get("name");

        if (openInApp!=null&&openInApp.equals("yes")) {
            WebViewFragment wf = WebViewFragment.newInstance(webLink,title);
            MenuActivity.fm.beginTransaction().replace(R.id.content_frame, wf).addToBackStack(null).commit();
            // The ad layout is hidden while the in-app web view is shown.
            MenuActivity.admob_layout.setVisibility(View.GONE);
        }else {
            // Without network, a crouton shows AppService.nointernet and no intent is sent.
            if (InternetAvailability.isNetworkAvailable()) {
                Thread gotoWeb = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent web_intent;
                        // Only links starting with "http" are opened, which also covers "https".
                        // Any other link is ignored without a message.
                        if (webLink != null && webLink.startsWith("http")) {
                            try {
                                web_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLink));
                                startActivity(web_intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                gotoWeb.start();
            } else MenuActivity.setCrouton(AppService.nointernet, "error");
        }


    }
}
