package app.clock.core.stopwatch;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.fragment.app.Fragment;

import app.ids.ViewIds;

import com.elvovia.myclock.R;

/**
 * Stopwatch screen: start runs the elapsed time, stop holds it and reset returns it to zero.
 */
public final class StopwatchFragment extends Fragment {
    private Chronometer chronometer;
    private boolean running;
    /** The time counted before the last stop. */
    private long elapsed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stopwatch, container, false);
        chronometer = view.findViewById(ViewIds.chronometer);
        view.findViewById(ViewIds.start_button).setOnClickListener(v -> {
            if (!running) {
                chronometer.setBase(SystemClock.elapsedRealtime() - elapsed);
                chronometer.start();
                running = true;
            }
        });
        view.findViewById(ViewIds.stop_button).setOnClickListener(v -> {
            if (running) {
                chronometer.stop();
                elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
                running = false;
            }
        });
        view.findViewById(ViewIds.reset_button).setOnClickListener(v -> {
            chronometer.stop();
            running = false;
            elapsed = 0;
            chronometer.setBase(SystemClock.elapsedRealtime());
        });
        return view;
    }
}
