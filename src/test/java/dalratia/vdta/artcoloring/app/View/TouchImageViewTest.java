/*
 * Drives the colouring activity by touch on picture 01_01 from PictureServer. Before each test the
 * static progress lists and the preferences singleton are replaced and KEY_URL points at a freshly
 * started server, so each test starts with no saved fills. open waits until the activity reports
 * ready; tap maps a block's centre through the view's image matrix and sends a down and an up
 * there, while pixel samples the view's colour bitmap. The tests cover tapping the selected and
 * another colour, saving and restoring progress and resetting it, hints and zoom, and the finished
 * screen's replay, download, share and rate.
 */
package dalratia.vdta.artcoloring.app.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringColoringPlayGameActivity;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Svg.SvgRawEntity;
import dalratia.vdta.artcoloring.app.Svg.SvgRawPathWrapper;
import dalratia.vdta.artcoloring.app.Utils.SvgDataStorage;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;
import pictureserver.PictureServer;

/**
 * The colouring screen driven by touch, with picture 01_01 from the stand-in server: four colours, six
 * blocks (red wall, brown roof, yellow door and sun, two blue windows) and an outline.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchImageViewTest {

    private final VAVAPokeColoringMyApplication app = (VAVAPokeColoringMyApplication) RuntimeEnvironment.getApplication();
    private PictureServer server;

    @Before
    public void startServer() throws Exception {
        // Saved progress lives in static state that a fresh process starts without.
        ReflectionHelpers.setStaticField(MySharedPreferences.class, "instance", null);
        // The four lists are replaced rather than cleared, so none is shared with an activity from
        // an earlier test.
        SvgDataStorage.svgStoreDataList = new ArrayList<>();
        SvgDataStorage.svgFillProgressDataList = new ArrayList<>();
        SvgDataStorage.svgFillColorTotalDataList = new ArrayList<>();
        SvgDataStorage.svgColorIndexDataList = new ArrayList<>();
        // The server packs with the key the app reads with, so the downloaded picture decodes.
        server = PictureServer.start(0, app.getString(R.string.SECRET_KEY_STRING));
        // KEY_URL is static, so setting it sends the activity's download to this server for the
        // test.
        VAVAPokeColoringStreamUtils.KEY_URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle(long ms) {
        // Advances the paused main looper by ms of virtual time, running posted and delayed work
        // that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens 01_01 as the picture grid does and waits until it is downloaded, parsed and shown. */
    private ActivityController<VAVAPokeColoringColoringPlayGameActivity> open() throws Exception {
        Intent intent = new Intent(app, VAVAPokeColoringColoringPlayGameActivity.class)
                .putExtra("IMAGE_PATH", "01_01.svg").putExtra("IS_UNLOCK", true);
        ActivityController<VAVAPokeColoringColoringPlayGameActivity> controller =
                Robolectric.buildActivity(VAVAPokeColoringColoringPlayGameActivity.class, intent).setup();
        // Loading also waits on real time, so each round runs due main-looper work and then
        // sleeps; 500 rounds of 10 ms allow about five real seconds before the assertion below
        // fails.
        for (int i = 0; i < 500 && !controller.get().isReady(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertTrue(controller.get().isReady());
        // A further 20 ms runs work posted once the activity is ready, so the view has its size
        // and image matrix before taps.
        idle(20);
        return controller;
    }

    private static TouchImageView view(VAVAPokeColoringColoringPlayGameActivity activity) {
        return activity.findViewById(R.id.touchImageView);
    }

    private static List<SvgRawPathWrapper> blocks(VAVAPokeColoringColoringPlayGameActivity activity) {
        // mSvgRawEntity is read by reflection so the test holds the same wrapper objects that the
        // view marks filled.
        return ((SvgRawEntity) ReflectionHelpers.getField(activity, "mSvgRawEntity")).getSvgBlockPathWrapperList();
    }

    /** Where the block's number sits, in the picture bitmap, and on the screen. */
    private static float[] bitmapPoint(SvgRawPathWrapper block) {
        // Block centres are in the picture's DEFAULT_SIZE units; multiplying by SCREEN_SIZE /
        // DEFAULT_SIZE turns them into colour-bitmap pixels.
        float scale = TouchImageView.SCREEN_SIZE / SvgRawEntity.DEFAULT_SIZE;
        return new float[]{block.getCenterX() * scale, block.getCenterY() * scale};
    }

    private static float[] viewPoint(TouchImageView view, SvgRawPathWrapper block) {
        float[] point = bitmapPoint(block);
        // The image matrix maps bitmap coordinates to view coordinates, so the point follows the
        // current pan and zoom.
        view.getImageMatrix().mapPoints(point);
        return point;
    }

    private static void tap(TouchImageView view, SvgRawPathWrapper block) {
        float[] p = viewPoint(view, block);
        // Down and up use the same point and are 10 ms apart, so there is no movement between
        // them.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, p[0], p[1], 0));
        // Lets the work the tap posts run before the caller checks the outcome.
        idle(20);
    }

    /** The picture as the view paints it for the screen, at the block's number. */
    private static int pixel(TouchImageView view, SvgRawPathWrapper block) {
        // The view is drawn first so its colour bitmap reflects the latest fills; the sample is
        // then taken in bitmap coordinates, not screen ones.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        float[] p = bitmapPoint(block);
        return view.getColorBitmap().getPixel((int) p[0], (int) p[1]);
    }

    private static SvgRawPathWrapper blockOf(VAVAPokeColoringColoringPlayGameActivity activity, boolean selected) {
        for (SvgRawPathWrapper block : blocks(activity)) {
            // Skips the outline (stroke colour 1) and filled blocks; returns the first open block
            // whose colour equals the selected one when selected is true, or differs from it when
            // false, and fails if none is left.
            if (block.getStrokeColor() != 1 && !block.isFilled()
                    && (block.getFillColor() == view(activity).selectedColor) == selected) {
                return block;
            }
        }
        throw new AssertionError("no open block");
    }

    private List<ColorNumberStore> rows() {
        // Progress rows are filtered by the picture path the activity was opened with.
        return app.getDaoSession().getColorNumberStoreDao().queryBuilder()
                .where(ColorNumberStoreDao.Properties.ImagePath.eq("01_01.svg")).list();
    }

    @Test
    public void tapsFillOnlyTheSelectedColourAndTheLastBlockEndsThePicture() throws Exception {
        VAVAPokeColoringColoringPlayGameActivity activity = open().get();
        TouchImageView view = view(activity);
        assertTrue(view.getWidth() > 0);
        int color = view.selectedColor;
        assertTrue(view.fillColorTotalList.containsKey(color));
        int total = view.fillColorTotalList.get(color);
        // TV_number_path starts at the number of blocks of the selected colour and counts down as
        // they are filled.
        assertEquals(String.valueOf(total), ((TextView) activity.findViewById(R.id.TV_number_path)).getText().toString());

        // Another colour's block: nothing is filled.
        SvgRawPathWrapper other = blockOf(activity, false);
        int before = pixel(view, other);
        tap(view, other);
        assertFalse(other.isFilled());
        assertFalse(view.isCorrectTouch);
        assertTrue(view.paintingOrderList.isEmpty());
        assertEquals(before, pixel(view, other));
        // The sampled pixel is not the block's own colour, so the untouched block showed no fill
        // before the tap either.
        assertNotEquals(other.getFillColor(), before);

        // A block of the selected colour: it takes the colour, count and order grow.
        SvgRawPathWrapper mine = blockOf(activity, true);
        assertNotEquals(color, pixel(view, mine));
        tap(view, mine);
        assertTrue(mine.isFilled());
        assertEquals(color, pixel(view, mine));
        assertEquals(1, (int) view.fillColorProgressList.get(color));
        // paintingOrderList records block indices in the order they were filled, here just the one
        // tapped.
        assertEquals(Arrays.asList(blocks(activity).indexOf(mine)), view.paintingOrderList);
        // With one block of a colour the colour is finished by this tap and the label may move on,
        // so the count is checked only when blocks remain.
        if (total > 1) {
            assertEquals(String.valueOf(total - 1), ((TextView) activity.findViewById(R.id.TV_number_path)).getText().toString());
        }

        // The rest, as the circle hands over from each finished colour to the next.
        for (int i = 0; i < 10 && !view.isFillColorComplete(); i++) {
            assertFalse(view.highlightPathList.isEmpty());
            tap(view, view.highlightPathList.get(0));
        }
        assertTrue(view.isFillColorComplete());
        // Six fills, one per colourable block; the outline is never tapped.
        assertEquals(6, view.paintingOrderList.size());
        for (ColorNumberStore row : rows()) {
            assertTrue(row.getIsComplete());
        }
        // A second of looper time lets the completion step hide the colouring view and show the
        // preview.
        idle(1000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.RL_imagePreview).getVisibility());
        assertNotEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void reopeningRestoresTheFilledBlocksAndResetEmptiesThem() throws Exception {
        ActivityController<VAVAPokeColoringColoringPlayGameActivity> controller = open();
        SvgRawPathWrapper mine = blockOf(controller.get(), true);
        int color = mine.getFillColor();
        int index = blocks(controller.get()).indexOf(mine);
        tap(view(controller.get()), mine);
        // Back finishes the activity with a result naming the picture, as the picture grid
        // expects.
        controller.get().findViewById(R.id.IV_back).performClick();
        assertTrue(controller.get().isFinishing());
        assertEquals("01_01.svg", shadowOf(controller.get()).getResultIntent().getStringExtra("IMAGE_PATH"));
        // The thumbnail file is read only after pause, stop and destroy have all run.
        controller.pause().stop().destroy();
        byte[] png = Files.readAllBytes(new File(app.getFilesDir(), "colorbynumber/01_01.png").toPath());
        Bitmap thumbnail = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(512, thumbnail.getWidth());
        assertEquals(512, thumbnail.getHeight());

        // Opening again with the same database and preferences rebuilds the fills from saved
        // progress.
        VAVAPokeColoringColoringPlayGameActivity activity = open().get();
        TouchImageView view = view(activity);
        SvgRawPathWrapper restored = blocks(activity).get(index);
        assertTrue(restored.isFilled());
        assertEquals(color, pixel(view, restored));
        assertEquals(1, (int) view.fillColorProgressList.get(color));
        assertEquals(Arrays.asList(index), view.paintingOrderList);

        activity.findViewById(R.id.IV_reset).performClick();
        // Reset asks for confirmation; the dialog's OK button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_vote_button).performClick();
        // Reset reloads the picture, so readiness is awaited again as open does.
        for (int i = 0; i < 500 && !activity.isReady(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        idle(500);
        assertTrue(view.paintingOrderList.isEmpty());
        assertEquals(0, (int) view.fillColorProgressList.get(color));
        restored = blocks(activity).get(index);
        assertFalse(restored.isFilled());
        // After the reset the restored block shows no fill colour, so the drawn bitmap was cleared
        // too.
        assertNotEquals(color, pixel(view, restored));
    }

    @Test
    public void hintZoomsOntoAnOpenBlockOfTheColourAndUsesOneHint() throws Exception {
        VAVAPokeColoringColoringPlayGameActivity activity = open().get();
        TouchImageView view = view(activity);
        TextView hints = activity.findViewById(R.id.TV_hint);
        // A new player starts with three hints.
        assertEquals("3", hints.getText().toString());
        Matrix start = new Matrix(view.getImageMatrix());
        float[] values = new float[9];
        start.getValues(values);
        // The x scale entry of the matrix stands for the current zoom level.
        float startScale = values[Matrix.MSCALE_X];

        // Blue, as the palette circle chooses it: the two small windows.
        activity.setSelectedColor(Color.parseColor("#2196F3"));
        activity.findViewById(R.id.IV_hint).performClick();
        idle(500);
        assertEquals("2", hints.getText().toString());
        view.getImageMatrix().getValues(values);
        // The hint must zoom to more than twice the starting scale and put an open block of the
        // colour at the view's centre, within one pixel.
        assertTrue(values[Matrix.MSCALE_X] > 2 * startScale);
        float[] p = viewPoint(view, blockOf(activity, true));
        assertEquals(view.getWidth() / 2f, p[0], 1f);
        assertEquals(view.getHeight() / 2f, p[1], 1f);

        // The zoom button returns the matrix exactly to where it started.
        activity.findViewById(R.id.IV_zoom).performClick();
        assertEquals(start, view.getImageMatrix());

        // At 0 the label shows "+" and a tap offers more; with no ad to show, the fallback gives one.
        activity.findViewById(R.id.IV_hint).performClick();
        activity.findViewById(R.id.IV_hint).performClick();
        assertEquals("+", hints.getText().toString());
        activity.findViewById(R.id.IV_hint).performClick();
        // No ad is loaded under the test runner, so the dialog's OK takes the fallback that grants
        // one hint.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("1", hints.getText().toString());
    }

    @Test
    public void finishedPictureReplaysDownloadsSharesAndThanks() throws Exception {
        VAVAPokeColoringColoringPlayGameActivity activity = open().get();
        TouchImageView view = view(activity);
        // Fills every block the same way as the first test, ending on the preview.
        for (int i = 0; i < 10 && !view.isFillColorComplete(); i++) {
            tap(view, view.highlightPathList.get(0));
        }
        idle(1000);
        // The replay animation, frame by frame as the screen draws it, until it ends.
        ImagePreview preview = activity.findViewById(R.id.imagePreview);
        Canvas screen = new Canvas(Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888));
        // Each draw advances the replay, and the real sleep lets time-based frames move on; 300
        // rounds cap the wait at about three real seconds.
        for (int i = 0; i < 300 && preview.getState() != ImagePreview.STATE_FINISHED; i++) {
            preview.draw(screen);
            Thread.sleep(10);
        }
        assertEquals(ImagePreview.STATE_FINISHED, preview.getState());
        // Drawn again, a finished preview stays finished.
        preview.draw(screen);
        preview.draw(screen);
        assertEquals(ImagePreview.STATE_FINISHED, preview.getState());
        // The play button restarts a finished replay at its first state.
        activity.findViewById(R.id.play_imagepreview).performClick();
        assertEquals(ImagePreview.STATE_TRACE_STARTED, preview.getState());

        // Download writes a JPEG under Pictures/color_by_number named after the picture.
        activity.findViewById(R.id.btn_download).performClick();
        BitmapFactory.Options options = new BitmapFactory.Options();
        byte[] jpeg = Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "color_by_number/01_01.jpg").toPath());
        assertTrue(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options) != null);
        assertEquals("image/jpeg", options.outMimeType);
        // A folder where the file goes makes the write fail, and that is what the user is told.
        File jpegFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "color_by_number/01_01.jpg");
        // Swapping the file for a folder of the same name makes the next write fail; both delete
        // and mkdirs must succeed for this setup to hold.
        assertTrue(jpegFile.delete() && new File(jpegFile, "x").mkdirs());
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("Download image failed!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser wrapping a PNG send intent whose stream points at an existing
        // file.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());

        // Like opens a dialog whose OK button reads "Rate".
        activity.findViewById(R.id.btn_like).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Rate", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok)).getText().toString());
    }
}
