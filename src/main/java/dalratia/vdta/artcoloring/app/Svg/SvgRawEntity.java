package dalratia.vdta.artcoloring.app.Svg;

import java.util.List;

/**
 * A parsed picture: its block paths, its line paths and its size. Pictures read from the JSON file
 * format carry no size of their own and are drawn in a square of DEFAULT_SIZE units; an SVG file
 * sets its size from its viewBox or width/height.
 */
public class SvgRawEntity {

    public static final int DEFAULT_SIZE = 1024;

    private List<SvgRawPathWrapper> svgBlockPathWrapperList;
    private List<SvgRawPathWrapper> svgLinePathWrapperList;
    private int startX;
    private int startY;
    private int width = DEFAULT_SIZE;
    private int height = DEFAULT_SIZE;

    public SvgRawEntity() {
    }

    public List<SvgRawPathWrapper> getSvgBlockPathWrapperList() {
        return svgBlockPathWrapperList;
    }

    public void setSvgBlockPathWrapperList(List<SvgRawPathWrapper> svgBlockPathWrapperList) {
        this.svgBlockPathWrapperList = svgBlockPathWrapperList;
    }

    public List<SvgRawPathWrapper> getSvgLinePathWrapperList() {
        return svgLinePathWrapperList;
    }

    public void setSvgLinePathWrapperList(List<SvgRawPathWrapper> svgLinePathWrapperList) {
        this.svgLinePathWrapperList = svgLinePathWrapperList;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
