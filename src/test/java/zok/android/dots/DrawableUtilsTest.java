/*
 * Checks the background chooser under Robolectric by changing the device qualifiers before each
 * lookup of sea_bg, and checks that an unknown name throws.
 */
package zok.android.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableUtilsTest {

    private static int backgroundFor(String qualifiers) {
        // Changing the qualifiers changes the display metrics the chooser reads; at mdpi, dp equal
        // pixels.
        RuntimeEnvironment.setQualifiers(qualifiers);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        return DrawableUtils.getDrawableResourceByResolution(resources, "sea_bg");
    }

    @Test
    public void picksTheLargestSizeThatFitsTheLandscapeScreenElseTheSmallest() {
        // A 1280x800 screen fits 1280x752, the largest size.
        assertEquals(R.drawable.sea_bg_1280x752, backgroundFor("w1280dp-h800dp-mdpi"));
        // The portrait 480x854 screen is taken as landscape 854x480, which fits 854x480 but not
        // 1280x752.
        assertEquals(R.drawable.sea_bg_854x480, backgroundFor("w480dp-h854dp-mdpi"));
        // 320x240 fits no size, so the smallest, 480x320, is used.
        assertEquals(R.drawable.sea_bg_480x320, backgroundFor("w320dp-h240dp-mdpi"));
    }

    @Test
    public void unknownNameFails() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // There is no moon_bg drawable at any size, so the reflective lookup fails and is
        // rethrown.
        assertThrows(RuntimeException.class,
            () -> DrawableUtils.getDrawableResourceByResolution(resources, "moon_bg"));
    }
}
