package com.elvovia.myclock;

import android.media.RingtoneManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/** What the tests need of the device: an alarm sound, and running its main looper. */
public final class Device {
    /** Gives the device a five-second default alarm sound, as a phone has. */
    public static void hasAlarmSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
