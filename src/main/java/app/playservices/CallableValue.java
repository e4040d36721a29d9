/*
 * Produces its value by running the stored callable on each getValue call and casting the result
 * to String.
 */
package app.playservices;

import com.google.android.gms.common.zze;

import java.util.concurrent.Callable;

public final class CallableValue extends AsyncValue {
   public final Callable callable;

   public CallableValue(zze source) {
       super(false, 1, null, null);
      this.callable = source;
   }

   @Override
   public final String getValue() {
      try {
         String value = (String)this.callable.call();
         return value;
      } catch (Exception e) {
         // Any exception, including a failed cast, comes back wrapped in an unchecked
         // RuntimeException.
         throw new RuntimeException(e);
      }
   }
}
