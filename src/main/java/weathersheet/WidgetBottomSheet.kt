package weathersheet

import android.appwidget.AppWidgetProvider
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet that previews a widget on three pages and, when its next button is pressed, pins
 * the small, medium or large widget for the page shown (0, 1 or 2).
 */
abstract class WidgetBottomSheet(
    val context: Context,
    val smallWidget: AppWidgetProvider,
    val mediumWidget: AppWidgetProvider,
    val largeWidget: AppWidgetProvider
) {
    /** The pages' images, one per page. */
    val imageList = ArrayList<Any>()
    /**
     * The same list object as imageList, not a copy, so a change through either shows in both.
     */
    val images: ArrayList<Any> get() = imageList

    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Reading this before bottomSheetDialog is assigned throws
     * UninitializedPropertyAccessException.
     */
    val dialog: BottomSheetDialog get() = bottomSheetDialog

    /** The page shown, kept by [PageChangeListener]. */
    var currentPage = 0
}
