/*
 * Reads the shipped puzzles on an 800x480 mdpi screen and checks the first one's image, audio,
 * dots and background.
 */
package zok.android.dots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TaskFactoryTest {

    @Test
    @Config(qualifiers = "w800dp-h480dp-mdpi")
    public void readsTheShippedPuzzles() {
        Context context = RuntimeEnvironment.getApplication();
        List<Task> tasks = new TaskFactory(context).createTasks();

        assertEquals(3, tasks.size());
        Task star = tasks.get(0);
        assertEquals(R.drawable.star, star.getImageResource());
        assertEquals(R.raw.star, star.getAudioResource());
        // Dot coordinates are in the 800x480 frame, as stored in the task data.
        assertArrayEquals(new int[] {400, 60}, star.getDots()[0]);
        assertArrayEquals(new int[] {270, 420}, star.getDots()[4]);
        assertEquals(R.drawable.sea_bg_800x480, star.getBackgroundResource(context));
    }
}
