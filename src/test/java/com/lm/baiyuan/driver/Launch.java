/*
 * Walks the app screen by screen from its launcher intent, for at most eight screens. Each screen
 * is built and set up through Robolectric, left to settle, and drawn from its decor view into a
 * PNG. Ten seconds of main-looper time then pass, and the next activity the app started becomes
 * the next screen. The walk ends when no start appears.
 */
package com.lm.baiyuan.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lm.baiyuan.driver.host.AppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -B test -Dtest=Launch): the phone's part and no more. With the backend stand-in
 * running, it launches the manifest's launcher intent, lets the app run, follows each screen it
 * opens and writes what each shows to target/screens/*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {

    @Test
    public void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= 8; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            save(activity, screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Cleared first so that, if forty polls find no started activity, the outer loop's
            // intent != null test ends the walk.
            intent = null;
            for (int i = 0; i < 40 && intent == null; i++) {
                settle();
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void save(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap needs a positive width and height, so a decor view that has not been laid
        // out makes this throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are numbered by position: for example, the third screen, of class Foo, becomes
        // target/screens/3-Foo.png. mkdirs creates the folder on first use.
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
