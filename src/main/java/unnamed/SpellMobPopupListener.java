/*
 * Shows a mob popup for a spell row. Spell.convertStringToListLong turns the clicked view's tag
 * text into a list of ids, which go to PopupFactory.showPopupMob with the adapter's context and
 * the holder's label.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.domain.factory.PopupFactory;
import com.fenrozo.mikroscope.presentation.figurine.detail.SpellAdapter;
import com.fenrozo.mikroscope.presentation.figurine.detail.SpellAdapter.ViewHolder;
import com.fenrozo.mikroscope.staticdata.dto.Spell;

import java.util.List;

public final class SpellMobPopupListener implements View.OnClickListener {
    final SpellAdapter adapter;
    final ViewHolder holder;

    public SpellMobPopupListener(SpellAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // toString() on the tag throws NullPointerException if the clicked view has no tag.
        List<Long> mobIds = Spell.convertStringToListLong(v.getTag().toString());
        PopupFactory.showPopupMob(SpellAdapter.getAdapterContext(adapter), holder.label, mobIds);
    }
}
