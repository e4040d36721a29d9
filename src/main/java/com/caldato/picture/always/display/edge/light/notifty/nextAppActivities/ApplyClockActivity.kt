/*
 * Runs the clock-customising screen. onCreate saves the current AMOLED clock preferences into
 * companion fields, chooses a fragment from the companion clockType, and gives the apply, back and
 * set-all buttons an ApplyClockClickListener with indices 0, 1 and 2. applyClockSettings is the
 * one exit routine. When backPressed is false it copies values from ClockDefaults into the
 * BlockerPrefs store and passes the next intent to AdManager. onBackPressed sets backPressed
 * first, so the same method writes the saved values back and finishes instead. The companion
 * fields are static, so they outlive this activity and are shared with any code that reads them.
 */
package com.caldato.picture.always.display.edge.light.notifty.nextAppActivities

import app.settings.BlockerPrefs
import app.music.ControllerHolder
import app.ads.AdManager
import app.jalnetor.ui.ApplyClockClickListener
import app.jalnetor.ui.ClockSettingsFragment
import app.jalnetor.ui.DigitalClockFragment
import clockface.ClockDefaults
import com.applovin.mediation.nativeAds.ActionClickListener
import weathersheet.CalendarBottomSheet
import weathersheet.PageChangeListener as CalendarPageListener
import weathersheet.DrawableBottomSheet
import weathersheet.PageChangeListener as DrawablePageListener
import alarm.AlarmDao
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import model.ViewEvent
import com.caldato.picture.always.display.edge.light.notifty.R
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.ShowWallpaperServicesActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import alarm.settings.ImageSliderAdapter

class ApplyClockActivity : Activity() {

    lateinit var clockPrefs: BlockerPrefs
    /**
     * Set only by onBackPressed. It switches applyClockSettings from applying the edited clock to
     * restoring the values saved in onCreate.
     */
    var backPressed: Boolean = false
    companion object {
        /**
         * This class reads clockType but never assigns it. At onCreate, "side" hides both action
         * buttons and shows DigitalClockFragment, "pic" shows ControllerHolder, and any other
         * value shows ClockSettingsFragment. applyClockSettings switches on the same string.
         */
        @JvmField var clockType = "analog"
        /**
         * On back press this is written to BlockerPrefs with whatever value it has at that moment.
         * Unlike the amoled fields below, onCreate does not refresh it.
         */
        @JvmField var selectedDialIndex : Int = -1
        /**
         * The five amoled fields hold the values saved in onCreate. applyClockSettings writes them
         * back when backPressed is true.
         */
        var amoledClockDialId: Int = 0
        var amoledDigiFont: Int = 1
        var amoledGradientId: Int = 0
        var amoledDigiSize: Int = 30
        var amoledClockName: String = "no"

    }
    /**
     * Created in onCreate with index 0. applyClockSettings passes each follow-up intent to it
     * instead of calling startActivity itself.
     */
    lateinit var router : AdManager
    @JvmField val logTag = "applog"
    /**
     * Chooses between the two write paths in applyClockSettings. True stores the AMOLED keys and
     * targets AppliedAfterClockActivity; false stores the wallpaper keys and targets
     * ShowWallpaperServicesActivity. It defaults to true and this class never changes it.
     */
    @JvmField var amoledMode = true



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView; requesting a window
        // feature after the content is added makes the platform throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_clock)
        clockPrefs = BlockerPrefs(this)


        // Cleared on every entry. applyClockSettings sets it back to true on both the apply path
        // and the back path.
        BlockerPrefs.setClockApplied(false)

        // Remember the current AMOLED settings so they can be restored on back press
        amoledClockName = BlockerPrefs.getAmoledClockName()
        amoledDigiFont = BlockerPrefs.getAmoledDigiFont()

        amoledDigiSize = BlockerPrefs.getAmoledDigiSize()

        // Mode 0 is the private mode. The store is reopened before most raw reads and writes in
        // this class, so the shared BlockerPrefs.sharedPreferences field points at the
        // "BlockerPrefrences" file when those calls use it.
        BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
        // When no dial has been stored yet, this falls back to ClockDefaults.customOffsetX, the
        // same field the AMOLED apply path later writes to this key.
        amoledClockDialId = BlockerPrefs.sharedPreferences.getInt("Amoledclock_dial", ClockDefaults.customOffsetX)

        BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
        amoledGradientId = BlockerPrefs.sharedPreferences.getInt("AmoledselectedGraident", 0)

        // Index 0 is given to the apply button and 1 and 2 to back and set-all below, so this
        // number is what tells the three listeners apart.
        findViewById<Button>(R.id.btnApply).setOnClickListener(ApplyClockClickListener(this, 0))

        // After the activity is recreated the platform restores the fragment under this tag, so a
        // new fragment is built only when the lookup returns null.
        var frg1 = fragmentManager.findFragmentByTag("frag_clock")

        if (clockType == "side") {

            // For the side clock both action buttons are hidden, so the apply and set-all
            // listeners cannot be reached from these two buttons.
            findViewById<View>(R.id.btnSetAll).visibility = View.GONE
            findViewById<View>(R.id.btnApply).visibility = View.GONE
        }

        if (frg1 == null) {
            if (clockType == "side") {

                frg1 = DigitalClockFragment()
            } else if (clockType == "pic") {

                frg1 = ControllerHolder()
            } else {

                frg1 = ClockSettingsFragment()
            }
        }

        val ft = fragmentManager.beginTransaction()
        // Replacing under the same tag lets the lookup above find this fragment again after the
        // next recreation.
        ft.replace(R.id.flLayout, frg1, "frag_clock")

        ft.commit()
        // Runs right after the transaction is committed. commit only schedules the transaction, so
        // the fragment's views do not exist yet when this runs.
        BlockerPrefs.loadSettings()
        router = AdManager(this, 0)

        findViewById<View>(R.id.btnBack).setOnClickListener(ApplyClockClickListener(this, 1))

        findViewById<View>(R.id.btnSetAll).setOnClickListener(ApplyClockClickListener(this, 2))
        // Advance the video ad counter while it is 1 or 2, otherwise reset it
        if (BlockerPrefs.getVideoAdNumGlade() in 1..2) {
            Log.d(logTag, "video ad if  = " + BlockerPrefs.getVideoAdNumGlade())
            // Worked values: a stored 1 becomes 2 and a stored 2 becomes 3. edit(commit = true)
            // writes synchronously, so the new count is on disk before onCreate returns.
            val nextCount = BlockerPrefs.getVideoAdNumGlade() + 1
            BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
            BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("VideoAdNumGlade", nextCount) }
        } else {
            // Every other stored value ends up here, for example 3 after two advances, 0, or a
            // negative number, and all become 0. From 0 the counter stays at 0 until something
            // else stores 1.
            Log.d(logTag, "video ad else  = " + BlockerPrefs.getVideoAdNumGlade())
            BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
            BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("VideoAdNumGlade", 0) }
        }


    }


    /**
     * Nearly every write below uses edit(commit = true), which blocks until the file is written.
     * The stored values are therefore in place before finish() or before the next screen is
     * requested. The two lastmsgid writes use apply() instead.
     */
    fun applyClockSettings() {
        if (backPressed) {
            // Restore the AMOLED settings read in onCreate
            BlockerPrefs.setSelectedDialIndex(selectedDialIndex)

            // These key names must match the getters and keys used for the saved values in
            // onCreate; if they differ, backing out leaves the edited value in place.
            BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
            BlockerPrefs.sharedPreferences.edit(commit = true) { putString("AmoledClockName", amoledClockName) }
            BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
            BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledDigiFont", amoledDigiFont) }
            BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
            BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledDigiSize", amoledDigiSize) }
            BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
            BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("Amoledclock_dial", amoledClockDialId) }
            BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
            BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledselectedGraident", amoledGradientId) }

            // Set on the back path as well as the apply path, so this flag is true after either
            // exit.
            BlockerPrefs.setClockApplied(true)

            finish()
        } else {
            // Only "analog", "digital" and "side" change the enable flags. "side" turns the side
            // clock on without clearing the calendar or picture flags. "cal", "pic" and any
            // unlisted value change none of them.
            when (clockType) {
                "analog" -> {
                    BlockerPrefs.setCalendarClockEnabled(false)
                    BlockerPrefs.setSideClockEnabled(false)
                    BlockerPrefs.setPictureClockEnabled(false)
                }

                "digital" -> {
                    BlockerPrefs.setCalendarClockEnabled(false)
                    BlockerPrefs.setSideClockEnabled(false)
                    BlockerPrefs.setPictureClockEnabled(false)
                }

                "cal" -> {

                }

                "side" -> {
                    BlockerPrefs.setSideClockEnabled(true)
                }

                "pic" -> {

                }
            }

            // Both flags are set before any type-specific write. The restore path never sets the
            // applying flag, and onBackPressed clears it before calling this method.
            BlockerPrefs.setApplyingClock(true)
            BlockerPrefs.setClockApplied(true)

            if (amoledMode) {
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                // The AMOLED keys repeat the five saved keys and add four position keys. Here the
                // positions come from ClockDefaults unconditionally, whereas the digital wallpaper
                // path writes positions only when a custom position is set.
                BlockerPrefs.sharedPreferences.edit(commit = true) { putString("AmoledClockName", ClockDefaults.selectedTheme) }



                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledDigiFont", ClockDefaults.defaultIndex) }
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledDigiSize", ClockDefaults.handWidth) }
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("Amoledclock_dial", ClockDefaults.customOffsetX) }
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledselectedGraident", ClockDefaults.selectedIndex) }

                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledXPosDigi", ClockDefaults.tickLength) }
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledYPosDigi", ClockDefaults.dialRadius) }
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledXPosAnalog", ClockDefaults.dialPadding) }
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("AmoledYPosAnalog", ClockDefaults.margin) }





                val applywall = Intent(this, AppliedAfterClockActivity::class.java)
                // The intent is passed to AdManager together with true and an ad key from
                // ClockDefaults. This method does not call finish() on this path.
                router.showAdOrLaunch(applywall, true, ClockDefaults.interAppliedAfterClock)

            } else {
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                // On the non-AMOLED path, the date flag, battery flag and gradient are stored for
                // every clock type, and AMOLED mode is switched off, before any type-specific keys
                // are written.
                BlockerPrefs.sharedPreferences.edit(commit = true) { putBoolean("ShowDate", ClockDefaults.showDateText) }
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putBoolean("ShowBattery", ClockDefaults.showBatteryText) }

                BlockerPrefs.setAmoledEnabled(false)
                BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("selectedGraident", ClockDefaults.selectedIndex) }

                if (clockType == "analog") {


                    // getResourceEntryName throws Resources.NotFoundException for an id that does
                    // not resolve. The catch then stores fixed fallback names for the dial, hour
                    // hand and minute hand.
                    try {

                        BlockerPrefs.setClockDialName(resources.getResourceEntryName(ClockDefaults.customOffsetX))
                        val hourName = resources.getResourceEntryName(ClockDefaults.customOffsetY)
                        BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                        BlockerPrefs.sharedPreferences.edit(commit = true) { putString("ClockHourName", hourName) }
                        val minuteName = resources.getResourceEntryName(ClockDefaults.densityScale)
                        BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                        BlockerPrefs.sharedPreferences.edit(commit = true) { putString("ClockMintueName", minuteName) }
                    } catch (e: Exception) {
                        BlockerPrefs.setClockDialName("dial_15")
                        BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                        BlockerPrefs.sharedPreferences.edit(commit = true) { putString("ClockHourName", "clock_hour_hand") }
                        BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                        BlockerPrefs.sharedPreferences.edit(commit = true) { putString("ClockMintueName", "clock_minute_hand") }
                    }


                    // These raw ids are stored after the try block whether or not the name lookup
                    // above succeeded.
                    BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                    BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("clock_dial", ClockDefaults.customOffsetX) }
                    BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                    BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("clock_hour", ClockDefaults.customOffsetY) }
                    BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                    BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("clock_minute", ClockDefaults.densityScale) }
                    BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                    BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("clock_sec", ClockDefaults.padding) }

                    BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                    // Written with apply(), which returns before the disk write finishes, unlike
                    // the committed writes around it. The analog path stores 14 in this key and
                    // the digital path stores 1.
                    BlockerPrefs.sharedPreferences.edit().apply {
                        putInt("lastmsgid", 14)
                        apply()
                    }

                } else if (clockType == "digital") {

                    BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                    BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("font_digiclock", ClockDefaults.defaultIndex) }
                    BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                    BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("WallpaperDigiSize", ClockDefaults.handWidth) }
                    // The digital wallpaper draws the style stored here (BlockerPrefs.getDigiClockName).
                    BlockerPrefs.sharedPreferences.edit(commit = true) { putString("digiClockName", ClockDefaults.selectedTheme) }



                    BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                    BlockerPrefs.sharedPreferences.edit().apply {
                        putInt("lastmsgid", 1)
                        apply()
                    }

                    // Positions are overwritten only when BlockerPrefs reports a custom digital
                    // position; otherwise XPosDigi and YPosDigi keep their stored values.
                    if (BlockerPrefs.isCustomDigiPosition()) {

                        BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                        BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("XPosDigi", ClockDefaults.tickLength) }
                        BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)
                        BlockerPrefs.sharedPreferences.edit(commit = true) { putInt("YPosDigi", ClockDefaults.dialRadius) }
                    }


                }



                // Reached for every non-AMOLED clock type, including "cal", "side" and "pic",
                // which store only the shared keys written above.
                val wallpaper = Intent(this, ShowWallpaperServicesActivity::class.java)
                router.showAdOrLaunch(wallpaper, true, ClockDefaults.interShowWallpaper)
            }
        }
    }

    /**
     * Shows a bottom sheet chosen by the event's layoutId; a value with no filled branch shows
     * nothing. Both filled branches follow the same order: inflate the binding, add three images
     * to the sheet's list, attach the adapter and indicator, wire the page listener and close
     * button, then create the dialog, set its content, size it and show it.
     */
    fun showBottomSheet(b: ViewEvent) {
        when (b.layoutId) {

            2131558481 -> {

            }

            2131558656 -> {
                // Each call builds a new sheet and adds the same preview bitmap to its list three
                // times, giving the slider three identical pages.
                val calendarViewBottomSheet1 = CalendarBottomSheet(this)
                Log.d("WeatherViewBottomSheet", "showCalendarViewBottomSheet: Starting to show bottom sheet")
                val context = calendarViewBottomSheet1.context
                val binding = AlarmDao.inflate(LayoutInflater.from(context))
                val images = calendarViewBottomSheet1.imageList
                images.add(ClockDefaults.previewBitmap)
                images.add(ClockDefaults.previewBitmap)
                images.add(ClockDefaults.previewBitmap)
                Log.d("WeatherViewBottomSheet", "showCalendarViewBottomSheet: Added " + images.size + " images to the slider")
                val adapter = ImageSliderAdapter(context, 1, images)
                binding.viewPager.adapter = adapter
                Log.d("WeatherViewBottomSheet", "showCalendarViewBottomSheet: ImageSliderAdapterDrawble set on ViewPager")
                val indicator = binding.indicator
                indicator.setViewPager(binding.viewPager)
                binding.viewPager.addOnPageChangeListener(CalendarPageListener(calendarViewBottomSheet1))
                // The button pins the widget of the page shown (ActionClickListener reads the dialog
                // when clicked, so it dismisses the one assigned below).
                binding.closeButton.setOnClickListener(ActionClickListener(calendarViewBottomSheet1, 12))
                calendarViewBottomSheet1.bottomSheetDialog = BottomSheetDialog(context)
                calendarViewBottomSheet1.bottomSheetDialog.setContentView(binding.root)
                // The cast relies on setContentView having placed binding.root inside the
                // BottomSheetDialog's FrameLayout container, which is why the height is set only
                // after that call. For example, 500 in unit 1 (dip) gives 1000 px at a density of
                // 2.0.
                val params = binding.root.layoutParams as FrameLayout.LayoutParams
                params.height = TypedValue.applyDimension(1, 500.0f, context.resources.displayMetrics).toInt()
                binding.root.layoutParams = params
                Log.d("WeatherViewBottomSheet", "Bottom sheet height set to: " + params.height)
                calendarViewBottomSheet1.bottomSheetDialog.show()
                Log.d("WeatherViewBottomSheet", "Bottom sheet shown")
            }


            2131558460 -> {


                // Loads the drawable from the resource id held in ClockDefaults.customOffsetX. If
                // the result is null this branch does nothing and no sheet appears.
                val drawablePhoto = ContextCompat.getDrawable(
                    applicationContext,
                    ClockDefaults.customOffsetX
                )
                if (drawablePhoto != null) {
                    val calendarViewBottomSheet = DrawableBottomSheet(this, drawablePhoto)
                    Log.d("WeatherViewBottomSheet", "showCalendarViewBottomSheet: Starting to show bottom sheet")
                    val context = calendarViewBottomSheet.context
                    val binding = AlarmDao.inflate(LayoutInflater.from(context))
                    val images = calendarViewBottomSheet.imageList
                    val drawable = calendarViewBottomSheet.drawable
                    images.add(drawable)
                    images.add(drawable)
                    images.add(drawable)
                    Log.d("WeatherViewBottomSheet", "showCalendarViewBottomSheet: Added " + images.size + " images to the slider")
                    val adapter = ImageSliderAdapter(context, 2, images)
                    binding.viewPager.adapter = adapter
                    Log.d("WeatherViewBottomSheet", "showCalendarViewBottomSheet: ImageSliderAdapterDrawble set on ViewPager")
                    val indicator = binding.indicator
                    indicator.setViewPager(binding.viewPager)
                    // Indicators are created explicitly for the three pages, starting at the
                    // pager's current item, which is 0 on a newly set adapter.
                    indicator.createIndicators(images.size, binding.viewPager.currentItem)
                    binding.viewPager.addOnPageChangeListener(DrawablePageListener(calendarViewBottomSheet))
                    binding.closeButton.setOnClickListener(ActionClickListener(calendarViewBottomSheet, 10))
                    calendarViewBottomSheet.bottomSheetDialog = BottomSheetDialog(context)
                    calendarViewBottomSheet.bottomSheetDialog.setContentView(binding.root)
                    val params = binding.root.layoutParams as FrameLayout.LayoutParams
                    params.height = TypedValue.applyDimension(1, 500.0f, context.resources.displayMetrics).toInt()
                    binding.root.layoutParams = params
                    Log.d("WeatherViewBottomSheet", "Bottom sheet height set to: " + params.height)
                    calendarViewBottomSheet.bottomSheetDialog.show()
                    Log.d("WeatherViewBottomSheet", "Bottom sheet shown")
                }


            }
        }
    }

    /**
     * super.onBackPressed() is not called. The screen closes through finish() in
     * applyClockSettings after the saved values are restored, and the applying flag is cleared
     * first so it stays false afterwards.
     */
    override fun onBackPressed() {

        BlockerPrefs.setApplyingClock(false)
        // Has to be set before applyClockSettings runs, because that method branches on it.
        backPressed = true
        applyClockSettings()


    }


}
