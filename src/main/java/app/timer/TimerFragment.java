/*
 * Runs a countdown timer screen. Three number pickers set hours, minutes and seconds, and Start
 * and Stop buttons drive a countdown that ends in a looping alarm sound played for five seconds.
 * onCreateView inflates the layout, loads the default alarm ringtone, sets the picker ranges and
 * attaches two TimerClickListener instances, which read mview, countDownTimer and
 * createCountdownTimer from this fragment. While counting, onTick writes the remaining time back
 * into the pickers each second; onFinish zeroes them and starts a ringtone timer that plays on
 * each tick and stops at its end. onDestroy cancels the countdown and zeroes the pickers, so
 * onCreateView must have set mview before it runs.
 */
package app.timer;

import app.ids.ViewIds;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.elvovia.myclock.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TimerFragment extends Fragment {
    /**
     * Set in onCreateView and used by the ringtone timer's callbacks, which throw an
     * uninitialized-property exception if it is still null.
     */
    public Ringtone ringtone;
    /**
     * The countdown last started by the Start listener; Stop and onDestroy cancel it, and Start
     * cancels it before replacing it.
     */
    public CountDownTimer countDownTimer;
    public Uri soundUri;
    /**
     * Root of the inflated layout; every picker and button lookup goes through it, and getMview
     * throws until onCreateView assigns it.
     */
    public View mview;

    /**
     * Both listeners are built at construction, before any view exists; they touch the view only
     * when clicked, after onCreateView has attached them.
     */
    public final View.OnClickListener startListener = new TimerClickListener(1, this);
    public final View.OnClickListener stopListener = new TimerClickListener(0, this);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater fails the Kotlin parameter check, which throws before anything is
        // inflated.
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false, so the fragment framework adds the returned view to the container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_timer, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(com.and…_timer, container, false)");
        this.mview = inflate;

        // The system's default alarm sound URI; the ringtone below is built from it using the
        // hosting activity as context.
        this.soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        Uri soundUri = this.soundUri;
        if (soundUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundUri");
            throw null;
        }
        Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), soundUri);
        Intrinsics.checkExpressionValueIsNotNull(ringtone, "RingtoneManager.getRingt…(this.activity, soundUri)");
        this.ringtone = ringtone;
        Ringtone ringtone2 = this.ringtone;
        if (ringtone2 != null) {
            // Looping keeps the sound repeating until the ringtone timer's onFinish calls stop.
            ringtone2.setLooping(true);
            View mview2 = this.mview;
            if (mview2 != null) {
                NumberPicker numberPicker = mview2.findViewById(ViewIds.hour_picker);
                Intrinsics.checkExpressionValueIsNotNull(numberPicker, "mview.hour_picker");
                // Hours range from 0 to 3, so the longest input is 3 h 60 min 60 s, which the
                // Start listener turns into 10800000 + 3600000 + 60000 = 14460000 ms.
                numberPicker.setMinValue(0);
                View mview3 = this.mview;
                if (mview3 != null) {
                    NumberPicker numberPicker2 = mview3.findViewById(ViewIds.hour_picker);
                    Intrinsics.checkExpressionValueIsNotNull(numberPicker2, "mview.hour_picker");
                    numberPicker2.setMaxValue(3);
                    View mview4 = this.mview;
                    if (mview4 != null) {
                        NumberPicker numberPicker3 = mview4.findViewById(ViewIds.minutes_picker);
                        Intrinsics.checkExpressionValueIsNotNull(numberPicker3, "mview.minutes_picker");
                        numberPicker3.setMinValue(0);
                        View mview5 = this.mview;
                        if (mview5 != null) {
                            NumberPicker numberPicker4 = mview5.findViewById(ViewIds.minutes_picker);
                            Intrinsics.checkExpressionValueIsNotNull(numberPicker4, "mview.minutes_picker");
                            // Minutes and seconds both allow 0 to 60. The Start listener only
                            // multiplies them into milliseconds, so 60 seconds counts the same as
                            // one minute.
                            numberPicker4.setMaxValue(60);
                            View mview6 = this.mview;
                            if (mview6 != null) {
                                NumberPicker numberPicker5 = mview6.findViewById(ViewIds.second_picker);
                                Intrinsics.checkExpressionValueIsNotNull(numberPicker5, "mview.second_picker");
                                numberPicker5.setMinValue(0);
                                View mview7 = this.mview;
                                if (mview7 != null) {
                                    NumberPicker numberPicker6 = mview7.findViewById(ViewIds.second_picker);
                                    Intrinsics.checkExpressionValueIsNotNull(numberPicker6, "mview.second_picker");
                                    numberPicker6.setMaxValue(60);
                                    View mview8 = this.mview;
                                    if (mview8 != null) {
                                        // The buttons receive the listeners created at
                                        // construction, and the start listener reads the picker
                                        // values bounded above.
                                        Button button = mview8.findViewById(ViewIds.start_button);
                                        button.setOnClickListener(this.startListener);
                                        View mview9 = this.mview;
                                        if (mview9 != null) {
                                            Button button2 = mview9.findViewById(ViewIds.stop_button);
                                            button2.setOnClickListener(this.stopListener);
                                            View mview10 = this.mview;
                                            if (mview10 != null) {
                                                // The same view is returned to the framework and
                                                // kept in mview for the listeners and countdown
                                                // callbacks.
                                                return mview10;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mview");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mview");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mview");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mview");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mview");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mview");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mview");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mview");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mview");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ringtone");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the cache map is cleared when the view goes away; mview keeps its reference.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Static hook used by the countdown's onFinish; each call builds a new five-second ringtone
     * timer.
     */
    public static final CountDownTimer createAlarmTimer(TimerFragment timerFragment) {
        return timerFragment.createRingtoneTimer();
    }

    // Counts down the given time on the pickers and starts the alarm when done.
    public final CountDownTimer createCountdownTimer(long millis) {
        // Ticks every 1000 ms, and each tick rewrites all three pickers, so the display steps down
        // in whole seconds.
        return new CountDownTimer(millis, 1000) {

            @Override
            public void onFinish() {
                // The alarm timer is started but not stored in countDownTimer, so it runs its five
                // seconds on its own while the pickers are reset to zero.
                TimerFragment.createAlarmTimer(TimerFragment.this).start();
                NumberPicker hourPicker = TimerFragment.this.getMview().findViewById(ViewIds.hour_picker);
                Intrinsics.checkExpressionValueIsNotNull(hourPicker, "mview.hour_picker");
                hourPicker.setValue(0);
                NumberPicker minutesPicker = TimerFragment.this.getMview().findViewById(ViewIds.minutes_picker);
                Intrinsics.checkExpressionValueIsNotNull(minutesPicker, "mview.minutes_picker");
                minutesPicker.setValue(0);
                NumberPicker secondPicker = TimerFragment.this.getMview().findViewById(ViewIds.second_picker);
                Intrinsics.checkExpressionValueIsNotNull(secondPicker, "mview.second_picker");
                secondPicker.setValue(0);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3723000 ms left gives 3723 s. That yields hours 3723 / 3600 = 1,
                // minutes 3723 % 3600 / 60 = 2 and seconds 3723 % 60 = 3, matching 1 h 2 min 3 s.
                int totalSeconds = (int) millisUntilFinished / 1000;
                int hours = totalSeconds / 3600;
                NumberPicker hourPicker = TimerFragment.this.getMview().findViewById(ViewIds.hour_picker);
                Intrinsics.checkExpressionValueIsNotNull(hourPicker, "mview.hour_picker");
                hourPicker.setValue(hours);
                int minutes = totalSeconds % 3600 / 60;
                NumberPicker minutesPicker = TimerFragment.this.getMview().findViewById(ViewIds.minutes_picker);
                Intrinsics.checkExpressionValueIsNotNull(minutesPicker, "mview.minutes_picker");
                minutesPicker.setValue(minutes);
                int seconds = totalSeconds % 60;
                NumberPicker secondPicker = TimerFragment.this.getMview().findViewById(ViewIds.second_picker);
                Intrinsics.checkExpressionValueIsNotNull(secondPicker, "mview.second_picker");
                secondPicker.setValue(seconds);
            }

        };
    }

    /**
     * Used by the listener and by the timer callbacks. It throws an uninitialized-property
     * exception instead of returning null when onCreateView has not run.
     */
    public final View getMview() {
        View view = this.mview;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mview");
        throw null;
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps further onTick calls from writing to the pickers of a fragment
        // being destroyed.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        View view = this.mview;
        if (view != null) {
            // The pickers are zeroed before super.onDestroy. If mview was never set, the exception
            // is thrown and the superclass call is skipped.
            NumberPicker numberPicker = view.findViewById(ViewIds.hour_picker);
            Intrinsics.checkExpressionValueIsNotNull(numberPicker, "mview.hour_picker");
            numberPicker.setValue(0);
            View view2 = this.mview;
            if (view2 != null) {
                NumberPicker numberPicker2 = view2.findViewById(ViewIds.minutes_picker);
                Intrinsics.checkExpressionValueIsNotNull(numberPicker2, "mview.minutes_picker");
                numberPicker2.setValue(0);
                View view3 = this.mview;
                if (view3 != null) {
                    NumberPicker numberPicker3 = view3.findViewById(ViewIds.second_picker);
                    Intrinsics.checkExpressionValueIsNotNull(numberPicker3, "mview.second_picker");
                    numberPicker3.setValue(0);
                    super.onDestroy();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mview");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mview");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mview");
        throw null;
    }

    // Plays the alarm ringtone for five seconds.
    public final CountDownTimer createRingtoneTimer() {
        // Five seconds at one-second intervals, so onTick calls play on each tick before onFinish
        // stops the sound.
        return new CountDownTimer(5000,1000) {

            @Override
            public void onFinish() {
                // Reads the fragment's ringtone field at call time, so it acts on the ringtone
                // assigned by the latest onCreateView.
                Ringtone current = ringtone;
                if(current != null) {
                    current.stop();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ringtone");
                throw null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Ringtone current = ringtone;
                if(current != null) {
                    current.play();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ringtone");
                throw null;
            }

        };
    }

    /**
     * Map of cached views, cleared in onDestroyView whenever it is non-null.
     */
    public HashMap viewCache;
}
