/*
 * Runs the promo's concrete subclasses under Robolectric and checks each way the offer ends: yes,
 * no, or the paid app already installed. The stored flag is read back directly.
 */
package zok.android.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoActivityTest {

    /**
     * Reads the flag with the same default of true that PromoActivity uses.
     */
    private static boolean showable(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .getBoolean(key, true);
    }

    @Test
    public void yesOpensTheFreeAppsStorePageAndIsNotShownAgain() {
        Activity activity = Robolectric.setupActivity(ReadingPromoActivity.class);
        // Not finishing means the offer was actually shown.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.yes_button).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the free package name.
        assertEquals("market://details?id=com.intellijoy.android.reading.free", intent.getDataString());
        assertFalse(showable("promo_reading_showable_2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noIsNotShownAgainAndStoredFalseFinishesAtOnce() {
        Activity activity = Robolectric.setupActivity(ShapesPromoActivity.class);
        activity.findViewById(R.id.no_button).performClick();

        assertFalse(showable(ShapesPromoActivity.PREFERENCE_KEY));
        assertTrue(activity.isFinishing());
        // A second launch reads the stored false and finishes inside onCreate.
        assertTrue(Robolectric.setupActivity(ShapesPromoActivity.class).isFinishing());
    }

    @Test
    public void ownerOfThePaidAppIsNotShownThePromo() {
        PackageInfo paidApp = new PackageInfo();
        paidApp.packageName = "com.anahoret.android.shapes";
        // Registering the paid package makes isInstalled true, so onCreate finishes even though
        // the flag is unset.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(paidApp);

        assertTrue(Robolectric.setupActivity(ShapesPromoActivity.class).isFinishing());
    }
}
