package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;

import timber.log.Timber;

/**
 * Continuation that ignores the previous task and starts an asynchronous cloud sync of the Team
 * table. It returns null, so the chain does not wait on that sync.
 */
public final class SyncTeamTableContinuation implements Continuation {

	public SyncTeamTableContinuation(TeamListFragment fragment){
		super();
		this.fragment = fragment;
	}

	public final Object then(Task task) throws Exception {
		Timber.d("synchronize table : Team ");
		CloudManager.getInstance().synchronizeAsync(Team.class, null);
		return null;
	}

	private final TeamListFragment fragment;
}
