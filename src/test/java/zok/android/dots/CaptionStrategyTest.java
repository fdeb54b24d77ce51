/*
 * Checks both caption strategies: with offset 1 and step 2, index 3 gives 1 + 2×3, so caption "7"
 * and sound "n7"; letters are captioned in upper case and sounded by their lower-case raw name.
 */
package zok.android.dots;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import zok.android.dots.strategy.CaptionStrategy;
import zok.android.dots.strategy.LettersCaptionStrategy;
import zok.android.dots.strategy.NumbersCationStrategy;

public class CaptionStrategyTest {

    @Test
    public void numbersCountFromTheOffsetByTheStep() {
        CaptionStrategy numbers = new NumbersCationStrategy(1, 2);
        assertEquals("7", numbers.getCaption(3));
        assertEquals("n7", numbers.getSoundName(3));
    }

    @Test
    public void lettersAreShownUpperCaseAndSoundedByTheirRawName() {
        CaptionStrategy letters = new LettersCaptionStrategy();
        assertEquals("A", letters.getCaption(0));
        assertEquals("z", letters.getSoundName(25));
        // With 26 entries, indexes 0 to 25 are valid.
        assertEquals(26, LettersCaptionStrategy.LETTERS.length);
    }
}
