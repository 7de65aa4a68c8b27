/*
 * Orders CollectionDetail objects in ascending natural order of their Order field.
 */
package unnamed;

import com.fenrozo.mikroscope.data.dto.core.CollectionDetail;
import com.fenrozo.mikroscope.presentation.figurine.collection.CollectionFragment;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    final CollectionFragment fragment;

    public OrderComparator (CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object first, Object second) {
        // The casts throw ClassCastException for other types, and a null Order on the first item
        // throws NullPointerException.
        CollectionDetail c1 = (CollectionDetail) first;
        CollectionDetail c2 = (CollectionDetail) second;
        return c1.Order.compareTo(c2.Order);
    }
}
