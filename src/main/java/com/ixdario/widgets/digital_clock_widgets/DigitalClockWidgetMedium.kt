package com.ixdario.widgets.digital_clock_widgets

import common.ClockStyleLookup
import widget.prefs.WidgetPreferences
import app.util.DateFormatHelper
import clockface.ClockDefaults
import u.WidgetState
import com.google.android.gms.measurement.internal.LayoutMetrics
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

class DigitalClockWidgetMedium : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_digital_clock_medium)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // The IDs being removed are passed in here, while the manager may no longer list them.
        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, DigitalClockWidgetMedium::class.java).apply {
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
            alarmManager.cancel(pendingIntent)
        }
    }

    override fun onDisabled(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // The IDs come from the manager, not from an intent, so alarms are cancelled for every ID
        // it still lists for this provider.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, DigitalClockWidgetMedium::class.java))

        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, DigitalClockWidgetMedium::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            }
            // The alarm can only be cancelled with an equal PendingIntent: same component, same
            // action and the widget ID as request code, as built in onReceive. Extras do not take
            // part in that match.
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
     * super.onReceive runs first so the platform's own dispatch (onUpdate, onDisabled and the
     * rest) still happens before this redraw.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Only broadcasts that carry widget IDs are redrawn; anything else, including the disable
        // broadcast, stops here after the super call.
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: return

        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_digital_clock_medium)
            val widgetPreferences = WidgetPreferences(context)

            // Retrieve stored values for the specific widget ID
            val storedClockName = WidgetPreferences.getClockName(appWidgetId)
            Log.d("DigitalClockWidgetSmall", "Retrieved clockName: $storedClockName for Widget ID: $appWidgetId")
            Log.d("DigitalClockWidgetSmall", "Retrieved font: ${WidgetState.font} for Widget ID: $appWidgetId")
            Log.d("DigitalClockWidgetSmall", "Retrieved shader: ${WidgetState.shader} for Widget ID: $appWidgetId")

            val finalClockName: String

            // An empty stored name means this widget was never configured. Defaults are saved
            // under its ID, so later ticks take the stored branch.
            if (storedClockName.isEmpty()) {
                // Apply default values to the specific widget
                // A new widget takes the clock chosen in the app, which is stored under id 0.
                finalClockName = WidgetPreferences.getClockName(0).ifEmpty { ClockDefaults.defaultClockName }
                // WidgetState is shared by all widget IDs. It is reassigned on every pass of the
                // loop so each widget draws with its own font and shader.
                WidgetState.font = ClockDefaults.defaultFont
                WidgetState.shader = ClockDefaults.defaultShader

                // Save default values for this specific widget ID
                WidgetPreferences.saveClockName(appWidgetId, finalClockName)
                WidgetPreferences.saveFont(appWidgetId, WidgetState.font, finalClockName)
                WidgetPreferences.saveShader(appWidgetId, WidgetState.shader, finalClockName)

                Log.d("DigitalClockWidgetSmall", "Saved clockName: $finalClockName for Widget ID: $appWidgetId")
                Log.d("DigitalClockWidgetSmall", "Saved font: ${WidgetState.font} for Widget ID: $appWidgetId")
                Log.d("DigitalClockWidgetSmall", "Saved shader: ${WidgetState.shader} for Widget ID: $appWidgetId")
            } else {
                // Use stored values for this widget
                finalClockName = WidgetPreferences.getClockName(appWidgetId)
                WidgetState.font = WidgetPreferences.getFont(appWidgetId, finalClockName)
                WidgetState.shader = WidgetPreferences.getShader(appWidgetId, finalClockName)

                Log.d("DigitalClockWidgetSmall", "Applied clockName: $finalClockName for Widget ID: $appWidgetId")
                Log.d("DigitalClockWidgetSmall", "Applied font: ${WidgetState.font} for Widget ID: $appWidgetId")
                Log.d("DigitalClockWidgetSmall", "Applied shader: ${WidgetState.shader} for Widget ID: $appWidgetId")
            }
            // Only "no", "no7" and "no8" produce a drawing; each case builds its own bitmap and
            // paint from scratch.
            when (finalClockName) {
                "no" -> {
                    val currentDate = Calendar.getInstance().time
                    // The same ClockStyleLookup(28, null) helper supplies the typeface in all three
                    // styles.
                    val fontsobj = ClockStyleLookup(28, null)
                    val padding = WidgetPreferences.getPadding()

                    // Create a bitmap and canvas to draw the text
                    val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    // Load the shader texture
                    val shaderBitmap = BitmapFactory.decodeResource(context.resources, ClockDefaults.shaderResIds[WidgetState.shader])
                    // CLAMP stretches the texture's edge columns sideways; REPEAT tiles it down
                    // the text height.
                    val shader = BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)

                    // Create a paint object for drawing text
                    val paint = Paint().apply {
                        setShader(shader) // Apply the shader texture
                        typeface = fontsobj.loadTypeface(context, WidgetState.font) // Apply the typeface

                        textSize = padding.toFloat() // Set the initial text size
                        style = Paint.Style.FILL
                        this.color = Color.BLACK // Text color
                    }

                    // Split the time into hours and minutes

                    val hourFormat = SimpleDateFormat("hh", Locale.getDefault()).format(currentDate) // Hour only
                    val minuteFormat = SimpleDateFormat("mm", Locale.getDefault()).format(currentDate) // Minute only
                    val hoursTextWidth = paint.measureText(hourFormat)
                    val minutesTextWidth = paint.measureText(minuteFormat)
                    val colonTextWidth = paint.measureText(":")


                    // Draw the hour part, centering the combined text horizontally
                    val xHourStart = ((bitmap.width - (hoursTextWidth + colonTextWidth + minutesTextWidth)) / 2)
                    // 200 / 3 is integer division, giving 66. The baseline then sits at 66 +
                    // textSize / 3.
                    val yHour = (bitmap.height / 3).toFloat() + paint.textSize / 3 // Position vertically in the upper third
                    canvas.drawText(hourFormat, xHourStart, yHour, paint)

                    // Draw the colon part right after the hour
                    val xColonStart = xHourStart + hoursTextWidth // Position after the hour
                    canvas.drawText(":", xColonStart, yHour, paint)

                    // Draw the minutes part right after the colon
                    val xMinuteStart = xColonStart + colonTextWidth // Position after the colon
                    canvas.drawText(minuteFormat, xMinuteStart, yHour, paint)


                    // Clearing typeface and shader makes the labels below draw in the default
                    // face, in plain white rather than textured.
                    paint.typeface = null
                    paint.shader = null
                    paint.color = Color.WHITE

                    // Add current day to the bitmap
                    val dayOfWeek = DateFormatHelper.capitalize(SimpleDateFormat("EE", Locale.getDefault()))
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.dimen_19sp).toFloat()
                    // dayYOffset (padding + 10) is reused as the horizontal base for the day,
                    // date, battery icon and battery text.
                    val dayYOffset = padding + 10
                    canvas.drawText(dayOfWeek, LayoutMetrics.centeredOffset(context, R.dimen.dimen_5sp, dayYOffset), LayoutMetrics.stackedOffset(context, R.dimen.dimen_30sp, padding, 10), paint)

                    // Add current date to the bitmap
                    paint.typeface = null
                    paint.shader = null
                    paint.color = Color.WHITE


                    val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(currentDate)
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.dimen_19sp).toFloat()

                    canvas.drawText(dateFormat, (dayYOffset + context.resources.getDimensionPixelSize(R.dimen.dimen_55sp)).toFloat(), LayoutMetrics.stackedOffset(context, R.dimen.dimen_30sp, padding, 10), paint)


                    val batteryIcon = BitmapFactory.decodeResource(context.resources, R.drawable.battrey_icon_dclock)
                    if (batteryIcon == null) {

                        // Draw "Battery Icon Missing" instead
                        canvas.drawText("Battery Icon Missing", 10f, 10f, paint)
                    } else {
                        // Scale the battery icon to one-fourth of its original size
                        val scaledWidth = batteryIcon.width / 4
                        val scaledHeight = batteryIcon.height / 4
                        val scaledBatteryIcon = Bitmap.createScaledBitmap(batteryIcon, scaledWidth, scaledHeight, false)
                        val matrix = Matrix()
                        matrix.setTranslate(LayoutMetrics.centeredOffset(context, R.dimen.dimen_25sp, dayYOffset), LayoutMetrics.stackedOffset(context, R.dimen.dimen_28sp, padding, 10))
                        // By this point the paint has no shader, so the icon is drawn with only
                        // the paint's plain settings.
                        canvas.drawBitmap(scaledBatteryIcon, matrix, paint)

                        val batteryText = "${WidgetPreferences.getBatteryLevel()}%"
                        canvas.drawText(batteryText, LayoutMetrics.centeredOffset(context, R.dimen.dimen_12sp, dayYOffset), LayoutMetrics.stackedOffset(context, R.dimen.dimen_32sp, padding, 10), paint)

                    }

                    // Set the bitmap to the ImageView
                    views.setImageViewBitmap(R.id.image_widget, bitmap)
                }
                "no7" -> {
                    val currentDate = Calendar.getInstance().time

                    val fontsobj = ClockStyleLookup(28, null)
                    val padding = WidgetPreferences.getPadding()

                    // Create a bitmap and canvas to draw the text
                    val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    // Load the shader texture
                    val shaderBitmap = BitmapFactory.decodeResource(context.resources, ClockDefaults.shaderResIds[WidgetState.shader])
                    val shader = BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)

                    // Create a paint object for drawing text
                    val paint = Paint().apply {
                        setShader(shader) // Apply the shader texture
                        typeface = fontsobj.loadTypeface(context, WidgetState.font) // Apply the custom font
                        // The hour width is measured at this larger size, before the text size is
                        // changed below.
                        textSize = (context.resources.getDimensionPixelSize(R.dimen.dimen_37sp) + padding).toFloat() // Set the initial text size
                        style = Paint.Style.FILL
                        this.color = Color.BLACK // Text color
                    }

                    // No locale is passed here, unlike the other styles, so digits follow the
                    // default format locale.
                    val hourFormat = SimpleDateFormat("hh").format(currentDate)
                    val minuteFormat = SimpleDateFormat("mm").format(currentDate)
                    val hourTextWidth = paint.measureText(hourFormat)

                    // Calculate starting positions
                    val centerX = bitmap.width / 2
                    // The hour's left edge is the centre minus that measured width, then nudged
                    // right by padding plus 3sp.
                    val hourX = centerX - hourTextWidth + padding + context.resources.getDimensionPixelSize(R.dimen.dimen_3sp)
                    val y = LayoutMetrics.centeredOffset(context, R.dimen.dimen_24sp, bitmap.height / 2 - padding)

                    // The hour is drawn at 23sp, not at the size used for measuring above.
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.dimen_23sp).toFloat()

                    canvas.drawText(hourFormat, hourX, y + padding, paint)
                    // The minutes use a smaller 14sp size and sit beside the hour rather than
                    // after a colon.
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.dimen_14sp).toFloat()

                    // Minutes and the side details start after the hour
                    val minuteX = padding + hourX
                    canvas.drawText(minuteFormat, context.resources.getDimensionPixelSize(R.dimen.dimen_19sp) + minuteX, padding / 2 + y, paint)

                    paint.shader = null
                    paint.color = Color.WHITE

                    // Add current day to the bitmap
                    val dayOfWeek = DateFormatHelper.capitalize(SimpleDateFormat("EE", Locale.getDefault()))
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.dimen_19sp).toFloat()
                    canvas.drawText(dayOfWeek, context.resources.getDimensionPixelSize(R.dimen.dimen_22sp) + minuteX, padding - context.resources.getDimensionPixelSize(R.dimen.dimen_3sp) + y, paint)

                    paint.shader = null
                    paint.color = Color.WHITE

                    // Add current date to the bitmap
                    val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault()).format(currentDate)
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.dimen_19sp).toFloat()

                    canvas.drawText(dateFormat, context.resources.getDimensionPixelSize(R.dimen.dimen_22sp) + minuteX, LayoutMetrics.centeredOffset(context, R.dimen.dimen_24sp, padding) + y, paint)

                    val batteryIcon = BitmapFactory.decodeResource(context.resources, R.drawable.battrey_icon_dclock)
                    if (batteryIcon == null) {
                        // Handle missing icon case: draw "Battery Icon Missing" text
                        canvas.drawText("Battery Icon Missing", hourX, y, paint)
                    } else {
                        // The icon here is scaled to one fifth, smaller than in the other styles,
                        // to fit the side column.
                        val scaledWidth = batteryIcon.width / 5
                        val scaledHeight = batteryIcon.height / 5
                        val scaledBatteryIcon = Bitmap.createScaledBitmap(batteryIcon, scaledWidth, scaledHeight, false)

                        // Position for the battery icon
                        val matrix = Matrix()
                        matrix.setTranslate(context.resources.getDimensionPixelSize(R.dimen.dimen_9sp) + minuteX, LayoutMetrics.centeredOffset(context, R.dimen.dimen_22sp, padding) + y)

                        // Draw the battery icon on the canvas
                        canvas.drawBitmap(scaledBatteryIcon, matrix, paint)

                        // Define battery text and draw it next to the icon
                        val batteryText: String = "${WidgetPreferences.getBatteryLevel()}%"

                        canvas.drawText(batteryText, minuteX + context.resources.getDimensionPixelSize(R.dimen.dimen_22sp), y + LayoutMetrics.centeredOffset(context, R.dimen.dimen_5sp, padding), paint)
                    }

                    // Set the bitmap to the ImageView in the widget
                    views.setImageViewBitmap(R.id.image_widget, bitmap)}

                "no8" -> {
                    val currentDate = Calendar.getInstance().time

                    val fontsobj = ClockStyleLookup(28, null)
                    val padding = WidgetPreferences.getPadding()

                    // Create a bitmap and canvas to draw the text
                    val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    // Load the shader texture
                    val shaderBitmap = BitmapFactory.decodeResource(context.resources, ClockDefaults.shaderResIds[WidgetState.shader])
                    val shader = BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)

                    // Create a paint object for drawing text
                    val paint = Paint().apply {
                        setShader(shader) // Apply the shared shader texture

                        typeface = fontsobj.loadTypeface(context, WidgetState.font) // Apply the custom typeface
                        // Set the initial text size
                        textSize = padding.toFloat()
                        style = Paint.Style.FILL
                        this.color = Color.BLACK  // Text color for hour
                    }

                    // Format hour and minute separately
                    val hours = SimpleDateFormat("hh", Locale.getDefault()).format(currentDate)
                    val minute = SimpleDateFormat("mm", Locale.getDefault()).format(currentDate)

                    // Horizontal center of the bitmap
                    val centerX = (bitmap.width / 2).toFloat()

                    // Measure width of both hour and minute
                    val hoursWidth = paint.measureText(hours)
                    val minutesWidth = paint.measureText(minute)
                    // Both lines start at the same x, centred on the wider of the two, so hour and
                    // minute stay left-aligned. For example, widths 50 and 60 give startX = 100 -
                    // 30 = 70.
                    val maxWidth = maxOf(hoursWidth, minutesWidth)  // Use the maximum width for alignment

                    // Calculate the starting position for both hour and minute
                    val startX = centerX - maxWidth / 2
                    // startY = 66 - padding, and the hour baseline adds padding back, so it lands
                    // at 66 whatever the padding.
                    val startY = bitmap.height / 3 - padding
                    // Draw hour centered
                    canvas.drawText(hours, startX, startY + padding.toFloat() , paint)

                    // Draw minute centered below the hour
                    canvas.drawText(minute, startX, startY + padding + paint.textSize + 5, paint)  // Offset for line spacing
                    paint.typeface = null

                    paint.shader = null
                    paint.color = Color.WHITE

                    // Add current day to the bitmap
                    val dayOfWeek = DateFormatHelper.capitalize(SimpleDateFormat("EE", Locale.getDefault()))
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.dimen_19sp).toFloat()
                    // The day and the date share one baseline; the day is shifted right by 15sp
                    // and the date left by 16sp from startX.
                    canvas.drawText(dayOfWeek, startX + context.resources.getDimensionPixelSize(R.dimen.dimen_15sp), LayoutMetrics.stackedOffset(context, R.dimen.dimen_26sp, padding,  startY), paint)
                    paint.typeface = null

                    paint.shader = null
                    paint.color = Color.WHITE

                    // Add current date to the bitmap
                    val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault()).format(currentDate)
                    paint.textSize = context.resources.getDimensionPixelSize(R.dimen.dimen_19sp).toFloat()

                    canvas.drawText(dateFormat,(startX - context.resources.getDimensionPixelSize(R.dimen.dimen_16sp)), LayoutMetrics.stackedOffset(context, R.dimen.dimen_26sp, padding,  startY), paint)

                    val batteryIcon = BitmapFactory.decodeResource(context.resources, R.drawable.battrey_icon_dclock)
                    if (batteryIcon == null) {
                        // Handle missing icon case: draw "Battery Icon Missing" text
                        canvas.drawText("Battery Icon Missing", startX, startY.toFloat(), paint)
                    } else {
                        val scaledWidth = batteryIcon.width / 4
                        val scaledHeight = batteryIcon.height / 4
                        val scaledBatteryIcon = Bitmap.createScaledBitmap(batteryIcon, scaledWidth, scaledHeight, false)

                        // Position for the battery icon
                        val matrix = Matrix()
                        matrix.setTranslate(startX + context.resources.getDimensionPixelSize(R.dimen.dimen_15sp), LayoutMetrics.stackedOffset(context, R.dimen.dimen_29sp, padding,  startY))

                        // Draw the battery icon on the canvas
                        canvas.drawBitmap(scaledBatteryIcon, matrix, paint)

                        // Define battery text and draw it next to the icon
                        val batteryText: String = "${WidgetPreferences.getBatteryLevel()}%"

                        canvas.drawText(batteryText, startX + context.resources.getDimensionPixelSize(R.dimen.dimen_3sp), LayoutMetrics.stackedOffset(context, R.dimen.dimen_30sp, padding, startY), paint)
                    }

                    // Set the bitmap to the ImageView in the widget
                    views.setImageViewBitmap(R.id.image_widget, bitmap)}

                else -> {
                    Log.d("DigitalClockWidgetSmall", "No matching clock name found; hiding both layouts.")
                }
            }

            // This is pushed even when no clock name matched, so the widget then shows the plain
            // layout with no bitmap set.
            appWidgetManager.updateAppWidget(appWidgetId, views)


            // Schedule repeating updates
            if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
                val updateIntent = Intent(context, DigitalClockWidgetMedium::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
                }
                // The widget ID as request code keeps one alarm per widget. FLAG_UPDATE_CURRENT
                // reuses that one PendingIntent, so each alarm firing re-arms the same alarm
                // rather than adding another.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    updateIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // RTC_WAKEUP with the first trigger one minute from now, then every 60000 ms (one
                // minute). This matches the minute resolution of the drawn time.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 60000L,
                    60000L,
                    pendingIntent
                )
                Log.i("AnalogCLockWidgetMedium", "Scheduled updates for widget ID: $appWidgetId")
            }
        }
    }
}
