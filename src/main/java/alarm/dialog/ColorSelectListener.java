/*
 * Holds a reference to an EditActivity and declares no behaviour of its own.
 */
package alarm.dialog;

import com.ixdario.activities.EditActivity;

public final class ColorSelectListener {
    public final EditActivity activity;

    public ColorSelectListener(EditActivity activity) {
        this.activity = activity;
    }
}
