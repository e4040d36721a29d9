/*
 * Routes one click to one of several UI actions, chosen by an integer code that is fixed when the
 * listener is built. Codes 5 and 7 close a dialog, 6 leaves the splash screen, and 8 asks the
 * alarm screen for overlay permission. Code 9 takes a snapshot of the edit screen's calendar and
 * shows it in a paged bottom sheet. That sheet's next button gets a new listener with code 11.
 * Codes 10, 11 and the fallback read the sheet's current page, ask to pin the matching widget
 * through requestWidgetPin, and then close the sheet.
 */
package com.applovin.mediation.nativeAds

import android.app.Dialog
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import clockface.ClockDefaults
import com.caldato.picture.always.display.edge.light.notifty.R
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.MainActivity
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity
import com.ixdario.activities.AlarmActivity
import com.ixdario.activities.EditActivity
import me.relex.circleindicator.CircleIndicator
import alarm.settings.ImageSliderAdapter
import weathersheet.CalendarBottomSheet
import weathersheet.DrawableBottomSheet
import weathersheet.ImageBottomSheet
import weathersheet.PageChangeListener

/**
 * The action code picks the branch and fixes the type target must have. A mismatch throws
 * ClassCastException only when the view is clicked. Codes outside 5 to 11 fall through to the
 * CalendarBottomSheet branch.
 */
class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            5 -> (target as Dialog).dismiss()
            6 -> {
                val activity = target as SplashScrenActivity
                val intent = Intent(activity, MainActivity::class.java)
                // When helper is set, launching MainActivity is left to showAdOrLaunch, which gets
                // the intent, true and a ClockDefaults value. When it is null, the activity is
                // started directly, so the splash screen never waits on it.
                if (activity.helper != null) {
                    activity.helper!!.showAdOrLaunch(intent, true, ClockDefaults.interShowSplashMainActivity)
                } else {
                    activity.startActivity(intent)
                }
            }
            7 -> (target as AlertDialog).dismiss()
            8 -> (target as AlarmActivity).requestOverlayPermission()
            9 -> {
                val activity = target as EditActivity
                val drawableId = 2131558481.toString()
                activity.applicationContext
                val flCalendar = activity.binding.flCalendarBitmap
                // The view is measured with EXACTLY at its current width and height and laid out
                // at 0,0, so draw below paints it at its on-screen size. Width and height must be
                // above zero, because createBitmap throws IllegalArgumentException for a zero
                // size.
                flCalendar.isDrawingCacheEnabled = true
                flCalendar.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        flCalendar.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        flCalendar.height,
                        View.MeasureSpec.EXACTLY
                    )
                )
                flCalendar.layout(
                    0,
                    0,
                    flCalendar.measuredWidth,
                    flCalendar.measuredHeight
                )
                // Create bitmap
                val bitmap = Bitmap.createBitmap(
                    flCalendar.width,
                    flCalendar.height,
                    Bitmap.Config.ARGB_8888
                )
                flCalendar.draw(Canvas(bitmap))
                flCalendar.isDrawingCacheEnabled = false
                // The literal id is passed through as a string, and the snapshot goes to the sheet
                // together with it.
                val bottomSheet = ImageBottomSheet(activity, drawableId, bitmap)
                Log.d(
                    "WeatherViewBottomSheet",
                    "showCalendarViewBottomSheet: Starting to show bottom sheet"
                )

                // The view is inflated with no parent, so it has no layout params until
                // setContentView adds it to the dialog further down.
                val view =
                    LayoutInflater.from(bottomSheet.context)
                        .inflate(R.layout.bottom_sheet_image, null)
                // The same bitmap is added three times to whatever the list already holds, so an
                // empty list gives three identical pages. The page count then matches the three
                // widget sizes that action 11 picks from.
                val images = bottomSheet.images
                images.add(bottomSheet.bitmap)
                images.add(bottomSheet.bitmap)
                images.add(bottomSheet.bitmap)
                Log.d(
                    "WeatherViewBottomSheet",
                    "showCalendarViewBottomSheet: Added ${images.size} images to the slider"
                )

                bottomSheet.imageSliderAdapter =
                    ImageSliderAdapter(bottomSheet.context, 0, images)
                val viewPager = view.findViewById<ViewPager>(R.id.viewPager)!!
                viewPager.adapter = bottomSheet.imageSliderAdapter
                Log.d(
                    "WeatherViewBottomSheet",
                    "showCalendarViewBottomSheet: ImageSliderAdapterDrawable set on ViewPager"
                )

                val indicator = view.findViewById<CircleIndicator>(R.id.indicator)!!
                indicator.setViewPager(viewPager)
                // The indicator gets one dot per image, 3 for an empty starting list, with the dot
                // for the pager's current item selected.
                indicator.createIndicators(images.size, viewPager.currentItem)
                // The listener is handed the sheet itself. Action 11 later reads currentPage from
                // that same sheet.
                viewPager.addOnPageChangeListener(PageChangeListener(bottomSheet))

                val nextButton = view.findViewById<View>(R.id.nextButton)!!
                // Code 11 is paired with the ImageBottomSheet here, which is the type that branch
                // casts target to.
                nextButton.setOnClickListener(ActionClickListener(bottomSheet, 11))

                bottomSheet.bottomSheetDialog = BottomSheetDialog(bottomSheet.context)
                bottomSheet.bottomSheetDialog.setContentView(view)

                // Set the bottom sheet dialog height to a fixed value
                val displayMetrics = bottomSheet.context.resources.displayMetrics
                val heightInDp = 500
                // Converts 500 dp to pixels using the screen density. For example, at density 2.0
                // this gives 1000 px, and at 3.0 it gives 1500 px.
                val heightInPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, heightInDp.toFloat(), displayMetrics
                ).toInt()
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.height = heightInPixels
                view.layoutParams = layoutParams

                Log.d(
                    "WeatherViewBottomSheet",
                    "Bottom sheet height set to: ${layoutParams.height}"
                )

                // show is called only after the height is set, so the sheet opens at the fixed
                // height.
                bottomSheet.bottomSheetDialog.show()
                Log.d("WeatherViewBottomSheet", "Bottom sheet shown")
            }
            10 -> {
                val bottomSheet = target as DrawableBottomSheet
                Log.d(
                    "WeatherViewBottomSheet",
                    "Next button clicked, currentPage: ${bottomSheet.currentPage}"
                )
                // Page 0 pins the small widget, 1 the medium and 2 the large. Any other page only
                // logs a warning, but the sheet is still dismissed after the when.
                when (bottomSheet.currentPage) {
                    0 -> {
                        Log.d("WeatherViewBottomSheet", "Activating SmallWeatherWidget")
                        requestWidgetPin(bottomSheet.smallWidget, bottomSheet.context)
                    }

                    1 -> {
                        Log.d("WeatherViewBottomSheet", "Activating MediumWeatherWidget")
                        requestWidgetPin(bottomSheet.mediumWidget, bottomSheet.context)
                    }

                    2 -> {
                        Log.d("WeatherViewBottomSheet", "Activating LargeWeatherWidget")
                        requestWidgetPin(bottomSheet.largeWidget, bottomSheet.context)
                    }

                    else -> {
                        Log.w(
                            "WeatherViewBottomSheet",
                            "Invalid page: ${bottomSheet.currentPage}"
                        )
                    }
                }
                // Branch 10 closes the sheet through its dialog field. Branch 11 uses
                // bottomSheetDialog instead, which is the field action 9 fills.
                bottomSheet.dialog.dismiss()
                Log.d("WeatherViewBottomSheet", "BottomSheet dismissed")
            }
            11 -> {
                val bottomSheet = target as ImageBottomSheet
                Log.d(
                    "WeatherViewBottomSheet",
                    "Next button clicked, currentPage: ${bottomSheet.currentPage}"
                )
                // Same page-to-size mapping as action 10. Here the widgets come from the
                // ImageBottomSheet built in action 9.
                when (bottomSheet.currentPage) {
                    0 -> {
                        Log.d("WeatherViewBottomSheet", "Activating SmallWeatherWidget")
                        requestWidgetPin(bottomSheet.smallWidget, bottomSheet.context)
                    }

                    1 -> {
                        Log.d("WeatherViewBottomSheet", "Activating MediumWeatherWidget")
                        requestWidgetPin(bottomSheet.mediumWidget, bottomSheet.context)
                    }

                    2 -> {
                        Log.d("WeatherViewBottomSheet", "Activating LargeWeatherWidget")
                        requestWidgetPin(bottomSheet.largeWidget, bottomSheet.context)
                    }

                    else -> {
                        Log.w(
                            "WeatherViewBottomSheet",
                            "Invalid page: ${bottomSheet.currentPage}"
                        )
                    }
                }
                // This is the BottomSheetDialog created and shown in action 9, so the pin request
                // is made before the sheet closes.
                bottomSheet.bottomSheetDialog.dismiss()
                Log.d("WeatherViewBottomSheet", "BottomSheet dismissed")
            }
            else -> {
                // Every code that no branch above matches lands here. If target is not a
                // CalendarBottomSheet, the cast throws at click time.
                val bottomSheet = target as CalendarBottomSheet
                Log.d(
                    "WeatherViewBottomSheet",
                    "Next button clicked, currentPage: ${bottomSheet.currentPage}"
                )
                // Same mapping again: page 0 gives small, 1 gives medium, 2 gives large, and
                // anything else only logs.
                when (bottomSheet.currentPage) {
                    0 -> {
                        Log.d("WeatherViewBottomSheet", "Activating SmallWeatherWidget")
                        requestWidgetPin(bottomSheet.smallWidget, bottomSheet.context)
                    }

                    1 -> {
                        Log.d("WeatherViewBottomSheet", "Activating MediumWeatherWidget")
                        requestWidgetPin(bottomSheet.mediumWidget, bottomSheet.context)
                    }

                    2 -> {
                        Log.d("WeatherViewBottomSheet", "Activating LargeWeatherWidget")
                        requestWidgetPin(bottomSheet.largeWidget, bottomSheet.context)
                    }

                    else -> {
                        Log.w(
                            "WeatherViewBottomSheet",
                            "Invalid page: ${bottomSheet.currentPage}"
                        )
                    }
                }
                bottomSheet.dialog.dismiss()
                Log.d("WeatherViewBottomSheet", "BottomSheet dismissed")
            }

        }
    }

    // Asks the launcher to pin the given widget provider, where the launcher supports it.
    private fun requestWidgetPin(widget: Any, context: Context) {
        // The runtime class of the widget object is used as the provider component. So the object
        // must be an instance of a provider class declared for this app.
        val widgetClass = widget.javaClass
        val intent = Intent(context, widgetClass)
        // The callback intent carries appWidgetId 0, and it is aimed directly at the provider
        // class.
        intent.putExtra("appWidgetId", 0)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, widgetClass)
        val sdkInt = Build.VERSION.SDK_INT
        // Below Android O, or when the launcher reports no pin support, the method returns without
        // any request and without any signal to the caller.
        if (sdkInt >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported) {
            // The PendingIntent is the success callback: the launcher broadcasts it to the
            // provider if the user accepts the pin. Request code 0 and the same target class mean
            // that repeated calls resolve to the same PendingIntent. From Android S on it is made
            // immutable; older versions use FLAG_UPDATE_CURRENT.
            appWidgetManager.requestPinAppWidget(
                provider,
                null,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    if (sdkInt >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
    }
}
