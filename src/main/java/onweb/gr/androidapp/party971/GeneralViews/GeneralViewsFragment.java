package onweb.gr.androidapp.party971.GeneralViews;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import onweb.gr.androidapp.party971.MenuActivity;

/**
 * Shows the category it is handed in its "catid" and "catname" arguments, the name as the toolbar
 * title. The calendar and map views of a category show it the same way.
 */
public class GeneralViewsFragment extends Fragment {

    public static GeneralViewsFragment newInstance(String catid, String param2, String catname, String param4) {
        GeneralViewsFragment fragment = new GeneralViewsFragment();
        Bundle b = new Bundle();
        b.putString("catid", catid);
        b.putString("param2", param2);
        b.putString("catname", catname);
        b.putString("param4", param4);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String catname = getArguments().getString("catname");
        MenuActivity.setTitleToolBar(catname, "");
        TextView name = new TextView(getActivity());
        name.setText(catname);
        name.setTextSize(24);
        name.setGravity(Gravity.CENTER);
        return name;
    }
}
