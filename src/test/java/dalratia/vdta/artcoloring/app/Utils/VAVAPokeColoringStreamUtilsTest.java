/*
 * Checks rules the storage, palette and connectivity helpers keep. A saved bitmap is found by
 * checkFileInStorage and sits under getImageFromInternalStorageDir, sortByValue orders a map's
 * keys by their values, and both network checks report false once the active network is removed.
 */
package dalratia.vdta.artcoloring.app.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Rules the jobs rest on: thumbnails are saved where the picture grid and the storage check look,
 * the palette order follows the colour index, and no network is seen when offline.
 */
@RunWith(RobolectricTestRunner.class)
public class VAVAPokeColoringStreamUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedThumbnailIsFoundInStorage() {
        // Asserted before the save, so the later true can only come from it.
        assertFalse(VAVAPokeColoringStreamUtils.checkFileInStorage(context, "01_01.png"));
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        assertTrue(VAVAPokeColoringStreamUtils.saveBitmapToInternalStorage(context, bitmap, "01_01.png"));

        assertTrue(VAVAPokeColoringStreamUtils.checkFileInStorage(context, "01_01.png"));
        // The file is looked up directly in getImageFromInternalStorageDir, proving the save wrote
        // into that folder.
        assertTrue(new File(VAVAPokeColoringStreamUtils.getImageFromInternalStorageDir(context), "01_01.png").isFile());
    }

    @Test
    public void sortByValueOrdersKeysByValue() {
        LinkedHashMap<Integer, Integer> map = new LinkedHashMap<>();
        // Insertion order differs from value order, so the result cannot pass by keeping the map's
        // own order.
        map.put(0xFFFF0000, 2);
        map.put(0xFF00FF00, 0);
        map.put(0xFF0000FF, 1);

        // With true the keys come out by ascending value: 0xFF00FF00 (0), then 0xFF0000FF (1),
        // then 0xFFFF0000 (2).
        assertArrayEquals(new Integer[]{0xFF00FF00, 0xFF0000FF, 0xFFFF0000},
                VAVAPokeColoringStreamUtils.sortByValue(map, true).keySet().toArray(new Integer[0]));
    }

    @Test
    public void noNetworkWhenOffline() {
        // Robolectric starts with a network present, so the online case is confirmed before it is
        // removed.
        assertTrue(VAVAPokeColoringStreamUtils.checkNetWorkAvailable(context));
        // A null active network info models being offline; both helpers must then report no
        // connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertFalse(VAVAPokeColoringStreamUtils.checkNetWorkAvailable(context));
        assertFalse(VAVAPokeColoringUtilitys.hasConnection(context));
    }
}
