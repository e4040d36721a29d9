package weathersheet

import android.content.Context
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetLarge
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetMedium
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetSmall

/** The digital clock widgets' sheet: its pages show the clock's preview image. */
class CalendarBottomSheet(context: Context) :
    WidgetBottomSheet(context, DigitalClockWidgetSmall(), DigitalClockWidgetMedium(), DigitalClockWidgetLarge())
