/*
 * Draws a small digital clock widget as a 200×200 bitmap and keeps it refreshed by a one-minute
 * alarm for each widget. onUpdate looks up each widget's clock name in WidgetPreferences. For a
 * widget that has none yet, it saves a default name, font and shader first. It then copies that
 * widget's font and shader into the shared WidgetState, which the drawing code reads. The clock
 * name picks one of three layouts, "no", "no7" or "no8", and each draws the time, weekday, date
 * and battery level onto a canvas and puts the result in one ImageView. onReceive sets up a
 * repeating update alarm for each widget id, and onDeleted and onDisabled build the same
 * PendingIntent again to cancel it.
 */
package com.ixdario.widgets.digital_clock_widgets

import common.ClockStyleLookup
import u.WidgetState
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.Log
import android.widget.RemoteViews
import widget.prefs.WidgetPreferences
import com.ixdario.R
import clockface.ClockDefaults
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * As an AppWidgetProvider, every broadcast for this widget arrives in onReceive first;
 * super.onReceive then calls onUpdate, onDeleted or onDisabled to match the broadcast's action.
 */
class DigitalClockWidgetSmall : AppWidgetProvider() {
    /**
     * Tag for the log messages in onUpdate; the scheduling log in onReceive uses its own literal
     * tag instead.
     */
    private val TAG = "DigitalClockWidgetSmall";

    /**
     * Each widget id gets its own RemoteViews, at most one drawn bitmap and a final
     * updateAppWidget call. WidgetState is shared, so each pass overwrites font and shader, and
     * the drawing for an id must read them in the same pass.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Sends the bare layout at once; the updateAppWidget call at the end of the loop then
            // replaces it with the views that carry the drawn bitmap.
            appWidgetManager.updateAppWidget(appWidgetId, RemoteViews(context.packageName, R.layout.widget_digital_clock_small))

            // Create RemoteViews for the widget layout
            val views = RemoteViews(context.packageName, R.layout.widget_digital_clock_small)

            // Initialize WidgetPreferences
            WidgetPreferences(context)

            // Fetch clock name and log
            val clockName = WidgetPreferences.getClockName(appWidgetId)
            Log.d(TAG, "Retrieved clockName: $clockName for Widget ID: $appWidgetId")

            // Log current font
            val font = WidgetState.font
            Log.d(TAG, "Retrieved font: $font for Widget ID: $appWidgetId")

            // Log current shader
            val shader = WidgetState.shader
            Log.d(TAG, "Retrieved shader: $shader for Widget ID: $appWidgetId")

            // Handle default values if clockName is empty
            val finalClockName = if (clockName!!.isEmpty()) {
                // A new widget takes the clock chosen in the app, which is stored under id 0.
                val defaultClockName = WidgetPreferences.getClockName(0).ifEmpty { ClockDefaults.defaultClockName }
                // Unlike the clock name, the font and shader always come from ClockDefaults here,
                // not from the values stored under id 0.
                val defaultFont = ClockDefaults.defaultFont
                val defaultShader = ClockDefaults.defaultShader

                // The font and shader are set on WidgetState first because the saves
                // below read them back from there, and the drawing code reads them too.
                WidgetState.font = defaultFont
                WidgetState.shader = defaultShader

                // Once these are saved under this widget's id, later updates for it read a
                // non-empty name and take the else branch. Font and shader are keyed by both the
                // id and the clock name.
                WidgetPreferences.saveClockName(appWidgetId, defaultClockName)
                WidgetPreferences.saveFont(appWidgetId, WidgetState.font, defaultClockName)
                WidgetPreferences.saveShader(appWidgetId, WidgetState.shader, defaultClockName)

                Log.d(TAG, "Saved clockName: $defaultClockName for Widget ID: $appWidgetId")
                Log.d(TAG, "Saved font: ${WidgetState.font} for Widget ID: $appWidgetId")
                Log.d(TAG, "Saved shader: ${WidgetState.shader} for Widget ID: $appWidgetId")

                // This value becomes finalClockName, which picks the layout below.
                defaultClockName
            } else {
                val storedClockName = WidgetPreferences.getClockName(appWidgetId)
                // Font and shader are stored per id and clock name, so the name just read is
                // needed to find them; the results go into WidgetState for the drawing branches.
                WidgetState.font = WidgetPreferences.getFont(appWidgetId, storedClockName)
                WidgetState.shader = WidgetPreferences.getShader(appWidgetId, storedClockName)

                Log.d(TAG, "Applied clockName: $storedClockName for Widget ID: $appWidgetId")
                Log.d(TAG, "Applied font: ${WidgetState.font} for Widget ID: $appWidgetId")
                Log.d(TAG, "Applied shader: ${WidgetState.shader} for Widget ID: $appWidgetId")

                storedClockName
            }


            // Only "no", "no7" and "no8" draw anything, and all three write into the same
            // ImageView. Any other name sets no bitmap, so the last update shows the bare layout.
            when (finalClockName) {
                "no" -> {
                    var dateFormat: SimpleDateFormat
                    val date: Date = Calendar.getInstance().getTime()
                    // In the shown code, only getTypeface is used from this object; it turns
                    // WidgetState.font into the Typeface for the time digits.
                    val myProvider1 = ClockStyleLookup(28, null);

                    // In this layout spacing is both the time's text size in pixels and an offset
                    // for the other items. Changing it makes the time bigger and also moves the
                    // weekday, date and battery down and to the right.
                    var spacing = WidgetPreferences.getSpacing()

                    val width = 200
                    val height = 200
                    // The bitmap is always 200×200, whatever size the widget is; every coordinate
                    // below is a pixel inside it, and anything drawn past its edges is cut off.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    // WidgetState.shader picks an entry of shaderResources, which gives the
                    // drawable resource whose image fills the time glyphs.
                    val shaderBitmap = BitmapFactory.decodeResource(
                        context.resources,
                        ClockDefaults.shaderResources[WidgetState.shader]
                    )
                    // CLAMP repeats the image's edge pixels past its width, and REPEAT tiles it
                    // vertically. The shader is tied to the bitmap's origin, not to the text, so
                    // moving the text changes which part of the image shows through.
                    val shader = BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)

                    // When a shader is set, the paint uses only the alpha of its color. Black here
                    // just makes the glyphs fully opaque, and the shader image supplies the
                    // visible pixels.
                    val paint = Paint().apply {
                        this.shader = shader
                        typeface = myProvider1.getTypeface(context, WidgetState.font)
                        textSize = spacing.toFloat()
                        style = Paint.Style.FILL
                        color = Color.BLACK
                    }

                    // Draw time as hh:mm centered horizontally
                    dateFormat = SimpleDateFormat("hh", Locale.getDefault())
                    var Time = dateFormat.format(date)
                    dateFormat = SimpleDateFormat("mm", Locale.getDefault())
                    var Time1 = dateFormat.format(date)
                    val hoursWidth = paint.measureText(Time)
                    val minutesWidth = paint.measureText(Time1)
                    val colonWidth = paint.measureText(":")
                    // Centres the whole hh:mm run across the 200px width. For example, hours 50,
                    // colon 10 and minutes 50 give (200 − 110) / 2 = 45, so the colon starts at 95
                    // and the minutes at 105.
                    val Timel = (bitmap.width - (hoursWidth + colonWidth + minutesWidth)) / 2
                    // The baseline is textSize/3 plus 200/3, which integer division makes 66. With
                    // spacing 60 that is 20 + 66 = 86, so larger text moves down as it grows.
                    val Timet = paint.textSize / 3 + bitmap.height / 3

                    // The time is drawn in three pieces, each placed at the measured widths before
                    // it, so the colon sits exactly between the hours and minutes.
                    canvas.drawText(Time, Timel, Timet, paint)
                    canvas.drawText(":", Timel + hoursWidth, Timet, paint)
                    canvas.drawText(Time1, Timel + hoursWidth + colonWidth, Timet, paint)

                    // Draw date (e.g., Mon)
                    dateFormat = SimpleDateFormat("EE", Locale.getDefault())
                    // After the time, the typeface and shader are cleared and the color set to
                    // white, so the weekday, date and battery show in the default typeface as
                    // solid white.
                    paint.apply {
                        this.typeface = null
                        this.shader = null
                        color = Color.WHITE
                    }
                    // "EE" gives the short weekday name, and replaceFirstChar upper-cases its
                    // first letter for locales whose short names start in lower case.
                    var Date = dateFormat.format(date).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    // This dimension serves as the text size for the weekday, date and battery
                    // level. getDimensionPixelSize rounds it to whole pixels.
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.Date_Margin_Bottom).toFloat()
                    // textLeft (10 + spacing) is the horizontal anchor for the weekday, date, icon
                    // and battery text in this layout.
                    val textLeft = 10 + spacing
                    // The weekday and date share the baseline 10 + spacing + clock_analog_size.
                    // The weekday sits widget_small_day_inset to the left of textLeft, and the
                    // date widget_small_date_x to the right of it.
                    canvas.drawText(Date, (textLeft - context.resources.getDimensionPixelSize(R.dimen.widget_small_day_inset)).toFloat(), (10 + spacing + context.resources.getDimensionPixelSize(R.dimen.clock_analog_size)).toFloat(), paint)

                    // Draw date (e.g., 17 December)
                    dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
                    paint.apply {
                        this.typeface = null
                        this.shader = null
                        color = Color.WHITE
                    }
                    // "dd MMMM" gives the full month name, so the string's length depends on the
                    // month and the locale.
                    Date = dateFormat.format(date)
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.Date_Margin_Bottom).toFloat()
                    canvas.drawText(Date, (context.resources.getDimensionPixelSize(R.dimen.widget_small_date_x) + textLeft).toFloat(), (10 + spacing + context.resources.getDimensionPixelSize(R.dimen.clock_analog_size)).toFloat(), paint)

                    // Draw battery icon
                    val batteryIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_battery)
                    // decodeResource returns null if the resource can't be decoded as a bitmap
                    // image. The fallback then replaces both the icon and the percentage.
                    if (batteryIcon != null) {
                        // Integer division by 4 shrinks the icon, so 96×96 becomes 24×24. An icon
                        // smaller than 4px in either direction would give a zero size, which
                        // createScaledBitmap rejects with an exception. Passing false turns off
                        // filtering.
                        val scaledBatteryIcon = Bitmap.createScaledBitmap(
                            batteryIcon,
                            batteryIcon.width / 4,
                            batteryIcon.height / 4,
                            false
                        )

                        val icon = Matrix()
                        // The translation sets the icon's top-left corner. The percentage that
                        // follows is placed by its own offsets from textLeft and spacing.
                        icon.setTranslate((textLeft - context.resources.getDimensionPixelSize(R.dimen.widget_small_icon_inset)).toFloat(), (10 + spacing + context.resources.getDimensionPixelSize(R.dimen.widget_small_icon_y)).toFloat())
                        // The paint has no shader at this point, so the icon is drawn with its own
                        // pixels, at the paint's full alpha.
                        canvas.drawBitmap(scaledBatteryIcon, icon, paint)

                        // Draw battery level text next to the battery icon
                        canvas.drawText(
                            "${WidgetPreferences.batteryLevel()}%",
                            (textLeft - context.resources.getDimensionPixelSize(R.dimen.clock_battery_text_offset)).toFloat(),
                            (10 + spacing + context.resources.getDimensionPixelSize(R.dimen.analog_size_step_3)).toFloat(),
                            paint
                        )
                    } else {
                        // Fallback text when the battery icon can't be decoded
                        canvas.drawText("Battery Icon Missing", 10f, 10f, paint)
                    }

                    // Setting the bitmap only records it in views; it appears when views is passed
                    // to updateAppWidget after the when block.
                    views.setImageViewBitmap(R.id.imageViewSmallClockNo, bitmap)
                }
                "no7" -> {
                    var dateFormat: SimpleDateFormat
                    val date: Date = Calendar.getInstance().getTime()
                    val myProvider1 = ClockStyleLookup(28, null);

                    var spacing = WidgetPreferences.getSpacing()

                    val width = 200
                    val height = 200
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    val shaderBitmap = BitmapFactory.decodeResource(
                        context.resources,
                        ClockDefaults.shaderResources[WidgetState.shader]
                    )
                    val shader = BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)

                    val paint = Paint().apply {
                        this.shader = shader
                        typeface = myProvider1.getTypeface(context, WidgetState.font)
                        // This starting size is used only to measure the hours for Timel. Both
                        // time strings get other sizes before they are drawn.
                        textSize = (spacing+context.resources.getDimensionPixelSize(R.dimen.DigitalClockSpacing1)).toFloat()
                        style = Paint.Style.FILL
                        color = Color.BLACK
                    }

                    // Draw time
                    dateFormat = SimpleDateFormat("hh")
                    var Time = dateFormat.format(date)
                    dateFormat = SimpleDateFormat("mm")
                    var Time1 = dateFormat.format(date)
                    // Ends the hours at roughly centre + spacing + Digital_Margin_Small1. For
                    // example, hours 60px wide, spacing 20 and margin 5 give 100 − 60 + 20 + 5 =
                    // 65.
                    var Timel = (-(paint.measureText(Time))+(bitmap.width / 2)+(spacing)).toFloat() + context.resources.getDimensionPixelSize(R.dimen.Digital_Margin_Small1)
                    // Timet subtracts spacing, and the draws below add it back. So the hours
                    // baseline is 100 − DigitalClockExtraTopMargin whatever the spacing, and only
                    // x changes with spacing.
                    var Timet = ((bitmap.height / 2)-(spacing)).toFloat() - context.resources.getDimensionPixelSize(R.dimen.DigitalClockExtraTopMargin)

                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.clock_minutes_text_size).toFloat()
                    // The hours and minutes get separate sizes. The minutes are drawn to the right
                    // and spacing/2 above the hours baseline.
                    canvas.drawText(Time, Timel, Timet+(spacing), paint)
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.DigitalClockSpacing).toFloat()
                    canvas.drawText(Time1, Timel+(spacing)+context.resources.getDimensionPixelSize(R.dimen.Date_Margin_Bottom), Timet+(spacing/2), paint)

                    // Draw date (e.g., Mon)
                    dateFormat = SimpleDateFormat("EE", Locale.getDefault())
                    // Only the shader and color are reset here; the clock typeface stays, so in
                    // this layout the weekday, date and battery text use the clock font.
                    paint.apply {
                        this.shader = null
                        color = Color.WHITE
                    }
                    var Date = dateFormat.format(date).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.Date_Margin_Bottom).toFloat()
                    // Because spacing cancels out, the weekday baseline is 100 −
                    // DigitalClockExtraTopMargin − Digital_Margin_Small1.
                    canvas.drawText(Date, Timel+(spacing)+context.resources.getDimensionPixelSize(R.dimen.Small_Margin_Bottom_1), Timet+(spacing)-context.resources.getDimensionPixelSize(R.dimen.Digital_Margin_Small1), paint)

                    // Draw date (e.g., 17 Dec)
                    dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
                    paint.apply {
                        this.shader = null
                        color = Color.WHITE
                    }
                    Date = dateFormat.format(date)
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.Date_Margin_Bottom).toFloat()
                    // The date shares the weekday's x, and its baseline is 100 − 2 ×
                    // DigitalClockExtraTopMargin, which puts it above the hours line.
                    canvas.drawText(Date, Timel+(spacing)+context.resources.getDimensionPixelSize(R.dimen.Small_Margin_Bottom_1), Timet+(spacing-context.resources.getDimensionPixelSize(R.dimen.DigitalClockExtraTopMargin)), paint)

                    // Draw battery icon
                    val batteryIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_battery)
                    if (batteryIcon != null) {
                        // Division by 5 gives a smaller icon than the other layouts. For example,
                        // 100×100 becomes 20×20.
                        val scaledBatteryIcon = Bitmap.createScaledBitmap(
                            batteryIcon,
                            batteryIcon.width / 5, // Scale width by 5
                            batteryIcon.height / 5, // Scale height by 5
                            false
                        )

                        val icon = Matrix()
                        // The icon's top edge is Small_Margin_Bottom_1 above the hours baseline,
                        // and its x is offset from the same Timel + spacing anchor.
                        icon.setTranslate(Timel+(spacing)+context.resources.getDimensionPixelSize(R.dimen.widget_small_icon_x), Timet+(spacing-context.resources.getDimensionPixelSize(R.dimen.Small_Margin_Bottom_1)))
                        canvas.drawBitmap(scaledBatteryIcon, icon, paint)

                        // Draw battery level text next to the battery icon
                        canvas.drawText(
                            "${WidgetPreferences.batteryLevel()}%",
                            Timel+(spacing)+context.resources.getDimensionPixelSize(R.dimen.Small_Margin_Bottom_1),
                            Timet+(spacing-context.resources.getDimensionPixelSize(R.dimen.widget_small_day_inset)),
                            paint
                        )
                    } else {
                        // Fallback text when the battery icon can't be decoded
                        canvas.drawText("Battery Icon Missing", Timel, Timet, paint)
                    }

                    // All three layouts fill the same ImageView, so only the chosen layout's
                    // bitmap is shown.
                    views.setImageViewBitmap(R.id.imageViewSmallClockNo, bitmap)
                }
                "no8" -> {
                    var dateFormat: SimpleDateFormat
                    val date: Date = Calendar.getInstance().getTime()
                    val myProvider1 = ClockStyleLookup(28, null)

                    var spacing = WidgetPreferences.getSpacing()

                    val width = 200
                    val height = 200
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    val shaderBitmap = BitmapFactory.decodeResource(
                        context.resources,
                        ClockDefaults.shaderResources[WidgetState.shader]
                    )
                    val shader =
                        BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)

                    val paint = Paint().apply {
                        this.shader = shader
                        typeface = myProvider1.getTypeface(context, WidgetState.font)
                        // In this layout the time's size is spacing, and it stays that size for
                        // both the hours line and the minutes line.
                        textSize = spacing.toFloat()
                        style = Paint.Style.FILL
                        color = Color.BLACK
                    }

                    // Draw time
                    dateFormat = SimpleDateFormat("hh", Locale.getDefault())
                    var Time = dateFormat.format(date) // Hours
                    dateFormat = SimpleDateFormat("mm", Locale.getDefault())
                    var Time1 = dateFormat.format(date) // Minutes

                    // Calculate text bounds
                    val hoursWidth = paint.measureText(Time)
                    val minutesWidth = paint.measureText(Time1)
                    // The wider of the two strings sets the block width. With hours 70 and minutes
                    // 80, Timel is 100 − 40 = 60, and both lines start at that x.
                    val maxTextWidth = maxOf(hoursWidth, minutesWidth)
                    val Timel = (bitmap.width / 2) - (maxTextWidth / 2)
                    // 200/3 is 66 in integer division, and the draws add spacing back. So the
                    // hours baseline is always y 66, and spacing changes only the text size.
                    val Timet =
                        (bitmap.height / 3) - (spacing)

                    canvas.drawText(Time, Timel.toFloat(), Timet.toFloat() + spacing, paint)
                    // The minutes go one text height plus 5px below the hours. With spacing 50
                    // their baseline is 66 + 50 + 5 = 121.
                    canvas.drawText(Time1, Timel.toFloat(), Timet + spacing + (paint.textSize) + 5, paint)

                    // The rest is drawn in the default typeface as solid white, without the
                    // shader.
                    paint.typeface = null
                    paint.shader = null
                    paint.color = Color.WHITE
                    dateFormat = SimpleDateFormat("EE", Locale.getDefault())
                    var Date = dateFormat.format(date)
                    Date = Date.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                        else it.toString()
                    }

                    // Draw second smaller text
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.Date_Margin_Bottom).toFloat()
                    // Timet + spacing is 66 again, so the weekday baseline is 66 +
                    // analog_size_step_5, at Large_Margin_Bottom to the right of the time's left
                    // edge.
                    canvas.drawText(Date, Timel.toFloat()+context.resources.getDimensionPixelSize(R.dimen.Large_Margin_Bottom), (Timet+spacing+context.resources.getDimensionPixelSize(R.dimen.analog_size_step_5)).toFloat(), paint)

                    // Draw date (e.g., 17 Dec)
                    paint.typeface = null
                    paint.shader = null
                    paint.color = Color.WHITE
                    dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
                    Date = dateFormat.format(date)
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.Date_Margin_Bottom).toFloat()
                    // The date shares the weekday's baseline but starts Small_Margin_Bottom_2 to
                    // the left of the time's left edge.
                    canvas.drawText(Date, Timel.toFloat()-context.resources.getDimensionPixelSize(R.dimen.Small_Margin_Bottom_2), (Timet+spacing+context.resources.getDimensionPixelSize(R.dimen.analog_size_step_5)).toFloat(), paint)

                    // Draw battery icon
                    val batteryIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_battery)
                    if (batteryIcon != null) {
                        val scaledBatteryIcon = Bitmap.createScaledBitmap(
                            batteryIcon,
                            batteryIcon.width / 4,
                            batteryIcon.height / 4,
                            false
                        )
                        val icon = Matrix()
                        // The icon's top is widget_small_icon_below under the hours baseline, and
                        // the percentage below uses clock_analog_size from the same base.
                        icon.setTranslate(Timel.toFloat()+context.resources.getDimensionPixelSize(R.dimen.Large_Margin_Bottom), (Timet+spacing+context.resources.getDimensionPixelSize(R.dimen.widget_small_icon_below)).toFloat())
                        canvas.drawBitmap(scaledBatteryIcon, icon, paint)
                        canvas.drawText(
                            "${WidgetPreferences.batteryLevel()}%",
                            Timel.toFloat()+context.resources.getDimensionPixelSize(R.dimen.Digital_Margin_Small1),
                            (Timet+spacing+context.resources.getDimensionPixelSize(R.dimen.clock_analog_size)).toFloat(),
                            paint
                        )
                    } else {
                        canvas.drawText("Battery Icon Missing", Timel.toFloat(), Timet.toFloat(), paint)
                    }

                    views.setImageViewBitmap(R.id.imageViewSmallClockNo, bitmap)
                }
                else-> {
                    // Handle other cases or hide both layouts
                    Log.d(TAG, "No matching clock name found; hiding both layouts.")
                }
            }

            // Update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * super.onReceive runs first, so an update broadcast redraws through onUpdate before its alarm
     * is set again.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)

        // Broadcasts without an id array, or with an empty one, schedule nothing; super has
        // already handled them.
        if (widgetIds != null && widgetIds.isNotEmpty()) {
            for (appWidgetId in widgetIds) {
                // The action check does not depend on the id; only update broadcasts set alarms.
                if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
                    val updateIntent = Intent(context, DigitalClockWidgetSmall::class.java).apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
                    }
                    // Intents that differ only in extras count as the same PendingIntent, so using
                    // the widget id as the request code keeps each widget's alarm separate.
                    // FLAG_IMMUTABLE is needed on recent Android versions.
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        appWidgetId,
                        updateIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // Each alarm sends this same update broadcast for its one id, so every firing
                    // comes back here. setRepeating with the same PendingIntent replaces the
                    // existing alarm, so each firing moves the next one a minute out instead of
                    // adding another alarm.
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // RTC alarms do not wake the device; a tick that falls while it sleeps is
                    // delivered on wake. The first fire is one minute out, then about every 60 000 ms.
                    alarmManager.setRepeating(
                        AlarmManager.RTC,
                        System.currentTimeMillis() + 60 * 1000L, // Start one minute from now
                        60 * 1000L, // Update every minute
                        pendingIntent
                    )

                    // Logged under a literal tag rather than TAG, so a log filter on TAG will not
                    // show this line.
                    Log.i("AnalogCLockWidgetMedium", "Scheduled updates for widget ID: $appWidgetId")
                }
            }
        }
    }

    /**
     * Runs when widget instances are removed; cancels each removed widget's alarm.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // The base call comes first, then each removed id's alarm is cancelled.
        super.onDeleted(context, appWidgetIds)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (appWidgetId in appWidgetIds) {
            // The action, target class and request code must match those used in onReceive for
            // cancel to find the alarm; the extras do not affect the match.
            val intent = Intent(context, DigitalClockWidgetSmall::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            }
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Cancelling a PendingIntent that has no alarm does nothing, so an id that never got
            // an update broadcast is handled too.
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * The system calls this when the last instance of this provider is removed. Every id still
     * bound to the component has its alarm cancelled with the same matching PendingIntent that
     * onDeleted builds.
     */
    override fun onDisabled(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Any ids this returns are the ones the loop cancels; with none bound, the loop does not
        // run.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, DigitalClockWidgetSmall::class.java)
        )

        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, DigitalClockWidgetSmall::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            }

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The request code is the widget id, so this cancels only that widget's alarm.
            alarmManager.cancel(pendingIntent) // Cancel only for this widget
        }
    }
}
