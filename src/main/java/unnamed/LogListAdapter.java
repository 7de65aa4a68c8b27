/*
 * List adapter for log entries, using the platform's two-line item layout. It relies on the base
 * class to inflate or reuse the row, then overwrites both text lines with data read by position
 * from the activity's logs list rather than from the objects given to the constructor. That logs
 * list must therefore match the adapter's items in size and order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.logs.LogListActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public final class LogListAdapter extends ArrayAdapter {

	public LogListAdapter(LogListActivity activity, Context context, List objects) {
		super(
			context,
			android.R.layout.simple_list_item_2,
			android.R.id.text1,
			objects
		);
		this.activity = activity;
	}

	@Override
	public final View getView(
		int position,
		View convertView,
		ViewGroup parent
	) {
        // The base class inflates or reuses convertView and fills text1 from the item's toString;
        // that text is replaced just below.
        View view = super.getView(position, convertView, parent);
        TextView text1 = (TextView) view.findViewById(android.R.id.text1);
        TextView text2 = (TextView) view.findViewById(android.R.id.text2);
        // The first line shows the log's date with a 24-hour clock, then a dash, then the function
        // name; a new SimpleDateFormat is created on each call.
        text1.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(activity.logs.get(position).getDate()) + " - " + activity.logs.get(position).getFunction());
        text2.setText(activity.logs.get(position).getMessage());
        text1.setTextColor(activity.getResources().getColor(R.color.log_text));
        text2.setTextColor(activity.getResources().getColor(R.color.log_text));
        return view;
	}

	final LogListActivity activity;
}
