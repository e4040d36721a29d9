/*
 * Draws a digital clock into a 200 by 200 bitmap for each instance of this home-screen widget,
 * pushes it through RemoteViews, and has AlarmManager redraw it once a minute. onReceive does all
 * the drawing. It reads the widget ids from the broadcast extra, settles on a clock name (saving
 * defaults the first time), and loads that widget's font and shader into the shared WidgetState
 * fields. It then picks one of three layouts by clock name. When the broadcast is
 * ACTION_APPWIDGET_UPDATE, it also registers a repeating alarm whose PendingIntent carries that
 * one id back to this receiver, so each tick re-enters onReceive. onDeleted and onDisabled cancel
 * those alarms by rebuilding an equal PendingIntent, and onUpdate only pushes the bare layout,
 * which onReceive then overwrites.
 */
package com.ixdario.widgets.digital_clock_widgets

import common.ClockStyleLookup
import clockface.ClockDefaults
import app.util.DateFormatHelper
import widget.prefs.WidgetPreferences
import u.WidgetState
import com.google.android.gms.measurement.internal.ViewMetrics
import com.ixdario.R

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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The class has no fields, so nothing survives between broadcasts except what WidgetPreferences
 * stores and what the shared WidgetState object holds.
 */
class DigitalClockWidgetLarge : AppWidgetProvider() {

    /**
     * Cancels the per-widget alarm for each removed id, so a deleted widget stops waking the
     * device every minute.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // The IDs being removed are passed in here, while the manager may no longer list them.
        for (appWidgetId in appWidgetIds) {
            // AlarmManager finds an alarm by PendingIntent equality, which compares action and
            // target component but not extras. That means this Intent must keep the same action
            // and class as the one scheduled in onReceive.
            val intent = Intent(context, DigitalClockWidgetLarge::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            }
            // The request code is the only part of the match that differs between widgets, so it
            // must be appWidgetId, as in onReceive. With any other code, cancel finds nothing and
            // the old alarm keeps firing.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancelling when no matching alarm is registered does nothing.
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Runs after the last instance of this provider is gone. It cancels an alarm for every id the
     * manager still lists for this component, using the same PendingIntent shape as onDeleted. An
     * empty id list makes the loop a no-op.
     */
    override fun onDisabled(context: Context) {
        // Cancel the alarm when the last widget instance is removed
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // The ComponentName limits the ids to widgets served by this provider class, not the app's
        // other widget providers.
        val appWidgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(context, DigitalClockWidgetLarge::class.java))

        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, DigitalClockWidgetLarge::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            }
            // FLAG_IMMUTABLE or FLAG_MUTABLE is required when targeting Android 12 (API 31) and
            // up. FLAG_UPDATE_CURRENT only swaps the extras of an existing matching PendingIntent,
            // so it does not create a second alarm target.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * super.onReceive runs first, so system broadcasts are dispatched to onUpdate, onDeleted or
     * onDisabled before any drawing. Every broadcast whose extras carry a non-empty id array is
     * then drawn, including this provider's own alarm ticks. Only ACTION_APPWIDGET_UPDATE
     * broadcasts go on to schedule the next tick.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Returns null for broadcasts that carry no id array, such as ACTION_APPWIDGET_ENABLED or
        // ACTION_APPWIDGET_DISABLED, and the guard below skips those.
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)

        if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
            for (appWidgetId in appWidgetIds) {
                // A fresh RemoteViews is built for each id, and updateAppWidget later replaces the
                // widget's whole view with it. If no style branch sets a bitmap, the widget shows
                // the layout as inflated.
                val views = RemoteViews(context.packageName, R.layout.digital_clock_widget_large)

                // Fetch clock name for the current widget instance
                val widgetPreferences = WidgetPreferences(context)
                // The check below treats an empty name as a widget that has not been set up. The
                // value read here decides whether defaults are written or stored settings are
                // loaded.
                val clockName = WidgetPreferences.loadClockName(appWidgetId)
                Log.d("DigitalClockWidgetLarge", "Retrieved clockName: $clockName for Widget ID: $appWidgetId")

                // At this point WidgetState still holds whatever the previous widget in this loop,
                // or an earlier broadcast, left there. So these two logs do not yet show this
                // widget's font and shader.
                Log.d("DigitalClockWidgetLarge", "Retrieved font: ${WidgetState.font} for Widget ID: $appWidgetId")
                Log.d("DigitalClockWidgetLarge", "Retrieved shader: ${WidgetState.shader} for Widget ID: $appWidgetId")

// If clock name is empty, set default values for clock, font, and shader
                val storedClockName: String?
// Retrieve and save the stored clock name, or use default if not set
                if (clockName!!.isEmpty()) {
                    // On first draw the defaults are persisted, so every later tick for this
                    // widget takes the else branch and reads stored values.
                    // A new widget takes the clock chosen in the app, which is stored under id 0.
                    storedClockName = WidgetPreferences.loadClockName(0).ifEmpty { ClockDefaults.CLOCK_NAME }

                    // Set default values for font and shader
                    WidgetState.font = ClockDefaults.FONT_NAME
                    // The defaults go into WidgetState first, so the save calls just below and the
                    // drawing code further down read the same font and shader names.
                    WidgetState.shader = ClockDefaults.SHADER_NAME

                    // Save default values to preferences
                    WidgetPreferences.saveClockName(appWidgetId, storedClockName)
                    // Font and shader are saved under both the widget id and the clock name. The
                    // load calls in the else branch must pass the same clock name, or they will
                    // look under a different key.
                    WidgetPreferences.saveFont(appWidgetId, WidgetState.font, storedClockName)
                    WidgetPreferences.saveShader(appWidgetId, WidgetState.shader, storedClockName)

                    // Log the saved values
                    Log.d("DigitalClockWidgetLarge", "Saved clockName: $storedClockName for Widget ID: $appWidgetId")
                    Log.d("DigitalClockWidgetLarge", "Saved font: ${WidgetState.font} for Widget ID: $appWidgetId")
                    Log.d("DigitalClockWidgetLarge", "Saved shader: ${WidgetState.shader} for Widget ID: $appWidgetId")
                } else {
                    // Use existing clock settings
                    storedClockName = WidgetPreferences.loadClockName(appWidgetId)
                    // These shared WidgetState fields are overwritten on every loop pass.
                    // Drawing below must read them within the same iteration, before the next
                    // widget id replaces them.
                    WidgetState.font = WidgetPreferences.loadFont(appWidgetId, storedClockName)
                    // The shader name read here is later the key into ClockDefaults.shaders that
                    // picks the texture resource.
                    WidgetState.shader = WidgetPreferences.loadShader(appWidgetId, storedClockName)

                    // Log the applied values
                    Log.d("DigitalClockWidgetLarge", "Applied clockName: $storedClockName for Widget ID: $appWidgetId")
                    Log.d("DigitalClockWidgetLarge", "Applied font: ${WidgetState.font} for Widget ID: $appWidgetId")
                    Log.d("DigitalClockWidgetLarge", "Applied shader: ${WidgetState.shader} for Widget ID: $appWidgetId")
                }

                // Draw the clock style that matches the clock name
                when (storedClockName) {
                    "no7" -> {
                        // Draw clock style no7

                        val time = Calendar.getInstance().time
                        val clockName = ClockDefaults.CLOCK_NAME
                        // Resolves the digit typeface from the font name now in WidgetState.
                        val circularTextFontManager = ClockStyleLookup(28, null)


                        // sizeOffset is added both to the text sizes and to most coordinates
                        // below. Changing it therefore both enlarges the digits and moves every
                        // element of this face.
                        val WidGet_Offset = WidgetPreferences.sizeOffset();

                        // The bitmap is a fixed 200 by 200 px at 4 bytes per pixel, so 160,000
                        // bytes travel in the RemoteViews parcel on every tick. How it fills the
                        // widget depends on the ImageView in the layout.
                        val bitmap = Bitmap.createBitmap(
                            200,
                            200,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)

                        // Load the shader texture from resources
                        val bitmap1 = BitmapFactory.decodeResource(
                            context.resources,
                            ClockDefaults.shaders[WidgetState.shader]
                        )
                        // The texture is sampled at canvas coordinates, not relative to each
                        // glyph. CLAMP stretches its edge column past its width, and REPEAT tiles
                        // it vertically, so moving the text changes which part of the texture
                        // shows through.
                        val bitmapShader = BitmapShader(bitmap1, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)

                        // While a shader is set, the texture supplies the fill and the paint color
                        // only contributes its alpha, here fully opaque.
                        val Clock12_paint = Paint().apply {
                            shader = bitmapShader
                            typeface =
                                circularTextFontManager.getTypeface(context, WidgetState.font)
                            // hourWidth is measured with this size. The hour itself is drawn with
                            // the card_height12 size set just before its drawText call.
                            textSize = WidGet_Offset + context.resources.getDimensionPixelSize(R.dimen.card_height22).toFloat() // scale size to fit widget
                            style = Paint.Style.FILL
                            color = Color.BLACK
                        }

                        // now create time and date txt
                        val hourlyFormat = SimpleDateFormat("hh")   // "02"
                        // With hh, 14:05 becomes "02" and "05" in 12-hour form with no AM/PM
                        // marker. Without a Locale argument, SimpleDateFormat uses the default
                        // locale.
                        val minutelyFormat = SimpleDateFormat("mm") // "35"
                        // Format hours and minutes separately
                        val hours = hourlyFormat.format(time)
                        val minutes = minutelyFormat.format(time)

                        // hourWidth is used only to place the hour so that it ends near the canvas
                        // centre.
                        val hourWidth = Clock12_paint.measureText(hours).toFloat()

                        // For example, with hourWidth 60 this is 200 / 2 - 60 = 40, before
                        // hourTextX adds sizeOffset and the card_height2 pixels.
                        val hourTextWidth =
                            canvas.width / 2 - hourWidth

                        // Every later x on this face, for minutes, day, date and battery, is
                        // hourTextX plus something. Changing it moves the whole group together.
                        val hourTextX =
                            hourTextWidth + WidGet_Offset + context.resources.getDimensionPixelSize(
                                R.dimen.card_height2
                            )

                        // The value ViewMetrics.dimenOffset returns is the reference y for this
                        // face. The hour, minute, day, date and battery y positions are all
                        // derived from it.
                        val hourTextY = ViewMetrics.dimenOffset(
                            context,
                            R.dimen.card_height4,
                            canvas.height / 2 - WidGet_Offset
                        )

                        // Set font size for hours and minutes separately
                        Clock12_paint.textSize = context.resources.getDimensionPixelSize(R.dimen.card_height12).toFloat()

                        // Draw the hour text
                        canvas.drawText(
                            hours, hourTextX,
                            hourTextY + WidGet_Offset,
                            Clock12_paint
                        )


                        // The minutes are drawn smaller than the hour, and their baseline sits
                        // half a sizeOffset below hourTextY, not below the hour's own baseline.
                        Clock12_paint.textSize =
                            context.resources.getDimensionPixelSize(R.dimen.card_height8).toFloat()

                        // Draw the minute text with the new cord measure
                        canvas.drawText(
                            minutes,
                            hourTextX + WidGet_Offset + context.resources.getDimensionPixelSize(
                                R.dimen.text_view_text_size_small
                            ),
                            hourTextY + (WidGet_Offset / 2),
                            Clock12_paint
                        )

                        // The texture and black fill are dropped, so the day, date and battery
                        // text below are drawn in plain white. The icon's drawBitmap call also
                        // uses this paint.
                        Clock12_paint.setShader(null)
                        Clock12_paint.setColor(Color.WHITE)
                        //date

                        val day = DateFormatHelper.formatNow(
                            SimpleDateFormat(
                                "EE",
                                Locale.getDefault()
                            )
                        )
                        // EE is the short weekday name in the default locale, e.g. "Mon" in
                        // English. The day is drawn card_height2 pixels above the hour's reference
                        // y plus sizeOffset.
                        Clock12_paint.setTextSize(context.resources.getDimensionPixelSize(R.dimen.text_view_text_size_small).toFloat())
                        canvas.drawText(
                            day,
                            hourTextX + WidGet_Offset + context.resources.getDimensionPixelSize(R.dimen.handler_delay),
                            ((hourTextY
                                    - context.resources.getDimensionPixelSize(R.dimen.card_height2))
                                    + WidGet_Offset), Clock12_paint
                        )

                        Clock12_paint.setShader(null)
                        Clock12_paint.setColor(Color.WHITE)
                        // Format date and month
                        val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

                        // Format the time
                        val dateText = dateFormat.format(time)

                        // "dd MMM" gives, for example, "05 Mar" in English. It shares its x with
                        // the day line, and its y comes from ViewMetrics.dimenOffset.
                        Clock12_paint.setTextSize(context.resources.getDimensionPixelSize(R.dimen.text_view_text_size_small).toFloat())
                        canvas.drawText(
                            dateText,
                            hourTextX + WidGet_Offset + context.resources.getDimensionPixelSize(R.dimen.handler_delay),
                            hourTextY + ViewMetrics.dimenOffset(
                                context,
                                R.dimen.card_height4,
                                WidGet_Offset
                            ), Clock12_paint
                        )

                        // decodeResource returns null when the resource cannot be decoded. In that
                        // case the else branch draws a fallback text at the hour position.
                        val batteryIconBitmap = BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.png_1
                        )
                        if (batteryIconBitmap != null) {
                            // Integer division makes the icon a fifth of its size, e.g. 100x100
                            // becomes 20x20, with filtering off. The icon must be at least 5 px in
                            // each dimension, because createScaledBitmap rejects a width or height
                            // of 0.
                            val bitmalevle_2 = Bitmap.createScaledBitmap(
                                batteryIconBitmap, batteryIconBitmap.width / 5, batteryIconBitmap.height / 5,
                                false
                            )
                            // drawBitmap places the bitmap's top-left corner at the translation,
                            // while drawText places the text baseline. That is why the icon and
                            // its percentage text use different y offsets.
                            val batteryIconMatrix = Matrix()
                            batteryIconMatrix.setTranslate(
                                hourTextX + WidGet_Offset + context.resources.getDimensionPixelSize(R.dimen.card_height08),
                                hourTextY + ViewMetrics.dimenOffset(
                                    context,
                                    R.dimen.handler_delay,
                                    WidGet_Offset
                                )
                            )
                            // The same icon is drawn whatever the battery level; only the text
                            // next to it shows the percentage from
                            // WidgetPreferences.batteryLevel().
                            canvas.drawBitmap(bitmalevle_2, batteryIconMatrix, Clock12_paint)

                            // Draw battery text next to the icon
                            canvas.drawText(
                                "${WidgetPreferences.batteryLevel()}%",  // Display battery percentage
                                hourTextX + WidGet_Offset + context.resources.getDimensionPixelSize(R.dimen.handler_delay),
                                hourTextY + ViewMetrics.dimenOffset(
                                    context,
                                    R.dimen.notification_height,
                                    WidGet_Offset
                                ),
                                Clock12_paint
                            )
                        } else {
                            // Handle case where the icon is missing
                            canvas.drawText("Battery Icon Missing", hourTextX, hourTextY, Clock12_paint)
                        }
                        // Puts the finished bitmap into result_text_view. It only reaches the
                        // screen when updateAppWidget is called after the when block.
                        views.setImageViewBitmap(R.id.result_text_view, bitmap)


                        Log.d("DigitalClockWidgetLarge", "ClockName $storedClockName")

                    }

                    "no8" -> {
                        // Draw clock style no8

                        val time = Calendar.getInstance().time
                        val clockName = ClockDefaults.CLOCK_NAME
                        // This branch stacks hours over minutes in one left-aligned column, with
                        // day, date and battery below.
                        val circularTextFontManager = ClockStyleLookup(28, null)

                        val WidGet_Offset = WidgetPreferences.sizeOffset();

                        val bitmap = Bitmap.createBitmap(
                            200,
                            200,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)

                        // Load the shader texture from resources
                        val bitmap1 = BitmapFactory.decodeResource(
                            context.resources,
                            ClockDefaults.shaders[WidgetState.shader]
                        )
                        val bitmapShader = BitmapShader(bitmap1, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)


                        // Set up paint for drawing text
                        val Clock12_paint = Paint().apply {
                            shader = bitmapShader
                            typeface = circularTextFontManager.getTypeface(context, WidgetState.font)
                            // Here the digit size is sizeOffset itself, so an offset of 60 draws
                            // 60 px digits, and the widths measured below use this same size.
                            textSize = WidGet_Offset.toFloat()  // Scale size for widget
                            style = Paint.Style.FILL
                            color = Color.BLACK
                        }


                        // now create time and date txt
                        val hourlyFormat = SimpleDateFormat("hh", Locale.getDefault())   // "02"
                        // Unlike the no7 face, this branch passes Locale.getDefault() explicitly,
                        // which gives the same default-locale digits and names.
                        val minutelyFormat = SimpleDateFormat("mm", Locale.getDefault()) // "35"

                        // EE is the short weekday name, e.g. "Mon". It is drawn after the digits
                        // on the day baseline computed below.
                        val day = DateFormatHelper.formatNow(
                            SimpleDateFormat(
                                "EE",
                                Locale.getDefault()
                            )
                        )
                        val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

                        // Format hours and minutes separately
                        val hours = hourlyFormat.format(time)
                        val minutes = minutelyFormat.format(time)

                        val hourWidth = Clock12_paint.measureText(hours).toFloat()
                        // Both strings are measured so the column can be centred on the wider one.
                        val minuteWidth = Clock12_paint.measureText(minutes).toFloat()

                        val maxWidth =
                            if (hourWidth > minuteWidth) hourWidth else minuteWidth  // Determine the max width


                        // For example, hour 50 and minute 56 give maxWidth 56, so hourX = 100 - 28
                        // = 72, and the minutes reuse that x.
                        val hourX =
                            canvas.width / 2 - maxWidth / 2

                        // Calculate the starting position for the hour (first line)
                        val hourY = canvas.height / 3 - WidGet_Offset


                        // Draw the hour text
                        canvas.drawText(hours, hourX, WidGet_Offset.toFloat() + hourY, Clock12_paint)


                        // The hour baseline is sizeOffset + hourY, which is 200 / 3 = 66 whatever
                        // the offset, since the offset cancels. The minute baseline is textSize +
                        // 66 + 5, so with size 60 the minutes sit at 131.
                        val minuteX = hourX // Left aligned with hours

                        // Draw the minute text below the hour text
                        canvas.drawText(
                            minutes, minuteX, Clock12_paint.textSize + (hourY + WidGet_Offset) + 5,
                            Clock12_paint
                        )


                        // A null typeface falls back to the default one. From here on the date and
                        // battery text drop the clock font as well as the texture.
                        Clock12_paint.setTypeface(null)
                        Clock12_paint.setShader(null)
                        Clock12_paint.setColor(Color.WHITE)
                        //date

                        val dayY = ViewMetrics.dimenOffsetSum(
                            context,
                            R.dimen.drawable_large_height,
                            WidGet_Offset,
                            hourY
                        )
                        // The day text and the battery icon both start card_height00 pixels right
                        // of hourX, so they line up on the left.
                        val dayX = hourX + context.resources.getDimensionPixelSize(R.dimen.card_height00)
                        Clock12_paint.setTextSize(
                            context.resources
                                .getDimensionPixelSize(R.dimen.text_view_text_size_small).toFloat()
                        )
                        // The day's y comes from ViewMetrics.dimenOffsetSum of
                        // drawable_large_height, sizeOffset and hourY.
                        canvas.drawText(day, dayX, dayY, Clock12_paint)

                        Clock12_paint.setTypeface(null)
                        Clock12_paint.setShader(null)
                        Clock12_paint.setColor(Color.WHITE)
// Format date and month
                        val dateX = hourX - context.resources.getDimensionPixelSize(R.dimen.d_p_mangement_sizing)
                        // The date shares the day's baseline and starts d_p_mangement_sizing
                        // pixels left of hourX.
                        val dateY = dayY
                        val dateText = dateFormat.format(time)

                        Clock12_paint.setTextSize(
                            context.resources
                                .getDimensionPixelSize(R.dimen.text_view_text_size_small).toFloat()
                        )
                        // "dd MMM" text, e.g. "05 Mar", is drawn in the white default-typeface
                        // paint.
                        canvas.drawText(dateText, dateX, dateY, Clock12_paint)

                        val batteryIconBitmap =
                            BitmapFactory.decodeResource(
                                context.resources
                                , R.drawable.png_1
                            )

                        // On success the icon is scaled to a quarter of its size, not the fifth
                        // used by the no7 face. On failure the fallback text is drawn at (hourX,
                        // hourY).
                        if (batteryIconBitmap != null) {
                            // Scale the icon down
                            val bitmapScale = Bitmap.createScaledBitmap(
                                batteryIconBitmap, batteryIconBitmap.width / 4,
                                batteryIconBitmap.height / 4,
                                false
                            )
                            val matrix = Matrix()
                            // Calculate position for the icon you choose
                            val iconY =
                                ViewMetrics.dimenOffsetSum(
                                    context,
                                    R.dimen.size_dimen,
                                    WidGet_Offset,
                                    hourY
                                )
                            val iconX = hourX + context.resources
                                .getDimensionPixelSize(R.dimen.card_height00)
                            // The translation sets the icon's top-left corner, and its y is
                            // derived from hourY the same way as the day's y, but using
                            // size_dimen.
                            matrix.setTranslate(iconX, iconY)

                            // The battery percentage is then drawn card_height2 pixels right of
                            // hourX, with a y from dimenOffsetSum on battery_Text_Size.
                            canvas.drawBitmap(bitmapScale, matrix, Clock12_paint)

                            // Draw battery text after icon
                            canvas.drawText(
                                "${WidgetPreferences.batteryLevel()}%",
                                hourX + context.resources.
                                getDimensionPixelSize(R.dimen.card_height2), ViewMetrics.dimenOffsetSum(
                                        context,
                                        R.dimen.battery_Text_Size,
                                        WidGet_Offset,
                                        hourY
                                    ), Clock12_paint
                            )


                        } else {
                            // Handle missing battery icon
                            canvas.drawText(
                                "Battery Icon Missing",
                                hourX,
                                hourY.toFloat(),
                                Clock12_paint
                            )
                        }

// Update widget view
                        views.setImageViewBitmap(R.id.result_text_view, bitmap)

                        Log.d("DigitalClockWidgetLarge", "ClockName $storedClockName")

                    }

                    "no" -> {
                        // Draw clock style no

                        val time = Calendar.getInstance().time
                        val clockName = ClockDefaults.CLOCK_NAME
                        // This branch draws the time on one centred line as hours, colon and
                        // minutes, with day, date and battery below.
                        val circularTextFontManager = ClockStyleLookup(28, null)


                        val WidGet_Offset = WidgetPreferences.sizeOffset();

                        val bitmap = Bitmap.createBitmap(
                            200,
                            200,
                             Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)

                        // Load the shader texture from resources
                        val bitmap1 = BitmapFactory.decodeResource(
                            context.resources,
                            ClockDefaults.shaders[WidgetState.shader]
                        )
                            val bitmapShader = BitmapShader(bitmap1, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
                            val Clock12_paint = Paint().apply {
                                shader = bitmapShader
                                typeface =
                                    circularTextFontManager.getTypeface(context, WidgetState.font)
                                // As in the no8 face, sizeOffset alone sets the digit size, and
                                // the widths measured below depend on it.
                                textSize = WidGet_Offset.toFloat() // scale size to fit widget
                                style = Paint.Style.FILL
                                color = Color.BLACK
                            }

                        // now create time and date txt
                        val hourlyFormat = SimpleDateFormat("hh", Locale.getDefault())   // "02"
                        val minutelyFormat = SimpleDateFormat("mm", Locale.getDefault()) // "35"

                        // The colon is measured and drawn as its own piece, so hours, colon and
                        // minutes form one centred run.
                        val nbcolan = ":"

                        // Format hours and minutes separately
                        val hours = hourlyFormat.format(time)
                        val minutes = minutelyFormat.format(time)

                        // Measure text width before drawing
                        val hourWidth = Clock12_paint.measureText(hours).toFloat()
                        val minuteWidth = Clock12_paint.measureText(minutes).toFloat()
                        // Centring example: widths 50 + 14 + 52 = 116 give startX = (200 - 116) /
                        // 2 = 42, so the colon starts at 92 and the minutes at 106.
                        val cordmesure = Clock12_paint.measureText(nbcolan).toFloat()

                        // Calculate center X positions for the first line
                        val startX =
                            (canvas.width - (hourWidth + cordmesure + minuteWidth)) / 2

                        // Calculate the baseline for the time line
                        val hourY = (Clock12_paint.textSize / 3
                                + (canvas.height / 3).toFloat())

                        // The baseline is textSize / 3 + 200 / 3. With size 60 that is 20 + 66 =
                        // 86, so larger digits push the line down.
                        canvas.drawText(hours, startX, hourY, Clock12_paint)


                        // Draw the colon on the same line but between hours and minutes
                        canvas.drawText(nbcolan, startX + hourWidth, hourY, Clock12_paint)

                        // Draw the minute text
                        canvas.drawText(
                            minutes,
                            startX + hourWidth + cordmesure,
                            hourY,
                            Clock12_paint
                        )


                        // The date and battery text are drawn white in the default typeface
                        // without the texture.
                        Clock12_paint.setTypeface(null)
                        Clock12_paint.setShader(null)
                        Clock12_paint.setColor(Color.WHITE)
                        //date

                        val day = DateFormatHelper.formatNow(
                            SimpleDateFormat(
                                "EE",
                                Locale.getDefault()
                            )
                        )
                        // The day's x and y come from ViewMetrics calls that use sizeOffset + 10
                        // and sizeOffset with 10.
                        Clock12_paint.setTextSize(context.resources.getDimensionPixelSize(R.dimen.text_view_text_size_small).toFloat())

                        canvas.drawText(
                            day, ViewMetrics.dimenOffset(
                                context,
                                R.dimen.notification_height,
                                WidGet_Offset + 10
                            ),
                            ViewMetrics.dimenOffsetSum(
                                context,
                                R.dimen.battery_Text_Size,
                                WidGet_Offset,
                                10
                            ), Clock12_paint
                        )


                        // These settings are already in effect. Repeating them keeps the date's
                        // paint state independent of the day code above.
                        Clock12_paint.setTypeface(null)
                        Clock12_paint.setShader(null)
                        Clock12_paint.setColor(Color.WHITE)

                        // Format date and month
                        val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
                        // Format the time
                        val dateText = dateFormat.format(time)

                        // "dd MMMM" spells the month out, e.g. "05 March". Its y uses the same
                        // dimenOffsetSum arguments as the day, so day and date share one baseline.
                        Clock12_paint.setTextSize(context.resources.getDimensionPixelSize(R.dimen.text_view_text_size_small).toFloat())
                        // The date's x is the widget_text_large pixels plus sizeOffset + 10.
                        canvas.drawText(
                            dateText, (context.resources.getDimensionPixelSize(R.dimen.widget_text_large)
                                    + (WidGet_Offset + 10)).toFloat(),
                            ViewMetrics.dimenOffsetSum(
                                context,
                                R.dimen.battery_Text_Size,
                                WidGet_Offset,
                                10
                            ), Clock12_paint
                        )


                        // Load your battery icon from drawable resources
                        val batteryIconBitmap = BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.png_1
                        )

                        // On failure the fallback text is drawn at (10, 10), a baseline only 10 px
                        // from the top.
                        if (batteryIconBitmap != null) {
                            // Integer division shrinks the icon to a quarter, so it must be at
                            // least 4 px in each dimension to avoid a zero-sized bitmap.
                            val bitmalevle_2 = Bitmap.createScaledBitmap(
                                batteryIconBitmap, batteryIconBitmap.width / 4, batteryIconBitmap.height / 4,
                                false
                            )

                            // The icon's top-left corner is placed from the cardview_shadow_start
                            // and cardview_shadow_end dimensions, offset by sizeOffset.
                            val batteryIconMatrix = Matrix()
                            batteryIconMatrix.setTranslate(
                                ViewMetrics.dimenOffset(
                                    context,
                                    R.dimen.cardview_shadow_start,
                                    WidGet_Offset + 10
                                ),
                                ViewMetrics.dimenOffsetSum(
                                    context,
                                    R.dimen.cardview_shadow_end,
                                    WidGet_Offset,
                                    10
                                )
                            )

                            // The percentage text is placed independently of the icon, from
                            // delay_effcet_dele_time and last_widget_L, not relative to the icon's
                            // position.
                            canvas.drawBitmap(bitmalevle_2, batteryIconMatrix, Clock12_paint)

                            // Draw battery text next to the icon
                            canvas.drawText(
                                "${WidgetPreferences.batteryLevel()}%",  // Display battery percentage
                                ViewMetrics.dimenOffset(
                                    context,
                                    R.dimen.delay_effcet_dele_time,
                                    WidGet_Offset + 10
                                ),
                                ViewMetrics.dimenOffsetSum(
                                    context,
                                    R.dimen.last_widget_L,
                                    WidGet_Offset,
                                    10
                                ),
                                Clock12_paint
                            )
                        } else {
                            // Handle case where the icon is missing
                            canvas.drawText("Battery Icon Missing", 10f, 10f, Clock12_paint)
                        }


                        // Hands this face's bitmap to the ImageView, just as the other two
                        // branches do.
                        views.setImageViewBitmap(R.id.result_text_view, bitmap)
                        Log.d("DigitalClockWidgetLarge", "ClockName $storedClockName")
                    }

                    else -> {
                        // For all other clock names, nothing is drawn
                        Log.d(
                            "DigitalClockWidgetLarge",
                            "No matching clock name found; hiding both layouts."
                        )
                    }
                }

                // Runs for every id, including the else case. That case pushes a view with no
                // bitmap set, replacing whatever the widget showed before.
                appWidgetManager.updateAppWidget(appWidgetId, views)

                // Check if the action is APPWIDGET_UPDATE
                if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
                    // Only ACTION_APPWIDGET_UPDATE schedules an alarm, and the alarm itself sends
                    // that action. So every tick calls setRepeating again, which replaces the
                    // alarm for this equal PendingIntent and moves its next trigger another minute
                    // out.
                    val intent = Intent(context, DigitalClockWidgetLarge::class.java).apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
                    }
                    // The request code and Intent shape must match those built in onDeleted and
                    // onDisabled, or those methods cannot cancel this alarm.
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        appWidgetId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // The first trigger is one minute from now, then every 60000 ms (one minute). RTC_WAKEUP wakes
                    // the device to deliver it. Since API 19, repeating alarms are inexact, so
                    // ticks can drift from the minute boundary.
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + 60000,
                        60000,
                        pendingIntent
                    )
                    // Logged once per id for each broadcast that reschedules.
                    Log.i("DigitalClockWidgetLarge", "Scheduled updates for widget ID: $appWidgetId")
                }
            }
        }
    }



    /**
     * super.onReceive calls this for ACTION_APPWIDGET_UPDATE, including alarm ticks, before
     * onReceive draws. The bare layout pushed here is then replaced by the drawn one for the same
     * ids in the same broadcast.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Update the widget. The RemoteViews object represents the layout.
        for (appWidgetId in appWidgetIds) {
            // Create a RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.digital_clock_widget_large)

            // Update the widget using the RemoteViews
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

    }
}
