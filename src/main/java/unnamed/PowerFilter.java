/*
 * Narrows an AdapterPower's list by a text query. performFiltering, which Filter runs off the UI
 * thread, builds the matching list from getAllItems. publishResults then hands that list back
 * through setVisibleItems and refreshes the adapter on the UI thread.
 */
package unnamed;

import android.widget.Filter;

import com.fenrozo.mikroscope.presentation.tools.power.AdapterPower;
import com.fenrozo.mikroscope.service.textutils.TextHelper;
import com.fenrozo.mikroscope.staticdata.dto.Power;

import java.util.ArrayList;
import java.util.List;

public final class PowerFilter extends Filter {
    public PowerFilter (AdapterPower adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (charSequence == null || charSequence.length() == 0) {
            // A null or empty query yields whatever getAllItems returns, unfiltered.
            filterResults.values = AdapterPower.getAllItems(this.adapter);
            filterResults.count = AdapterPower.getAllItems(this.adapter).size();
        } else {
            // accent- and case-insensitive match on the label
            String query = TextHelper.stripAccents(charSequence.toString().toLowerCase());
            List<Power> matches = new ArrayList<>();
            for (Power power : (List<Power>) AdapterPower.getAllItems(this.adapter)) {
                // Each label is lowercased and stripped in the same way as the query, then tested
                // by substring. A query of "ou" keeps every power whose processed label contains
                // "ou" anywhere, in getAllItems order.
                if (!TextHelper.stripAccents(power.getLabel().toLowerCase()).contains(query)) continue;
                matches.add(power);
            }
            filterResults.values = matches;
            filterResults.count = matches.size();
        }
        return filterResults;
    }

    @Override
    protected final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // The visible list is set before notifyDataSetChanged so that the redraw reads the new
        // items.
        AdapterPower.setVisibleItems(this.adapter, (List)filterResults.values);
        this.adapter.notifyDataSetChanged();
    }

    final AdapterPower adapter;
}
