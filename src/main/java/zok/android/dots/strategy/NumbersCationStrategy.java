/*
 * Labels indexes with an arithmetic sequence and builds sound names by prefixing that caption.
 */
package zok.android.dots.strategy;

public class NumbersCationStrategy implements CaptionStrategy {

    private static final String PREFIX = "n";

    private int mStep;
    private int mOffset;

    public NumbersCationStrategy(int offset, int step) {
        this.mStep = step;
        this.mOffset = offset;
    }

    @Override
    public String getCaption(int index) {
        // Offset 1 and step 2 give index 3 the caption 7.
        return Integer.toString(mOffset + mStep * index);
    }

    @Override
    public String getSoundName(int index) {
        // With that example the sound name is n7.
        return PREFIX + getCaption(index);
    }
}
