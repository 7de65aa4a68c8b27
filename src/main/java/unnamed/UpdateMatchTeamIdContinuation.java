/*
 * Continuation that ignores the previous task's result and starts updateTeamIdInMatch_Async on the
 * local database service; it returns null, so the chain does not wait for that update.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;

import timber.log.Timber;

public final class UpdateMatchTeamIdContinuation implements Continuation {

	public UpdateMatchTeamIdContinuation(TeamListFragment fragment){
		super();
		this.fragment = fragment;
	}

	public final Object then(Task task) throws Exception {
        Timber.d("Update TeamId in Match table");
        LocalDatabaseService.updateTeamIdInMatch_Async();
		return null;
	}

	private final TeamListFragment fragment;
}
