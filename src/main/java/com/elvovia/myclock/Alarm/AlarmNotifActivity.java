package com.elvovia.myclock.Alarm;

import app.ids.ViewIds;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.Metadata;

import com.elvovia.myclock.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\t\u001a\u00020\nJ\u0012\u0010\u000b\u001a\u00020\n2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0014J\b\u0010\u000e\u001a\u00020\nH\u0002J\u0006\u0010\u000f\u001a\u00020\nJ\b\u0010\u0010\u001a\u00020\nH\u0002J\b\u0010\u0011\u001a\u00020\nH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = { "Lcom/elvovia/myclock/Alarm/AlarmNotifActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "label", "", "ringtone", "Landroid/media/Ringtone;", "snoozeTiming", "", "dismissButton", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "playSound", "snoozeButton", "stopSound", "wakeScreen", "app_release" }, mv = { 1, 1, 15 })
public final class AlarmNotifActivity extends AppCompatActivity {
    public String label = "";
    public Ringtone ringtone;
    public HashMap _$_findViewCache;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_notif);
        // Keep the screen on, show over the lock screen and turn the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        String stringExtra = getIntent().getStringExtra("alarm-label");
        if (stringExtra != null) {
            label = stringExtra;
            TextView view = (TextView) _$_findCachedViewById(ViewIds.label_tv);
            view.setText(label);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Ringtone ringtone = this.ringtone;
            if (ringtone != null) {
                ringtone.setLooping(true);
            }
        }
        Ringtone ringtone = this.ringtone;
        if (ringtone != null) {
            ringtone.play();
        }
    }
    
    @Override
    public void onDestroy() {
        // The looping ringtone is stopped with the screen that plays it.
        Ringtone ringtone = this.ringtone;
        if (ringtone != null) {
            ringtone.stop();
        }
        super.onDestroy();
    }
    
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public AlarmNotifActivity() {
        super();
    }
}
