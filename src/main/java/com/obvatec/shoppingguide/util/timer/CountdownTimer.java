package com.obvatec.shoppingguide.util.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 * <p>
 * Example of showing a 30 second countdown in a text field:
 * <p>
 * <pre class="prettyprint">
 * new CountdownTimer(30000, 1000) {
 * <p>
 * public void onTick(long millisUntilFinished) {
 * mTextField.setText("seconds remaining: " + millisUntilFinished / 1000);
 * }
 * <p>
 * public void onFinish() {
 * mTextField.setText("done!");
 * }
 * }.start();
 * </pre>
 * <p>
 * The calls to {@link #onTick(long)} are synchronized to this object so that
 * one call to {@link #onTick(long)} won't ever occur before the previous
 * callback is complete.  This is only relevant when the implementation of
 * {@link #onTick(long)} takes an amount of time to execute that is significant
 * compared to the countdown interval.
 */
public abstract class CountdownTimer {

    /**
     * Total countdown length; padded by 15 ms when the interval is over one second.
     */
    private final long totalMillis;

    private final long interval;

    /**
     * Elapsed-realtime at which the countdown ends.
     */
    private long finishTime;

    private boolean cancelled = false;

    private boolean suspended = false;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {

        // Example: (10000, 1000) keeps 10000 ms; (10000, 2000) becomes 10015 ms.
        this.totalMillis = countDownInterval > 1000 ? millisInFuture + 15 : millisInFuture;
        this.interval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {

        // The flag also stops a message that is already being dispatched, which removeMessages
        // cannot reach.
        cancelled = true;
        handler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public final synchronized void start() {

        startTimer(totalMillis);
    }

    private synchronized CountdownTimer startTimer(long turnCountdown) {

        cancelled = false;

        if (turnCountdown <= 0) {
            // A non-positive total calls onFinish at once on the calling thread, with no tick.
            onFinish();
        } else {
            finishTime = SystemClock.elapsedRealtime() + turnCountdown;
            // The first tick is sent immediately and reports close to the full total.
            handler.sendMessage(handler.obtainMessage(MSG));
        }

        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private static final int MSG = 1;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the timer must be
     * built on a Looper thread, and every callback runs there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountdownTimer.this) {
                if (cancelled) {
                    return;
                }
                if (suspended) {
                    return;
                }
                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    // The next check is scheduled a whole interval ahead even when less time
                    // remains, so onFinish can arrive up to one interval after finishTime.
                    onFinish();
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();

                    onTick(millisLeft);

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    long delay = lastTickStart + interval - SystemClock.elapsedRealtime();
                    // Example: with interval 1000 and an onTick taking 2300 ms, delay goes -1300,
                    // -300, 700, so missed ticks are skipped, not queued.
                    while (delay < 0) {
                        delay += interval;
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
