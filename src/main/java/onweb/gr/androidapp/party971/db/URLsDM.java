package onweb.gr.androidapp.party971.db;

import android.content.Context;

import java.util.HashMap;

/** The web links of table urls. */
public class URLsDM extends DatabaseHelper {

    public URLsDM(Context context) {
        super(context);
    }

    /** The url with id in lang (name, weblink, openinapp...), empty when there is none. */
    public HashMap<String, String> getWebUrlInfo(String lang, String id) {
        return row("urls", lang, id);
    }
}
