/*
 * Two-way list iterator over positions 0 to size. It keeps a cursor index that next advances after
 * reading and previous lowers before reading. Subclasses supply get to fetch the element at a
 * position.
 */
package app.location;

import com.google.android.gms.internal.location.zzer;
import com.google.android.gms.internal.location.zzfa;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends zzfa {
   /**
    * Fixed at construction, and hasNext compares against this stored value rather than a fresh
    * size.
    */
   public final int size;
   public int index;

   public IndexedListIterator(int size, int index) {
      // zzer.zzd checks the starting index against size before any field is set.
      zzer.zzd(index, size, "index");
      this.size = size;
      this.index = index;
   }

   public abstract Object get(int position);

   public final boolean hasNext() {
      int current = this.index;
      int limit = this.size;
      boolean result = false;
      if(current < limit) {
         result = true;
      }

      return result;
   }

   public final boolean hasPrevious() {
      boolean result;
      if(this.index > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Example: with size 3 and index 2, next returns get(2) and leaves index at 3. After that
    * hasNext is false, and another next throws NoSuchElementException.
    */
   public final Object next() {
      if(this.hasNext()) {
         int current = this.index;
         this.index = current + 1;
         return this.get(current);
      } else {
         throw new NoSuchElementException();
      }
   }

   public final int nextIndex() {
      return this.index;
   }

   /**
    * From index 3, previous sets index to 2 and returns get(2), so calling next then previous
    * returns the same element twice.
    */
   public final Object previous() {
      if(this.hasPrevious()) {
         int previous = this.index - 1;
         this.index = previous;
         return this.get(previous);
      } else {
         throw new NoSuchElementException();
      }
   }

   /**
    * Returns -1 when the cursor is at the start, as ListIterator requires.
    */
   public final int previousIndex() {
      return this.index - 1;
   }
}
