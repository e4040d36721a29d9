/*
 * Hands out the Random that the IndexedThreadLocal pool returns for the calling thread.
 */
package app.random;

import java.util.Random;

import threadlocal.IndexedThreadLocal;

public final class ThreadRandomSource extends RandomSource {

    public final IndexedThreadLocal pool = new IndexedThreadLocal(15);

    @Override
    public final Random getRandom() {
        // The cast assumes the pool holds Random values; any other stored type throws
        // ClassCastException.
        Object value = this.pool.get();
        return (Random) value;
    }
}
