package zok.android.dots;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * The game screen: puts the puzzles on the dots view one after another, and shows the picture
 * and plays the sounds when one is completed.
 */
public class MainActivity extends Activity implements TaskListener {
    private List<Task> mTasks;

    private int mTaskIndex;

    private SoundManager mSoundManager;

    private DrawView mDrawView;

    private ImageView mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        mImage = findViewById(R.id.image);
        mDrawView = findViewById(R.id.draw_view);

        mSoundManager = SoundManager.getInstance(this);
        mTasks = new TaskFactory(this).createTasks();
        for (Task task : mTasks) {
            mSoundManager.addTaskAudio(task.getAudioResource());
        }

        mDrawView.setTaskListener(this);
        mDrawView.setTask(mTasks.get(mTaskIndex));
    }

    @Override
    public void onTaskStarted() {
        findViewById(R.id.bg).setBackgroundResource(mTasks.get(mTaskIndex).getBackgroundResource(this));
        mImage.setVisibility(View.INVISIBLE);
        mSoundManager.play("magic_bell");
    }

    @Override
    public void onTaskCompleted() {
        Task task = mTasks.get(mTaskIndex);
        mImage.setImageResource(task.getImageResource());
        mImage.setVisibility(View.VISIBLE);
        mSoundManager.playReplica();
        mSoundManager.playTaskAudio(task.getAudioResource());
    }

    @Override
    public void onNewTask() {
        // After the last puzzle the first one comes again.
        mTaskIndex = (mTaskIndex + 1) % mTasks.size();
        mDrawView.setTask(mTasks.get(mTaskIndex));
    }
}
