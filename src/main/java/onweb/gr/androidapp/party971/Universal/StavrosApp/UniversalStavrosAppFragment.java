/*
 * Shows a logo and three rows of category buttons (four, four and two) built from one button
 * layout. Tapping a button records that category's id and name in static fields and slides up a
 * panel offering a map view or a list view. The map and list buttons open GViewsMapFragment or
 * GeneralViewsFragment for the recorded category, but only once an id above zero has been set.
 * Because the current selection and the image loader are static, a choice made on one visit is
 * still there when a new instance of the fragment is created.
 */
package onweb.gr.androidapp.party971.Universal.StavrosApp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import onweb.gr.androidapp.party971.App;
import onweb.gr.androidapp.party971.AppService;
import onweb.gr.androidapp.party971.GeneralViews.GViewsMapFragment;
import onweb.gr.androidapp.party971.GeneralViews.GeneralViewsFragment;
import onweb.gr.androidapp.party971.MenuActivity;
import onweb.gr.androidapp.party971.R;

public class UniversalStavrosAppFragment extends Fragment {
    static String TAG = "App";
    View view;
    static ImageLoader imageLoader;
    static DisplayImageOptions options;

    /**
     * Each id is paired by name with a title below. current_category_id starts at the int default
     * 0, which the map and list buttons treat as no category chosen.
     */
    static int category_id_accommodation=119,category_id_restaurant=122,category_id_beachbar=123,category_id_sightseeing=130,
            category_id_activities=129,category_id_coffee=126,category_id_nightlife=125,category_id_shopping=127,
            category_id_services=124,category_id_events=121,current_category_id;

    /**
     * These are both the button labels and the "catname" value passed on. current_category_name
     * starts empty.
     */
    static String category_name_accommodation="Accommodation",category_name_restaurant="Restaurant",
        category_name_beachbar="Beach Bar",category_name_sightseeing="Sightseeing",category_name_activities="Activities",
            category_name_coffee="Coffee",category_name_nightlife="Night Life",category_name_shopping="Shopping",
            category_name_services="Services",category_name_events="Events",current_category_name="";



    /**
     * Takes no arguments; the categories are fixed in the static fields above.
     */
    public static UniversalStavrosAppFragment newInstance() {
        UniversalStavrosAppFragment fragment = new UniversalStavrosAppFragment();
        return fragment;
    }

    public UniversalStavrosAppFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_universal_stavrosapp, container, false);
        MenuActivity.setTitleToolBar(AppService.applicationname,"");
        MenuActivity.hideFavoriteIcon(false);

        // Final so every button listener can show the same panel.
        final RelativeLayout gv_views=view.findViewById(R.id.gv_views);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
        // Transparent is shown for failed or empty URIs. resetViewBeforeLoading clears the view
        // before each load, and results are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(android.R.color.transparent)
                .showImageForEmptyUri(android.R.color.transparent)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageView imageView = view.findViewById(R.id.logo);
        String logosrc = AppService.logo;
        // The logo and its background color are applied only for a non-empty URL. logobackground
        // must be a string Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
        // IllegalArgumentException.
        if (logosrc != null && logosrc.length() > 0) {
            imageView.setBackgroundColor(Color.parseColor(AppService.logobackground));
            imageLoader.displayImage(logosrc, imageView,options);
        }

        LinearLayout btns_1st_level= view.findViewById(R.id.btns_1st_level);
        // The loop index picks the category for each button: 0 to 2 are handled explicitly and the
        // final else covers i == 3.
        for (int i=0;i<4;i++){
           // Inflated with attachToRoot false and added to the row by hand after its icon, title
           // and listener are set.
           View btn = inflater.inflate(R.layout.stavrosapp_btn, view.findViewById(R.id.stavrosapp_btn_mainlnr),false);
           TextView btn_title = btn.findViewById(R.id.stavrosapp_btn_title);
           ImageView btn_icon = btn.findViewById(R.id.stavrosapp_btn_icon);
            // All buttons in every row use the same title color.
            btn_title.setTextColor(Color.parseColor("#002f75"));

            if (i==0){
                btn_icon.setImageResource(R.drawable.stavrosapp_accomodation);
                btn_title.setText(category_name_accommodation);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every category button does the same three things: it makes the panel
                        // visible, stores its id and name as the current selection, and plays the
                        // slide_up_pl animation on the panel.
                        gv_views.setVisibility(View.VISIBLE);
                        // This overwrites any earlier choice. The map and list buttons read these
                        // fields when they are clicked, not when they are created.
                        current_category_id=category_id_accommodation;
                        current_category_name=category_name_accommodation;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }else if (i==1){
                btn_icon.setImageResource(R.drawable.stavrosapp_restaurant);
                btn_title.setText(category_name_restaurant);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gv_views.setVisibility(View.VISIBLE);
                        current_category_id=category_id_restaurant;
                        current_category_name=category_name_restaurant;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }else if (i==2){
                btn_icon.setImageResource(R.drawable.stavrosapp_beachbar);
                btn_title.setText(category_name_beachbar);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gv_views.setVisibility(View.VISIBLE);
                        current_category_id=category_id_beachbar;
                        current_category_name=category_name_beachbar;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }else  {
                btn_icon.setImageResource(R.drawable.stavrosapp_sightseeing);
                btn_title.setText(category_name_sightseeing);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gv_views.setVisibility(View.VISIBLE);
                        current_category_id=category_id_sightseeing;
                        current_category_name=category_name_sightseeing;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }
            btns_1st_level.addView(btn);
        }

        LinearLayout btns_2nd_level= view.findViewById(R.id.btns_2nd_level);
        // The second row repeats the first row's construction with four further categories.
        for (int i=0;i<4;i++){
            View btn = inflater.inflate(R.layout.stavrosapp_btn, view.findViewById(R.id.stavrosapp_btn_mainlnr),false);
            TextView btn_title = btn.findViewById(R.id.stavrosapp_btn_title);
            ImageView btn_icon = btn.findViewById(R.id.stavrosapp_btn_icon);
            btn_title.setTextColor(Color.parseColor("#002f75"));

            if (i==0){
                btn_icon.setImageResource(R.drawable.stavrosapp_activities);
                btn_title.setText(category_name_activities);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gv_views.setVisibility(View.VISIBLE);
                        current_category_id=category_id_activities;
                        current_category_name=category_name_activities;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }else if (i==1){
                btn_icon.setImageResource(R.drawable.stavrosapp_coffee);
                btn_title.setText(category_name_coffee);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gv_views.setVisibility(View.VISIBLE);
                        current_category_id=category_id_coffee;
                        current_category_name=category_name_coffee;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }else if (i==2){
                btn_icon.setImageResource(R.drawable.stavrosapp_nightlife);
                btn_title.setText(category_name_nightlife);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gv_views.setVisibility(View.VISIBLE);
                        current_category_id=category_id_nightlife;
                        current_category_name=category_name_nightlife;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }else  {
                btn_icon.setImageResource(R.drawable.stavrosapp_shop);
                btn_title.setText(category_name_shopping);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gv_views.setVisibility(View.VISIBLE);
                        current_category_id=category_id_shopping;
                        current_category_name=category_name_shopping;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }
            btns_2nd_level.addView(btn);
        }

        LinearLayout btns_3rd_level= view.findViewById(R.id.btns_3rd_level);
        // The third row has only two buttons, so the else branch here is i == 1.
        for (int i=0;i<2;i++){
            View btn = inflater.inflate(R.layout.stavrosapp_btn, view.findViewById(R.id.stavrosapp_btn_mainlnr),false);
            TextView btn_title = btn.findViewById(R.id.stavrosapp_btn_title);
            ImageView btn_icon = btn.findViewById(R.id.stavrosapp_btn_icon);
            btn_title.setTextColor(Color.parseColor("#002f75"));

            if (i==0){
                btn_icon.setImageResource(R.drawable.stavrosapp_services);
                btn_title.setText(category_name_services);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gv_views.setVisibility(View.VISIBLE);
                        current_category_id=category_id_services;
                        current_category_name=category_name_services;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }else {
                btn_icon.setImageResource(R.drawable.stavrosapp_events);
                btn_title.setText(category_name_events);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gv_views.setVisibility(View.VISIBLE);
                        current_category_id=category_id_events;
                        current_category_name=category_name_events;
                        Animation animation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_up_pl);
                        gv_views.startAnimation(animation);
                    }
                });
            }

            btns_3rd_level.addView(btn);
        }

        LinearLayout mapViewBtn =view.findViewById(R.id.mapViewBtn);
        mapViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zero check blocks navigation until some category button has been tapped. For
                // example, after Restaurant is tapped the id is 122, and the bundle carries
                // "catid" = "122" and "catname" = "Restaurant".
                if (current_category_id>0) {
                    GViewsMapFragment f = new GViewsMapFragment();
                    Bundle b = new Bundle();
                    b.putString("catid", String.valueOf(current_category_id));
                    b.putString("catname", current_category_name);
                    f.setArguments(b);
                    // Added to the back stack, so Back returns to this screen.
                    MenuActivity.fm.beginTransaction().replace(R.id.content_frame, f).addToBackStack(null).commit();
                }
            }
        });

        LinearLayout listViewBtn =view.findViewById(R.id.listViewBtn);
        listViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current_category_id>0) {
                    // Passes the current id as a string and its name, with the other two arguments
                    // empty.
                    GeneralViewsFragment f = GeneralViewsFragment.newInstance(String.valueOf(current_category_id), "", current_category_name, "");
                    MenuActivity.fm.beginTransaction().replace(R.id.content_frame, f).addToBackStack(null).commit();
                }
            }
        });

        // Tapping this view only hides the panel: INVISIBLE keeps its layout space, no animation
        // plays, and the stored selection is not cleared.
        ImageView shadow_list_map =view.findViewById(R.id.shadow_list_map);
        shadow_list_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gv_views.setVisibility(View.INVISIBLE);
            }
        });

        return view;
    }

    /**
     * Only calls super. Views found in onCreateView are local variables or the view field, and
     * none are released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
