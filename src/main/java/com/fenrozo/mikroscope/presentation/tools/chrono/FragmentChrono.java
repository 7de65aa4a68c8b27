/*
 * Chrono page: plus and minus buttons set a player duration and a match duration, each change is
 * saved in PreferencesManager, and the start buttons launch alarms through NotificationHelper.
 * While resumed, it listens on BusChronoProvider and copies the time texts it receives into the
 * two chrono TextViews. The stop button posts a ChronoGameStopEvent on BusProvider. Every button
 * handler swallows its exceptions, so a failing tap changes nothing on screen.
 */
package com.fenrozo.mikroscope.presentation.tools.chrono;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.NotificationHelper;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;
import com.fenrozo.mikroscope.service.bus.BusChronoProvider;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.ChronoGameStopEvent;
import com.fenrozo.mikroscope.service.bus.events.ChronoGameTimeChangedEvent;
import com.fenrozo.mikroscope.service.bus.events.ChronoPlayerTimeChangedEvent;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;
import com.squareup.otto.Subscribe;

import timber.log.Timber;

public class FragmentChrono extends Fragment {

    public static final String FRAGMENT_TAG = "FRAGMENT_CHRONO";

    /**
     * Counters are set back to zero and raised by the stored values each time onCreateView builds
     * the view. A stored 3 gives 0 + 3 = 3, which is saved back unchanged.
     */
    private int matchDuration = 0;
    private int playerDuration = 0;

    /**
     * Labels that show each duration followed by the minutes text.
     */
    @Bind(R.id.txt_match_time) TextView mTxtMatchTime;
    @Bind(R.id.txt_player_time) TextView mTxtPlayerTime;

    /**
     * Running time texts, replaced by bus events.
     */
    @Bind(R.id.game_chrono) TextView mGameChrono;
    @Bind(R.id.player_chrono) TextView mPlayerChrono;

    public static FragmentChrono newInstance() {
        FragmentChrono fragment = new FragmentChrono();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so time events posted while the fragment
        // is paused are not delivered and the texts stay as they were until the next event.
        BusChronoProvider.getInstance().register(this);
        Timber.d("------------------ FragmentChrono - onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        BusChronoProvider.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.tool_chrono, null);
        ButterKnife.bind(this, view);

        playerDuration = 0;
        matchDuration = 0;
        // Runs after bind, so the labels exist and show the stored values at once.
        addPlayerTime(PreferencesManager.getInstance().getChronoPlayerDuration());
        addMatchTime(PreferencesManager.getInstance().getChronoMatchDuration());

        // Both chrono texts start at 00:00 on each new view until a time event arrives.
        mPlayerChrono.setText("00:00");
        mGameChrono.setText("00:00");
        return view;
    }

    @OnClick(R.id.btn_player_add)
    public void handlePlayerAdd() {
        try {
            addPlayerTime(1);
        } catch (Exception ex) {
            // ignored
        }
    }

    @OnClick(R.id.btn_player_sub)
    public void handlePlayerSub() {
        try {
            // Durations stop at 0: subtracting at 0 keeps 0.
            addPlayerTime(-1);
        } catch (Exception ex) {
            // ignored
        }

    }

    @OnClick(R.id.btn_player_start)
    public void handlePlayerStart() {
        try {
            AnalyticsHelper.chrono("player");
            // The analytics call comes first; if it throws, the alarm is not started.
            NotificationHelper.runAlarmPlayer(this.getActivity());
        } catch (Exception ex) {
            // ignored
        }

    }

    @OnClick(R.id.btn_match_add)
    public void handleGameAdd() {
        try {
            addMatchTime(1);
        } catch (Exception ex) {
            // ignored
        }

    }

    @OnClick(R.id.btn_match_sub)
    public void handleGameSub() {
        try {
            addMatchTime(-1);
        } catch (Exception ex) {
            // ignored
        }

    }

    @OnClick(R.id.btn_match_start)
    public void handleGameStart() {

        try {
            AnalyticsHelper.chrono("match");
            // The analytics call comes first; if it throws, the alarm is not started.
            NotificationHelper.runAlarmMatch(this.getActivity());
        } catch (Exception ex) {
            // ignored
        }

    }

    @OnClick(R.id.btn_match_stop)
    public void handleGameStop() {
        try {
            BusProvider.getInstance().post(new ChronoGameStopEvent());
        } catch (Exception ex) {
            // ignored
        }

    }

    private void addPlayerTime(int value) {
        // The result is saved on every call, even when clamping leaves it unchanged, and there is
        // no upper bound.
        playerDuration = Math.max(0, playerDuration + value);
        PreferencesManager.getInstance().setChronoPlayerDuration(playerDuration);
        // The label is null before bind or after unbind; the value is still saved then.
        if (mTxtPlayerTime != null) {
            // Example: a value of 5 gives "5 " followed by the chrono_minutes text.
            mTxtPlayerTime.setText(String.valueOf(playerDuration) + " " + getResources().getText(R.string.chrono_minutes));
        }
    }

    private void addMatchTime(int value) {
        // Same clamping and saving as the player duration: at 0, adding -1 gives max(0, -1) = 0,
        // and that 0 is saved.
        matchDuration = Math.max(0, matchDuration + value);
        PreferencesManager.getInstance().setChronoMatchDuration(matchDuration);
        if (mTxtMatchTime != null) {
            mTxtMatchTime.setText(String.valueOf(matchDuration) + " " + getResources().getText(R.string.chrono_minutes));
        }
    }


    @Subscribe
    public void handleChronoPlayerTimeChangedEvent(ChronoPlayerTimeChangedEvent event) {
        // Only delivered while registered, from onResume to onPause, when the view is bound.
        mPlayerChrono.setText(event.Text);
    }

    @Subscribe
    public void handleChronoGameTimeChangedEvent(ChronoGameTimeChangedEvent event) {
        mGameChrono.setText(event.Text);
    }

}
