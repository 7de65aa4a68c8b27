/*
 * Creator callbacks that rebuild a ParcelableSparseArray from a parcel with the given class
 * loader. They also allocate typed arrays of it whose slots start null.
 */
package unnamed;

import android.os.Parcel;
import android.support.design.internal.ParcelableSparseArray;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

public final class ParcelableSparseArrayCreator implements ParcelableCompatCreatorCallbacks {
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ParcelableSparseArray(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableSparseArray[size];
    }
}
