/*
 * Adapts a zzef client to the zzik interface by forwarding every call to the stored delegate. Each
 * method passes its arguments through unchanged and returns the delegate's result as is, and no
 * state is kept beyond the delegate. The method names on the two sides differ, for example zzg
 * calls zzi and zzw calls zzK, so the pairing in each body is the only link between them.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzik;

import java.util.List;
import java.util.Map;

public final class MeasurementClientAdapter implements zzik {
    /**
     * Set once in the constructor. Every method forwards to it, so a null delegate makes any call
     * throw NullPointerException.
     */
    public final zzef delegate;

    public MeasurementClientAdapter(zzef client) {
        this.delegate = client;
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int i) {
        return this.delegate.zzi(i);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(String str, String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override
    public final Map zzo(String str, String str2, boolean z) {
        return this.delegate.zzr(str, str2, z);
    }

    @Override
    public final void zzp(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void zzq(String str, String str2, Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) {
        this.delegate.zzx(str);
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    /**
     * The long argument travels beside the bundle unchanged; this is the only forwarding method
     * that takes one.
     */
    @Override
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzA(str, str2, bundle, j);
    }

    /**
     * zzu and zzx take the same listener type but forward to different delegate methods, zzC and
     * zzP.
     */
    @Override
    public final void zzu(zzhf listener) {
        this.delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public final void zzw(com.google.android.gms.measurement.internal.zzhe interceptor) {
        this.delegate.zzK(interceptor);
    }

    @Override
    public final void zzx(zzhf listener) {
        this.delegate.zzP(listener);
    }
}
