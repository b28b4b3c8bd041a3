/*
 * Checks that a picture packed by PictureServer with the app's SECRET_KEY_STRING comes back
 * through parseSvgFromJsonFile and convertSvgEntity as seven blocks with the expected colours,
 * centres and holes, and that a different key yields null. The second test feeds raw SVG to
 * parseSvg directly and shows that both paths in a group with id "line" become line paths, whether
 * the stroke is set inside a style attribute or as its own attribute.
 */
package dalratia.vdta.artcoloring.app.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Svg.SvgRawEntity;
import dalratia.vdta.artcoloring.app.Svg.SvgRawPathWrapper;
import pictureserver.PictureServer;

/**
 * A picture file as the stand-in server packs it, read back the app's way: parseSvgFromJsonFile with the app's
 * key, then convertSvgEntity.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureFileTest {

    @Test
    public void packedPictureReadsBackWithItsRegionsAndColours() throws Exception {
        String key = RuntimeEnvironment.getApplication().getString(R.string.SECRET_KEY_STRING);
        // The server packs with the same key the reader is given below, so both sides agree on how
        // the picture is encoded.
        PictureServer server = PictureServer.start(0, key);
        // The try/finally stops the server even when an assertion fails part way.
        try {
            SvgRawEntity picture;
            try (InputStream in = new URL(server.url() + "01_01").openStream()) {
                picture = VAVAPokeColoringParserUtils.convertSvgEntity(
                        VAVAPokeColoringXmlParserUtils.parseSvgFromJsonFile(in, key));
            }
            List<SvgRawPathWrapper> blocks = picture.getSvgBlockPathWrapperList();
            assertEquals(7, blocks.size());
            SvgRawPathWrapper wall = blocks.get(0);
            assertEquals(0xFFF44336, wall.getFillColor());
            // A stroke colour of -1 with isFilled false marks an open, colourable block; the
            // outline at index 6 has stroke colour 1 and starts filled.
            assertEquals(-1, wall.getStrokeColor());
            assertFalse(wall.isFilled());
            // Centre and text size are joined into one string, so a single failure shows all three
            // values together.
            assertEquals("352.0 800.0 56.0", wall.getCenterX() + " " + wall.getCenterY() + " " + wall.getTextSize());
            // the wall has its windows and door cut out
            Region region = new Region();
            // The 1024 by 1024 clip bounds the region; one probe lands on the wall surface and two
            // land inside its holes.
            region.setPath(wall.getPath(), new Region(0, 0, 1024, 1024));
            assertTrue(region.contains(300, 800));
            assertFalse(region.contains(368, 624));
            assertFalse(region.contains(512, 800));
            assertEquals(0xFF2196F3, blocks.get(3).getFillColor());
            SvgRawPathWrapper outline = blocks.get(6);
            assertEquals(1, outline.getStrokeColor());
            assertTrue(outline.isFilled());

            // another key reads no picture
            try (InputStream in = new URL(server.url() + "01_01").openStream()) {
                // Reading the same bytes with a key other than the packing one gives null rather
                // than a picture or an exception.
                assertNull(VAVAPokeColoringXmlParserUtils.parseSvgFromJsonFile(in, "FEDCBA9876543210"));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void svgLineGroupKeepsEveryPathWhateverSetsItsStroke() {
        SvgRawEntity svg = new SvgRawEntity();
        // parseSvg fills the given entity in place and sorts each path into the line or block
        // list.
        VAVAPokeColoringXmlParserUtils.parseSvg(svg, new ByteArrayInputStream(("<svg viewBox=\"0 0 10 10\"><g id=\"line\">"
                + "<path d=\"M0 0H5\" style=\"fill:none;stroke:#000000;\"/><path d=\"M0 5H5\" stroke=\"#000000\"/></g></svg>").getBytes()));
        assertEquals(2, svg.getSvgLinePathWrapperList().size());
        assertEquals(0, svg.getSvgBlockPathWrapperList().size());
    }
}
