package com.bravaren.uni;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): runs the app in its host, Robolectric. It starts the stand-in
 * servers on 127.0.0.1, points the settings at them, launches the launcher activity, runs its main
 * looper a few seconds and saves a picture of the screen to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIns.up();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View screen = ShadowDialog.getLatestDialog() != null
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        save(activity.getWindow().getDecorView(), screen, new File("target/screens/start.png"));
    }

    /** Draws the activity and, on top, the dialog window (if any) into one PNG. */
    static void save(View activityRoot, View top, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(activityRoot.getWidth(), activityRoot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activityRoot.draw(canvas);
        if (top != activityRoot) {
            canvas.translate((activityRoot.getWidth() - top.getWidth()) / 2f, (activityRoot.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
