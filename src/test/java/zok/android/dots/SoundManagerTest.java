/*
 * Checks SoundManager through the Robolectric shadow of its private pool, which is reached by
 * reflection. The helpers here are also used by MainActivityTest to read what the shared manager
 * played.
 */
package zok.android.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    /** The pool of the shared SoundManager, with what earlier tests played cleared. */
    static ShadowSoundPool clearedSoundPool(SoundManager sounds) throws Exception {
        // This depends on the field being named mSoundPool; renaming it breaks these helpers.
        Field soundPool = SoundManager.class.getDeclaredField("mSoundPool");
        soundPool.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) soundPool.get(sounds));
        // The manager comes from getInstance and is shared, so earlier plays must be cleared for
        // wasResourcePlayed to reflect only this test.
        pool.clearPlayed();
        return pool;
    }

    static int replicasPlayed(ShadowSoundPool pool) throws Exception {
        int replicas = 0;
        // Counts plays of correct1 to correct28; getField throws if any of these raw resources is
        // missing.
        for (int i = 1; i <= 28; i++) {
            if (pool.wasResourcePlayed(R.raw.class.getField("correct" + i).getInt(null))) {
                replicas++;
            }
        }
        return replicas;
    }

    @Test
    public void playsLoadedSoundsOnly() throws Exception {
        SoundManager sounds = SoundManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowSoundPool pool = clearedSoundPool(sounds);

        sounds.play("n3");
        assertTrue(pool.wasResourcePlayed(R.raw.n3));
        // magic_bell_2 is not loaded by the manager, so play does nothing.
        sounds.play("magic_bell_2");
        assertFalse(pool.wasResourcePlayed(R.raw.magic_bell_2));

        // Task audio must be added before it can be played.
        sounds.addTaskAudio(R.raw.ufo);
        sounds.playTaskAudio(R.raw.ufo);
        assertTrue(pool.wasResourcePlayed(R.raw.ufo));

        sounds.playReplica();
        // A replica plays exactly one of the praise sounds.
        assertEquals(1, replicasPlayed(pool));
    }
}
