/*
 * One-method callback that receives an elapsed time when a time is reached.
 */
package app.cipher;

public interface TimeReachedListener {
    void onTimeReached(long elapsedTime);
}
