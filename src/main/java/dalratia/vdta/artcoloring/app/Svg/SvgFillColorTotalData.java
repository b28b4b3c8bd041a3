/*
 * Holds, for one picture named by fileName, how many blocks each colour has, in a form Gson writes
 * and reads.
 */
package dalratia.vdta.artcoloring.app.Svg;

import java.util.LinkedHashMap;

/**
 * Saved block count per colour of one picture, stored with Gson.
 */
public class SvgFillColorTotalData {

    private String fileName;
    /**
     * The key is a colour and the value is its block count; LinkedHashMap keeps the order in which
     * entries were put.
     */
    private LinkedHashMap<Integer, Integer> fillColorTotalDataList;

    public SvgFillColorTotalData(String fileName, LinkedHashMap<Integer, Integer> fillColorTotalDataList) {
        this.fileName = fileName;
        this.fillColorTotalDataList = fillColorTotalDataList;
    }

    public String getFileName() {
        return fileName;
    }

    public LinkedHashMap<Integer, Integer> getFillColorTotalDataList() {
        return fillColorTotalDataList;
    }
}
