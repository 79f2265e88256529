/*
 * Shows the page at its "link" argument in a WebView with JavaScript enabled, and puts its "title"
 * argument on the toolbar.
 */
package onweb.gr.androidapp.party971.WebView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import onweb.gr.androidapp.party971.MenuActivity;

/** Shows a web page inside the app, its title on the toolbar. */
public class WebViewFragment extends Fragment {

    /**
     * Both values go in the argument bundle, which the fragment manager restores when it recreates
     * the fragment, so onCreateView reads them there.
     */
    public static WebViewFragment newInstance(String link, String title) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString("link", link);
        b.putString("title", title);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set each time the view is made, replacing the title the screen before put on the
        // toolbar.
        MenuActivity.setTitleToolBar(getArguments().getString("title"), "");
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // Links followed in the page stay in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("link"));
        return webView;
    }
}
