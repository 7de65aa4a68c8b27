/*
 * Sorts CollectionDetail entries in ascending order of their Order field. The ExportFigurine
 * passed to the constructor is only stored.
 */
package unnamed;

import com.fenrozo.mikroscope.data.dto.core.CollectionDetail;
import com.fenrozo.mikroscope.domain.export.ExportFigurine;

import java.util.Comparator;

public final class FigurineOrderComparator implements Comparator<CollectionDetail> {
    final ExportFigurine figurine;

    public FigurineOrderComparator(ExportFigurine figurine) {

        this.figurine = figurine;
    }

    @Override
    public final int compare(CollectionDetail figurine1, CollectionDetail figurine2) {
        // compareTo is called on the first item's Order, so that field must be non-null.
        return figurine1.Order.compareTo(figurine2.Order);
    }
}
