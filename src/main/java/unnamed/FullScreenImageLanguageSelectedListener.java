/*
 * Reloads a full-screen card image when a language is picked. Each listener is bound to one image
 * id and one TouchImageView. On selection it takes the chosen Language's code, builds a card image
 * URI for that id and code, logs the path, and has the adapter load it into the view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.dto.core.Language;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.presentation.control.TouchImageView;
import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageAdapter;

public final class FullScreenImageLanguageSelectedListener implements AdapterView.OnItemSelectedListener {

	public FullScreenImageLanguageSelectedListener(FullScreenImageAdapter adapter, long imageId, TouchImageView imageView) {
		super();
		this.adapter = adapter;
		this.imageId = imageId;
		this.imageView = imageView;
	}

	@Override
	public final void onItemSelected(
			AdapterView<?> adapterView,
			View view,
			int position,
			long id
	) {
		// Spinner items must be Language objects; the cast throws ClassCastException otherwise.
		Language language = (Language) adapterView.getItemAtPosition(position);

		String code = language.getCode();

		String path = ImageService.buildUri(imageId, ImageService.Type.Card, code);

		L.debug("imagefullscreen", "mypath:" + path);

		FullScreenImageAdapter.loadImageInto(adapter, path, imageView);
	}

	/**
	 * With nothing selected, the image already in the view stays as it is.
	 */
	@Override
	public final void onNothingSelected(final AdapterView<?> adapterView) {
	}

	final FullScreenImageAdapter adapter;
	final long imageId;
	final TouchImageView imageView;
}
