/*
 * On click, passes four values to PopupFactory.showPopupTitleDetail: the adapter's context, the
 * captured DonutProgress, an empty string and the clicked view's tag.
 */
package unnamed;

import android.view.View;

import com.fenrozo.cirlceprogress.DonutProgress;
import com.fenrozo.mikroscope.domain.factory.PopupFactory;
import com.fenrozo.mikroscope.presentation.figurine.collection.CollectionAdapter;

public final class CollectionDetailClickListener implements View.OnClickListener {
    final CollectionAdapter adapter;
    final DonutProgress progress;

    public CollectionDetailClickListener(CollectionAdapter adapter, DonutProgress progress) {
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public final void onClick(View v) {
        // The tag is cast to String, so the clicked view must carry a String tag or null. Any
        // other tag type throws ClassCastException.
        PopupFactory.showPopupTitleDetail(
                CollectionAdapter.contextOf(adapter),
                progress,
                "",
                (String) v.getTag()
        );
    }
}
