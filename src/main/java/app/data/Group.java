/*
 * Holds a name with a list of members in final fields; the static initializer sets defaultCode to
 * 0.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Group {
    public static final int defaultCode;
    public final String name;
    public final List members;

    public Group(String str, List list) {
        this.name = str;
        this.members = list;
    }

    static {
        defaultCode = 0;
        Collections.unmodifiableList(new ArrayList());
    }
}
