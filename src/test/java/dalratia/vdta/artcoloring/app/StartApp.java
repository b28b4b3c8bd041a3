/*
 * Looks up the launcher activity through the package manager and builds it, then after 600 ms of
 * looper time builds whichever activity it started, so the run follows the app's own flow instead
 * of naming screens. One second of mixed looper and real time lets the second screen load from the
 * local picture server. The decor view is then measured and laid out at 1080 by 1920 and drawn
 * into a bitmap, which is written as a PNG. The server is stopped in finally even when a step
 * fails.
 */
package dalratia.vdta.artcoloring.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import pictureserver.PictureServer;

/**
 * The start command (see README): runs the app under Robolectric from the manifest's launcher activity, with the
 * stand-in picture server on loopback, follows it to the screen it opens, prints which screen shows and saves a
 * screenshot to target/start-screen.png. Not a test of its own: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PictureServer server = PictureServer.start(0, RuntimeEnvironment.getApplication().getString(R.string.SECRET_KEY_STRING));
        try {
            // KEY_URL is static, so it must point at the local server before any activity is
            // built.
            VAVAPokeColoringStreamUtils.KEY_URL = server.url();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            System.out.println("Launcher: " + activity.getClass().getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // If the launcher has started nothing within 600 ms, next is null and the run fails
            // here.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // 100 rounds of 10 ms virtual time with 10 ms real sleeps let background downloads
            // finish and post their results to the main looper.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            // Measuring and laying out at a fixed size before draw gives the screenshot a set size
            // whatever the emulated display is.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target folder does not exist.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
