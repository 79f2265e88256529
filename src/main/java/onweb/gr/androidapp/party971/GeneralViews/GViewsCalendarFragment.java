package onweb.gr.androidapp.party971.GeneralViews;

/** The calendar view of the category in its "catid" and "catname" arguments. */
public class GViewsCalendarFragment extends GeneralViewsFragment {
}
