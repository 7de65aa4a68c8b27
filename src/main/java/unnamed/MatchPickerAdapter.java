/*
 * Builds the spinner rows for the match picker from a list of tagged strings, using one item
 * layout for both the closed spinner and its drop-down list. Each row shows the item's toString
 * text. Each drop-down row also gets a posted SingleLineResetRunnable that turns off single-line
 * mode, while the closed view keeps whatever the layout sets.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog;
import com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog.StringWithTag;

import java.util.List;

public final class MatchPickerAdapter extends ArrayAdapter<StringWithTag> {
	final MatchPickerDialog dialog;
	private Context context;
	private List<StringWithTag> items;

	public MatchPickerAdapter(MatchPickerDialog dialog, Context context, List items) {
		// Resource id 0 is passed because both view methods inflate their own layout instead of
		// relying on the adapter's default one.
		super(context, 0, items);
		this.dialog = dialog;
		this.context = context;
		this.items = items;
	}

	@Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView)LayoutInflater.from(context).inflate(R.layout.semi_white_spinner_item, parent, false);
		textView.setText(items.get(position).toString());
		// Allow wrapping once the view has been laid out
		textView.post(new SingleLineResetRunnable(this, textView));
		return textView;
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView)LayoutInflater.from(context).inflate(R.layout.semi_white_spinner_item, parent, false);
		textView.setText(items.get(position).toString());
		return textView;
	}
}
