/*
 * UI step after the avatar update that logs only a failed update. Success and cancel pass
 * silently, and the avatar id set earlier in AvatarSelectionListener is left as it is.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.localdata.dto.Customer;

import timber.log.Timber;

final class UpdateAvatarContinuation implements Continuation<Customer, Object> {
    final AvatarSelectionListener parent;

    UpdateAvatarContinuation(AvatarSelectionListener listener) {
        this.parent = listener;
    }

    @Override
    public final Object then(Task<Customer> task) throws Exception {
        if (task.isFaulted()) {
            Timber.d(task.getError(), "error updateAvatar");
        }
        return null;
    }
}
