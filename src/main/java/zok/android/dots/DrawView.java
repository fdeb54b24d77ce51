/*
 * Draws a task's dots, each with a caption from the caption strategy, plus lines joining the dots
 * connected so far, and advances when a down touch lands near the next dot. Drawing maps frame
 * coordinates to view pixels, while touches are mapped back to frame units before they are
 * compared. The listener hears onTaskStarted from setTask, onTaskCompleted from the touch that
 * reaches the last dot, and onNewTask from any touch after that. setTaskListener must come before
 * setTask, and setTask before the view draws or is touched, since these read mTask and
 * mTaskListener.
 */
package zok.android.dots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import zok.android.dots.strategy.CaptionStrategy;
import zok.android.dots.strategy.NumbersCationStrategy;

/**
 * Shows a task's numbered dots, scaled from the 800x480 frame of tasks.json to the view, and
 * connects them one by one as the child touches the next dot.
 */
public class DrawView extends View {
    /**
     * Task dot coordinates are in this frame; getX and getY scale them by the view's size over it.
     */
    private static final int FRAME_WIDTH = 800;

    private static final int FRAME_HEIGHT = 480;

    /** How near, in frame units, a touch must be to the next dot. */
    private static final int TOUCH_RADIUS = 40;

    /**
     * With offset 1 and step 1, dot i is captioned and sounded as i + 1, as MainActivityTest
     * expects with n1 for dots[0].
     */
    private final CaptionStrategy mCaptionStrategy = new NumbersCationStrategy(1, 1);

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float mDotRadius;

    private Task mTask;

    /**
     * Both the number of dots reached and the index of the next dot to touch; it ranges from 0 to
     * dots.length.
     */
    private int mConnectedCount;

    private TaskListener mTaskListener;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // In pixels, e.g. density 2 gives a 12 px radius.
        mDotRadius = 6 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
        mPaint.setStrokeWidth(3 * density);
        mPaint.setTextSize(20 * density);
    }

    public void setTaskListener(TaskListener taskListener) {
        mTaskListener = taskListener;
    }

    public void setTask(Task task) {
        mTask = task;
        mConnectedCount = 0;
        invalidate();
        // Throws if setTaskListener has not run yet.
        mTaskListener.onTaskStarted();
    }

    private float getX(int[] dot) {
        // Example: x 400 in a 1600 px wide view gives 800.
        return dot[0] * getWidth() / (float) FRAME_WIDTH;
    }

    private float getY(int[] dot) {
        return dot[1] * getHeight() / (float) FRAME_HEIGHT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[][] dots = mTask.getDots();
        for (int i = 0; i < dots.length; i++) {
            // A segment is drawn only when both its ends are connected, so with 3 connected,
            // segments 0-1 and 1-2 are drawn.
            if (i > 0 && i < mConnectedCount) {
                canvas.drawLine(getX(dots[i - 1]), getY(dots[i - 1]), getX(dots[i]), getY(dots[i]), mPaint);
            }
            canvas.drawCircle(getX(dots[i]), getY(dots[i]), mDotRadius, mPaint);
            // The caption sits one radius up and right of the dot's centre.
            canvas.drawText(mCaptionStrategy.getCaption(i), getX(dots[i]) + mDotRadius,
                getY(dots[i]) - mDotRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press counts; returning true for every event keeps the gesture coming to this
        // view.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }

        int[][] dots = mTask.getDots();
        // Once all dots are connected, a touch anywhere asks for the next task.
        if (mConnectedCount == dots.length) {
            mTaskListener.onNewTask();
            return true;
        }

        int[] next = dots[mConnectedCount];
        // Example: in a 1600x960 view, a touch at (820, 140) becomes (410, 70); against a dot at
        // (400, 60), dx = dy = 10 and 200 <= 1600, so it hits.
        float dx = event.getX() * FRAME_WIDTH / getWidth() - next[0];
        float dy = event.getY() * FRAME_HEIGHT / getHeight() - next[1];
        if (dx * dx + dy * dy <= TOUCH_RADIUS * TOUCH_RADIUS) {
            // The sound is looked up by the index before the increment, so the dot just reached is
            // the one sounded.
            SoundManager.getInstance(getContext()).play(mCaptionStrategy.getSoundName(mConnectedCount));
            mConnectedCount++;
            invalidate();
            // Fires once, only on the touch that connects the last dot.
            if (mConnectedCount == dots.length) {
                mTaskListener.onTaskCompleted();
            }
        }
        return true;
    }
}
