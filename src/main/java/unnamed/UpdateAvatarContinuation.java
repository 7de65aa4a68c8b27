package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.localdata.dto.Customer;

import timber.log.Timber;

/**
 * Result of the avatar update.
 */
final class UpdateAvatarContinuation implements Continuation<Customer, Object> {
    final AvatarSelectionListener parent;

    UpdateAvatarContinuation(AvatarSelectionListener pAvatarSelectionListener) {
        this.parent = pAvatarSelectionListener;
    }

    @Override
    public final Object then(Task<Customer> paramTask) throws Exception {
        // Only a fault is acted on, by logging. Success and cancellation do nothing.
        if (paramTask.isFaulted()) {
            Timber.d(paramTask.getError(), "error updateAvatar");
        }
        return null;
    }
}
