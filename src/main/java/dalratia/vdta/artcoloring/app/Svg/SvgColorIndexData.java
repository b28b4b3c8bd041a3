package dalratia.vdta.artcoloring.app.Svg;

import java.util.LinkedHashMap;

/**
 * Saved palette numbering of one picture: colour to its number in the palette, stored with Gson.
 */
public class SvgColorIndexData {

    private String fileName;
    private LinkedHashMap<Integer, Integer> colorIndexDataList;

    public SvgColorIndexData(String fileName, LinkedHashMap<Integer, Integer> colorIndexDataList) {
        this.fileName = fileName;
        this.colorIndexDataList = colorIndexDataList;
    }

    public String getFileName() {
        return fileName;
    }

    public LinkedHashMap<Integer, Integer> getColorIndexDataList() {
        return colorIndexDataList;
    }
}
