package com.elvovia.myclock;

import app.ids.ViewIds;
import app.about.AboutDialog;
import app.alarm.AlarmFragment;
import app.clock.ui.ClockFragment;
import app.clock.core.stopwatch.StopwatchFragment;
import app.timer.TimerFragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import kotlin.Metadata;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

@Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014J\u0010\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u0012", d2 = { "Lcom/elvovia/myclock/MainActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "navigationListener", "Lcom/google/android/material/bottomnavigation/BottomNavigationView$OnNavigationItemSelectedListener;", "getNavigationListener", "()Lcom/google/android/material/bottomnavigation/BottomNavigationView$OnNavigationItemSelectedListener;", "toolBarListener", "Landroidx/appcompat/widget/Toolbar$OnMenuItemClickListener;", "getToolBarListener", "()Landroidx/appcompat/widget/Toolbar$OnMenuItemClickListener;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "setFragment", "fragment", "Landroidx/fragment/app/Fragment;", "app_release" }, mv = { 1, 1, 15 })
public final class MainActivity extends AppCompatActivity {
    public final Toolbar.OnMenuItemClickListener toolBarListener = new Toolbar.OnMenuItemClickListener() {
        public final boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.about) {
                new AboutDialog().show(MainActivity.this.getSupportFragmentManager(), "about_dialog");
            }
            return true;
        }
    };
    public final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        public final boolean onNavigationItemSelected(MenuItem item) {
            MainActivity activity;
            Fragment fragment;
            switch (item.getItemId()) {
                case R.id.navigation_alarm:
                    activity = MainActivity.this;
                    fragment = new AlarmFragment();
                    break;
                case R.id.navigation_clock:
                    activity = MainActivity.this;
                    fragment = new ClockFragment();
                    break;
                case R.id.navigation_stopwatch:
                    activity = MainActivity.this;
                    fragment = new StopwatchFragment();
                    break;
                case R.id.navigation_timer:
                    activity = MainActivity.this;
                    fragment = new TimerFragment();
                    break;
                default:
                    return true;
            }
            MainActivity.showFragment(activity, fragment);
            return true;
        }
    };
    public HashMap _$_findViewCache;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            setFragment(new ClockFragment());
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(toolBarListener);
        ((BottomNavigationView) _$_findCachedViewById(ViewIds.navigation)).setOnNavigationItemSelectedListener(navigationListener);
    }
    
    public final void setFragment(Fragment fragment) {
        FragmentTransaction transaction;
        // Adds the fragment while no container is found, and replaces the current one otherwise
        if (_$_findCachedViewById(ViewIds.fragment_container) == null) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment, null);
        } else {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, null);
        }
        transaction.commit();
    }
    
    public static final void showFragment(MainActivity activity, Fragment fragment) {
        activity.setFragment(fragment);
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
    
    public MainActivity() {
        super();
    }
}
