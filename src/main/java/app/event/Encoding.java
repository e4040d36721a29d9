/*
 * Wraps a non-null name string as a value object whose equality, hash and text form all depend on
 * that name alone.
 */
package app.event;

import app.util.DateFormatHelper;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        if (str != null) {
            this.name = str;
            return;
        }
        throw new NullPointerException("name is null");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    public final int hashCode() {
        // Equal names give equal string hashes, so XOR with the fixed constant keeps hashCode
        // consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return DateFormatHelper.appendStringsToBuilder(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
