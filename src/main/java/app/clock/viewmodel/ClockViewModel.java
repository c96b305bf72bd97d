package app.clock.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.clock.ui.Clock;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The saved world clocks, kept as JSON in shared preferences. Every ClockViewModel watches the
 * same preferences, so a clock added through one reaches the lists of the others.
 */
public final class ClockViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String KEY = "clocks";

    private final SharedPreferences preferences;
    private final MutableLiveData<List<Clock>> clocks = new MutableLiveData<>();
    private final Gson gson = new Gson();

    public ClockViewModel(Application application) {
        super(application);
        preferences = application.getSharedPreferences(KEY, 0);
        preferences.registerOnSharedPreferenceChangeListener(this);
        clocks.setValue(read());
    }

    public final LiveData<List<Clock>> getClocks() {
        return clocks;
    }

    /**
     * Saves the clock under the next free id; the id it comes with is not used.
     */
    public final void insertClock(Clock clock) {
        List<Clock> list = read();
        int id = 1;
        for (Clock saved : list) {
            id = Math.max(id, saved.getId() + 1);
        }
        list.add(new Clock(clock.timeZone, id));
        write(list);
    }

    public final void deleteClock(Clock clock) {
        List<Clock> list = read();
        list.remove(clock);
        write(list);
    }

    private List<Clock> read() {
        Clock[] saved = gson.fromJson(preferences.getString(KEY, "[]"), Clock[].class);
        return new ArrayList<>(Arrays.asList(saved));
    }

    private void write(List<Clock> list) {
        preferences.edit().putString(KEY, gson.toJson(list)).apply();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        clocks.setValue(read());
    }

    @Override
    protected void onCleared() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
