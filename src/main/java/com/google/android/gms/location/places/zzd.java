/*
 * Writes a NearbyAlertFilter to a Parcel and rebuilds one from it. The static a writes six fields,
 * each under a numbered id (1 to 5 and 1000), and passes the value from zzb.zzav to zzb.zzI once
 * all are written. zzfc reads headers up to the end position from zza.zzau and routes each by its
 * id to a local. createFromParcel and newArray only forward to zzfc and zzhM.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class zzd implements Parcelable.Creator {
    static void a(NearbyAlertFilter nearbyAlertFilter, Parcel out) {
        int start = zzb.zzav(out);
        zzb.zzb(out, 1, nearbyAlertFilter.b, false);
        zzb.zzc(out, 1000, nearbyAlertFilter.a);
        zzb.zza(out, 2, nearbyAlertFilter.c, false);
        zzb.zzc(out, 3, nearbyAlertFilter.d, false);
        zzb.zza(out, 4, nearbyAlertFilter.e, false);
        zzb.zza(out, 5, nearbyAlertFilter.f);
        zzb.zzI(out, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzfc(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return zzhM(i);
    }

    public NearbyAlertFilter zzfc(Parcel parcel) {
        int end = zza.zzau(parcel);
        int i = 0;
        ArrayList userDataTypes = null;
        ArrayList<Integer> integers = null;
        ArrayList<String> strings = null;
        String str = null;
        boolean flag = false;
        // Fields may come in any order; an id with no case goes to zza.zzb, and an id never seen
        // leaves its local at 0, null or false.
        while (parcel.dataPosition() < end) {
            int header = zza.zzat(parcel);
            switch (zza.zzca(header)) {
                case 1:
                    strings = zza.zzD(parcel, header);
                    break;
                case 2:
                    integers = zza.zzC(parcel, header);
                    break;
                case 3:
                    userDataTypes = zza.zzc(parcel, header, UserDataType.CREATOR);
                    break;
                case 4:
                    str = zza.zzp(parcel, header);
                    break;
                case 5:
                    flag = zza.zzc(parcel, header);
                    break;
                case 1000:
                    i = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // The loop ends once the position reaches or passes end; only an exact stop builds the
        // object, a position beyond end throws zza.zza.
        if (parcel.dataPosition() == end) {
            // Argument order differs from id order: the int from id 1000 comes first, then ids 1,
            // 2, 3, 4 and 5.
            return new NearbyAlertFilter(i, strings, integers, userDataTypes, str, flag);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    public NearbyAlertFilter[] zzhM(int i) {
        return new NearbyAlertFilter[i];
    }
}
