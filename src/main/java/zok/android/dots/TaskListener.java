/*
 * Callbacks for when a task starts, when it completes, and when a new task begins.
 */
package zok.android.dots;

public interface TaskListener {
    public void onTaskStarted();

    public void onTaskCompleted();

    public void onNewTask();
}
