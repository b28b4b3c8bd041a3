/*
 * Turns SVG-style path strings into drawable shapes, classifies colors by brightness, and converts
 * parsed SVG entities into raw path wrappers for coloring. doPath reads a path string straight
 * into an Android Path, and draws arc commands through drawArc and angle. parsePath reads the same
 * command grammar into a PathDefinition, stopping at the first malformed value. convertSvgEntity
 * marks each converted path with a stroke color of 1 or -1, and getTotalByColor later counts the
 * -1 paths with a given fill. The arc helpers share one static RectF and two static Matrix objects
 * that are reused on every call.
 */
package dalratia.vdta.artcoloring.app.Utils;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringSvgEntity;
import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringSvgPathWrapper;
import dalratia.vdta.artcoloring.app.SVGAndroidHelper.ParserHelper;
import dalratia.vdta.artcoloring.app.SVGAndroidHelper.SVGParser;
import dalratia.vdta.artcoloring.app.Svg.SvgRawEntity;
import dalratia.vdta.artcoloring.app.Svg.SvgRawPathWrapper;

public class VAVAPokeColoringParserUtils {

    /**
     * Returns the second underscore-separated token, so "a_b_c" gives "b"; a name without an
     * underscore makes index 1 out of range and throws.
     */
    public static String getImageName(String strName) {
        return strName.split("_")[1];
    }

    /**
     * Keeps the current point (lastX, lastY), the last curve control point (lastX1, lastY1) and
     * the subpath start, and updates them after every command so relative, smooth and close
     * commands can be resolved.
     */
    public static Path doPath(String str) {
        final int n = str.length();
        final ParserHelper ph = new ParserHelper(str, 0);
        ph.skipWhitespace();
        final Path p = new Path();
        float lastX = 0;
        float lastY = 0;
        float lastX1 = 0;
        float lastY1 = 0;
        float subPathStartX = 0;
        float subPathStartY = 0;

        char pathCommand = '\0';
        // Each pass reads at most one command letter, consumes that command's numbers, then skips
        // whitespace.
        while (ph.pos < n) {
            char activeCommand;
            char cmd = str.charAt(ph.pos);
            switch (cmd) {
                case '-':
                case '+':
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    // A number where a command letter is expected repeats the previous command
                    // with a new set of coordinates.
                    if (pathCommand == 'm' || pathCommand == 'M') {
                        // coordinates repeated after a moveto are drawn as a lineto
                        activeCommand = (char) (pathCommand + ('l' - 'm'));
                    } else if ("lhvcsqta".indexOf(Character.toLowerCase(pathCommand)) >= 0) {
                        activeCommand = pathCommand;
                    } else {
                        // With no command seen yet, the digit or sign itself is consumed as the
                        // command; it then falls to the default branch, which skips one more
                        // character.
                        ph.advance();
                        pathCommand = cmd;
                        activeCommand = pathCommand;
                    }
                    break;
                default:
                    ph.advance();
                    pathCommand = cmd;
                    activeCommand = pathCommand;
            }
            // Records whether this command set a real control point; if not, the reflection point
            // is collapsed to the current point below.
            boolean wasCurve = false;

            switch (activeCommand) {
                case 'Z':
                case 'z':
                    p.close();

                    // Moving back to the subpath start makes a following relative command measure
                    // from that start, not from wherever close left the pen.
                    p.moveTo(subPathStartX, subPathStartY);
                    lastY1 = subPathStartY;
                    lastY = subPathStartY;
                    lastX = subPathStartX;
                    lastX1 = subPathStartX;
                    break;

                case 'M':
                case 'm': {
                    float x = ph.nextFloat();
                    float y = ph.nextFloat();
                    // The subpath start must be stored as an absolute point even for relative m,
                    // because z returns to it with an absolute moveTo.
                    if (activeCommand == 'm') {
                        subPathStartX = lastX + x;
                        subPathStartY = lastY + y;
                        p.rMoveTo(x, y);
                        x += lastX;
                        y += lastY;
                    } else {
                        subPathStartX = x;
                        subPathStartY = y;
                        p.moveTo(x, y);
                    }
                    lastY = y;
                    lastY1 = y;
                    lastX1 = x;
                    lastX = x;
                    break;
                }
                case 'C':
                case 'c': {
                    wasCurve = true;
                    float c1x = ph.nextFloat();
                    float c1y = ph.nextFloat();
                    lastX1 = ph.nextFloat();
                    lastY1 = ph.nextFloat();
                    float x = ph.nextFloat();
                    float y = ph.nextFloat();
                    if (activeCommand == 'c') {
                        c1x += lastX;
                        lastX1 += lastX;
                        x += lastX;
                        c1y += lastY;
                        lastY1 += lastY;
                        y += lastY;
                    }
                    p.cubicTo(c1x, c1y, lastX1, lastY1, x, y);
                    lastY = y;
                    lastX = x;

                    break;
                }
                // The second number pair becomes the control point that a following S or T
                // mirrors, for both the cubic and the quadratic form.
                case 'Q':
                case 'S':
                case 'q':
                case 's': {
                    wasCurve = true;
                    float c2x = ph.nextFloat();
                    float c2y = ph.nextFloat();
                    float x = ph.nextFloat();
                    float y = ph.nextFloat();
                    // For S the first control point is the previous second control point mirrored
                    // through the current point. For example, current x 10 and previous control x
                    // 6 give 14. Q has a single control point, read here as c2.
                    float c1x = lastX * 2 - lastX1;
                    float c1y = lastY * 2 - lastY1;
                    if (Character.isLowerCase(activeCommand)) {
                        c2x += lastX;
                        x += lastX;
                        c2y += lastY;
                        y += lastY;
                    }
                    if (Character.toLowerCase(activeCommand) == 'q') {
                        p.quadTo(c2x, c2y, x, y);
                    } else {
                        p.cubicTo(c1x, c1y, c2x, c2y, x, y);
                    }
                    lastX1 = c2x;
                    lastY1 = c2y;
                    lastY = y;
                    lastX = x;

                    break;
                }
                case 'A':
                case 'a': {
                    float rx = ph.nextFloat();
                    float ry = ph.nextFloat();
                    float theta = ph.nextFloat();
                    // The two flags pick one of four candidate arcs through the same endpoints;
                    // drawArc combines them to choose the centre side and the sweep direction.
                    int largeArc = ph.nextFlag();
                    int sweepArc = ph.nextFlag();
                    float x = ph.nextFloat();
                    float y = ph.nextFloat();
                    if (activeCommand == 'a') {
                        x += lastX;
                        y += lastY;
                    }
                    // The arc always starts at the current point, so relative endpoints are
                    // converted to absolute before the call.
                    drawArc(p, lastX, lastY, x, y, rx, ry, theta, largeArc, sweepArc);
                    lastX1 = x;
                    lastY = y;
                    lastY1 = y;
                    lastX = x;


                    break;
                }
                case 'H':
                case 'h': {
                    float x = ph.nextFloat();
                    if (activeCommand == 'h') {
                        p.rLineTo(x, 0);
                        lastX += x;
                    } else {
                        p.lineTo(x, lastY);
                        lastX = x;
                    }

                    break;
                }
                case 'V':
                case 'v': {
                    float y = ph.nextFloat();
                    if (activeCommand == 'v') {
                        p.rLineTo(0, y);
                        lastY += y;
                    } else {
                        p.lineTo(lastX, y);
                        lastY = y;
                    }

                    break;
                }
                case 'L':
                case 'l':
                case 'T':
                case 't': {
                    float x = ph.nextFloat();
                    float y = ph.nextFloat();
                    if (activeCommand == 'l') {
                        p.rLineTo(x, y);
                        lastX += x;
                        lastY += y;
                    } else if (activeCommand == 'L') {
                        p.lineTo(x, y);
                        lastY = y;
                        lastY1 = y;
                        lastX1 = x;
                        lastX = x;

                    } else {
                        // T and t: a quadratic curve whose control point mirrors the previous one
                        // through the current point.
                        wasCurve = true;
                        if (activeCommand == 't') {
                            x += lastX;
                            y += lastY;
                        }
                        // Mirrors the stored control point through the current point; for example,
                        // current 10 and previous control 6 give 14. After a non-curve the stored
                        // point equals the current point, so the control point is the current
                        // point itself.
                        lastX1 = lastX * 2 - lastX1;
                        lastY1 = lastY * 2 - lastY1;
                        p.quadTo(lastX1, lastY1, x, y);
                        lastY = y;
                        lastX = x;
                    }
                    break;
                }
                default:
                    ph.advance();
            }

            // After a line, move or arc, a following S or T has no real control point to mirror,
            // so the mirror of the current point is the current point. For example, after L 20,30
            // the next T uses 20,30 as its control point.
            if (!wasCurve) {
                lastY1 = lastY;
                lastX1 = lastX;
            }
            ph.skipWhitespace();
        }

        return p;
    }

    /**
     * Unlike doPath, this rejects input at the first problem and returns whatever was built up to
     * that point, so a truncated string still gives a partial path.
     */
    public static PathDefinition parsePath(String encodedPath) {
        TextScanner scan = new TextScanner(encodedPath);
        PathDefinition path = new PathDefinition();

        if (scan.empty()) {
            return path;
        }

        // Parse the first command

        int firstCh = scan.nextChar();
        // Only a moveto may open a path; anything else yields an empty PathDefinition.
        if (firstCh != 'M' && firstCh != 'm') {
            // Path does not start with "m" or "M": invalid
            return path;
        }

        char cmd = (char) firstCh;
        float startX = 0f;
        float startY = 0f;

        float lastX1 = 0f;
        float lastY1 = 0f;

        float currentX  = 0f;
        float currentY  = 0f;

        while (true) {
            scan.skipWhitespace();
            switch (cmd) {
                case 'M':
                case 'm':
                {
                    float x = scan.nextFloat();
                    // Each checked read is handed the previous value, and only the final y is
                    // tested for NaN, so a failure in the earlier read is expected to carry into
                    // it.
                    float y = scan.checkedNextFloat(x);
                    if (Float.isNaN(y)) return path;

                    // A relative m that opens the path has no prior point, so its coordinates are
                    // taken as absolute.
                    if (cmd == 'm' && !path.isEmpty()) {
                        x += currentX;
                        y += currentY;
                    }
                    currentX = lastX1 = startX = x;
                    currentY = lastY1 = startY = y;

                    path.moveTo(x, y);

                    // Further coordinate pairs after a moveto become line segments in the same
                    // relative or absolute mode.
                    cmd = (cmd == 'm') ? 'l' : 'L';  // second pair is treated lineto
                }
                break;

                case 'L':
                case 'l':
                {
                    float x = scan.nextFloat();
                    float y = scan.checkedNextFloat(x);
                    if (Float.isNaN(y)) return path;
                    if (cmd == 'l') {
                        x += currentX;
                        y += currentY;
                    }

                    currentX = lastX1 = x;
                    currentY = lastY1 = y;

                    path.lineTo(currentX, currentY);
                }
                break;

                // Horizontal and vertical lines

                case 'H':
                case 'h':
                {
                    float x = scan.nextFloat();
                    // Single-value commands test their one number directly for NaN.
                    if (Float.isNaN(x)) return path;
                    if (cmd == 'h') x += currentX;

                    currentX = lastX1 = x;

                    path.lineTo(x, currentY);
                }
                break;

                case 'V':
                case 'v':
                {
                    float y = scan.nextFloat();
                    if (Float.isNaN(y)) return path;
                    if (cmd == 'v') y += currentY;

                    currentY = lastY1 = y;

                    path.lineTo(currentX, currentY);
                }
                break;
                // Close path
                case 'Z':
                case 'z':
                {
                    path.close();

                    // Closing returns the current point to the subpath start, so later relative
                    // commands are measured from there.
                    currentX = lastX1 = startX;
                    currentY = lastY1 = startY;
                }
                break;
                // Cubic Bezier curve
                case 'C':
                case 'c':
                {
                    float x1 = scan.nextFloat();
                    float y1 = scan.checkedNextFloat(x1);
                    lastX1   = scan.checkedNextFloat(y1);
                    lastY1   = scan.checkedNextFloat(lastX1);
                    float x = scan.checkedNextFloat(lastY1);
                    float y = scan.checkedNextFloat(x);
                    if (Float.isNaN(y)) return path;

                    if (cmd == 'c') {
                        x  += currentX;
                        y  += currentY;
                        x1 += currentX;
                        y1 += currentY;
                        lastX1  += currentX;
                        lastY1  += currentY;
                    }
                    currentX = x;
                    currentY = y;

                    path.cubicTo(x1, y1, lastX1, lastY1, currentX, currentY);
                }
                break;
                // Cubic Bezier curve with implicit control point 1
                case 'S':
                case 's':
                {
                    // Mirrors the previous second control point through the current point; after a
                    // non-curve command lastX1 equals currentX, so x1 is just the current point.
                    float x1 = (2 * currentX) - lastX1;
                    float y1 = (2 * currentY) - lastY1;
                    float x2 = scan.nextFloat();
                    float y2 = scan.checkedNextFloat(x2);
                    float x = scan.checkedNextFloat(y2);
                    float y = scan.checkedNextFloat(x);
                    if (Float.isNaN(y)) return path;

                    if (cmd == 's') {
                        x  += currentX;
                        y  += currentY;
                        x2 += currentX;
                        y2 += currentY;
                    }
                    currentX = x;
                    currentY = y;
                    lastX1  = x2;
                    lastY1  = y2;

                    path.cubicTo(x1, y1, lastX1, lastY1, currentX, currentY);
                }
                break;
                // Quadratic Bezier curve
                case 'Q':
                case 'q':
                {
                    lastX1 = scan.nextFloat();
                    lastY1 = scan.checkedNextFloat(lastX1);
                    float x = scan.checkedNextFloat(lastY1);
                    float y = scan.checkedNextFloat(x);
                    if (Float.isNaN(y)) return path;

                    if (cmd == 'q') {
                        x  += currentX;
                        y  += currentY;
                        lastX1 += currentX;
                        lastY1 += currentY;
                    }
                    currentX = x;
                    currentY = y;

                    path.quadTo(lastX1, lastY1, currentX, currentY);
                }
                break;
                // Quadratic Bezier curve with implicit control point
                case 'T':
                case 't':
                {
                    // The reflected control point is stored back into lastX1 and lastY1, so a
                    // chain of T commands keeps mirroring the latest one.
                    lastX1 = (2 * currentX) - lastX1;
                    lastY1 = (2 * currentY) - lastY1;
                    float x = scan.nextFloat();
                    float y = scan.checkedNextFloat(x);
                    if (Float.isNaN(y)) return path;

                    if (cmd == 't') {
                        x += currentX;
                        y += currentY;
                    }
                    currentX = x;
                    currentY = y;

                    path.quadTo(lastX1, lastY1, currentX, currentY);
                }
                break;
                case 'a':
                case 'A':
                {
                    // rx,ry: Radius for the ellipse along x- and y- axis
                    float rx = scan.nextFloat();
                    float ry = scan.checkedNextFloat(rx);

                    // theta:   The rotation of the ellipse in degrees
                    float theta = scan.checkedNextFloat(ry);

                    // flags: Arc length and arc sweep flags. Specify large or small arc (each 0 or 1).
                    Boolean largeArcFlag = scan.checkedNextFlag(theta);
                    Boolean sweepFlag = scan.checkedNextFlag(largeArcFlag);

                    // x,y: The coordinates at the end if the arc (x first)
                    float x = scan.checkedNextFloat(sweepFlag);
                    float y = scan.checkedNextFloat(x);

                    if (Float.isNaN(y)) return path;
                    // Negative radii end parsing; drawArc instead takes the absolute value.
                    if (rx < 0 || ry < 0) return path;

                    if (cmd == 'a') {
                        x += currentX;
                        y += currentY;
                    }

                    path.arcTo(rx, ry, theta, largeArcFlag, sweepFlag, x, y);

                    currentX = lastX1 = x;
                    currentY = lastY1 = y;
                }
                break;
                // An unknown command letter ends parsing with the path built so far.
                default:
                    return path;
            }

            // Set the implicit command for the next set of coordinates
            scan.skipCommaWhitespace();
            if (scan.empty()) return path;
            if (scan.hasLetter()) {
                cmd = (char) scan.nextChar();
            }
        }
    }
    /**
     * These objects are reused on every drawArc call; their contents only hold meaning during a
     * single call.
     */
    private static final RectF arcRectf = new RectF();
    private static final Matrix arcMatrix = new Matrix();
    private static final Matrix arcMatrix2 = new Matrix();
    /**
     * Finds the ellipse centre and the start and sweep angles from the two endpoints, then draws
     * the arc with Path.arcTo.
     */
    static void drawArc(Path p, float lastX, float lastY, float x, float y, float rx, float ry, float theta, int largeArc, int sweepArc){
        if(rx != 0 && ry != 0 ) {
            // Identical endpoints leave the arc undefined, so nothing is drawn.
            if(x == lastX && y == lastY) {
                return;
            }
            rx = Math.abs(rx);
            ry = Math.abs(ry);

            double thetaRadians = theta * (float) Math.PI / 180.0F;
            float st = (float)Math.sin(thetaRadians);
            float ct = (float)Math.cos(thetaRadians);
            // Rotates half the chord between the endpoints into the ellipse's unrotated frame; the
            // centre is then found in that frame.
            float xc = (lastX - x) / 2.0F;
            float yc = (lastY - y) / 2.0F;
            float x1t = ct * xc + st * yc;
            float y1t = -st * xc + ct * yc;
            float x1ts = x1t * x1t;
            float y1ts = y1t * y1t;
            float rxs = rx * rx;
            float rys = ry * ry;
            // A lambda above 1 means the radii are too small for an ellipse to reach both
            // endpoints, so both are scaled up by its square root.
            float lambda = x1ts / rxs + y1ts / rys;
            // Inflating lambda by 0.1% also scales radii that are only just big enough, which
            // keeps the square-root argument below positive and avoids a NaN from rounding.
            lambda *= 1.001F;
            if (lambda > 1.0F) {
                lambda = (float)Math.sqrt(lambda);
                rx *= lambda;
                ry *= lambda;
                rxs = rx * rx;
                rys = ry * ry;
            }

            float x1ts_ = rxs * y1ts;
            float y1ts_ = rys * x1ts;
            // This is the distance factor from the chord midpoint to the centre; it is zero when
            // the scaled radii only just span the chord.
            float left =(float)Math.sqrt((rxs * rys - x1ts_ - y1ts_) / (x1ts_ + y1ts_));
            // Of the two possible centres, equal flags choose the one on the opposite side.
            if(largeArc == sweepArc) {
                left = -left;
            }

            float cxt = left * rx * y1t / ry;
            float cyt = -left * ry * x1t / rx;
            // Rotates the centre back and shifts it by the chord midpoint to get absolute
            // coordinates.
            float cx = ct * cxt - st * cyt + (lastX + x) / 2.0F;
            float cy = st * cxt + ct * cyt + (lastY + y) / 2.0F;
            float angle1 = angle(1.0F, 0.0F, (x1t - cxt) / rx, (y1t - cyt) / ry);
            float delta = angle((x1t - cxt) / rx, (y1t - cyt) / ry, (-x1t - cxt) / rx, (-y1t - cyt) / ry);
            // Forces the sweep to match the flag: with sweepArc 0 a sweep of 90 becomes -270, and
            // with sweepArc 1 a sweep of -90 becomes 270.
            if(sweepArc == 0 && delta > 0.0F) {
                delta -= 360.0F;
            } else if(sweepArc != 0 && delta < 0.0F) {
                delta += 360.0F;
            }

            // With no effective rotation the ellipse is axis-aligned, so the bounding rectangle
            // can be placed directly around the centre.
            if(theta % 360.0F == 0.0F) {
                arcRectf.set(cx - rx, cy - ry, cx + rx, cy + ry);
                p.arcTo(arcRectf, angle1, delta);
            } else {
                // For a rotated ellipse, the whole path is moved into the ellipse's frame, an
                // origin-centred arc is added, and everything is moved back with the forward
                // matrix.
                arcRectf.set(-rx, -ry, rx, ry);
                arcMatrix.reset();
                arcMatrix.postRotate(theta);
                arcMatrix.postTranslate(cx, cy);
                arcMatrix.invert(arcMatrix2);
                p.transform(arcMatrix2);
                p.arcTo(arcRectf, angle1, delta);
                p.transform(arcMatrix);
            }
        } else {
            // A zero radius draws a straight line to the endpoint.
            p.lineTo(x, y);
        }

    }
    /**
     * Subtracts the two vectors' atan2 angles in degrees; Java's % keeps the dividend's sign, so
     * the result lies strictly between -360 and 360.
     */
    private static float angle(float v1x, float v1y, float v2x, float v2y) {
        return (float) Math.toDegrees(Math.atan2(v1x, v1y) - Math.atan2(v2x, v2y)) % 360;
    }
    /**
     * Counts paths that convertSvgEntity marked with stroke color -1, meaning fillable areas
     * rather than outlines, whose fill matches the given color exactly.
     */
    public static int getTotalByColor(SvgRawEntity mSvgRawEntity, int color) {
        int total = 0;
        for (SvgRawPathWrapper svgPathWrapper : mSvgRawEntity.getSvgBlockPathWrapperList()) {
            if (svgPathWrapper.getStrokeColor() == -1 && svgPathWrapper.getFillColor() == color) {
                total += 1;
            }
        }
        return total;
    }

    public static boolean checkColorNearWhite(int mColor) {
        // Store color information
        int red = Color.red(mColor);
        int blue = Color.blue(mColor);
        int green = Color.green(mColor);

        // Weighted luminance that ignores alpha; white (255,255,255) gives 255 and grey
        // (240,240,240) gives 240, so both count as near white.
        double lum = 0.2126 * red + 0.7152 * green + 0.0722 * blue;

        return lum >= 240;

    }

    public static boolean checkColorNearBlack(int mColor) {
        // Store color information
        int red = Color.red(mColor);
        int blue = Color.blue(mColor);
        int green = Color.green(mColor);

        double lum = 0.2126 * red + 0.7152 * green + 0.0722 * blue;

        // Grey (49,49,49) gives 49 and is near black; (50,50,50) gives 50 and is not.
        return lum < 50;

    }
    /**
     * A null entity gives an entity whose two lists are both empty.
     */
    public static SvgRawEntity convertSvgEntity(VAVAPokeColoringSvgEntity mSvgEntity){
        SvgRawEntity mSvgRawEntity = new SvgRawEntity();
        List<SvgRawPathWrapper> listSvgRaw = new ArrayList<>();
        List<SvgRawPathWrapper> listSvgRawBorder = new ArrayList<>();

        if(mSvgEntity != null ){
            for(VAVAPokeColoringSvgPathWrapper svgPathWrapper : mSvgEntity.getSvgBlockPathWrapperList()){
                SvgRawPathWrapper svgRawPathWrapper = new SvgRawPathWrapper();
                // A non-empty path id is read as "x_y_size" for the centre and text size; a part
                // that doesn't parse becomes 0, and an id with fewer than three parts throws.
                if(svgPathWrapper.getPathId() != null && !svgPathWrapper.getPathId().isEmpty()){
                    String[] pathNameArr = svgPathWrapper.getPathId().split("_");
                    svgRawPathWrapper.setCenterX(SVGParser.parseFloatValue(pathNameArr[0], 0f));
                    svgRawPathWrapper.setCenterY(SVGParser.parseFloatValue(pathNameArr[1], 0f));
                    svgRawPathWrapper.setTextSize(SVGParser.parseFloatValue(pathNameArr[2], 0f));
                }
                 svgRawPathWrapper.setPath(SVGParser.parsePath(svgPathWrapper.getPath()));
                // The fill string must be a color that Color.parseColor accepts, or the conversion
                // throws.
                svgRawPathWrapper.setFillColor(Color.parseColor(svgPathWrapper.getFillColor()));
                // Stroke paths get stroke color 1 and are flagged as filled; the rest get -1,
                // which getTotalByColor counts.
                if(svgPathWrapper.isStroke()){
                    svgRawPathWrapper.setStrokeColor(1);
                    svgRawPathWrapper.setFilled(true);

                }else{
                    svgRawPathWrapper.setStrokeColor(-1);

                }
                listSvgRaw.add(svgRawPathWrapper);

            }
        }
        mSvgRawEntity.setSvgBlockPathWrapperList(listSvgRaw);
        // The line list is always set to an empty list here.
        mSvgRawEntity.setSvgLinePathWrapperList(listSvgRawBorder);
        return mSvgRawEntity;

    }
}
