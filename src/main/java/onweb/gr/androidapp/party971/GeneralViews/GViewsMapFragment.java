package onweb.gr.androidapp.party971.GeneralViews;

/** The map view of the category in its "catid" and "catname" arguments. */
public class GViewsMapFragment extends GeneralViewsFragment {
}
