package dalratia.vdta.artcoloring.app.Utils;

import android.graphics.Path;

/**
 * The android Path that VAVAPokeColoringParserUtils.parsePath builds. It keeps the current point
 * and the start of the current subpath, which the endpoint form of an SVG arc needs.
 */
public class PathDefinition extends Path {

    private float currentX;
    private float currentY;
    private float startX;
    private float startY;

    public PathDefinition() {
        super();
    }

    @Override
    public void moveTo(float x, float y) {
        super.moveTo(x, y);
        currentX = startX = x;
        currentY = startY = y;
    }

    @Override
    public void lineTo(float x, float y) {
        super.lineTo(x, y);
        currentX = x;
        currentY = y;
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        super.quadTo(x1, y1, x2, y2);
        currentX = x2;
        currentY = y2;
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        super.cubicTo(x1, y1, x2, y2, x3, y3);
        currentX = x3;
        currentY = y3;
    }

    @Override
    public void close() {
        super.close();
        currentX = startX;
        currentY = startY;
    }

    /**
     * SVG elliptical arc from the current point to (x, y).
     */
    public void arcTo(float rx, float ry, float theta, boolean largeArc, boolean sweep, float x, float y) {
        VAVAPokeColoringParserUtils.drawArc(this, currentX, currentY, x, y, rx, ry, theta,
                largeArc ? 1 : 0, sweep ? 1 : 0);
        currentX = x;
        currentY = y;
    }
}
