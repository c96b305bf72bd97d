/*
 * Keeps the stopwatch time as elapsed plus the current running stretch, measured with
 * SystemClock.elapsedRealtime so changes to the wall clock do not affect it. The tick runnable
 * redraws the text and, while running, reposts itself on a main-looper handler. Start, stop and
 * reset change the two fields and then run tick once. Because the fields live on the fragment
 * instance, a recreated view picks up where the old one stopped.
 */
package app.clock.core.stopwatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ids.ViewIds;

import com.elvovia.myclock.R;

/**
 * Stopwatch screen: start runs the elapsed time, stop holds it and reset returns it to zero.
 */
public final class StopwatchFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView stopwatchTv;
    /** The time counted before the last stop. */
    private long elapsed;
    /** When the running stretch began, or -1 while stopped. */
    private long startedAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long total = total();
            stopwatchTv.setText(DateUtils.formatElapsedTime(total / 1000));
            // When stopped, tick draws once and posts nothing. At a total of 2300 ms the next tick
            // is 700 ms away, landing on 3000.
            if (startedAt != -1) {
                // The next update falls on the next whole second.
                handler.postDelayed(this, 1000 - total % 1000);
            }
        }
    };

    private long total() {
        // -1 marks stopped, so only elapsed counts.
        return elapsed + (startedAt == -1 ? 0 : SystemClock.elapsedRealtime() - startedAt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stopwatch, container, false);
        stopwatchTv = view.findViewById(ViewIds.stopwatch_tv);
        // Draws the current total when the view is created, and if the stopwatch is running,
        // restarts the tick chain.
        tick.run();
        view.findViewById(ViewIds.start_button).setOnClickListener(v -> {
            // A start while already running is ignored, so the stretch is not restarted and no
            // second tick chain is posted.
            if (startedAt == -1) {
                startedAt = SystemClock.elapsedRealtime();
                tick.run();
            }
        });
        view.findViewById(ViewIds.stop_button).setOnClickListener(v -> {
            // Folds the running stretch into elapsed; a stop while already stopped leaves elapsed
            // unchanged.
            elapsed = total();
            startedAt = -1;
            handler.removeCallbacks(tick);
            tick.run();
        });
        view.findViewById(ViewIds.reset_button).setOnClickListener(v -> {
            elapsed = 0;
            startedAt = -1;
            handler.removeCallbacks(tick);
            tick.run();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending tick so it cannot write to the text view of a destroyed view.
        handler.removeCallbacks(tick);
    }
}
