/*
 * Holds one puzzle's data: an image drawable id, a background base name, an audio raw id and the
 * dot coordinates. The background id is looked up only when requested, through DrawableUtils.
 */
package zok.android.dots;

import android.content.Context;

public class Task {
    private int mImageResource;

    private String mBackground;

    private int mAudioResource;

    private int[][] mDots;

    public Task(int imageResource, String background, int audioResource, int[][] dots) {
        this.mImageResource = imageResource;
        this.mBackground = background;
        this.mAudioResource = audioResource;
        this.mDots = dots;
    }

    public int getImageResource() {
        return mImageResource;
    }

    public int getAudioResource() {
        return mAudioResource;
    }

    public int getBackgroundResource(Context context) {
        // Appends "_bg" to the stored name, so "forest" resolves to forest_bg for the device's
        // resolution.
        return DrawableUtils.getDrawableResourceByResolution(context.getResources(), mBackground + "_bg");
    }

    public int[][] getDots() {
        // Returns the stored array itself, so changes made by a caller affect this task.
        return mDots;
    }
}
