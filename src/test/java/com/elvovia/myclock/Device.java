package com.elvovia.myclock;

import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.elvovia.myclock.AlarmData.AlarmROOMDatabase;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/** What the tests need of the device: an alarm sound, and running its main looper. */
public final class Device {
    /** Gives the device a five-second default alarm sound, and volume to hear it, as a phone has. */
    public static void hasAlarmSound() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /**
     * Robolectric gives each test a new application, while these statics would keep the first
     * test's: the view model factory's application and the open alarm database.
     */
    public static void freshApp() throws ReflectiveOperationException {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        AlarmROOMDatabase.instance = null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
