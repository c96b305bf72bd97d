/*
 * Finds the launcher activity by asking PackageManager for ACTION_MAIN with CATEGORY_LAUNCHER in
 * this package, and starts it with that same intent. It then prints the toolbar title and items,
 * each bottom tab (marking the checked one), and every non-empty text under fragment_container.
 * Finally it draws the decor view into an ARGB bitmap and writes it as a PNG. NATIVE graphics mode
 * makes draw produce real pixels.
 */
package com.elvovia.myclock;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ids.ViewIds;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android does, from the manifest's launcher activity, prints
 * what its main screen shows and draws it to target/main-screen.png. Run it with the README's
 * start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Device.hasAlarmSound();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; get throws if the manifest has no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent name the resolved activity, as a launcher's would. setup
        // runs the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(type, launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
        // Runs posted work, such as the first fragment transaction, before anything is read.
        Device.idle();

        System.out.println("Title: " + ((Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle());
        Menu toolbarMenu = ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
        for (int i = 0; i < toolbarMenu.size(); i++) {
            System.out.println("Toolbar item: " + toolbarMenu.getItem(i).getTitle());
        }
        Menu tabs = ((BottomNavigationView) activity.findViewById(ViewIds.navigation)).getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            System.out.println("Tab: " + tabs.getItem(i).getTitle() + (tabs.getItem(i).isChecked() ? " (shown)" : ""));
        }
        printTexts(activity.findViewById(ViewIds.fragment_container));

        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a missing target directory makes
        // FileOutputStream throw.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/main-screen.png (" + screen.getWidth() + "x" + screen.getHeight() + ")");
    }

    /**
     * Walks the views depth first. Buttons are TextViews, so their labels print too, and a
     * TextView with empty text prints nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Screen text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
