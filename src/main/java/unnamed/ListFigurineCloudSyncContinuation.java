/*
 * Bolts continuation that starts synchronizing the Figurine table through the CloudManager
 * singleton. The previous task is not inspected, so this runs whether that task succeeded or
 * failed. then returns null right after starting the synchronization.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;

import timber.log.Timber;

public final class ListFigurineCloudSyncContinuation implements Continuation {

	public ListFigurineCloudSyncContinuation(ListFigurineFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final Object then(Task task) throws Exception {
        Timber.d("synchronize table : figurine ");
        // The second argument is passed as null, and the call's return value is not kept.
        CloudManager.getInstance().synchronizeAsync(Figurine.class, null);
        return null;
	}

	final ListFigurineFragment fragment;
}
