package dalratia.vdta.artcoloring.app.Svg;

import java.util.List;

/**
 * Saved painting of one picture: the indexes of its filled blocks in the order they were filled,
 * stored with Gson.
 */
public class SvgStoreData {

    private String fileName;
    private List<Integer> paintingOrderList;

    public SvgStoreData(String fileName, List<Integer> paintingOrderList) {
        this.fileName = fileName;
        this.paintingOrderList = paintingOrderList;
    }

    public String getFileName() {
        return fileName;
    }

    public List<Integer> getPaintingOrderList() {
        return paintingOrderList;
    }
}
