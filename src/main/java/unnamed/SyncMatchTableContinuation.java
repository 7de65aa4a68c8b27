/*
 * Continuation that ignores the previous task and starts an asynchronous cloud sync of the Match
 * table. It returns null, so the chain does not wait on that sync.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;

import timber.log.Timber;

public final class SyncMatchTableContinuation implements Continuation {
	
	public SyncMatchTableContinuation(TeamListFragment fragment){
		super();
		this.fragment = fragment;
	}

	public final Object then(Task task) throws Exception {
		Timber.d("synchronize table : Match ");
		CloudManager.getInstance().synchronizeAsync(Match.class, null);
		return null;
	}

	private final TeamListFragment fragment;
}
