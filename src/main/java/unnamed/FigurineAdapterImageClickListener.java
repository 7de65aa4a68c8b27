/*
 * Opens the full-screen image viewer from a tapped figurine image. On click it copies the ids of
 * all currently displayed figurines into an array, pairs each id with mode 0, and starts
 * FullScreenImageActivity with both arrays and the position captured when this listener was
 * created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenrozo.mikroscope.presentation.figurine.list.FigurineAdapter;
import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageActivity;

public final class FigurineAdapterImageClickListener implements View.OnClickListener {

	public FigurineAdapterImageClickListener(FigurineAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
        // The arrays are rebuilt on every click from the displayed list, so the stored position
        // indexes the same order as the filtered rows.
        long[] ids = new long[FigurineAdapter.getDisplayedFigurines(adapter).size()];
        int[] modes = new int[FigurineAdapter.getDisplayedFigurines(adapter).size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = FigurineAdapter.getDisplayedFigurines(adapter).get(i).StaticFigurine.getId();
            modes[i] = 0;
        }
        final Intent intent = new Intent(FigurineAdapter.getContext(adapter), FullScreenImageActivity.class);
        intent.putExtra(FullScreenImageActivity.ARG_POSITION, position);
        intent.putExtra(FullScreenImageActivity.ARG_IDS, ids);
        intent.putExtra(FullScreenImageActivity.ARG_MODES, modes);
        FigurineAdapter.getContext(adapter).startActivity(intent);
	}

	final FigurineAdapter adapter;
	final int position;
}
