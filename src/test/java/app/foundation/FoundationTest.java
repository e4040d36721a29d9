/*
 * Robolectric checks two wiring points: a layout inflated from its fixed numeric id has a root
 * matching R.id.clockIconContainer and a RoundedImage of radius 16 that both that number and
 * R.id.clockIcon find, and BlockerPrefs.preferences equals the application's "BlockerPrefrences"
 * preferences.
 */
package app.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.RoundedImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.BlockerPrefs;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void theLayoutPinnedAs2131558504InflatesItsRoundedCell() {
        Application app = RuntimeEnvironment.getApplication();
        // With a null parent the inflated root itself is returned, so cell.getId() is the layout
        // root's id.
        View cell = LayoutInflater.from(app).inflate(2131558504, null);
        assertEquals(com.ixdario.R.id.clockIconContainer, cell.getId());
        RoundedImage icon = cell.findViewById(2131362342);
        assertEquals(16f, icon.radius, 0f);
        assertTrue(cell.findViewById(com.caldato.picture.always.display.edge.light.notifty.update.R.id.clockIcon) == icon);
    }

    @Test
    public void theApplicationOpensTheSharedPreferences() {
        assertEquals(RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0), BlockerPrefs.preferences);
    }
}
