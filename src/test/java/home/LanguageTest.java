/*
 * Checks the language screen and how a pick spreads. LanguageSelectionActivity lists the languages
 * with ad rows mixed in, and a click stores the name in the default shared preferences and sets
 * static fields on LocaleContextWrapper, so screens built afterwards come up in that locale. The
 * second test drives the same flow from the home screen, pausing it while the language screen runs
 * and restarting it to read the relabelled views and drawer titles.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks.PhotoClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.language.LanguageSelectionActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.locale.LocaleContextWrapper;

/** The 17 languages list; a pick is stored and the screens started after it use it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    @After
    public void resetLanguage() {
        // A pick stays in these statics for the rest of the process.
        LocaleContextWrapper.selectedLanguage = "English";
        LocaleContextWrapper.language = "en";
    }

    @Test
    public void aPickedLanguageIsStoredAndTheNextScreenUsesIt() {
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        RecyclerView list = languages.findViewById(R.id.language_recycler);
        // 17 languages and, for a user who has not paid, three native-ad rows (the 5th, 12th and 19th).
        assertEquals(20, list.getAdapter().getItemCount());
        // Position 4 is an ad row, which has no language_name view.
        assertNull(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.language_name));
        // The title shows the current pick, which resetLanguage set to English.
        assertEquals("English", ((TextView) languages.findViewById(R.id.language_title)).getText().toString());

        RecyclerView.ViewHolder spanish = list.findViewHolderForAdapterPosition(2);
        assertEquals("Spanish", ((TextView) spanish.itemView.findViewById(R.id.language_name)).getText().toString());
        // Spanish sits at position 2, before the first ad row, so no ad row shifts its position.
        spanish.itemView.performClick();

        // A pick finishes the screen, stores the English name of the language under
        // selLanguageName and sets the language-code static.
        assertTrue(languages.isFinishing());
        assertEquals("Spanish", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("selLanguageName", null));
        assertEquals("es", LocaleContextWrapper.language);
        // A screen built after the pick gets a configuration whose first locale is es.
        Activity next = Robolectric.buildActivity(PhotoClockActivity.class).setup().get();
        assertEquals("es", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A freshly built language screen reads the stored pick back into its title.
        assertEquals("Spanish", ((TextView) Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get().findViewById(R.id.language_title)).getText().toString());
    }

    @Test
    public void afterEachPickTheHomeLabelsAndDrawerTitlesAreInThatLanguage() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Spanish (row 2), then French (row 3), each picked from the home screen's Change Languages tile.
        String[][] expected = {{"Relojes digitales", "Califícanos"}, {"Horloges numériques", "Notez-nous"}};
        // Rows 2 and 3 both come before the first ad row, and expected[row - 2] selects the
        // matching pair of labels.
        for (int row = 2; row <= 3; row++) {
            // textView085 opens the language screen. Home is paused and stopped as it would be
            // behind that screen, and the language screen is built from the very intent home
            // started.
            home.get().findViewById(R.id.textView085).performClick();
            home.pause().stop();
            Activity languages = Robolectric.buildActivity(LanguageSelectionActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
            ((RecyclerView) languages.findViewById(R.id.language_recycler)).findViewHolderForAdapterPosition(row).itemView.performClick();
            // The labels are checked only after restart and resume, once home is back in front.
            home.restart().resume();
            assertEquals(expected[row - 2][0], ((TextView) home.get().findViewById(R.id.textView067)).getText().toString());
            NavigationView drawer = home.get().findViewById(R.id.navigation_view);
            // The drawer's menu titles follow the pick as well, checked here through rate_livingg.
            assertEquals(expected[row - 2][1], drawer.getMenu().findItem(R.id.rate_livingg).getTitle().toString());
        }
    }
}
