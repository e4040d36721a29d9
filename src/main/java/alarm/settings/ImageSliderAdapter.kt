/*
 * Supplies ViewPager pages built from three layouts per variant. Variant 0 inflates splash and
 * onboarding pages and shows the Bitmap from images at each position; variant 1 shows
 * ClockDefaults.previewBitmap; any other variant shows the drawable resource
 * ClockDefaults.customOffsetX. The page count equals images.size for every variant, so images
 * needs one entry per page even where its contents are not read. Each inflated view is added to
 * the container and returned as its own key, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package alarm.settings

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import clockface.ClockDefaults
import com.google.android.material.imageview.ShapeableImageView
import com.ixdario.R

class ImageSliderAdapter(
    private val context: Context,
    private val variant: Int,
    private val images: ArrayList<Any>
) : PagerAdapter() {

    override fun getCount(): Int = if (variant == 0) images.size else images.size
    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        if (variant != 0) view === `object` else view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (variant) {
            0 -> {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Positions 0 and 1 get their own layouts; every later page reuses the onboarding
                // layout.
                val layoutRes = when (position) {
                    0 -> R.layout.splash_layout
                    1 -> R.layout.splash_onboarding_layout
                    else -> R.layout.onboarding_layout
                }
                // The view is inflated unattached so that addView below attaches it once.
                val view = inflater.inflate(layoutRes, container, false)
                // The cast throws unless images holds a Bitmap at this position, and every layout
                // here must contain a logo view.
                view.findViewById<ShapeableImageView>(R.id.logo).setImageBitmap(images[position] as Bitmap)
                container.addView(view)
                view
            }
            1 -> {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layoutId = when (position) {
                    0 -> R.layout.item_preview_full_screen
                    1 -> R.layout.item_settings_full_screen
                    else -> R.layout.item_live_preview_full_screen
                }
                val view = inflater.inflate(layoutId, container, false)
                view.findViewById<ShapeableImageView>(R.id.logo).setImageBitmap(ClockDefaults.previewBitmap)
                container.addView(view)
                view
            }
            else -> {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layoutId = when (position) {
                    0 -> R.layout.item_preview_full_screen
                    1 -> R.layout.item_settings_full_screen
                    else -> R.layout.item_live_preview_full_screen
                }
                Log.d("ImageSliderAdapterDrawble", "Inflating layout: $layoutId for position: $position")
                val view = inflater.inflate(layoutId, container, false)
                // customOffsetX is passed as a drawable resource id to ContextCompat.getDrawable.
                view.findViewById<ShapeableImageView>(R.id.logo)
                    .setImageDrawable(ContextCompat.getDrawable(context, ClockDefaults.customOffsetX))
                container.addView(view)
                Log.d("ImageSliderAdapterDrawble", "Image set for position: $position")
                view
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
