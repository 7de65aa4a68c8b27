/*
 * Moves Dropbox-exported data into the local database. The import reads a JSON store from the
 * app's private files, clears the figurine, team and match tables, and inserts the stored rows. It
 * then links matches to teams through the Dropbox team id. Every Task-returning method sets its
 * result before returning, so the work runs on the caller's thread and the task is already
 * complete. A failure is both set on the task and rethrown.
 */
package com.fenrozo.mikroscope.domain.migration;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.fenrozo.mikroscope.data.dto.core.RemoteStore;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import timber.log.Timber;

public class MigrationService {

    /**
     * Read through `Context.openFileInput`, so the file must be in the app's private files
     * directory.
     */
    public static final String EXPORT_FILENAME = "export_dropbox_mikroscope_store.json";

    /**
     * Shows the snackbar when one is given and reports false in every case.
     */
    public static boolean isConnectedToDropbox(Snackbar snackbar){
        if(snackbar != null){
            snackbar.show();
        }
        return false;
    }

    /**
     * The visibility change happens at once and the returned task is already complete, so it can
     * start a Bolts chain. Like any View change, it belongs on the UI thread.
     */
    public static Task<Void> hide(View viewToHide, boolean hide) {
        final TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        if (hide) {
            viewToHide.setVisibility(View.GONE);
        } else {
            viewToHide.setVisibility(View.VISIBLE);
        }
        tcs.setResult(null);
        return tcs.getTask();
    }

    /**
     * Only logs and completes the task; nothing is written here.
     */
    public static Task<Void> exportDropboxDataToPrivateFileAsync(Context context) throws Exception {
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        try {
            Timber.d("Start export to : %s", EXPORT_FILENAME);
            taskCompletionSource.setResult(null);
        } catch(Exception ex){
            Timber.d(ex, "error export");
            taskCompletionSource.setError(ex);
            throw ex;
        }
        return taskCompletionSource.getTask();
    }

        public static Task<Void> importPrivateDropboxFileToLocalStoreAsync(Context context) throws Exception {
            final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

            try {
                // A missing or unreadable file gives an empty string, not an exception.
                String data = readPrivateFile(context, EXPORT_FILENAME);
                RemoteStore store = new RemoteStore();
                store.FromJson(data);
                // The clears and inserts run one after another, so a failure after the clears
                // leaves the tables holding only what was inserted up to that point.
                LocalDatabaseService.clearFigurineTable();
                LocalDatabaseService.clearTeamTable();
                LocalDatabaseService.clearMatchTable();

                for(Figurine f : store.figurines){
                    // `addFigurineDetail` stamps each row with the current time and the connected
                    // user's id and marks it unsynched. `addTeam` and `addMatch` do the same, so
                    // imported rows belong to whoever is signed in now.
                    LocalDatabaseService.addFigurineDetail(f);
                }
                for(Team t : store.teams){
                    LocalDatabaseService.addTeam(t);
                }
                for(Match m : store.matches){
                    LocalDatabaseService.addMatch(m);
                }

                try {
                    // Teams are already inserted by this point, which lets each match with a null
                    // `teamId` find its team by Dropbox id. `updateMatch` then saves the local id
                    // and, when the team has one, its syncId.
                    List<Match> matches = LocalDatabaseService.getAllMatchesWithoutTeamSyncId();
                    for (Match m : matches) {
                        // A match whose dropbox team id is not among the exported teams keeps
                        // no team.
                        Team t = LocalDatabaseService.getTeamByDropboxId(m.getDropboxTeamId());
                        if (t == null) continue;
                        m.setLocalTeamId(t.getId());
                        if (t.getSyncId() != null) {
                            m.setTeamId(t.getSyncId());
                        }
                        LocalDatabaseService.updateMatch(m);
                    }
                } catch(Exception ex){
                    Timber.d(ex, "Error in updateTeamIdUsingDropboxId");
                    throw ex;
                }
                // Reached only when every step succeeded; any failure above skips this and goes to
                // the catch.
                taskCompletionSource.setResult(null);
            } catch(Exception ex){
                Timber.d(ex, "error import");
                taskCompletionSource.setError(ex);
                throw ex;
            }
            return taskCompletionSource.getTask();
    }

    private static String readPrivateFile(Context context, String filename) {
        String ret = "";
        try {
            InputStream inputStream = context.openFileInput(filename);
            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String         receiveString   = "";
                StringBuilder  stringBuilder   = new StringBuilder();

                // `readLine` drops line breaks, so a multi-line file is joined into one string.
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                // The stream is closed only when reading finishes without an exception.
                inputStream.close();
                ret = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            // Both failure paths log and fall through to return the empty string.
            Timber.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Timber.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }
}
