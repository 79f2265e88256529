/*
 * Plays the stream of the station AppService holds as selected and shows its name as one centred
 * text view. The player is made in onCreateView and released in onDestroyView, so each view of
 * this screen has its own player.
 */
package onweb.gr.androidapp.party971.Stations;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.HashMap;

import onweb.gr.androidapp.party971.AppService;

/** Shows the selected station and plays its stream until the screen closes. */
public class StationFragment extends Fragment {
    MediaPlayer player;

    public static StationFragment newInstance() {
        return new StationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The station comes from static state, so one must be selected before this screen opens;
        // with none, station is null and the get below throws.
        HashMap<String, String> station = AppService.getSelectedStation();
        TextView name = new TextView(getActivity());
        name.setText(station.get("name"));
        name.setTextSize(24);
        name.setGravity(Gravity.CENTER);

        player = new MediaPlayer();
        try {
            player.setDataSource(station.get("stream"));
            // prepareAsync returns at once, so playback starts here, only after the stream is
            // ready.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (IOException e) {
            // On a bad source the error is printed and the name is still shown, with a player that
            // never starts.
            e.printStackTrace();
        }
        return name;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.release();
        player = null;
    }
}
