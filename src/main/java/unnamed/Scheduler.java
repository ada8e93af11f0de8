/*
 * Declares a scheduler of timed tasks with start, pause, resume, seek and cancel controls.
 */
package unnamed;

public interface Scheduler {
    void scheduleAt(long time, ScheduledTask task);

    void start();

    void pause();

    void resume();

    void seek(long time);

    void onCancel();
}
