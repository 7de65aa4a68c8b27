/*
 * Builds the preferences screen from an XML resource and hands each button a listener object that
 * receives this fragment. The cloud category keeps either the connect or the disconnect button,
 * depending on CloudManager's connection state, so the screen must be rebuilt when that state
 * changes. The fragment asks for that by posting RefreshFragmentEvent and UserChangedEvent on the
 * shared bus. It does this directly from onActivityResult, and again in the next onResume through
 * the loginReturned flag. The database version and language are read from the Param table into a
 * summary. Downloads run in ResourceDownloaderService, and logout runs a background task whose
 * continuation runs on the UI thread.
 */
package com.fenrozo.mikroscope.presentation.preference;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.support.v4.preference.PreferenceFragment;
import android.widget.Toast;

import bolts.Task;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.domain.helper.resource.ResourceDownloaderService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseHelper;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FragmentAttachedEvent;
import com.fenrozo.mikroscope.service.bus.events.RefreshFragmentEvent;
import com.fenrozo.mikroscope.service.bus.events.UserChangedEvent;
import com.fenrozo.mikroscope.staticdata.dao.ParamDao;
import com.fenrozo.mikroscope.staticdata.dto.Param;

import timber.log.Timber;

import unnamed.SettingsLoginClickListener;
import unnamed.SettingsLogoutCallable;
import unnamed.SettingsDisconnectClickListener;
import unnamed.SettingsRefreshClickListener;
import unnamed.SettingsDownloadCardClickListener;
import unnamed.SettingsDownloadBackClickListener;
import unnamed.SettingsDownloadFigurineClickListener;
import unnamed.SettingsDownloadAllClickListener;
import unnamed.SettingsLogListClickListener;
import unnamed.SettingsLogoutContinuation;

/**
 * Fragment to change preferences
 */
public class SettingsFragment extends PreferenceFragment {


    public static final String FRAGMENT_TAG = "SETTINGS";
    /**
     * Set when a result with request code 55 arrives, and cleared by onResume once it has reposted
     * the refresh and user-changed events.
     */
    boolean loginReturned = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult");
        // Results with any other request code are ignored.
        if (requestCode == 55) {
            Timber.d("Return from Login screen");
            loginReturned = true;
            BusProvider.getInstance().post(new RefreshFragmentEvent(R.id.title_drawer_preference));
            BusProvider.getInstance().post(new UserChangedEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A FragmentAttachedEvent carrying the preference drawer title id is posted on every
        // resume, before any deferred refresh.
        BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_preference));
        if (loginReturned) {
            BusProvider.getInstance().post(new RefreshFragmentEvent(R.id.title_drawer_preference));
            BusProvider.getInstance().post(new UserChangedEvent());
            loginReturned = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        final Preference btnDownloadAll = findPreference("btnDownloadAll");
        final Preference btnDownloadCard = findPreference("btnDownloadCard");
        final Preference btnDownloadBack = findPreference("btnDownloadBack");
        final Preference btnDownloadFigurine = findPreference("btnDownloadFigurine");
        final PreferenceCategory mCategory = (PreferenceCategory) findPreference("pref_parse_category");
        final Preference btnConnect = findPreference("btnParseConnect");
        final Preference btnDisconnect = findPreference("btnParseDisconnect");
        final Preference btnRefresh = findPreference("btnParseRefresh");

        // Only one of the two account buttons stays in the category: when connected, connect is
        // removed; otherwise disconnect is removed. Both listeners are still set below, because
        // the removed Preference objects still exist.
        if (CloudManager.getInstance().isConnected()) {
            mCategory.removePreference(btnConnect);
        } else {
            mCategory.removePreference(btnDisconnect);
        }

        btnConnect.setOnPreferenceClickListener(new SettingsLoginClickListener(this));
        btnDisconnect.setOnPreferenceClickListener(new SettingsDisconnectClickListener(this));

        btnRefresh.setOnPreferenceClickListener(new SettingsRefreshClickListener(this));

        btnDownloadCard.setOnPreferenceClickListener(new SettingsDownloadCardClickListener(this));

        btnDownloadBack.setOnPreferenceClickListener(new SettingsDownloadBackClickListener(this));

        btnDownloadFigurine.setOnPreferenceClickListener(new SettingsDownloadFigurineClickListener(this));

        btnDownloadAll.setOnPreferenceClickListener(new SettingsDownloadAllClickListener(this));

        Preference pref = findPreference("pref_version_database_subtitle");
        // unique() gives the Param row whose key is "version", and the next query does the same
        // for "lang". With version 12 and lang fr, the summary reads "12  (fr)", with two spaces
        // before the parenthesis.
        Param param = StaticDatabaseHelper.getInstance().mDaoSession.getParamDao().queryBuilder().where(ParamDao.Properties.Key.eq("version")).unique();
        Param paramLang = StaticDatabaseHelper.getInstance().mDaoSession.getParamDao().queryBuilder().where(ParamDao.Properties.Key.eq("lang")).unique();
        pref.setSummary(param.getValue() + "  (" + paramLang.getValue() + ")");
        pref.setOnPreferenceClickListener(new SettingsLogListClickListener(this));

    }

    /**
     * The filter travels to ResourceDownloaderService under the "TYPE" extra, and a long toast
     * follows. The fragment must be attached, because getActivity() supplies the context for the
     * intent, the service start and the toast.
     */
    public void startServiceDownloader(String filter) {
        Intent intent = new Intent(getActivity(), ResourceDownloaderService.class);
        intent.putExtra("TYPE", filter);
        getActivity().startService(intent);
        Toast.makeText(getActivity().getBaseContext(), getActivity().getString(R.string.resource_download_start), Toast.LENGTH_LONG).show();
    }

    public void disconnect() {
        // The logout callable runs on a background thread. continueWith then runs the continuation
        // on the UI thread whether the callable succeeded or failed.
        Task.callInBackground(new SettingsLogoutCallable(this)).continueWith(new SettingsLogoutContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

}
