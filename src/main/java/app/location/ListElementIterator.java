/*
 * Iterator that reads each position through the zzex list's get, with its bound taken from the
 * list's size at construction.
 */
package app.location;

import com.google.android.gms.internal.location.zzex;

public final class ListElementIterator extends IndexedListIterator {
   public final zzex list;

   public ListElementIterator(zzex list, int index) {
      super(list.size(), index);
      this.list = list;
   }

   public final Object get(int position) {
      return this.list.get(position);
   }
}
