/*
 * Optional tick and finish callbacks plus a finished flag, initially true, that ResendTimer
 * invokes and sets.
 */
package screen

import android.os.CountDownTimer

class TimerState {
    var timer: CountDownTimer? = null
    var onTick: ((Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    var finished: Boolean = true
}
