/*
 * Adapts ILocalDatabaseManager to LocalDatabaseService. setMissingMatchTeamId calls the static
 * method of the same name and lets its exception reach the caller; the context is only stored.
 */
package unnamed;

import com.fenrozo.mikroscope.domain.AppContext;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.service.ILocalDatabaseManager;

public final class LocalDatabaseAdapter implements ILocalDatabaseManager {
    final AppContext context;

    public LocalDatabaseAdapter(AppContext context) {

        this.context = context;
    }

    @Override
    public void setMissingMatchTeamId() throws Exception {
        LocalDatabaseService.setMissingMatchTeamId();
    }
}
