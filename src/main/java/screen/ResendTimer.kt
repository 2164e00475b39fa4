/*
 * Counts down 60 seconds in one-second ticks, forwarding each tick and the finish to the callbacks
 * held in its TimerState.
 */
package screen

import android.os.CountDownTimer

class ResendTimer(val owner: TimerState) :
    CountDownTimer(60000L, 1000L) {
    override fun onFinish() {
        owner.onFinish?.invoke()
        owner.finished = true
    }

    override fun onTick(millisUntilFinished: Long) {
        owner.onTick?.invoke(millisUntilFinished)
    }
}
