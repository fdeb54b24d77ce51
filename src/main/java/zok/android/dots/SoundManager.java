/*
 * Preloads and plays short sounds through one process-wide SoundPool that is shared by all
 * callers. Sounds are keyed by name in a map. Built-in sounds are resolved by reflecting on R.raw
 * fields. Task audio is keyed by its resource id, so addTaskAudio must run before playTaskAudio
 * for that id.
 */
package zok.android.dots;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Random;

import zok.android.dots.strategy.LettersCaptionStrategy;
import zok.android.dots.strategy.NumbersCationStrategy;

public class SoundManager {
    private static final String TASK_AUDIO_PREFIX = "task_audio_id_";

    private static final Random RANDOM = new Random();

    /**
     * Sounds correct1 to correct28 must exist as raw resources.
     */
    private static final int REPLICAS_COUNT = 28;

    private static final int MAX_NUMBER = 52;

    private static SoundManager mInstance;

    private SoundPool mSoundPool;

    private HashMap<String, Integer> mSoundPoolMap = new HashMap<String, Integer>();

    private Context mContext;

    /**
     * Created lazily with the first context passed. Later calls ignore their context argument.
     */
    public static SoundManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SoundManager(context);
        }

        return mInstance;
    }

    private SoundManager(Context context) {
        this.mContext = context;

        // At most four streams play at once.
        mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

        addSound("magic_bell");

        for (int i = 1; i <= REPLICAS_COUNT; i++) {
            addSound("correct" + i);
        }

        NumbersCationStrategy captionStrategy = new NumbersCationStrategy(1, 1);
        // Loads the sound name the number strategy gives for each index from 0 to 51.
        for (int i = 0; i < MAX_NUMBER; i++) {
            addSound(captionStrategy.getSoundName(i));
        }

        for (String letter : LettersCaptionStrategy.LETTERS) {
            addSound(letter);
        }
    }

    private void addSound(String soundKey, int soundResourceId) {
        // A key that is already present is not loaded again, so repeated registration is harmless.
        if (!mSoundPoolMap.containsKey(soundKey)) {
            mSoundPoolMap.put(soundKey, mSoundPool.load(mContext, soundResourceId, 1));
        }
    }

    private void addSound(String soundName) {
        try {
            // A name with no matching R.raw field fails as a RuntimeException during construction.
            addSound(soundName, R.raw.class.getField(soundName).getInt(null));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void play(String soundKey) {
        // Unknown keys are silently ignored. SoundPool loads asynchronously, so a sound played
        // right after loading may not be heard.
        if (mSoundPoolMap.containsKey(soundKey)) {
            mSoundPool.play(mSoundPoolMap.get(soundKey), 0.99f, 0.99f, 1, 0, 1f);
        }
    }

    public void playTaskAudio(int soundResourceId) {
        play(TASK_AUDIO_PREFIX + soundResourceId);
    }

    public void addTaskAudio(int soundResourceId) {
        addSound(TASK_AUDIO_PREFIX + soundResourceId, soundResourceId);
    }

    public void playReplica() {
        // nextInt(28) gives 0 to 27, so adding 1 yields 1 to 28, which matches the loaded correct
        // sounds.
        int replicaIdx = RANDOM.nextInt(REPLICAS_COUNT) + 1;

        play("correct" + replicaIdx);
    }
}
