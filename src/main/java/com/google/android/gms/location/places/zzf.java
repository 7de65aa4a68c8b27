/*
 * Receives place photo results through the zzh.zza callback type and forwards each to the object
 * given at construction: PlacePhotoMetadataResult to a, PlacePhotoResult to b.
 */
package com.google.android.gms.location.places;

import android.os.RemoteException;

import com.google.android.gms.location.places.internal.zzh;

public class zzf extends zzh.zza {
    private final zzf$zzb a;
    private final zzf$zza b;

    /**
     * Each constructor fills one field and leaves the other null, so an instance receives only the
     * callback matching its constructor.
     */
    public zzf(zzf$zza b) {
        this.a = null;
        this.b = b;
    }

    public zzf(zzf$zzb a) {
        this.a = a;
        this.b = null;
    }

    @Override
    public void zza(PlacePhotoMetadataResult placePhotoResult) throws RemoteException {
        this.a.zza(placePhotoResult);
    }

    @Override
    public void zza(PlacePhotoResult placePhotoResult) throws RemoteException {
        this.b.zza(placePhotoResult);
    }
}
