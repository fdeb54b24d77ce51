/*
 * Plays one whole puzzle through the activity. Touches are sent at each dot's position scaled from
 * the 800x480 frame to the view, and sounds are read back from the shared SoundManager's pool. The
 * image and sounds are checked after the last dot, and then one more touch is sent to start the
 * next puzzle.
 */
package zok.android.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void touch(View view, int[] dot) {
        // This mirrors DrawView's scaling, so each touch lands exactly on the dot.
        float x = dot[0] * view.getWidth() / 800f;
        float y = dot[1] * view.getHeight() / 480f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void connectingTheDotsCompletesThePuzzleAndATouchPutsOnTheNext() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View drawView = activity.findViewById(R.id.draw_view);
        ImageView image = activity.findViewById(R.id.image);
        // Cleared so that sounds from setup or earlier tests don't count.
        ShadowSoundPool pool = SoundManagerTest.clearedSoundPool(SoundManager.getInstance(activity));
        List<Task> tasks = new TaskFactory(activity).createTasks();
        int[][] dots = tasks.get(0).getDots();

        // An out-of-order touch must do nothing, because only dots[0] is accepted first.
        touch(drawView, dots[1]);
        assertFalse(pool.wasResourcePlayed(R.raw.n1));
        assertFalse(pool.wasResourcePlayed(R.raw.n2));

        for (int i = 0; i < dots.length; i++) {
            // The picture stays hidden until the last dot.
            assertEquals(View.INVISIBLE, image.getVisibility());
            touch(drawView, dots[i]);
            // Dot i plays n(i + 1).
            assertTrue(pool.wasResourcePlayed(R.raw.class.getField("n" + (i + 1)).getInt(null)));
        }
        // Draws with every segment connected to exercise onDraw.
        drawView.draw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));

        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(R.drawable.star, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Exactly one praise sound plays on completion.
        assertEquals(1, SoundManagerTest.replicasPlayed(pool));
        assertTrue(pool.wasResourcePlayed(R.raw.star));

        // After completion any touch, here on dots[0], moves to the next puzzle and its
        // background.
        touch(drawView, dots[0]);
        assertEquals(View.INVISIBLE, image.getVisibility());
        assertEquals(tasks.get(1).getBackgroundResource(activity),
            shadowOf(activity.findViewById(R.id.bg).getBackground()).getCreatedFromResId());
    }
}
