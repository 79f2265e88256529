package onweb.gr.androidapp.party971.db;

import android.content.Context;

import java.util.HashMap;

/** The categories of table gvcategories. */
public class GVCategoriesDM extends DatabaseHelper {

    public GVCategoriesDM(Context context) {
        super(context);
    }

    /** The category with id in lang (name, ismap, enabledatetime...), empty when there is none. */
    public HashMap<String, String> getCategory(String lang, String id) {
        return row("gvcategories", lang, id);
    }
}
