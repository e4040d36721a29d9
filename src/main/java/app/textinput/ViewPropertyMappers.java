/*
 * Static wrappers around platform calls: two Window contrast-enforcement setters, PropertyMapper
 * registrations for view inspection, an InspectionCompanion exception factory and an
 * executor-based Context.bindService. Each map method registers one property name with a fixed
 * attribute id. It returns the property id the mapper assigns, which is later used to read the
 * value through a PropertyReader.
 */
package app.textinput;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.concurrent.Executor;
import java.util.function.IntFunction;

public abstract class ViewPropertyMappers {
    public static void disableStatusBarContrastEnforcement(Window window) {
        // Turns off enforced contrast behind the status bar, while the next method turns it on for
        // the navigation bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper) {
        // mapInt, mapObject and mapBoolean set how the inspector reads each value: tints and tint
        // modes are registered as objects, sizes and granularity as ints.
        return propertyMapper.mapInt("autoSizeStepGranularity", 2130968702);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("buttonTint", 2130968791);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("buttonTintMode", 2130968792);
    }

    public static int mapTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("tint", 2130969977);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTint", 2130968715);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTintMode", 2130968716);
    }

    public static int mapTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("tintMode", 2130969978);
    }

    public static int mapCheckMarkTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("checkMarkTint", 2130968815);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("checkMarkTintMode", 2130968816);
    }

    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, IntFunction<String> enumMapping) {
        // enumMapping turns each stored int into the name the inspector shows for it.
        return propertyMapper.mapIntEnum("autoSizeTextType", 2130968703, enumMapping);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", 2130968699);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeMinTextSize", 2130968700);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTint", 2130969058);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTintMode", 2130969059);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        // Returns the exception instead of throwing it, so callers must throw it themselves.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static boolean bindServiceCompat(int i, Context ctx, Intent intent, ServiceConnection conn, Executor executor) {
        // The int argument is passed as the bind flags, second in the platform's parameter order,
        // and the connection callbacks run on the given executor. The result is true when the
        // system is binding to the service.
        return ctx.bindService(intent, i, executor, conn);
    }
}
