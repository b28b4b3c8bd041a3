package dalratia.vdta.artcoloring.app.Utils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import dalratia.vdta.artcoloring.app.Svg.SvgColorIndexData;
import dalratia.vdta.artcoloring.app.Svg.SvgFillColorTotalData;
import dalratia.vdta.artcoloring.app.Svg.SvgFillProgressData;
import dalratia.vdta.artcoloring.app.Svg.SvgStoreData;

/**
 * The saved progress of all pictures while the app runs, one list per kind of record, with the
 * Gson types the lists are written and read with. The lists start empty until saved data is read.
 */
public class SvgDataStorage {

    public static SvgStoreData svgStoreData;
    public static List<SvgStoreData> svgStoreDataList = new ArrayList<>();
    public static Type svgStoreDataListType = new TypeToken<List<SvgStoreData>>() {
    }.getType();

    public static SvgFillProgressData svgFillProgressData;
    public static List<SvgFillProgressData> svgFillProgressDataList = new ArrayList<>();
    public static Type svgFillProgressDataListType = new TypeToken<List<SvgFillProgressData>>() {
    }.getType();

    public static SvgFillColorTotalData svgFillColorTotalData;
    public static List<SvgFillColorTotalData> svgFillColorTotalDataList = new ArrayList<>();
    public static Type svgFillColorTotalDataListType = new TypeToken<List<SvgFillColorTotalData>>() {
    }.getType();

    public static SvgColorIndexData svgColorIndexData;
    public static List<SvgColorIndexData> svgColorIndexDataList = new ArrayList<>();
    public static Type svgColorIndexDataListType = new TypeToken<List<SvgColorIndexData>>() {
    }.getType();
}
