package weathersheet

import androidx.viewpager.widget.ViewPager

/** Keeps the sheet's currentPage on the page its pager shows. */
class PageChangeListener(private val sheet: WidgetBottomSheet) : ViewPager.SimpleOnPageChangeListener() {
    /**
     * Not called for the first page shown, which currentPage's starting 0 already covers.
     */
    override fun onPageSelected(position: Int) {
        sheet.currentPage = position
    }
}
