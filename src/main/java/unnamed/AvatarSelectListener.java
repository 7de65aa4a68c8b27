/*
 * Handles a chosen avatar in three steps: the figurine goes to the dialog's own listener, the
 * dialog closes, and an AvatarChangedEvent is posted on the shared bus.
 */
package unnamed;

import com.fenrozo.mikroscope.presentation.user.avatar.AvatarDialog;
import com.fenrozo.mikroscope.presentation.user.avatar.AvatarRecyclerAdapter;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.AvatarChangedEvent;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

public final class AvatarSelectListener implements AvatarRecyclerAdapter.OnItemClickListener {
    public AvatarSelectListener (AvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(FigurineStatic figurineStatic) {
        AvatarDialog.getListener(this.dialog).onItemClick(figurineStatic);
        this.dialog.dismiss();
        // Posted last, so bus subscribers run after the dialog's listener has already received the
        // choice and the dialog is closed.
        BusProvider.getInstance().post(new AvatarChangedEvent());
    }

    final AvatarDialog dialog;
}
