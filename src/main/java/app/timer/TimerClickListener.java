/*
 * Handles Start and Stop clicks for a TimerFragment, choosing the behaviour by the action code.
 * Start reads hours, minutes and seconds from the three pickers and converts them to milliseconds.
 * It then cancels any running countdown, stores a new one from createCountdownTimer in the
 * fragment's countDownTimer field and starts it. Stop cancels whatever that field holds.
 */
package app.timer;

import app.ids.ViewIds;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class TimerClickListener implements View.OnClickListener {
    // 1 starts a countdown from the picker values, 0 cancels the running one.
    public final int action;
    /**
     * Held as Object and cast to TimerFragment on every click, so any other type fails with
     * ClassCastException only when the button is pressed.
     */
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CountDownTimer countDownTimer = ((TimerFragment) this.fragment).countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    return;
                }
                return;
            case 1:
                // Lookups go through getMview, which throws if the fragment's view has not been
                // created yet.
                NumberPicker numberPicker = ((TimerFragment) this.fragment).getMview().findViewById(ViewIds.second_picker);
                Intrinsics.checkExpressionValueIsNotNull(numberPicker, "mview.second_picker");
                // Seconds become milliseconds here, and the next steps add minutes times 60000 and
                // hours times 3600000. For example, 1 h 2 min 3 s gives 3000 + 120000 + 3600000 =
                // 3723000 ms, with the products computed in long.
                long value = ((long) numberPicker.getValue()) * ((long) 1000);
                NumberPicker numberPicker2 = ((TimerFragment) this.fragment).getMview().findViewById(ViewIds.minutes_picker);
                Intrinsics.checkExpressionValueIsNotNull(numberPicker2, "mview.minutes_picker");
                long value2 = value + (((long) numberPicker2.getValue()) * ((long) 60) * ((long) 1000));
                NumberPicker numberPicker3 = ((TimerFragment) this.fragment).getMview().findViewById(ViewIds.hour_picker);
                Intrinsics.checkExpressionValueIsNotNull(numberPicker3, "mview.hour_picker");
                long value3 = value2 + (((long) numberPicker3.getValue()) * ((long) 60) * ((long) 60) * ((long) 1000));
                // A countdown that is still running is cancelled, so Stop reaches the new one.
                CountDownTimer oldTimer = ((TimerFragment) this.fragment).countDownTimer;
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
                ((TimerFragment) this.fragment).countDownTimer = ((TimerFragment) this.fragment).createCountdownTimer(value3);
                CountDownTimer newTimer = ((TimerFragment) this.fragment).countDownTimer;
                if (newTimer != null) {
                    newTimer.start();
                    return;
                }
                return;
            default:
                // Only actions 0 and 1 are handled; any other value reaches throw null, which
                // raises a NullPointerException.
                throw null;
        }
    }

    public TimerClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
