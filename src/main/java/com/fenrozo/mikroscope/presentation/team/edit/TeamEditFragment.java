/*
 * Shows and edits the figurine list of one team, either a stored personal team or the opponent
 * team. In CreatePersonnalTeam mode the team is loaded from and saved to LocalDatabaseService, and
 * each save starts the sync service. In other modes the figurine ids are saved in preferences as
 * the last opponent team. addFigurine inserts a figurine ordered by init, saves, reloads and
 * redraws. refreshFigurineList rebuilds the flow layout with delete icons, sums level and init,
 * and shows the team's validity status.
 */
package com.fenrozo.mikroscope.presentation.team.edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.converter.Converter;
import com.fenrozo.mikroscope.domain.enums.EditTeamMode;
import com.fenrozo.mikroscope.domain.helper.UIService;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.control.FlowLayout;
import com.fenrozo.mikroscope.presentation.team.detail.TeamFigurineAdapter;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import unnamed.TeamEditRemoveFigurineClickListener;

public class TeamEditFragment extends Fragment {

	public static final String FRAGMENT_TAG = "FRAGMENT_EDIT_TEAM";
	public static final String ARG_ITEM_ID = "id";
	public static final String ARG_ITEM_MODE = "mode";
	@Bind(R.id.team_edit_txt_lvl)
	TextView mTxtLevel;
	@Bind(R.id.team_edit_txt_ini)
	TextView mTxtInit;
	@Bind(R.id.text_team_status)
	public TextView mTxtStatus;
	@Bind(R.id.team_edit_img_ini)
	ImageView mImgInit;
	@Bind(R.id.team_edit_img_lvl)
	ImageView mImgLevel;
	@Bind(R.id.team_edit_fixed_lst_figurines)
	FlowLayout mLstFigurines;

	private EditTeamMode mode;
	private Team team;

	/**
	 * Static accessors that let code outside this class read the private team, persist it and
	 * rebuild the list.
	 */
	public static Team getTeam(TeamEditFragment fragment) {
		return fragment.team;
	}

	public static void saveTeam(TeamEditFragment fragment) throws Exception {
		fragment.persistTeam();
	}

	public static void refreshView(TeamEditFragment fragment) {
		fragment.refreshFigurineList();
	}

	public static TeamEditFragment newInstance(EditTeamMode mode, Long itemId) {
		TeamEditFragment fragment = new TeamEditFragment();

		Bundle args = new Bundle();
		// itemId is unboxed by putLong, so it must not be null.
		args.putLong(ARG_ITEM_ID, itemId);
		args.putSerializable(ARG_ITEM_MODE, mode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_team_edit, null);
		ButterKnife.bind(this, rootView);

		// The mode is read again from the arguments each time the view is created.
		this.mode = (EditTeamMode) getArguments().getSerializable(ARG_ITEM_MODE);

		try {

			if (this.mode == EditTeamMode.CreatePersonnalTeam) {
				this.team = LocalDatabaseService.getTeam(getArguments().getLong(ARG_ITEM_ID));
			} else {
				// Other modes start from a new Team here rather than from the stored opponent
				// list; that list is only read back after addFigurine.
				this.team = new Team();
			}

			// Level & Init are only shown for personal teams
			if (this.mode == EditTeamMode.CreatePersonnalTeam) {
				this.mTxtLevel.setVisibility(View.VISIBLE);
				this.mTxtInit.setVisibility(View.VISIBLE);
				this.mImgLevel.setVisibility(View.VISIBLE);
				this.mImgInit.setVisibility(View.VISIBLE);
			} else {
				this.mTxtLevel.setVisibility(View.GONE);
				this.mTxtInit.setVisibility(View.GONE);
				this.mImgInit.setVisibility(View.GONE);
				this.mImgLevel.setVisibility(View.GONE);
			}

			// updateTitle also calls refreshFigurineList, so the list is drawn on view creation
			// and again in onResume.
			this.updateTitle();

		} catch (Exception ex) {
			// Any failure while loading is only logged, and the view is still returned.
			Timber.d(ex, "Error to load team");
		}

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.updateTitle();
	}

	/**
	 * Given existing inits 8, 5, 3 and a new figurine with init 5, the loop gives 8, 5, 5, 3: the
	 * new one goes after any equal inits.
	 */
	public void addFigurine(Long figurineId) {
		try {
			FigurineStatic newFigurine = StaticDatabaseService.getFigurine(figurineId);

			// Insert the new figurine before the first one with a lower init
			List<Long> newFigurineIds = new ArrayList<>();
			Boolean isAdded = false;
			for (Long id : this.team.getFigurineIdList()) {
				FigurineStatic figu = StaticDatabaseService.getFigurine(id);
				if (!isAdded && figu.getInit() < newFigurine.getInit()) {
					newFigurineIds.add(figurineId);
					isAdded = true;
				}
				newFigurineIds.add(id);
			}
			// If no existing figurine has a lower init, including when the list is empty, the new
			// one goes at the end.
			if (!isAdded) {
				newFigurineIds.add(figurineId);
			}
			this.team.setFigurineIdList(newFigurineIds);

			// Persist team
			this.persistTeam();

			// Reload new team
			if (this.mode == EditTeamMode.CreatePersonnalTeam) {
				this.team = LocalDatabaseService.getTeam(getArguments().getLong(ARG_ITEM_ID));
			} else {
				this.team = new Team();
				// For the opponent team, the list just written to preferences by persistTeam is
				// read back.
				this.team.setFigurineIdList(PreferencesManager.getInstance().getLastOpponentTeam());
			}

			this.refreshFigurineList();
		} catch (Exception e) {
			// Failures are only logged; if persisting throws, the in-memory team already holds the
			// new list but the view is not redrawn.
			Timber.d(e, "Error when adding figurine");
		}
	}


	private void updateTitle() {
		// Personal teams show their own label as the title; the opponent team shows a fixed string
		// resource.
		if (this.mode == EditTeamMode.CreatePersonnalTeam) {
			((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(this.team.getLabel());
		} else {
			((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(R.string.opponent_team_title));
		}
		refreshFigurineList();
	}

	private void refreshFigurineList() {
		// Call back to remove figurines
		TeamEditRemoveFigurineClickListener listener = new TeamEditRemoveFigurineClickListener(this);

		// Load figurines
		this.mLstFigurines.removeAllViews();

		int totalLevel = 0;
		int totalInit = 0;
		// A null or empty list leaves the layout empty and both totals at 0, but the validity
		// status is still computed.
		if (this.team.getFigurineIdList() != null && this.team.getFigurineIdList().size() > 0) {

			List<FigurineStatic> figurines = StaticDatabaseService.getTeamFigurines(this.team);
			// Delete mode gives each row the delete icon, matching the remove listener passed
			// along with the adapter.
			TeamFigurineAdapter figurineAdapter = new TeamFigurineAdapter(getActivity(), R.layout.list_detail_item, figurines, TeamFigurineAdapter.Mode.Delete);
			UIService.LoadFlowLayoutFromAdapter(getActivity().getBaseContext(), this.mLstFigurines, figurineAdapter, listener);

			// Calculate level & Init
			for (FigurineStatic figurine : figurines) {
				// Values of 0 or below add nothing, e.g. inits 4, -1 and 3 total 7.
				totalInit += figurine.getInit() > 0 ? figurine.getInit() : 0;
				totalLevel += figurine.getLevel() > 0 ? figurine.getLevel() : 0;
			}
		}
		this.mTxtLevel.setText(String.valueOf(totalLevel));
		this.mTxtInit.setText(String.valueOf(totalInit));
		Converter.showStatus(this.mTxtStatus, Converter.checkTeamValidity(getActivity(), this.team.getFigurineIdList()));
	}


	private void persistTeam() throws Exception {
		if (this.mode == EditTeamMode.CreatePersonnalTeam) {
			// The whole team is written to the local database, then SyncIntentService is started
			// with the class name "Team" in the CLASSNAME extra.
			LocalDatabaseService.updateTeam(this.team);
			Timber.d("Call synchronize Service for Team");
			Intent intent = new Intent(getContext(), SyncIntentService.class);
			intent.putExtra("CLASSNAME", Team.class.getSimpleName());
			getActivity().startService(intent);
		} else {
			// For the opponent team only the ordered id list is kept, in preferences.
			PreferencesManager.getInstance().setLastOpponentTeam(this.team.getFigurineIdList());
		}
	}
}
