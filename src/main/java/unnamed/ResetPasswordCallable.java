package unnamed;

import com.fenrozo.mikroscope.cloud.CloudManager;

import java.util.concurrent.Callable;

/**
 * Background step that sends a reset request.
 */
final class ResetPasswordCallable implements Callable {
    final ResetPasswordDialogListener parent;

    ResetPasswordCallable(ResetPasswordDialogListener listener) {
        this.parent = listener;
    }

    @Override
    public final Object call() throws Exception {
        // The field is read when the task runs, not when the listener was built. Whatever
        // resetAsync returns is discarded.
        CloudManager.getInstance().resetAsync(parent.input.getText().toString());
        return null;
    }
}
