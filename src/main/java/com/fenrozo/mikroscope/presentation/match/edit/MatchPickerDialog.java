/*
 * Dialog for creating or editing a match: it shows the home team and lets the user pick a score,
 * an opponent line-up, a date and a note, then writes the match to the local database. newInstance
 * keeps the match both in fields and in arguments. onCreate falls back to the arguments when the
 * fields are empty, and onCreateView binds the views, fills the spinners and copies the match into
 * them. The date lives in the date button's tag, which seeds the date picker and is read back on
 * save. Leaving to create an opponent team raises a flag that makes onStart rebuild the opponent
 * list, and saving updates or inserts by whether the match has an id, starts a sync service, posts
 * a bus event and closes the dialog.
 */
package com.fenrozo.mikroscope.presentation.match.edit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.converter.Converter;
import com.fenrozo.mikroscope.domain.enums.EditTeamMode;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.date.DialogDatePicker;
import com.fenrozo.mikroscope.presentation.team.edit.TeamEditActivity;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.MatchCreatedEvent;
import com.fenrozo.mikroscope.service.bus.events.MatchUpdatedEvent;
import com.fenrozo.mikroscope.service.date.DateHelper;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

import unnamed.MatchPickerAdapter;
import unnamed.MatchPickerDateSetListener;
import unnamed.MatchPickerTagComparator;

public class MatchPickerDialog extends DialogFragment implements DialogInterface.OnClickListener{
    /**
     * Null means a match not yet saved; onCreateView uses it to choose the title.
     */
    private Long matchId = null;
    /**
     * Raised before TeamEditActivity starts and cleared by onStart once the opponent spinner is
     * rebuilt; it lives only in this field.
     */
    private boolean reloadOpponents = false;
    private Match match;
    public  static final String FRAGMENT_TAG = "MATCH_DIALOG";


    /**
     * Package-visible so the view binder in this package can assign them.
     */
    @Bind(R.id.editmatch_txt_action)
    TextView mTxtAction;
    @Bind(R.id.editmatch_txt_team)
    TextView mTxtTeam;
    @Bind(R.id.editmatch_spin_score)
    Spinner mCboScore;
    @Bind(R.id.editmatch_txt_note)
    EditText mTxtNote;
    @Bind(R.id.editmatch_spin_opponent)
    Spinner mCboAdversaire;
    @Bind(R.id.editmatch_btn_date)
    public Button mBtnDate;
    @Bind(R.id.editmatch_btn_createTeam)
    ImageButton mBtnCreateTeam;
    @Bind(R.id.editmatch_btn_ok)
    Button mBtnOk;
    @Bind(R.id.editmatch_btn_cancel)
    Button mBtnCancel;

    @OnClick(R.id.editmatch_btn_ok)
    public void callOnOk(){
        saveMatch();
    }

    /**
     * Closes the dialog without writing anything to the match.
     */
    @OnClick(R.id.editmatch_btn_cancel)
    public void callOnCancel(){
        getDialog().cancel();
    }

    @OnClick(R.id.editmatch_btn_date)
    public void callOnShowDatePicker(){
        DialogDatePicker picker = new DialogDatePicker();
        // The tag was set by onCreateView from match.getDate(); the month passed on is Calendar's
        // zero-based value, so March goes out as 2.
        Calendar calendar = DateHelper.DateToCalendar((Date)mBtnDate.getTag());
        Bundle args       = new Bundle();
        args.putInt("year",  calendar.get(Calendar.YEAR));
        args.putInt("month", calendar.get(Calendar.MONTH));
        args.putInt("day",   calendar.get(Calendar.DAY_OF_MONTH));
        picker.setArguments(args);
        // The chosen date comes back through dateSetListener, not as a return value.
        picker.setCallBack(dateSetListener);
        picker.show(getActivity().getSupportFragmentManager(), "Date Picker");
    }

    //region : Go to create Team

    @OnClick(R.id.editmatch_btn_createTeam)
    public void callOnShowCreateTeam(){

        // Raised before leaving so that onStart, which runs again when this screen comes back,
        // reloads the opponents and selects the last one stored in preferences.
        reloadOpponents = true;
        Intent intent = new Intent(getActivity(), TeamEditActivity.class);
        intent.putExtra("id",0);
        intent.putExtra("mode", EditTeamMode.CreateOpponentTeam);
        startActivity(intent);
    }
    //endregion



    //region Dialog Init
    public static MatchPickerDialog newInstance(long sessionId, Match match) {
        // match must not be null, since its id and local team id are read straight away.
        MatchPickerDialog dialog = new MatchPickerDialog();
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        // The local ids are transient, so they are not serialized with the match.
        args.putSerializable("id", match.getId());
        args.putSerializable("localTeamId", match.getLocalTeamId());
        dialog.setArguments(args);
        // matchId and match are kept in fields, which the retained instance keeps, and in the
        // arguments, from which onCreate takes them back when the system recreates the dialog
        // after killing the process.
        dialog.matchId = match.getId();
        dialog.match = match;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null only when the fragment was rebuilt from its arguments; a retained or freshly
        // created instance already holds the match.
        if (match == null) {
            match = (Match) getArguments().getSerializable("match");
            matchId = (Long) getArguments().getSerializable("id");
            // The restored id may be null for an unsaved match, which keeps saveMatch on the
            // insert path.
            match.setId(matchId);
            match.setLocalTeamId((Long) getArguments().getSerializable("localTeamId"));
        }
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyleFullscreen);
    }
    //endregion

    //region Screen Init
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the view itself.
        View view = inflater.inflate(R.layout.dialog_match_picker,container,false);

        // Retaining keeps matchId, match and reloadOpponents across configuration changes;
        // reloadOpponents lives only in its field.
        setRetainInstance(true);
        // Must come before any use of the widget fields below.
        ButterKnife.bind(this, view);

        //region : Init Score Spinner
        ArrayAdapter<StringWithTag> adapterScore = new ArrayAdapter<StringWithTag>(getActivity(), R.layout.spinner_item_score, buildListScore() );
        // Score items come in the fixed order 1, N, 2; building them reads resource strings, so
        // the activity must be attached.
        mCboScore.setAdapter(adapterScore);
        //endregion

        try {
            if (matchId != null) {
                mTxtAction.setText(getResourceString(R.string.editmatch_title_mach));
            }
            else{
                mTxtAction.setText(getResourceString(R.string.editmatch_title_newmach));
            }

            // Selects the item whose Id equals the stored score, so "N" picks the second item; an
            // unmatched or null score leaves the first item selected.
            setSpinnerSelectionFromId(mCboScore,match.getScore());

            //region : Init Opponent Spinner
            MatchPickerAdapter adapterOpponent = new MatchPickerAdapter(this, getActivity(), buildListOpponent(match.getOpponentFigurineIdList()));
            // The match's own line-up is included in the list, so the label lookup below can find
            // it; items are matched by label, not by id list.
            mCboAdversaire.setAdapter(adapterOpponent);
            setSpinnerSelectionFromId(mCboAdversaire,Converter.getTeamFigurinesLabel(match.getOpponentFigurineIdList()));
            //endregion

            mTxtNote.setText(match.getNote());

            mBtnDate.setText(DateHelper.dateToString_DD_MMM_YYYY(match.getDate()));
            // The tag, not the button text, carries the date: the date picker and saveMatch both
            // read it.
            mBtnDate.setTag(match.getDate());

            // Last, so that a home team that fails to load leaves the fields saveMatch reads set.
            Team teamHome = LocalDatabaseService.getTeam(match.getLocalTeamId());
            // Shows the team label, two spaces, then the figurine summary in parentheses.
            mTxtTeam.setText(teamHome.getLabel() + "  (" +  Converter.getTeamFigurinesLabel(teamHome.getFigurineIdList()) + ")");

        } catch(Exception ex) {
            // A failure above is only logged; the dialog still opens with whatever fields were
            // filled before the exception.
            Timber.e(ex,"Error while setting data");
        }





        return view;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // Keeps the retained dialog from being dismissed when its view is destroyed
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart(){
        super.onStart();

        // False on the first start, so onCreateView alone loads the opponents then.
        if (reloadOpponents) {
            // A fresh adapter replaces the old one because each list is built once when its
            // adapter is made; the last opponent from preferences is part of it.
            MatchPickerAdapter adapterOpponent = new MatchPickerAdapter(this, getActivity(), buildListOpponent(match.getOpponentFigurineIdList()));

            mCboAdversaire.setAdapter(adapterOpponent);

            List<Long> lastOpponent = PreferencesManager.getInstance().getLastOpponentTeam();
            if (lastOpponent != null && lastOpponent.size() > 0) {
                // Selects the last opponent by label, replacing the match's own line-up as the
                // selection.
                setSpinnerSelectionFromId(mCboAdversaire, Converter.getTeamFigurinesLabel(lastOpponent));
            }

            reloadOpponents = false;
        }
    }

    //endregion

    //region Save Values
    private void saveMatch(){
        final StringWithTag categorySelection = (StringWithTag)mCboScore.getSelectedItem();

        // The score item's Tag holds the code "1", "N" or "2" that is stored on the match.
        match.setScore(categorySelection.Tag.toString());
        match.setNote(mTxtNote.getText().toString());
        // Reads the date kept in the button's tag rather than parsing the button text.
        match.setDate((Date)mBtnDate.getTag());

        Object objOpponentSelection = mCboAdversaire.getSelectedItem();
        // With no selected opponent, the match keeps its current opponent list.
        if (objOpponentSelection != null) {
            // Tag holds the figurine id list that buildListOpponent put into the item.
            match.setOpponentFigurineIdList((List<Long>) ((StringWithTag) objOpponentSelection).Tag);
        }

        try {
            // An id means the match already exists locally, so it is updated; otherwise it is
            // added, and the created event reads match.getId() after addMatch.
            if (match.getId() != null){
                LocalDatabaseService.updateMatch(match);
                // Sync and the bus event come after the database write, so both follow the stored
                // state.
                syncMatch();
                BusProvider.getInstance().post(new MatchUpdatedEvent(match.getId()));
            }
            else{
                LocalDatabaseService.addMatch(match);
                syncMatch();
                BusProvider.getInstance().post(new MatchCreatedEvent(match.getId()));
            }
        } catch (Exception ex) {
            // A failed step is only logged and the rest of its branch is skipped; the dialog
            // closes either way.
            Timber.e(ex, "Error while saving Match");
        }

        getDialog().cancel();
    }
    //endregion

    private String getResourceString(int ResId) {
        return getActivity().getResources().getString(ResId);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if(which == DialogInterface.BUTTON_POSITIVE) {
            saveMatch();
        } else {
            getDialog().cancel();
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Object item = parent.getItemAtPosition(pos);
    }


    //region 'Order List of Strings' functions
    //Use spinners with StringWithTag class
    public List<StringWithTag> buildListOpponent(List<Long> currentOpponentList) {

        // Gathers the distinct opponent line-ups of all stored matches, plus the current and the
        // last ones, and returns them sorted by MatchPickerTagComparator.
        List<StringWithTag> listOpponentSorted = new ArrayList<>();

        //region get all matches
        List<Match> listMatch = new ArrayList<>();
        // A database failure is logged and leaves the match list empty, so only the current and
        // last opponents remain.
        try {
            listMatch = LocalDatabaseService.getAllMatches();

        } catch (Exception ex) {
            Timber.e(ex, "Error when getting all match");
        }
        //endregion

        //region Get all Opponent from match list
        Set<List<Long>> listAllOpponentList = new HashSet<>();
        // The HashSet drops duplicates by List.equals, so equal id lists in the same order count
        // once, while [1,2] and [2,1] stay separate.
        for (Match match : listMatch) {
            listAllOpponentList.add(match.getOpponentFigurineIdList());
        }
        //endregion

        //region Add current Opponent to the list (if not null)
        if (currentOpponentList != null && currentOpponentList.size() > 0) {
            listAllOpponentList.add(currentOpponentList);
        }
        //endregion

        //region Add Last Opponent selected to the list (if not null)
        List<Long> lastOpponent = PreferencesManager.getInstance().getLastOpponentTeam();
        if (lastOpponent != null && lastOpponent.size() > 0) {
            listAllOpponentList.add(lastOpponent);
        }
        //endregion

        //region Add all opponent lists by their label
        for (List<Long> tmpOpponentFigurineIdList : listAllOpponentList) {
            // The label serves as both Id and display text, so two id lists with the same label
            // become two items, and setSpinnerSelectionFromId picks the first of them.
            String tmpListLabel = Converter.getTeamFigurinesLabel(tmpOpponentFigurineIdList);
            listOpponentSorted.add(new StringWithTag(this, tmpListLabel, tmpListLabel, tmpOpponentFigurineIdList));
        }

        //Sort by Name
        Collections.sort(listOpponentSorted, new MatchPickerTagComparator(this));

        //endregion

        return listOpponentSorted;
    }

    /**
     * Each score's code is used as both Id and Tag; only the display text comes from resources.
     */
    public List<StringWithTag> buildListScore() {
        List<StringWithTag> listScoreSorted = new ArrayList<>();

        //region Add all score available
        listScoreSorted.add(new StringWithTag(this, "1", getResourceString(R.string.txt_score_1), "1"));
        listScoreSorted.add(new StringWithTag(this, "N", getResourceString(R.string.txt_score_n), "N"));
        listScoreSorted.add(new StringWithTag(this, "2", getResourceString(R.string.txt_score_2), "2"));
        //endregion

        return listScoreSorted;
    }

    /**
     * A linear search by Id that selects the first match and stops; with no match the current
     * selection is left as it was.
     */
    public void setSpinnerSelectionFromId(Spinner spinner, String Id) {
        ArrayAdapter<StringWithTag> adapter = (ArrayAdapter<StringWithTag>) spinner.getAdapter();
        int j = adapter.getCount();
        for (int i = 0; i < j; i++) {
            StringWithTag current = adapter.getItem(i);
            if (current.Id.equals(Id)) {
                spinner.setSelection(i);
                break;
            }
        }
    }
    //endregion

    //region Listener for DatePicker
    DatePickerDialog.OnDateSetListener dateSetListener = new MatchPickerDateSetListener(this);
    //endregion

    private void syncMatch(){
        Timber.d("Call synchronize Service for Match");
        // The service learns which entity type to sync from the simple class name in the CLASSNAME
        // extra.
        Intent intentCloudSync = new Intent(getContext(), SyncIntentService.class);
        intentCloudSync.putExtra("CLASSNAME",Match.class.getSimpleName());
        getActivity().startService(intentCloudSync);
    }

    /**
     * Spinner item: Id is what selection lookups compare, String is the text toString returns for
     * display, and Tag carries the value saved on the match.
     */
    public static class StringWithTag {
        final MatchPickerDialog dialog;

        public String Id;

        public String String;

        public Object Tag;

        public StringWithTag(MatchPickerDialog _dialog, String _Id, String _label, Object _Tag) {
            dialog = _dialog;
            Id = _Id;
            String = _label;
            Tag = _Tag;
        }

        @Override
        public String toString() {
            return String;
        }
    }
}
