package dalratia.vdta.artcoloring.app.Svg;

import java.util.LinkedHashMap;

/**
 * Saved count of filled blocks per colour of one picture, stored with Gson.
 */
public class SvgFillProgressData {

    private String fileName;
    private LinkedHashMap<Integer, Integer> fillProgressDataList;

    public SvgFillProgressData(String fileName, LinkedHashMap<Integer, Integer> fillProgressDataList) {
        this.fileName = fileName;
        this.fillProgressDataList = fillProgressDataList;
    }

    public String getFileName() {
        return fileName;
    }

    public LinkedHashMap<Integer, Integer> getFillProgerssDataList() {
        return fillProgressDataList;
    }
}
