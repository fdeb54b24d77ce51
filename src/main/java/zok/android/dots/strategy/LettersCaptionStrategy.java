package zok.android.dots.strategy;

public class LettersCaptionStrategy implements CaptionStrategy {

    /**
     * Each letter is also the name of its sound in R.raw.
     */
    public static final String[] LETTERS = {
        "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
        "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"
    };

    @Override
    public String getCaption(int index) {
        return LETTERS[index].toUpperCase();
    }

    @Override
    public String getSoundName(int index) {
        return LETTERS[index];
    }
}
