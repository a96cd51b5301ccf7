/*
 * Runs a countdown on a Handler rather than a thread. start() records an end time on the
 * elapsedRealtime clock and posts a message; each handled message calls onTick with the time left
 * and reposts itself so the next tick lands one interval after the previous one began. When the
 * time left reaches zero, onFinish is called instead of onTick and no further message is posted.
 * cancel() and the handler share the cancelled flag under the object's lock, so a cancel stops the
 * next pending tick.
 */
package com.obvatec.shoppingguide.ui.widget.dialog.global.countdown;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {
    /**
     * 毫秒为单位倒计时的总数
     */
    private final long millisInFuture;
    /**
     * 表示 countDownInterval 主要用于倒计时过程中回调方法onTick(long millisUntilFinished) 的调用频率
     */
    private final long countdownInterval;
    private long stopTimeInMillis;
    private boolean cancelled = false;

    private boolean paused = false;

    /**
     * @param millisInFuture    表示以毫秒为单位 倒计时的总数(间隔大于1000ms时会额外加15ms)
     * <p>
     *                          例如 millisInFuture=1000 表示1秒
     * @param countDownInterval 表示 间隔 毫秒,如想要每隔一秒执行一次onTick()方法，
     *                          <p>
     *                          就传值1000
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        // For example, (10000, 2000) stores 10015 ms, while (10000, 1000) stores 10000 because
        // that interval is not above 1000.
        this.millisInFuture = countDownInterval > 1000 ? millisInFuture + 15 : millisInFuture;
        this.countdownInterval = countDownInterval;
    }


    /**
     * 取消倒计时
     */
    public final synchronized void cancel() {
        cancelled = true;
        // Removing what=1 messages drops the pending tick; the flag also stops a message that is
        // already being dispatched.
        handler.removeMessages(1);

    }

    /**
     * 定时开始方法
     */
    public final synchronized void start() {
        startTimer(millisInFuture);
    }

    private synchronized CountDownTimer startTimer(long millisInFuture) {
        cancelled = false;
        // A zero or negative duration calls onFinish synchronously inside start(), with no onTick
        // call.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            //表示结束的时间（毫秒）
            stopTimeInMillis = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;

    }


    /**
     * 回调函数 onTick()，只有此回调函数完成之后才会开始下一次的回调
     * <p>
     * 注意这里使用的是sendMessageDelayed消息机制，并没有使用线程
     *
     * @param millisUntilFinished 倒计时剩余的毫秒数
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 倒计时结束调用的回调函数
     */
    public abstract void onFinish();

    /**
     * new Handler() binds to the Looper of the thread that constructs the timer, so the timer must
     * be created on a thread with a Looper, and the callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer.this) {
                if (cancelled || paused) {
                    return;
                }
                final long millisLeft = stopTimeInMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    //倒计时已经走完
                    onFinish();
                } else {
                    long millisProcess = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    //求出真实的时间进度，让时间尽可能的精确
                    millisProcess = countdownInterval + millisProcess - SystemClock.elapsedRealtime();
                    //onTick耗时超过间隔时延时会出现负数，跳过已错过的间隔
                    while (millisProcess < 0) {
                        millisProcess += countdownInterval;
                    }
                    sendMessageDelayed(obtainMessage(1), millisProcess);//sendMessageDelayed()方法可以让message延迟多少毫秒处理
                }
            }
        }
    };


}
