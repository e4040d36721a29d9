/*
 * Text swatches redraw the previous and new selected rows and recolor the time, date and day
 * views. They then persist the colour as an int and as a hex string and push it to
 * EditActivity.calendarController. Background swatches decode the gradient drawable, show it
 * through a clamped BitmapShader and persist its position. Both paths read positions from the
 * holder and share ClockDefaults.selectedColorPosition, so whichever kind ran last owns that
 * value. When the adapter's listener is null, only the text path does anything, refreshing its
 * selection highlight.
 */
package alarm.settings

import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import clockface.ClockDefaults
import com.ixdario.activities.EditActivity

/**
 * Click handler shared by the text-colour swatches ([TextColorAdapter]) and
 * the background gradient swatches ([BackgroundColorAdapter]).
 *
 * - [kind] [KIND_TEXT]: applies and saves the selected text colour.
 * - any other [kind]: applies and saves the selected background gradient.
 */
class ColorSwatchClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == KIND_TEXT) {
            val a = adapter as TextColorAdapter
            val h = holder as ColorViewHolder
            // Notifying the old position and then the new one lets both rows rebind, so the
            // highlight moves to the tapped swatch; a tap on the current one skips this.
            if (a.selectedPosition != h.adapterPosition) {
                a.notifyItemChanged(a.selectedPosition)
                a.selectedPosition = h.adapterPosition
                a.notifyItemChanged(a.selectedPosition)
            }
            val listener = a.listener
            if (listener != null) {
                val adapterPosition = h.adapterPosition
                // The !! throws if the textColors entry at this position is null.
                val color = ClockDefaults.textColors[adapterPosition]!!
                val activity = listener.activity
                val binding = activity.binding
                for (textView in listOf(binding.timeText, binding.dateText, binding.dayText)) {
                    textView.setTextColor(color)
                }
                val editor = activity.sharedPreferenceManager.sharedPreferences.edit()
                editor.putInt("selected_color", color)
                editor.apply()
                // Masking with 0xffffff drops alpha: 0xFF3366CC becomes "#3366CC".
                val colorString = String.format("#%06X", color and 0xffffff)
                val editor2 = activity.sharedPreferenceManager.sharedPreferences.edit()
                editor2.putString("selected_color_string", colorString)
                // The calendar's day numbers and today's mark (the calendar clock and the
                // widgets' grid) take the chosen colour too.
                editor2.putString("calendar_text_color", colorString)
                // The background key gets the same string as the text key.
                editor2.putString("calendar_background_color", colorString)
                editor2.apply()
                Log.d("TextColor", "Text Color Saved: $color and Date Color String: $colorString")
                val hexColor = String.format("#%06X", 0xffffff and color)
                EditActivity.calendarController.setColor(hexColor)
                ClockDefaults.selectedColorPosition = adapterPosition
                // The colorAdapter refresh rebinds every row after
                // ClockDefaults.selectedColorPosition changes.
                activity.colorAdapter.notifyDataSetChanged()
            }
        } else {
            val a = adapter as BackgroundColorAdapter
            val h = holder as IconViewHolder
            val listener = a.listener
            if (listener != null) {
                val adapterPosition = h.adapterPosition
                val drawableRes = ClockDefaults.gradientImages[adapterPosition]
                val activity = listener.activity
                val bitmap = BitmapFactory.decodeResource(activity.resources, drawableRes)
                // CLAMP repeats the edge pixels past the bitmap's bounds; the shader is attached
                // only when the image view's drawable is a BitmapDrawable.
                val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                for (imageView in listOf(activity.binding.backgroundImage)) {
                    imageView.setImageDrawable(null)
                    imageView.setImageBitmap(bitmap)
                    if (imageView.drawable is BitmapDrawable) {
                        (imageView.drawable as BitmapDrawable).paint.shader = shader
                    }
                }
                val preferences = activity.sharedPreferenceManager.sharedPreferences
                val textPosition = preferences.getInt("text_gradient_position", 0)
                val backgroundPosition = ClockDefaults.selectedColorPosition
                val editor = preferences.edit()
                // text_gradient_position is written back with the value just read, and
                // background_gradient_position gets the shared position from before this tap.
                editor.putInt("text_gradient_position", textPosition)
                editor.putInt("background_gradient_position", backgroundPosition)
                editor.apply()
                Log.d("ImageColor", "Background Gradient Position Saved: " + ClockDefaults.selectedColorPosition)
                Log.d(
                    "ImageColor",
                    "Text Gradient Position: " +
                        activity.sharedPreferenceManager.sharedPreferences.getInt("text_gradient_position", 0)
                )
                Log.d("ImageColor", "Selected Gradient Position: " + ClockDefaults.selectedColorPosition)
                // The shared position is updated only after that first write. The second write
                // below then overwrites background_gradient_position with the tapped position,
                // e.g. tapping swatch 3 after swatch 1 leaves 3 stored.
                ClockDefaults.selectedColorPosition = adapterPosition
                val preferences2 = activity.sharedPreferenceManager.sharedPreferences
                val textPosition2 = preferences2.getInt("text_gradient_position", 0)
                val editor3 = preferences2.edit()
                editor3.putInt("text_gradient_position", textPosition2)
                editor3.putInt("background_gradient_position", adapterPosition)
                editor3.apply()
                activity.backgroundColorAdapter.notifyDataSetChanged()
            }
        }
    }

    private companion object {
        const val KIND_TEXT = 0
    }
}
