/*
 * Click handler for ApplyClockActivity, with mode choosing the action. Mode 0 opens a bottom sheet
 * for the widget kind named by the static clockType. Mode 1 turns AMOLED mode on, and any other
 * mode turns it off and stores false in BlockerPrefs; both AMOLED branches then call
 * applyClockSettings.
 */
package app.jalnetor.ui;

import android.util.Log;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.ApplyClockActivity;

import kotlin.jvm.internal.Intrinsics;
import model.ViewEvent;
import app.settings.BlockerPrefs;

public final /* synthetic */ class ApplyClockClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ ApplyClockActivity activity;

    public /* synthetic */ ApplyClockClickListener(ApplyClockActivity applyClockActivity, int i) {
        this.mode = i;
        this.activity = applyClockActivity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        ApplyClockActivity applyClockActivity = this.activity;
        switch (i) {
            case 0:
                String str = ApplyClockActivity.clockType;
                Intrinsics.checkNotNullParameter(applyClockActivity, "this$0");
                // Only the exact strings "analog" and "digital" open a sheet, and any other value
                // just logs; areEqual also accepts null without throwing.
                if (Intrinsics.areEqual(ApplyClockActivity.clockType, "analog")) {
                    applyClockActivity.showBottomSheet(new ViewEvent("Analog Widget", 2131558460));
                    return;
                } else if (Intrinsics.areEqual(ApplyClockActivity.clockType, "digital")) {
                    applyClockActivity.showBottomSheet(new ViewEvent("Digital Widget", 2131558656));
                    return;
                } else {
                    Log.d(applyClockActivity.logTag, "No valid clock type selected.");
                    return;
                }
            case 1:
                String str2 = ApplyClockActivity.clockType;
                Intrinsics.checkNotNullParameter(applyClockActivity, "this$0");
                // Turning on changes only the activity field before reapplying; the stored
                // BlockerPrefs value is left as it was.
                applyClockActivity.amoledMode = true;
                applyClockActivity.applyClockSettings();
                return;
            default:
                String str3 = ApplyClockActivity.clockType;
                Intrinsics.checkNotNullParameter(applyClockActivity, "this$0");
                // Throws if clockPrefs is null; otherwise the stored value and the field both
                // become false before the settings are reapplied.
                Intrinsics.checkNotNull(applyClockActivity.clockPrefs);
                BlockerPrefs.setAmoledMode(false);
                applyClockActivity.amoledMode = false;
                applyClockActivity.applyClockSettings();
                return;
        }
    }
}
