/*
 * Mutable box for a single Cursor reference, null until a caller assigns it.
 */
package app.util2;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
