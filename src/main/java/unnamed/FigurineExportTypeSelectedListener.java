/*
 * Updates the export fragment whenever its export type spinner changes. It reads the selected
 * ExportType from the spinner rather than using the position, and passes that item's first field
 * to updateVisibility. When nothing is selected, visibility is left as it is.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.mikroscope.presentation.figurine.export.FigurineExportFragment;
import com.fenrozo.mikroscope.presentation.figurine.export.FigurineExportFragment.ExportType;

public final class FigurineExportTypeSelectedListener implements AdapterView.OnItemSelectedListener {

	public FigurineExportTypeSelectedListener(FigurineExportFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelected(
		AdapterView<?> adapterView,
		View view,
		int position,
		long id
	) {
        // The cast requires the spinner's adapter to hold ExportType items; any other item type
        // throws ClassCastException.
        ExportType selected = ((ExportType) adapterView.getSelectedItem());
        FigurineExportFragment.updateVisibility(fragment, selected.first);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}

	final FigurineExportFragment fragment;
}
