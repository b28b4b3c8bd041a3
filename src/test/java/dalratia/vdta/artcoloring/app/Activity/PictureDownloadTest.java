/*
 * Robolectric tests that start a PictureServer before each test, write its URL into the static
 * VAVAPokeColoringStreamUtils.KEY_URL, and open the colouring activity with the IMAGE_PATH and
 * IS_UNLOCK extras. While the download runs off the main thread, each test pumps the main looper
 * through waitFor. It then checks the stored file, the picture's ColorNumberStore rows and the
 * TouchImageView palette. The server is stopped after every test, so each test gets its own.
 */
package dalratia.vdta.artcoloring.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;
import dalratia.vdta.artcoloring.app.View.TouchImageView;
import pictureserver.PictureServer;

/**
 * Opening a picture that is not on the device: the colouring screen downloads it from the (stand-in) server into
 * files/colorbynumber/, marks its rows local and shows it; a name the server lacks leaves it unloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureDownloadTest {

    private PictureServer server;

    @Before
    public void startServer() throws Exception {
        // KEY_URL is static and keeps its value across tests in the process, so it is overwritten
        // here before any activity is opened.
        server = PictureServer.start(0, RuntimeEnvironment.getApplication().getString(R.string.SECRET_KEY_STRING));
        VAVAPokeColoringStreamUtils.KEY_URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void downloadsStoresAndShowsThePicture() throws Exception {
        VAVAPokeColoringColoringPlayGameActivity activity = open("01_01.svg");
        File file = new File(activity.getFilesDir(), "colorbynumber/01_01");
        final TouchImageView touchImageView = activity.findViewById(R.id.touchImageView);
        // Allows up to 150 rounds, each advancing the looper clock 10 ms and sleeping 10 ms. Both
        // the file and a non-empty palette must appear, or assertTrue fails.
        assertTrue(waitFor(150, () -> file.isFile() && !touchImageView.fillColorTotalList.isEmpty()));
        // Every row stored under this image path must have been flagged local by the download.
        for (ColorNumberStore row : rows("01_01.svg")) {
            assertTrue(row.getIsLocal());
        }
        // the palette counts the regions of each colour of the picture's JSON source
        LinkedHashMap<Integer, Integer> expected = new LinkedHashMap<>();
        expected.put(Color.parseColor("#F44336"), 1);
        expected.put(Color.parseColor("#795548"), 1);
        expected.put(Color.parseColor("#FFEB3B"), 2);
        expected.put(Color.parseColor("#2196F3"), 2);
        // Entry sets are compared as sets, so this checks each colour and its region count but not
        // the order of the colours.
        assertEquals(expected.entrySet(), touchImageView.fillColorTotalList.entrySet());
    }

    @Test
    public void pictureTheServerLacksStaysUnloaded() throws Exception {
        VAVAPokeColoringColoringPlayGameActivity activity = open("01_06.svg");
        // the 404 arrives within a few milliseconds
        waitFor(50, () -> false);
        assertFalse(new File(activity.getFilesDir(), "colorbynumber/01_06").exists());
        // get(0) expects the picture to have at least one seeded row, and that row must still say
        // not local.
        assertFalse(rows("01_06.svg").get(0).getIsLocal());
        assertTrue(((TouchImageView) activity.findViewById(R.id.touchImageView)).fillColorTotalList.isEmpty());
        // A failed download must leave the colouring screen open.
        assertFalse(activity.isFinishing());
    }

    private static VAVAPokeColoringColoringPlayGameActivity open(String imagePath) {
        // setup() drives the built activity through create, start and resume before it is
        // returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VAVAPokeColoringColoringPlayGameActivity.class)
                .putExtra("IMAGE_PATH", imagePath).putExtra("IS_UNLOCK", true);
        return Robolectric.buildActivity(VAVAPokeColoringColoringPlayGameActivity.class, intent).setup().get();
    }

    private static List<ColorNumberStore> rows(String imagePath) {
        // Reads the same DAO from the application's greenDAO session that the activity writes to.
        return ((VAVAPokeColoringMyApplication) RuntimeEnvironment.getApplication()).getDaoSession()
                .getColorNumberStoreDao().queryBuilder()
                .where(ColorNumberStoreDao.Properties.ImagePath.eq(imagePath)).list();
    }

    /** Runs the main looper and lets the background work go on, 20 ms a round, until the condition holds. */
    private static boolean waitFor(int rounds, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so the loop returns at once if it already
        // holds. After the last round the condition is read once more to give the result.
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
