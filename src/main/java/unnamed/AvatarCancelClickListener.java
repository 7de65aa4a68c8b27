/*
 * Click handler for the avatar dialog's cancel control that calls callOnCancel on the dialog. The
 * debouncing base class drops rapid repeat clicks before doClick is reached.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.user.avatar.AvatarDialog;
import com.fenrozo.mikroscope.presentation.user.avatar.AvatarDialog$$ViewBinder;

public final class AvatarCancelClickListener extends DebouncingOnClickListener {
    public AvatarCancelClickListener (AvatarDialog$$ViewBinder binder, AvatarDialog dialog) {
        super();
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.callOnCancel();
    }

    final AvatarDialog$$ViewBinder binder;
    final AvatarDialog dialog;
}
