/*
 * Holds two untyped slots, valueA and valueB, whose meaning is fixed by the int kind chosen at
 * construction. Each constructor fills the slots for its kind, and every method casts them back to
 * the types that kind expects, so calling a method meant for another kind fails a cast or takes a
 * default branch. The callback pairs zzb(Object) and zza(Throwable) act on the same per-kind
 * targets, so success and failure for one kind reach the same holder, queue or client. Some
 * methods fill a slot lazily on their first call and reuse it afterwards: getBackendFactory builds
 * the name map in valueB and zza_4 builds the cache folder in valueA. For kind 18, toString ends
 * the stream pair and clears both slots.
 */
package app.async;

import I.w;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.S0_2;
import com.google.android.gms.internal.ads.U0_2;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.zzaca;
import com.google.android.gms.internal.ads.zzacb;
import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzacr;
import com.google.android.gms.internal.ads.zzacs;
import com.google.android.gms.internal.ads.zzacu;
import com.google.android.gms.internal.ads.zzann;
import com.google.android.gms.internal.ads.zzano;
import com.google.android.gms.internal.ads.zzanw;
import com.google.android.gms.internal.ads.zzaoa;
import com.google.android.gms.internal.ads.zzapy;
import com.google.android.gms.internal.ads.zzaqk;
import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbfm;
import com.google.android.gms.internal.ads.zzbno;
import com.google.android.gms.internal.ads.zzbnx;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.android.gms.internal.ads.zzcnn;
import com.google.android.gms.internal.ads.zzdit;
import com.google.android.gms.internal.ads.zzdju;
import com.google.android.gms.internal.ads.zzdku;
import com.google.android.gms.internal.ads.zzdnk;
import com.google.android.gms.internal.ads.zzdrv;
import com.google.android.gms.internal.ads.zzec;
import com.google.android.gms.internal.ads.zzed;
import com.google.android.gms.internal.ads.zzeew;
import com.google.android.gms.internal.ads.zzeif;
import com.google.android.gms.internal.ads.zzeiw;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzen;
import com.google.android.gms.internal.ads.zzfet;
import com.google.android.gms.internal.ads.zzfga;
import com.google.android.gms.internal.ads.zzfhx;
import com.google.android.gms.internal.ads.zzfhy;
import com.google.android.gms.internal.ads.zzgee;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import org.json.JSONObject;

import t.A_2;
import t.y_2;

public final class ComponentHolder implements y_2, K.b_2, zzacb, zzann, zzaqk, zzcaq, zzgee, zzbfm {

    /**
     * Each switch in this class branches on kind, which is set once per constructor; the switches
     * here handle kinds 17, 18, 20 to 28 and 24, and every other kind falls to a default branch.
     */
    public final int kind;
    /**
     * Untyped slot whose type depends on kind; each method casts it to the type the matching
     * constructor stored.
     */
    public Object valueA;
    public Object valueB;

    public ComponentHolder() {
        this.kind = 2;
    }

    public ComponentHolder(int kind) {
        this.kind = kind;
        // Only kinds 9, 10 and 18 prefill slots here; any other kind leaves both slots null.
        if (kind != 9) {
            if (kind == 10) {
                this.valueB = new HashMap();
            } else if (kind == 18) {
                // The Base64 stream writes its encoded output into the byte stream kept in valueA,
                // which starts with 4096 bytes of capacity; toString later closes both streams and
                // returns the text.
                valueA = new ByteArrayOutputStream(4096);
                valueB = new Base64OutputStream((ByteArrayOutputStream) valueA, 10);
            }
        } else {
            // Kind 9 starts with an empty string and an empty list.
            valueA = "";
            valueB = new ArrayList();
        }
    }

    public ComponentHolder(Context context, zzgu clientInfo) {
        this.kind = 3;
        A_2 logger = new A_2();
        // Transport setup can fail, so any Throwable is caught and construction still succeeds; in
        // that case field b of the logger is not assigned and field a is set to true.
        try {
            w.b(context);
            logger.b = w.a().c(G.a_2.e).m("PLAY_BILLING_LIBRARY", new F.b_2("proto"), new G0.e(2, (Object) null));
        } catch (Throwable e) {
            logger.a = true;
        }
        // logInstallEvent and logPurchaseEvent read the logger from valueB and the client info
        // from valueA.
        this.valueB = logger;
        this.valueA = clientInfo;
    }

    public ComponentHolder(Context parent, int kind) {
        this.kind = kind;
        // Kind 17 keeps the context in valueB so that zza_4 can fill valueA lazily. Any other kind
        // keeps the context in valueA and leaves valueB null for getBackendFactory to fill.
        switch (kind) {
            case 17:
                this.valueB = parent;
                this.valueA = null;
                break;
            default:
                this.valueB = null;
                this.valueA = parent;
        }
    }

    public ComponentHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.valueA = first;
        this.valueB = second;
    }

    public ComponentHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.valueA = first;
        this.valueB = second;
    }

    /**
     * Stores the first argument in valueB and the second in valueA, the reverse of the other two
     * generic constructors; the last int only selects this overload and is not kept.
     */
    public ComponentHolder(Object second, Object first, int kind, int ignored) {
        this.kind = kind;
        this.valueA = first;
        this.valueB = second;
    }

    public ComponentHolder(zzanw reader) {
        this.kind = 15;
        this.valueB = reader;
        // zza(zzed) uses this four-byte bit reader to read each four-byte program entry field by
        // field.
        this.valueA = new zzec(new byte[4], 4);
    }

    public ComponentHolder(zzbvq client, zzbuz request) {
        this.kind = 26;
        this.valueB = client;
        this.valueA = request;
    }

    public ComponentHolder(zzdit holder) {
        this.kind = 22;
        // The label passed to zzf when the kind 22 success callback runs.
        this.valueA = "Google";
        this.valueB = holder;
    }

    public ComponentHolder(zzdnk holder) {
        this.kind = 25;
        // The default branch of zzc passes this string to zzF on the holder's field f.
        this.valueA = "_videoMediaView";
        this.valueB = holder;
    }

    public ComponentHolder(String first, zzapy second) {
        this.kind = 16;
        this.valueA = first;
        this.valueB = second;
    }

    public ComponentHolder(zzacj extensionLoader) {
        this.kind = 12;
        this.valueA = extensionLoader;
        // Set once the extension class is found to be missing, so that createExtractor stops
        // looking it up.
        this.valueB = new AtomicBoolean(false);
    }

    public ComponentHolder(zzek timestampAdjuster) {
        this.kind = 14;
        this.valueA = timestampAdjuster;
        // Scratch buffer that zza(zzacs, long) fills with the search window and that zzb() resets.
        this.valueB = new zzed();
    }

    /**
     * Builds a kind 1 holder that pairs a copy of the names with okio Options whose i-th entry is
     * the escaped form of strings[i] plus a closing quote, so an index chosen from the Options
     * maps back to the same name. One Buffer is reused for every name: each pass writes the whole
     * quoted name, drops the opening quote and reads out the rest, which empties the buffer.
     * Example: the name id becomes the bytes id followed by a quote.
     */
    public static ComponentHolder buildJsonOptions(String... strings) {
        ByteString[] stringByteStrings = new ByteString[strings.length];

        Buffer b = new Buffer();

        for (int i = 0; i < strings.length; ++i) {
            String string = strings[i];
            // Write the name as a quoted, escaped JSON string, then drop the opening quote.
            String[] replacements = q.b_2.g;
            b.writeByte(34);
            int length = string.length();
            int last = 0;
            // Runs of unchanged characters are copied in one write. Only two cases get a
            // replacement: a character below 128 that has a table entry, and U+2028 or U+2029.
            // Every other character at or above 128 is copied as it is.
            for (int index = 0; index < length; index++) {
                char c = string.charAt(index);
                String replacement;
                if (c < '\u0080') {
                    replacement = replacements[c];
                    if (replacement == null) {
                        continue;
                    }
                } else if (c == '\u2028') {
                    replacement = "\\u2028";
                } else {
                    if (c != '\u2029') {
                        continue;
                    }
                    replacement = "\\u2029";
                }
                // Flushes the unchanged run since the last replacement before writing the
                // replacement itself; last then points just past the replaced character.
                if (last < index) {
                    b.writeUtf8(string, last, index);
                }
                b.writeUtf8(replacement);
                last = index + 1;
            }
            // Writes the tail after the final replacement, or the whole name if nothing was
            // replaced.
            if (last < length) {
                b.writeUtf8(string, last, length);
            }
            b.writeByte(34);
            b.readByte();
            // Takes everything left in the buffer, which ends with the closing quote.
            stringByteStrings[i] = b.readByteString();
        }

        // The array is cloned so that later changes to the caller's array leave the stored names
        // unchanged.
        return new ComponentHolder(1, (String[]) strings.clone(), Options.of(stringByteStrings));
    }

    /**
     * Looks up the constructor through zza() under the flag's lock on every call until a
     * ClassNotFoundException sets the flag. From then on every call returns null without a lookup,
     * and a null constructor also gives null. Any other lookup failure is rethrown as
     * RuntimeException. The constructor itself runs outside the lock, and its failures become
     * IllegalStateException.
     */
    public final zzacr createExtractor(Object... constructorArgs) {
        Constructor extractorConstructor = null;
        synchronized ((AtomicBoolean) this.valueB) {
            if (!((AtomicBoolean) this.valueB).get()) {
                try {
                    extractorConstructor = ((zzacj) this.valueA).zza();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.valueB).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }

        if (extractorConstructor == null) {
            return null;
        } else {
            try {
                return (zzacr) extractorConstructor.newInstance(constructorArgs);
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error creating extractor", e);
            }
        }
    }

    /**
     * Combines the client info from valueA and the event into a zzhe message and hands it to the
     * logger in valueB. A null event is ignored, and any Throwable along the way is logged rather
     * than rethrown.
     */
    public final void logInstallEvent(zzga installEventImpl) {
        if (installEventImpl == null) {
            return;
        }

        try {
            zzhd zzhd1 = zzhe.zzy();
            zzhd1.zzn((zzgu) this.valueA);
            zzhd1.zzl(installEventImpl);
            ((A_2) this.valueB).a((zzhe) zzhd1.zzf());
        } catch (Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }

    }

    /**
     * Takes the same path as logInstallEvent, except that the event is set through zzm instead of
     * zzl.
     */
    public final void logPurchaseEvent(zzge purchaseEventImpl) {
        if (purchaseEventImpl == null) {
            return;
        }

        try {
            zzhd zzhd1 = zzhe.zzy();
            zzhd1.zzn((zzgu) this.valueA);
            zzhd1.zzm(purchaseEventImpl);
            ((A_2) this.valueB).a((zzhe) zzhd1.zzf());
        } catch (Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }

    }

    @Override
    public final Object get() {
        // Both slots are providers: the first must supply a Context and the second a J.d_2, and
        // every call builds a new J.f_2 from their results.
        Context context = (Context) ((i2.a_2) this.valueA).get();
        Object creationContextFactory = ((i2.a_2) this.valueB).get();
        return new J.f_2(context, (J.d_2) creationContextFactory);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 18:
                String encoded;
                // Closing the Base64 stream first pushes its last encoded bytes into the byte
                // stream. A failure here is only logged, and conversion still goes ahead.
                try {
                    ((Base64OutputStream) this.valueB).close();
                } catch (IOException e) {
                    zzm.zzh("HashManager: Unable to convert to Base64.", e);
                }

                try {
                    ((ByteArrayOutputStream) this.valueA).close();
                    // Decodes the bytes with the platform default charset; if closing fails, the
                    // result is the empty string instead.
                    encoded = ((ByteArrayOutputStream) this.valueA).toString();
                } catch (IOException e1) {
                    zzm.zzh("HashManager: Unable to convert to Base64.", e1);
                    encoded = "";
                } finally {
                    // Both slots are cleared whether or not conversion succeeded, so this must be
                    // the last call on a kind 18 instance: a later write or toString would find
                    // null slots.
                    this.valueA = null;
                    this.valueB = null;
                }

                return encoded;
            default:
                return super.toString();
        }
    }

    /**
     * Seeks within a window of min(20000, input.zzd() minus the current position) bytes; at
     * position 1000 with zzd() of 5000 the window is 4000 bytes. It walks the packs in order and
     * picks a position relative to the last SCR that converts to a time at or below timeUs.
     */
    @Override
    public final zzaca zza(zzacs input, long timeUs) throws IOException {
        long inputPosition = input.zzf();
        int bytesToSearch = (int) Math.min(20000L, input.zzd() - inputPosition);
        ((zzed) this.valueB).zzI(bytesToSearch);
        input.zzh(((zzed) this.valueB).zzN(), 0, bytesToSearch);
        int startOfLastPacketPosition = -1;
        // This value marks "no SCR yet": results of S0_2.b equal to it are skipped, and durationUs
        // keeps it until an SCR is accepted. Despite its name, durationUs holds the last accepted
        // SCR time.
        long durationUs = -9223372036854775807L;
        int lastScrPosition = -1;

        // Scan the buffered range pack by pack, reading each pack header's SCR timestamp.
        while (true) {
            zzed byteBuffer = (zzed) this.valueB;
            // Fewer than 4 bytes left means the window is used up. If some SCR was accepted, zzf
            // gets its time and the end of the last pack processed; otherwise the result is
            // zzaca.zza.
            if (byteBuffer.zzb() < 4) {
                return durationUs != -9223372036854775807L ? zzaca.zzf(durationUs, inputPosition + (long) startOfLastPacketPosition) : zzaca.zza;
            }

            byte[] data = byteBuffer.zzN();
            // Only the value 442 starts a pack here; any other value moves the scan on by one
            // byte.
            if (s_2.a(byteBuffer.zzd(), data) != 442) {
                byteBuffer.zzM(1);
                continue;
            }

            byteBuffer.zzM(4);
            long scrValue = S0_2.b(byteBuffer);
            if (scrValue != -9223372036854775807L) {
                long scrTimeUs = ((zzek) this.valueA).zzb(scrValue);
                // On the first SCR past the target, the result depends on what came before. With
                // no earlier SCR, zzd gets this time and the window start; otherwise zze points
                // just after the previous SCR.
                if (scrTimeUs > timeUs) {
                    return durationUs == -9223372036854775807L ? zzaca.zzd(scrTimeUs, inputPosition) : zzaca.zze(inputPosition + (long) lastScrPosition);
                }
                // An SCR within 100000 below the target counts as close enough. For timeUs
                // 5000000, an SCR of 4950000 returns the current position, while 4800000 is stored
                // and the scan goes on.
                if (100000L + scrTimeUs > timeUs) {
                    return zzaca.zze(inputPosition + (long) byteBuffer.zzd());
                }

                lastScrPosition = byteBuffer.zzd();
                durationUs = scrTimeUs;
            }

            // zze() is kept as the end offset. Moving there on any short read leaves fewer than 4
            // bytes, so the next loop check ends the scan.
            int posOfPotentialPacket = byteBuffer.zze();
            skipPack:
            {
                if (byteBuffer.zzb() < 10) {
                    byteBuffer.zzL(posOfPotentialPacket);
                } else {
                    byteBuffer.zzM(9);
                    // The low three bits of this byte give the count of stuffing bytes to step
                    // over, from 0 to 7.
                    int stuffingLength = byteBuffer.zzm() & 7;
                    if (byteBuffer.zzb() < stuffingLength) {
                        byteBuffer.zzL(posOfPotentialPacket);
                    } else {
                        byteBuffer.zzM(stuffingLength);
                        if (byteBuffer.zzb() >= 4) {
                            byte[] headerData = byteBuffer.zzN();
                            // An optional block marked 443 is stepped over using the length that
                            // zzq reads, unless that length runs past the window.
                            if (s_2.a(byteBuffer.zzd(), headerData) == 443) {
                                byteBuffer.zzM(4);
                                int headerLength = byteBuffer.zzq();
                                if (byteBuffer.zzb() < headerLength) {
                                    byteBuffer.zzL(posOfPotentialPacket);
                                    break skipPack;
                                }

                                byteBuffer.zzM(headerLength);
                            }

                            // Steps over each following packet whose four-byte value has its top
                            // 24 bits equal to 1, stopping at the next 442 or at 441.
                            while (byteBuffer.zzb() >= 4) {
                                byte[] packetData = byteBuffer.zzN();
                                int startCode = s_2.a(byteBuffer.zzd(), packetData);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }

                                byteBuffer.zzM(4);
                                if (byteBuffer.zzb() < 2) {
                                    byteBuffer.zzL(posOfPotentialPacket);
                                    break;
                                }

                                int packetLength = byteBuffer.zzq();
                                // The jump is clamped to the end offset: position 19990 with
                                // length 500 and end 20000 lands at 20000.
                                byteBuffer.zzL(Math.min(byteBuffer.zze(), byteBuffer.zzd() + packetLength));
                            }
                        } else {
                            byteBuffer.zzL(posOfPotentialPacket);
                        }
                    }
                }
            }

            // Records where this pack ended, for use in the result once the window runs out.
            startOfLastPacketPosition = byteBuffer.zzd();
        }
    }

    /**
     * Only kind 24 yields JSON, taken from zzp() of the holder in valueA; every other kind returns
     * null.
     */
    @Override
    public final JSONObject zzb_3() {
        switch (this.kind) {
            case 24:
                return ((zzdku) this.valueA).zzp();
            default:
                return null;
        }
    }

    /**
     * For kind 24, walks the keys of zzdju.zza in list order. At the first key whose asset is
     * non-null it calls onClick once with the view group in valueB; a null asset map does nothing.
     * Any other kind passes the label in valueA to zzF on field f of the zzdnk holder, but only if
     * f is set.
     */
    @Override
    public final void zzc() {
        switch (this.kind) {
            case 24:
                List keys = zzdju.zza;
                Map assets = ((zzdku) this.valueA).zzm();
                if (assets == null) {
                    break;
                }

                int index = 0;

                for (int size = keys.size(); index < size; ++index) {
                    String key = (String) keys.get(index);
                    Object asset = assets.get(key);
                    if (asset != null) {
                        ((zzdku) this.valueA).onClick((ViewGroup) this.valueB);
                        break;
                    }
                }
                break;
            default:
                zzdit holder = ((zzdnk) this.valueB).f;
                if (holder != null) {
                    holder.zzF((String) this.valueA);
                }
        }

    }

    /**
     * Only kind 24 forwards the touch, with a null view; every other kind ignores it.
     */
    @Override
    public final void zzd(MotionEvent event) {
        switch (this.kind) {
            case 24:
                ((zzdku) this.valueA).onTouch(null, event);
            default:
        }
    }

    /**
     * Maps a backend name to a new CctBackendFactory. The first completed call builds the
     * name-to-class map from the service metadata and caches it in valueB, and later calls reuse
     * it. A missing PackageManager, service info or metadata caches an empty map, so every lookup
     * then returns null.
     */
    public final CctBackendFactory getBackendFactory(String name) {
        if ((Map) this.valueB == null) {
            Context context = (Context) this.valueA;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map backends;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap<String, String> found = new HashMap<>();
                // Only String values under keys starting with backend: are used: the value lists
                // backend names separated by commas, and the key text after that 8-character
                // prefix is the class name. Example: key backend:a.b.Factory with value x, ,y maps
                // both x and y to a.b.Factory and skips the blank entry. A name listed under two
                // keys keeps whichever key is visited last.
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] names = ((String) value).split(",", -1);
                        for (String entry : names) {
                            String backendName = entry.trim();
                            if (!backendName.isEmpty()) {
                                found.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = found;
            }
            this.valueB = backends;
        }
        // An unknown name returns null; a known name yields a new instance through its no-argument
        // constructor on every call.
        String className = (String) ((Map) this.valueB).get(name);
        if (className == null) {
            return null;
        }
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    @Override
    public final void zzb(Object result) {
        switch (this.kind) {
            // Kind 20 passes the result to the target in valueA, while the failure path calls the
            // one in valueB instead.
            case 20:
                ((zzcas) this.valueA).zza(result);
                break;
            // Kind 21 takes the string result as the value and queues a record built by zzd with
            // the label in valueA on holder.j. The failure path queues the same record with a null
            // value.
            case 21: {
                zzcnn holder = (zzcnn) this.valueB;
                String label = (String) this.valueA;
                String value = (String) result;
                zzfga queue = holder.j;
                List list = holder.a();
                queue.zza(holder.i.zzd(holder.g, holder.h, false, label, value, list));
                break;
            }
            // Kind 22 stores the result through zzT, then looks up the session zzf returns for the
            // label. It completes the future from zzp() with that session, or cancels it with
            // cancel(false) when no session is found. Without a future, nothing more happens.
            case 22: {
                ((zzdit) this.valueB).i.zzT((zzcfk) result);
                zzdit holder = (zzdit) this.valueB;
                zzcao future = holder.i.zzp();
                zzeew session = holder.zzf((String) this.valueA, true);
                if (session != null && future != null) {
                    future.zzc(session);
                } else if (future != null) {
                    future.cancel(false);
                }
                break;
            }
            case 23:
                ((zzdit) this.valueB).d((zzeew) result, (View) this.valueA);
                break;
            case 26:
                try {
                    ((zzbvq) this.valueB).zzf((String) result, (zzbuz) this.valueA);
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                }
                break;
            // The descriptor goes with the request through zzg only while flag zzci is on, and
            // only when zzcj is on too is the call start time first stamped into the request's
            // extras. Otherwise zzf gets the descriptor alone. A RemoteException is logged.
            case 27: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) result;
                try {
                    zzbce zzci = zzbcn.zzci;
                    if ((Boolean) zzbe.zzc().zza(zzci)) {
                        zzbce zzcj = zzbcn.zzcj;
                        if ((Boolean) zzbe.zzc().zza(zzcj)) {
                            BaseBundle extras = ((zzbvx) this.valueA).zzm;
                            if (extras != null) {
                                extras.putLong(zzdrv.BINDER_CALL_START.zza(), zzv.zzC().currentTimeMillis());
                            }
                        }

                        ((zzbvp) this.valueB).zzg(descriptor, (zzbvx) this.valueA);
                    } else {
                        ((zzbvp) this.valueB).zzf(descriptor);
                    }
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                }
                break;
            }
            // Kind 28 records the response against the item in valueA, then starts at most one
            // next item from h.a(), all while holding the zzeif lock.
            case 28: {
                zzeiw response = (zzeiw) result;
                synchronized ((zzeif) this.valueB) {
                    ((zzeif) this.valueB).h.c(response, (zzfet) this.valueA);
                    zzfet next = ((zzeif) this.valueB).h.a();
                    if (next != null) {
                        ((zzeif) this.valueB).a(next);
                    }

                    return;
                }
            }
            // Other kinds, while holding the zzfhy lock, clear d, put the item from valueA back at
            // the front of c, and call a() only when e is 1.
            default:
                synchronized ((zzfhy) this.valueB) {
                    ((zzfhy) this.valueB).d = null;
                    ((zzfhy) this.valueB).c.addFirst((zzfhx) this.valueA);
                    if (((zzfhy) this.valueB).e == 1) {
                        ((zzfhy) this.valueB).a();
                        return;
                    }

                    return;
                }
        }

    }

    @Override
    public final JSONObject zza_3() {
        switch (this.kind) {
            case 24:
                return ((zzdku) this.valueA).zzo();
            default:
                return null;
        }
    }

    @Override
    public final void zza(Throwable error) {
        switch (this.kind) {
            // Kind 20 does not pass the error on; it only calls zza() on valueB.
            case 20:
                ((zzcaq) this.valueB).zza();
                break;
            case 21: {
                zzcnn holder = (zzcnn) this.valueB;
                zzfga queue = holder.j;
                List list = holder.a();
                String label = (String) this.valueA;
                queue.zza(holder.i.zzd(holder.g, holder.h, false, label, null, list));
                break;
            }
            // Kinds 22 and 23 only report the error, and only when flag zzfl is on.
            case 22: {
                zzbce zzfl = zzbcn.zzfl;
                if ((Boolean) zzbe.zzc().zza(zzfl)) {
                    zzv.zzp().zzv(error, "omid native display exp");
                }
                break;
            }
            case 23: {
                zzbce zzfl = zzbcn.zzfl;
                if ((Boolean) zzbe.zzc().zza(zzfl)) {
                    zzv.zzp().zzv(error, "omid native display exp");
                }
                break;
            }
            // Kinds 26 and 27 send the error, converted by zzba.zzb, to the client in valueB; a
            // RemoteException is logged.
            case 26:
                try {
                    ((zzbvq) this.valueB).zze(zzba.zzb(error));
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                }
                break;
            case 27:
                try {
                    ((zzbvp) this.valueB).zze(zzba.zzb(error));
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                }
                break;
            // Kind 28 removes the failed item through h.b. If the failed item's zzav is not set,
            // it starts at most one next item; if zzav is set, it starts every queued item in turn
            // until h.a() returns null.
            case 28:
                synchronized ((zzeif) this.valueB) {
                    ((zzeif) this.valueB).h.b((zzfet) this.valueA);
                    zzfet next = ((zzeif) this.valueB).h.a();
                    if (!((zzfet) this.valueA).zzav) {
                        if (next != null) {
                            ((zzeif) this.valueB).a(next);
                        }
                    } else {
                        while (next != null) {
                            ((zzeif) this.valueB).a(next);
                            next = ((zzeif) this.valueB).h.a();
                        }
                    }
                }
                break;
            // Other kinds only clear d; unlike the success path, the item is not put back into c.
            default:
                synchronized ((zzfhy) this.valueB) {
                    ((zzfhy) this.valueB).d = null;
                }
                break;
        }

    }

    @Override
    public final void zzb(zzek seekMap, zzacu sampleStream, zzaoa payloadReader) {
    }

    /**
     * Resets the scratch buffer in valueB through zzJ with zzen.zzf at offset 0.
     */
    @Override
    public final void zzb() {
        byte[] scratch = zzen.zzf;
        int size = scratch.length;
        ((zzed) this.valueB).zzJ(scratch, 0);
    }

    /**
     * Kind 17: on the first call, builds a File named volley inside the context's cache directory
     * and keeps it in valueA. Only the File object is created here, not the directory on disk.
     */
    @Override
    public final File zza_4() {
        if (this.valueA == null) {
            File cacheDir = ((Context) this.valueB).getCacheDir();
            this.valueA = new File(cacheDir, "volley");
        }

        return (File) this.valueA;
    }

    /**
     * Runs when getting the engine was rejected: the future in valueA fails with a zzbnx error,
     * then zzb() is called on valueB.
     */
    @Override
    public final void zza() {
        zze.zza("callJs > getEngine: Promise rejected");
        zzbnx error = new zzbnx("Unable to obtain a JavascriptEngine.");
        ((zzcao) this.valueA).zzd(error);
        ((zzbno) this.valueB).zzb();
    }

    /**
     * Kind 15 reads a table only when the first zzm() value is 0 and the next one has bit 128 set.
     * After 6 more bytes are skipped, the bytes left are split into 4-byte entries, so 14 bytes
     * give 3 entries and the last 2 are ignored. After the entries are read, entry 0 is removed
     * from g, even when there were no entries.
     */
    @Override
    public final void zza(zzed buffer) {
        if (buffer.zzm() == 0) {
            if ((buffer.zzm() & 128) != 0) {
                buffer.zzM(6);
                int programCount = buffer.zzb() / 4;

                for (int i = 0; i < programCount; ++i) {
                    buffer.zzG((zzec) this.valueA, 4);
                    zzec bits = (zzec) this.valueA;
                    int programNumber = bits.zzd(16);
                    bits.zzn(3);
                    // An entry numbered 0 just has 13 bits skipped. Any other number yields a
                    // 13-bit pid, and a zzano reader is added for that pid only if g has none, so
                    // repeated tables keep the readers already in place.
                    if (programNumber == 0) {
                        ((zzec) this.valueA).zzn(13);
                    } else {
                        int pid = ((zzec) this.valueA).zzd(13);
                        if (((zzanw) this.valueB).g.get(pid) == null) {
                            zzanw reader = (zzanw) this.valueB;
                            reader.g.put(pid, new zzano(new U0_2(reader, pid)));
                        }
                    }
                }

                ((zzanw) this.valueB).g.remove(0);
            }
        }
    }
}
