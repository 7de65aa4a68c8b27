/*
 * Writes a PlaceFilter to a Parcel and rebuilds one from it. The static a writes five fields under
 * ids 1, 3, 4, 6 and 1000, closing with zzb.zzI on the value zzb.zzav returned. zzfe reads headers
 * until the end from zza.zzau, routing each id to a local; ids 2 and 5 are not used.
 * createFromParcel and newArray only forward to zzfe and zzhO.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class zzg implements Parcelable.Creator {
    static void a(PlaceFilter placeFilter, Parcel out) {
        int start = zzb.zzav(out);
        zzb.zza(out, 1, placeFilter.b, false);
        zzb.zzc(out, 1000, placeFilter.a);
        zzb.zza(out, 3, placeFilter.c);
        zzb.zzc(out, 4, placeFilter.d, false);
        zzb.zzb(out, 6, placeFilter.e, false);
        zzb.zzI(out, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzfe(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return zzhO(i);
    }

    public PlaceFilter zzfe(Parcel parcel) {
        boolean flag = false;
        int end = zza.zzau(parcel);
        ArrayList<String> strings = null;
        ArrayList userDataTypes = null;
        ArrayList<Integer> integers = null;
        int i = 0;
        // Order does not matter; ids with no case go to zza.zzb, and absent ids leave 0, null or
        // false.
        while (parcel.dataPosition() < end) {
            int header = zza.zzat(parcel);
            switch (zza.zzca(header)) {
                case 1:
                    integers = zza.zzC(parcel, header);
                    break;
                case 3:
                    flag = zza.zzc(parcel, header);
                    break;
                case 4:
                    userDataTypes = zza.zzc(parcel, header, UserDataType.CREATOR);
                    break;
                case 6:
                    strings = zza.zzD(parcel, header);
                    break;
                case 1000:
                    i = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Only an exact stop at end builds the object; reading past it throws zza.zza.
        if (parcel.dataPosition() == end) {
            // Arguments follow ids 1000, 1, 3, 6, 4, not the write order.
            return new PlaceFilter(i, integers, flag, strings, userDataTypes);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    public PlaceFilter[] zzhO(int i) {
        return new PlaceFilter[i];
    }
}
