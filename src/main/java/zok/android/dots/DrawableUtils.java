package zok.android.dots;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DrawableUtils {
    /**
     * The landscape sizes each background is drawn in, smallest first.
     */
    private static final int[][] RESOLUTIONS = {{480, 320}, {800, 480}, {854, 480}, {1280, 752}};

    private DrawableUtils() {
    }

    /**
     * Returns R.drawable of name_WxH for the largest size that fits the screen held landscape,
     * else for the smallest; an unknown name becomes a RuntimeException.
     */
    public static int getDrawableResourceByResolution(Resources resources, String name) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = Math.max(metrics.widthPixels, metrics.heightPixels);
        int height = Math.min(metrics.widthPixels, metrics.heightPixels);

        int[] result = RESOLUTIONS[0];
        for (int[] resolution : RESOLUTIONS) {
            if (resolution[0] <= width && resolution[1] <= height) {
                result = resolution;
            }
        }

        try {
            return R.drawable.class.getField(name + "_" + result[0] + "x" + result[1]).getInt(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
