/*
 * Window onto a zzex list that covers length elements starting at offset. Reads and nested
 * sublists add offset to each position and delegate to the backing list. The array from a() is the
 * backing list's own.
 */
package app.location;

import com.google.android.gms.internal.location.zzer;
import com.google.android.gms.internal.location.zzex;

public final class SubImmutableList extends zzex {
   public final transient int length;
   public final transient int offset;
   public final zzex backing;

   public SubImmutableList(zzex backing, int offset, int length) {
      this.backing = backing;
      this.offset = offset;
      this.length = length;
   }

   public final Object[] a() {
      return this.backing.a();
   }

   /**
    * Returns backing.b() plus offset. With backing.b() of 2 and offset 3 it returns 5, and c then
    * returns 5 plus length.
    */
   public final int b() {
      return this.backing.b() + this.offset;
   }

   public final int c() {
      return this.backing.b() + this.offset + this.length;
   }

   public final boolean d() {
      return true;
   }

   /**
    * Position is checked against length, not the backing size, and then shifted. With offset 3,
    * get(1) reads backing.get(4).
    */
   public final Object get(int position) {
      zzer.zzc(position, this.length, "index");
      int start = this.offset;
      zzex list = this.backing;
      int backingIndex = start + position;
      return list.get(backingIndex);
   }

   public final int size() {
      return this.length;
   }

   /**
    * Bounds are checked against length, then both ends shift by offset. The result is therefore
    * taken from the backing list directly, not nested inside this window.
    */
   public final zzex subList(int fromIndex, int toIndex) {
      zzer.zze(fromIndex, toIndex, this.length);
      zzex list = this.backing;
      int start = this.offset;
      return list.subList(fromIndex + start, start + toIndex);
   }
}
