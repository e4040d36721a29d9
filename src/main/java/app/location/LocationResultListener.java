/*
 * Lets a blocking caller wait on an asynchronous task. On completion it stores the result in the
 * shared reference if the task succeeded, then counts the latch down so a waiting thread can read
 * it.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LocationResultListener implements OnCompleteListener {

    public final int kind;   // 0 = location availability, otherwise a location

    public final AtomicReference result;
    public final CountDownLatch latch;

    public LocationResultListener(AtomicReference result, CountDownLatch latch, int kind) {
        this.kind = kind;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // On failure or cancellation the reference keeps its earlier value, yet the latch
                // is still released, so a waiter must not assume a result arrived.
                if (task.isSuccessful()) {
                    this.result.set((LocationAvailability) task.getResult());
                }
                this.latch.countDown();
                break;

            default:
                if (task.isSuccessful()) {
                    this.result.set((Location) task.getResult());
                }
                this.latch.countDown();
                break;
        }
    }
}
