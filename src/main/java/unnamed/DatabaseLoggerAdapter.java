/*
 * Adapts IDatabaseLogger to the local database. Each Log call passes its level and message
 * unchanged to the static LocalDatabaseService.insertLog, and the stored context is not read.
 */
package unnamed;

import com.fenrozo.mikroscope.domain.AppContext;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.service.IDatabaseLogger;

public final class DatabaseLoggerAdapter implements IDatabaseLogger {

    final AppContext context;

    public DatabaseLoggerAdapter(AppContext context) {

        this.context = context;
    }

    @Override
    public final void Log(String level, String message) {
        LocalDatabaseService.insertLog(level, message);
    }
}
