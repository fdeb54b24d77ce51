/*
 * Maps an item index to a display caption and a matching sound name.
 */
package zok.android.dots.strategy;

public interface CaptionStrategy {
    String getCaption(int index);

    String getSoundName(int index);
}
