/*
 * Narrows the additional-effect adapter's list to effects whose label contains the typed text,
 * comparing both sides lowercased and accent-stripped, then pushes the result back into the
 * adapter. performFiltering always starts from the adapter's original items, never from the list
 * currently shown, so one query does not compound on the one before it. publishResults then swaps
 * in the visible items and asks the list to redraw.
 */
package unnamed;

import android.widget.Filter;

import com.fenrozo.mikroscope.presentation.tools.additionaleffect.AdapterAdditionalEffect;
import com.fenrozo.mikroscope.service.textutils.TextHelper;
import com.fenrozo.mikroscope.staticdata.dto.AdditionnalEffect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdditionalEffectFilter extends Filter
{

    protected final FilterResults performFiltering(CharSequence constraint)
    {
        FilterResults results = new FilterResults();
        // A null or empty query gives back the full original list, not an empty one.
        if(constraint == null || constraint.length() == 0)
        {
            results.values = AdapterAdditionalEffect.getOriginalItems(adapter);
            results.count = AdapterAdditionalEffect.getOriginalItems(adapter).size();
        } else
        {
            // The query and every label go through the same lowercase-then-stripAccents steps, so
            // they are compared in one normalized form.
            String request = constraint.toString().toLowerCase();
            request = TextHelper.stripAccents(request);
            List update = new ArrayList();
            for(Iterator iterator = AdapterAdditionalEffect.getOriginalItems(adapter).iterator(); iterator.hasNext();)
            {
                AdditionnalEffect effect = (AdditionnalEffect)iterator.next();
                String label = effect.getLabel().toLowerCase();
                label = TextHelper.stripAccents(label);
                // The match can fall anywhere in the label, not just at its start, and kept
                // effects stay in their original order.
                if(label.contains(request))
                    update.add(effect);
            }

            results.values = update;
            results.count = update.size();
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    protected final void publishResults(CharSequence constraint, FilterResults results)
    {
        // Android runs this on the UI thread after filtering; it replaces the adapter's shown
        // items, and notifyDataSetChanged makes the list read them again.
        AdapterAdditionalEffect.setItems(adapter, (List)results.values);
        adapter.notifyDataSetChanged();
    }

    public AdditionalEffectFilter(AdapterAdditionalEffect adapter)
    {
        super();
        this.adapter = adapter;
    }

    private final AdapterAdditionalEffect adapter;
}
