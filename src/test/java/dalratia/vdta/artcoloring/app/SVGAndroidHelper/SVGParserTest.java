package dalratia.vdta.artcoloring.app.SVGAndroidHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDrawingUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringParserUtils;

/**
 * SVG path data through SVGParser.parsePath and VAVAPokeColoringParserUtils.doPath, each command kind in its absolute
 * and relative form: the two forms must give the same shape, checked by the path's control-point bounds, points
 * inside/outside and its length.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SVGParserTest {

    @Test
    public void linesAndClose() {
        // After z the current point is the subpath start, so the relative m starts at (30,10).
        // A relative m after an open subpath starts from the current point (20,20), so z returns to (30,10).
        for (String d : new String[]{"M10 10L20 10H20V20Z M30 10H40V20Z", "m10 10l10 0h0v10z m20 0h10v10z",
                "M10,10 20,10 20,20Z M30 10 40 10 40 20Z", "M10 10H20V20m10-10h10v10z"}) {
            for (Path p : parse(d)) {
                assertBounds(p, 10, 10, 40, 20);
                assertInside(p, 18, 12, 38, 12);
                assertOutside(p, 12, 18, 25, 15, 32, 18);
            }
        }
        // The length of a path is that of all its contours.
        assertEquals(80, VAVAPokeColoringDrawingUtils.measurePath(SVGParser.parsePath("M0 0H10V10H0Z M20 0H30V10H20Z")), 0.01);
    }

    private static Path[] parse(String d) {
        return new Path[]{SVGParser.parsePath(d), VAVAPokeColoringParserUtils.doPath(d)};
    }

    @Test
    public void cubicAndSmoothCubic() {
        // S mirrors the previous second control point (100,-40) through (100,0) to (100,40).
        for (String d : new String[]{"M0 0C0 -40 100 -40 100 0S0 40 0 0", "m0 0c0-40 100-40 100 0s-100 40-100 0"}) {
            for (Path p : parse(d)) {
                assertBounds(p, 0, -40, 100, 40);
                assertInside(p, 50, -25, 50, 25, 95, 10);
                assertOutside(p, 50, -35, 50, 35);
            }
        }
    }

    @Test
    public void quadraticAndSmoothQuadratic() {
        // T mirrors the control point (50,-50) through (100,0) to (150,50). Q is a quadratic: at x 40 it reaches y -24.
        for (String d : new String[]{"M0 0Q50 -50 100 0T200 0Z", "m0 0q50-50 100 0t100 0z"}) {
            for (Path p : parse(d)) {
                assertBounds(p, 0, -50, 200, 50);
                assertInside(p, 50, -20, 150, 20, 40, -23);
                assertOutside(p, 50, 20, 150, -20);
            }
        }
    }

    @Test
    public void arcs() {
        // sweep 1 runs clockwise on the screen: from (0,0) to (100,0) over the top.
        for (String d : new String[]{"M0 0A50 50 0 0 1 100 0Z", "m0 0a50 50 0 0 1 100 0z"}) {
            Path p = SVGParser.parsePath(d);
            assertInside(p, 50, -45);
            assertOutside(p, 50, 5, 50, -55);
        }
        assertInside(SVGParser.parsePath("M0 0A50 50 0 0 0 100 0Z"), 50, 45);
        // large-arc flag: three quarters of the circle instead of one
        assertEquals(Math.PI * 25, new PathMeasure(SVGParser.parsePath("M0 0A50 50 0 0 1 50 50"), false).getLength(), 1);
        assertEquals(Math.PI * 75, new PathMeasure(SVGParser.parsePath("M0 0a50 50 0 1 1 50 50"), false).getLength(), 1);
        // rotation: an ellipse 100x50 turned 90 degrees spans (0,0)-(0,200) and bulges 50 to the right
        Path rotated = SVGParser.parsePath("M0 0A100 50 90 0 1 0 200Z");
        assertInside(rotated, 45, 100);
        assertOutside(rotated, 55, 100, -5, 100);
        // flags written without separators
        assertEquals(Math.PI * 75, new PathMeasure(SVGParser.parsePath("M0,0a50,50,0,1150,50"), false).getLength(), 1);
    }

    private static void assertBounds(Path p, float left, float top, float right, float bottom) {
        RectF bounds = new RectF();
        p.computeBounds(bounds, true);
        assertEquals(new RectF(left, top, right, bottom).toString(), bounds.toString());
    }

    private static Region region(Path p) {
        Region region = new Region();
        region.setPath(p, new Region(-1000, -1000, 1000, 1000));
        return region;
    }

    private static void assertInside(Path p, int... xy) {
        Region region = region(p);
        for (int i = 0; i < xy.length; i += 2) {
            assertTrue(xy[i] + "," + xy[i + 1], region.contains(xy[i], xy[i + 1]));
        }
    }

    private static void assertOutside(Path p, int... xy) {
        Region region = region(p);
        for (int i = 0; i < xy.length; i += 2) {
            assertFalse(xy[i] + "," + xy[i + 1], region.contains(xy[i], xy[i + 1]));
        }
    }
}
