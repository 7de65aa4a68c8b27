/*
 * Background avatar update. It sends the figurine's id to updateAvatarAsync and returns getResult
 * of that task, which UpdateAvatarContinuation receives typed as a Customer.
 */
package unnamed;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

import java.util.concurrent.Callable;

final class UpdateAvatarCallable implements Callable {
    final AvatarSelectionListener parent;
    final FigurineStatic figurine;

    UpdateAvatarCallable(AvatarSelectionListener listener, FigurineStatic figurine) {
        this.parent = listener;
        this.figurine = figurine;
    }

    @Override
    public final Object call() throws Exception {
        return CloudManager.getInstance().updateAvatarAsync(this.figurine.getId()).getResult();
    }
}
