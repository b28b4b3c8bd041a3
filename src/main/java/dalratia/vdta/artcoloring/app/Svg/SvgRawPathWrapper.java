package dalratia.vdta.artcoloring.app.Svg;

import android.graphics.Path;

/**
 * One path of a picture, ready to draw. strokeColor 1 marks an outline path, -1 a block the player
 * colours; fillColor is the block's colour and filled tells whether the player has filled it.
 */
public class SvgRawPathWrapper {

    private Path path;
    private int fillColor;
    private boolean filled;
    private int strokeColor;
    private float centerX;
    private float centerY;
    private float textSize;

    public SvgRawPathWrapper() {
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
