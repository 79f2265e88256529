package onweb.gr.androidapp.party971;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import onweb.gr.androidapp.party971.db.DatabaseHelper;

/**
 * The app's settings and state, all static. The texts are plain defaults; logo is empty until a
 * logo address is set.
 */
public class AppService {
    public static String applicationname = "Party 971";
    public static String radiop = "Radio";
    public static String nointernet = "No internet connection";
    public static String logo = "";
    public static String logobackground = "#ffffff";

    static HashMap<String, String> selectedStation;
    static String gvParentCategId;

    /** The device's language, which picks the rows of the content tables. */
    public static String getLanguageSelection() {
        return Locale.getDefault().getLanguage();
    }

    /** The stations of the current language, each a row of table stations by column name. */
    public static ArrayList<HashMap<String, String>> getStationsList() {
        DatabaseHelper db = new DatabaseHelper(App.getContext());
        db.open();
        ArrayList<HashMap<String, String>> stations = db.rows("stations", getLanguageSelection(), null);
        db.close();
        return stations;
    }

    public static void setSelectedStation(HashMap<String, String> station) {
        selectedStation = station;
    }

    public static HashMap<String, String> getSelectedStation() {
        return selectedStation;
    }

    public static void setGvParentCategId(String categId) {
        gvParentCategId = categId;
    }
}
