/*
 * Shows one team's details: the summed stats, spell counts and summons of its figurines, and a
 * table of the matches recorded for it. It also offers buttons to log in, add a match or close the
 * screen. onCreateView loads the team from the local database by the id in the arguments; setData
 * then fills the team panel and refreshMatches rebuilds the match table, and onResume runs both
 * again. While resumed, the fragment listens on the bus, and match or sync events rebuild the
 * table. Static helpers let listener classes open the match dialog, delete a match or read the
 * team.
 */
package com.fenrozo.mikroscope.presentation.team.detail;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.dto.core.UIFilter;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.converter.Converter;
import com.fenrozo.mikroscope.domain.helper.UIService;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.control.FlowLayout;
import com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.MatchCreatedEvent;
import com.fenrozo.mikroscope.service.bus.events.MatchUpdatedEvent;
import com.fenrozo.mikroscope.service.bus.events.SyncServiceCompletedEvent;
import com.fenrozo.mikroscope.service.textutils.TextHelper;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.fenrozo.mikroscope.staticdata.dto.Spell;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

import unnamed.TeamDetailFigurineImageClickListener;
import unnamed.TeamDetailPopupClickListener;
import unnamed.TeamDetailPopupItemClickListener;

public class TeamDetailFragment extends Fragment {

    public static final String FRAGMENT_TAG="DETAIL_TEAM";
    /**
     * Argument keys read in onCreateView: the team id, and the page position that is passed on to
     * the match dialog.
     */
    public static final String ARG_ITEM_ID = "id";
    public static final String ARG_ITEM_IDS = "ids" ;
    public static final String ARG_ITEM_PAGE_POSITION = "pos";

    @Bind(R.id.detail_coord_layout) CoordinatorLayout mCoordinator;
    @Bind(R.id.detail_txt_label) TextView mTxtLabel;
    @Bind(R.id.detail_img_level) ImageView mImgLevel;
    @Bind(R.id.detail_txt_level) TextView mTxtLevel;
    @Bind(R.id.detail_txt_init) TextView mTxtInit;
    @Bind(R.id.detail_txt_pv) TextView mTxtPv;
    @Bind(R.id.detail_txt_pm) TextView mTxtPm;
    @Bind(R.id.detail_txt_pa) TextView mTxtPa;
    @Bind(R.id.detail_figurines_list) FlowLayout mLstFigurines;
    @Bind(R.id.detail_btn_close) ImageButton mBtnClose;

    @Bind(R.id.detail_txt_spell_n) TextView mTxtSpellNeutral;
    @Bind(R.id.detail_txt_spell_fire) TextView mTxtSpellFire;
    @Bind(R.id.detail_txt_spell_water) TextView mTxtSpellWater;
    @Bind(R.id.detail_txt_spell_earth) TextView mTxtSpellEarth;
    @Bind(R.id.detail_txt_spell_air) TextView mTxtSpellAir;
    @Bind(R.id.detail_txt_spell_heal) TextView mTxtSpellHeal;
    @Bind(R.id.detail_txt_spell_invocations) TextView mTxtSpellInvocations;

    @Bind(R.id.detail_txt_description) TextView mTxtTeamStatus;
    @Bind(R.id.detail_txt_status) TextView mTxtStatus;

    @Bind(R.id.detail_btn_connect) Button mBtnConnect;
    @Bind(R.id.fab) FloatingActionButton mBtnAdd;
    @Bind(R.id.match_statistics) TableLayout mTableView;

    /**
     * Loaded in onCreateView. setData, refreshMatches and callAddNewItem read it without a null
     * check, so the arguments must name an existing team.
     */
    private Team team;
    /**
     * Page position from the arguments, 0 by default, handed unchanged to every MatchPickerDialog
     * opened from here.
     */
    private long pagePosition;

    @OnClick(R.id.detail_btn_close)
    public void callCloseScreen(){
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.fab)
    public void callAddNewItem(){
        // The new match always carries the local team id. The remote team id is copied only when
        // the team already has a sync id, so a team not yet synced yields a match without one.
        Match match = new Match();
        match.setLocalTeamId(team.getId());
        if (team.getSyncId()!=null){
            match.setTeamId(team.getSyncId());
        }

        // Shown under the tag MATCH_DIALOG, the same tag showMatchDialog uses when editing an
        // existing match.
        MatchPickerDialog.newInstance(
                pagePosition,
                match
        ).show(getFragmentManager(), "MATCH_DIALOG");
    }

    @OnClick(R.id.detail_btn_connect)
    public void callConnect(){
        Intent intent = new Intent(
                getActivity().getApplicationContext(),
                LoginActivity.class
        );
        // Request code 55 must match the check in onActivityResult, which starts syncing when the
        // login activity returns.
        startActivityForResult(intent, 55);
    }

    /**
     * putLong unboxes the Long id, so a null id throws here. The page position is stored in the
     * same bundle so both survive fragment recreation.
     */
    public static TeamDetailFragment newInstance(long pagePosition, Long teamItemId){
        TeamDetailFragment fragment = new TeamDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ITEM_ID, teamItemId);
        args.putLong(ARG_ITEM_PAGE_POSITION, pagePosition);
        fragment.setArguments(args);
        return fragment;
    }

    public TeamDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("FragmentDetailTeam.onCreate - %s","Start");
        // Declares that this fragment contributes options menu items to its host.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        Timber.d("FragmentDetailTeam.onCreateView - %s","Start");
        // Inflated with a null parent, so the root gets no parent layout params. ButterKnife must
        // bind right after this, so the annotated fields are set before setData and refreshMatches
        // use them.
        View view = inflater.inflate(R.layout.fragment_detail_team, null);
        ButterKnife.bind(this, view);

        // A failure while loading is only logged and does not stop the view from being built.
        try{
            team = LocalDatabaseService.getTeam(
                    this.getArguments().getLong(ARG_ITEM_ID)
            );
        } catch (Exception e){
            Timber.d(e, "error loading team");
        }

        // A missing position falls back to 0.
        pagePosition = this.getArguments().getLong(ARG_ITEM_PAGE_POSITION,0);

        // Tints the add button with the accent color through a ColorStateList that holds that one
        // color for every state.
        mBtnAdd.setBackgroundTintList(ColorStateList.valueOf(
                getResources().getColor(R.color.colorAccent)
        ));

        // Both calls rely on the views bound above and on team.
        setData();
        refreshMatches();

        Timber.d("FragmentDetailTeam.onCreateView - %s","Ends");
        return view;
    }

    @Override
    public void onResume() {
        Timber.d("FragmentDetailTeam.onResume - %s","Start");
        super.onResume();
        // Fills the panel and table again so changes made while paused show up. The bus
        // registration comes after, so events arrive only once the views are filled.
        setData();
        refreshMatches();
        BusProvider.getInstance().register(this);
        Timber.d("FragmentDetailTeam.onResume - %s","Ends");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the register call in onResume; without it the bus would keep calling a paused
        // fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data)
    {
        // Every result from the login activity, cancelled or not, starts both sync services.
        if (requestCode == 55){
            startSyncServices();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills the team panel: label, totals of the figurines' stats, per-effect spell counts, the
     * summon list and the validity status. Totals start at zero and the spell map starts empty, so
     * a team without figurines shows zeros and hides every spell row.
     */
    @SuppressWarnings({"WeakerAccess", "all"})
    private void setData(){
        Timber.d("FragmentDetailTeam.setData - %s","Start");

        mTxtLabel.setText(team.getLabel());
        mImgLevel.setBackgroundResource(R.drawable.white_star);

        TeamDetailFigurineImageClickListener teamDetailFigurines =
                new TeamDetailFigurineImageClickListener(this);

        // The level total is the sum of the figurines' levels; the other totals sum their stats.
        int totalXp = 0, totalPa = 0, totalPm = 0, totalPv = 0, totalInit = 0;
        Map<Long, Integer> spellMap = new HashMap<>();
        Set<Long> allSummon = new HashSet<>();

        // The null check is on the raw id field, while the size is read from getFigurineIdList;
        // static data is queried only when both pass.
        if (team.getFigurineIds() != null && team.getFigurineIdList().size() > 0 ) {
            List<FigurineStatic> figurines = StaticDatabaseService.getTeamFigurines(team);
            TeamFigurineAdapter teamFigurinesAdapter = new TeamFigurineAdapter(
                    getActivity(),
                    R.layout.team_item,
                    figurines,
                    TeamFigurineAdapter.Mode.Info
            );
            // Fills the flow layout from the adapter and passes along the shared click listener
            // built above.
            UIService.LoadFlowLayoutFromAdapter(
                    getActivity().getBaseContext(),
                    mLstFigurines,
                    teamFigurinesAdapter,
                    teamDetailFigurines);
            totalXp = totalPa = totalPm = totalPv = totalInit = 0;

            for (FigurineStatic figurine : figurines) {
                // Negative values count as 0: figurines with PA 6, -1 and 4 give a total of 10.
                totalPa += figurine.getPa() > 0 ? figurine.getPa() : 0;
                totalPv += figurine.getPv() > 0 ? figurine.getPv() : 0;
                totalPm += figurine.getPm() > 0 ? figurine.getPm() : 0;
                totalInit += figurine.getInit() > 0 ? figurine.getInit() : 0;
                totalXp += figurine.getLevel() > 0 ? figurine.getLevel() : 0;

                //manage spell by effect
                for (Spell spell : figurine.getSpellList()) {
                    // Effect numbers are summed per effect type id. For example, two spells of
                    // type 3 with counts 2 and 1 plus one spell of type 5 with count 4 give {3=3,
                    // 5=4}.
                    long spellkey = spell.getTypeEffectId();
                    if (spellMap.containsKey(spellkey)) {
                        int spellValue = spellMap.get(spellkey);
                        spellValue += spell.getEffectNumber();
                        spellMap.put(spellkey, spellValue);
                    } else {
                        //add in Map
                        spellMap.put(spellkey, spell.getEffectNumber());
                    }

                    // Summon ids go into a set, so a figurine summoned by several spells is listed
                    // once.
                    if (spell.getInvocNumber() > 0){
                        for (Long sum : spell.getInvocIdList()) {
                            allSummon.add(sum);
                        }
                    }
                }
            }
        }

        //fills tavles with figurines info
        mTxtLevel.setText(String.valueOf(totalXp));
        mTxtInit.setText(String.valueOf(totalInit));
        mTxtPa.setText(String.valueOf(totalPa));
        mTxtPv.setText(String.valueOf(totalPv));
        mTxtPm.setText(String.valueOf(totalPm));

        // Each element row shows the normal and frozen effect counts added together.
        bindSpellCount(spellMap,UIFilter.CST_SPELL_NEUTRAL,UIFilter.CST_SPELL_NEUTRAL_FROZEN,mTxtSpellNeutral);
        bindSpellCount(spellMap,UIFilter.CST_SPELL_WATER,UIFilter.CST_SPELL_WATER_FROZEN,mTxtSpellWater);
        bindSpellCount(spellMap,UIFilter.CST_SPELL_FIRE,UIFilter.CST_SPELL_FIRE_FROZEN,mTxtSpellFire);
        bindSpellCount(spellMap,UIFilter.CST_SPELL_EARTH,UIFilter.CST_SPELL_EARTH_FROZEN,mTxtSpellEarth);
        bindSpellCount(spellMap,UIFilter.CST_SPELL_AIR,UIFilter.CST_SPELL_AIR_FROZEN,mTxtSpellAir);
        // Heal has no frozen counterpart, so 0 is passed as the second id; an effect type id of 0
        // in the map would also be counted here.
        bindSpellCount(spellMap,UIFilter.CST_SPELL_HEAL,0,mTxtSpellHeal);

        if (allSummon.size()>0){
            mTxtSpellInvocations.setVisibility(View.VISIBLE);
            // Labels are joined with ", " only between entries, so summons A and B give "A, B".
            // HashSet order is not defined, so the order of names can vary.
            String invoc ="";
            for (Long idSummon : allSummon ){
                FigurineStatic current = StaticDatabaseService.getFigurine(idSummon);
                invoc += invoc.length()>0 ? ", " : "";
                invoc += current.getLabel();
            }
            mTxtSpellInvocations.setText(invoc);
        } else {
            //disactivating no summon
            mTxtSpellInvocations.setVisibility(View.GONE);
        }

        // The status text comes from the validity check over the team's figurine id list.
        Converter.showStatus(mTxtTeamStatus,
                Converter.checkTeamValidity(
                        getActivity(),
                        team.getFigurineIdList())
        );
        Timber.d("FragmentDetailTeam.setData - %s","End");
    }

    /**
     * Sums the counts of two effect ids into one text view. If neither id is in the map, the
     * view's parent row is hidden. Otherwise the view is made visible and shows the sum: {10=2,
     * 11=3} with ids 10 and 11 gives 5, and with only 10 present gives 2. The view's parent must
     * be a View.
     */
    private static void bindSpellCount(
            Map<Long,
            Integer> spellCount,
            long firstEffectId,
            long secondEffectId,
            TextView spellTextView)
    {
        if (!spellCount.containsKey(firstEffectId)
                && !spellCount.containsKey(secondEffectId))
        {
            ((View) spellTextView.getParent()).setVisibility(View.GONE);
        } else {
            long firstCount = spellCount.containsKey(firstEffectId)
                    ? spellCount.get(firstEffectId)
                    : 0;
            long secondCount = spellCount.containsKey(secondEffectId)
                    ? spellCount.get(secondEffectId)
                    : 0;

            spellTextView.setVisibility(View.VISIBLE);
            spellTextView.setText(String.valueOf(firstCount + secondCount));
        }
    }

    /**
     * Rebuilds the match table from the local database and recolors the team label from the score
     * tally. Login state decides which controls show: when connected, the add button and status
     * text appear and the connect button hides, and the reverse applies when not connected.
     */
    private void refreshMatches()
    {
        //Handle button login display
        Boolean canAdd = CloudManager.getInstance().isConnected();
        mBtnConnect.setVisibility(canAdd ? View.GONE : View.VISIBLE);
        mBtnAdd.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        mTxtStatus.setVisibility(canAdd ? View.VISIBLE : View.GONE);

        // Starts as an empty list, so a database failure yields an empty table instead of stopping
        // the refresh.
        List<Match> matches = new ArrayList<>();
        try {
            matches = LocalDatabaseService.getAllMatches(team);
        } catch (Exception e) {
            Timber.d(e, "Error getting all matches");
        }

        Map<String, Integer> groupResults = new HashMap<>();
        // Cleared first because this method runs on every resume and every bus event; without it,
        // rows would pile up.
        mTableView.removeAllViews();

        boolean isFirstRow = true; // top decoration is hidden on the first row only

        for (Match match : matches){

            //inflater a table row
            TableRow row = (TableRow)getActivity().getLayoutInflater().inflate(R.layout.row, null);

            View topDeco = row.findViewById(R.id.top_deco);
            TextView txtType = (TextView)row.findViewById(R.id.cell_type);
            ImageView imgtType = (ImageView)row.findViewById(R.id.cell_img_type);
            TextView txtStatistic = (TextView)row.findViewById(R.id.cell_txt_statistic);
            ImageView imgStatistic1 = (ImageView)row.findViewById(R.id.cell_img_statistic_one);
            ImageView imgStatistic2 = (ImageView)row.findViewById(R.id.cell_img_statistic_two);
            TextView txtdate = (TextView)row.findViewById(R.id.cell_date);
            ImageButton btnMenu = (ImageButton)row.findViewById(R.id.row_menu);

            if (isFirstRow) {
                topDeco.setVisibility(View.GONE);
                isFirstRow=false;
            }
            else {
                topDeco.setVisibility(View.VISIBLE);
            }

            // a bit of hardcoding, think we should use ButterKnife style
            // to clear cell
            imgStatistic1.setVisibility(View.GONE);
            imgStatistic2.setVisibility(View.GONE);
            txtdate.setVisibility(View.GONE);

            //we add a reference to the match
            btnMenu.setTag(match);
            // The match is stored in the button's tag, and the listener receives the button, from
            // which the tagged match can be read.
            btnMenu.setOnClickListener(new TeamDetailPopupClickListener(this,btnMenu));

            // Load the bitmap with Picasso into the ImageView
            Picasso.with(this.getContext())
                    .load(Converter.getMatchResultImage(match))
                    .noFade()
                    .into(imgtType);
            // Padding of 10dp left and right, 3dp top and 17dp bottom is converted to pixels for
            // the current density.
            int dpLeft = (int)UIService.convertDipToPixel(getResources(), 10);
            int dpBottom= (int)UIService.convertDipToPixel(getResources(), 17);
            int dpTop= (int)UIService.convertDipToPixel(getResources(), 3);
            imgtType.setPadding(dpLeft, dpTop, dpLeft, dpBottom);

            txtStatistic.setText(Converter.getMatchDetail(match,this.getActivity()));

            //Increment counters
            if (groupResults.containsKey(match.getScore())){
                // Tallies matches by score string: scores "a", "a", "b" give {a=2, b=1}. After the
                // loop, this tally drives the title and the label colors.
                groupResults.put(
                        match.getScore(),
                        groupResults.get(match.getScore())+1
                );
            }else{
                groupResults.put(match.getScore(),1);
            }

            // String.valueOf turns a null note into the text "null", but the check below hides the
            // view in that case, as it does for an empty note.
            txtdate.setText(String.valueOf(match.getNote()));
            if (match.getNote() == null || match.getNote().length() ==0){
                txtdate.setVisibility(View.GONE);
            } else {
                txtdate.setVisibility(View.VISIBLE);
            }
            mTableView.addView(row);
        }

        // Runs even when there are no matches, so the title and colors are then set from an empty
        // tally.
        mTxtStatus.setText(Converter.getMatchTitle(groupResults, getActivity()));
        mTxtLabel.setBackgroundColor(getResources()
                .getColor(Converter.getMatchTitleBackColor(groupResults))
        );
        mTxtLabel.setTextColor(Converter.getMatchTitleForeColor(groupResults));
    }

    private String getResourceString(int resId){
        return getActivity().getResources().getString(resId);
    }

    /**
     * Opens a two-entry popup, edit and delete, anchored to the given view; the item listener
     * receives the match and the popup.
     */
    public void showListPopup(View anchor, Match match){

        ListPopupWindow listPopup = new ListPopupWindow(getActivity());
        listPopup.setAnchorView(anchor);

        String[] cmds = {
                TextHelper.CapitalizeFirst(getResourceString(R.string.label_edit_match)),
                TextHelper.CapitalizeFirst(getResourceString(R.string.label_delete_match)),
        };

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        cmds
                );

        listPopup.setAdapter(adapter);
        // The width is measured from the adapter's items so the popup fits its longest label.
        listPopup.setContentWidth(UIService.measureContentWidth(adapter, getActivity()));


        listPopup.setOnItemClickListener(
                new TeamDetailPopupItemClickListener(
                        this,
                        match,
                        listPopup
                )
        );
        listPopup.show();
    }

    /**
     * Starts SyncIntentService twice, once for matches and once for teams, naming each type by its
     * simple class name in the CLASSNAME extra.
     */
    private void startSyncServices() {
        Timber.d("Call synchronize Service for Match");
        Intent intentMatch = new Intent(getContext(), SyncIntentService.class);
        intentMatch.putExtra("CLASSNAME", Match.class.getSimpleName());
        getActivity().startService(intentMatch);

        Timber.d("Call synchronize Service for Team");
        Intent intentTeam = new Intent(getContext(), SyncIntentService.class);
        intentTeam.putExtra("CLASSNAME", Team.class.getSimpleName());
        getActivity().startService(intentTeam);
    }

    /**********************
     -- Set listener on Match Update
    ***********************/

    @Subscribe
    public void handleMatchUpdatedEvent(MatchUpdatedEvent event) {
        // Otto calls these handlers only while the fragment is registered, between onResume and
        // onPause.
        refreshMatches();
    }

    @Subscribe
    public void handleMatchCreatedEvent(MatchCreatedEvent event) {
        refreshMatches();
    }

    @Subscribe
    public void handleSyncServiceCompletedEvent(SyncServiceCompletedEvent event) {
        Timber.d("received SyncServiceCompletedEvent");
        refreshMatches();
    }

    /**
     * Static so that listener classes outside the fragment can open the match dialog with this
     * fragment's page position.
     */
    public static void showMatchDialog(TeamDetailFragment parent, Match match){
        MatchPickerDialog.newInstance(
                parent.pagePosition,
                match
        ).show(parent.getFragmentManager(), "MATCH_DIALOG");
    }

    /**
     * Deletes the match locally, then starts syncing and rebuilds the table. If deleting throws,
     * the error is logged and neither the sync nor the refresh runs.
     */
    public static void deleteMatchAndRefresh(TeamDetailFragment fragment, Match match) {
        try {
            LocalDatabaseService.deleteMatch(match);
            fragment.startSyncServices();
            fragment.refreshMatches();
        } catch (Exception exc) {
            Timber.d(exc,"error deleting match");
        }
    }

    //getter
    public static Team getTeam(TeamDetailFragment fragment){
        // Gives outside listeners the team loaded in onCreateView.
        return fragment.team;
    }
}
