/*
 * Holds a fixed, ordered list of explicit intents, each naming one device maker's auto-start or
 * protected-apps settings activity by package and class name. The list is built once, when the
 * class loads, through the private screen helper. A named component may not exist on a given
 * device, so a caller must check that an intent resolves before starting it.
 */
package app.util;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/**
 * The makers' own "protected apps" / auto-start screens, which keep an app's service running in
 * the background. The home screen offers the first one this device can open.
 */
public final class ProtectedAppIntents {
    /**
     * Arrays.asList gives a fixed-size list backed by an array, so add or remove throws
     * UnsupportedOperationException. Every caller shares the same Intent objects, so changing one
     * changes it for all. A package can appear more than once with different classes.
     */
    public static final List<Intent> intents = Arrays.asList(
            screen("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            screen("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            screen("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            screen("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            screen("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            screen("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            screen("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            screen("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            screen("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
            screen("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"));

    /**
     * Private, so the class only serves its static list.
     */
    private ProtectedAppIntents() {
    }

    /**
     * Builds an intent with no action or data, only an explicit component; ComponentName does not
     * check that the package or class exists.
     */
    private static Intent screen(String packageName, String className) {
        return new Intent().setComponent(new ComponentName(packageName, className));
    }
}
