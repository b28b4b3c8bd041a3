/*
 * Runs one color-by-number picture: it resolves the picture named by the launching intent, parses
 * it on a background task, and hands the result to TouchImageView for painting and to ImagePreview
 * for replaying a finished picture. Per-picture painting order, fill progress, per-color path
 * totals and color indices live in static lists of SvgDataStorage. initResource restores them from
 * shared preferences, and the four save methods write them back as JSON when the screen pauses,
 * completes or resets. Database rows matching the image path carry the complete, painting, local
 * and unlock flags. A circle palette, a hexagon pager and a shade strip offer colors, a circle
 * menu switches between them, and share and download render the current drawing into a bitmap.
 */
package dalratia.vdta.artcoloring.app.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import com.pellerix.hexagonrecyclerview.view.HexagonRecyclerView;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jetradarmobile.snowfall.SnowfallView;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import dalratia.example.x.circlelayout.CircleLayout;
import com.ramotion.circlemenu.CircleMenuView;
import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringColorPaletteAdapter;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringColorsAdapter;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringMyCircleLayoutAdapter;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringViewPagerAdapter;
import dalratia.vdta.artcoloring.app.Ads.AdsController;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringSvgEntity;
import dalratia.vdta.artcoloring.app.Providers.ColorNumberStoreProvider;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringHomeWatcher;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringMusicService;
import dalratia.vdta.artcoloring.app.Svg.SvgColorIndexData;
import dalratia.vdta.artcoloring.app.Svg.SvgFillColorTotalData;
import dalratia.vdta.artcoloring.app.Svg.SvgFillProgressData;
import dalratia.vdta.artcoloring.app.Svg.SvgRawEntity;
import dalratia.vdta.artcoloring.app.Svg.SvgRawPathWrapper;
import dalratia.vdta.artcoloring.app.Svg.SvgStoreData;
import dalratia.vdta.artcoloring.app.Tools.BasicImageDownloader;
import dalratia.vdta.artcoloring.app.Transformation.ZoomOutTransformation;
import dalratia.vdta.artcoloring.app.Utils.SvgDataStorage;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDLog;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDrawingUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringParserUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringSoundHandler;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringUtilitys;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringXmlParserUtils;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;
import com.jpardogo.android.googleprogressbar.library.ChromeFloatingCirclesDrawable;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import dalratia.vdta.artcoloring.app.View.ImagePreview;
import dalratia.vdta.artcoloring.app.View.TouchImageView;

public class VAVAPokeColoringColoringPlayGameActivity extends AppCompatActivity implements ColorNumberStoreProvider, VAVAPokeColoringColorsAdapter.ViewHolderClicks, View.OnClickListener {
    /**
     * Distinct fill colors gathered in onPostExecute from the parsed paths; being a set, each
     * color appears once, and its iteration order sets the first index counter values before they
     * are sorted.
     */
    HashSet<Integer> colorsList = new HashSet<>();
    int[] presets;
    VAVAPokeColoringColorPaletteAdapter adapter;
    LinearLayout shadesLayout;
    TextView transparencyPercText;
    SeekBar transparencySeekBar;
    /**
     * In the shade strip's click handler, a panel whose alpha is at or below this value gets its
     * check mark tinted black.
     */
    public static final int ALPHA_THRESHOLD = 165;
    /**
     * Current color; it is copied into touchImageView.selectedColor in loadViews, setSelectedColor
     * and the preset adapter callback, but not by the shade strip click.
     */
    int selectedColor;
    /**
     * Created lazily by onPause or startPreviewAction and then reused as the drawing surface by
     * later exports, share and download.
     */
    private Bitmap exportBitmap = null;
    private HexagonRecyclerView recyclerView;
    GridView gridView;
    private KonfettiView konfettiView;
    SnowfallView snowFallEffect;
    private RelativeLayout imagePreviewRL;
    private FloatingActionButton restartImagePreview;
    /**
     * Zoom limits applied to touchImageView in onCreate; the starting zoom of 0.9 lies between
     * 0.85 and 4.
     */
    private static final float MAX_SCALE = 4f;
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;
    private VAVAPokeColoringMusicService musicSvr;
    public VAVAPokeColoringMyCircleLayoutAdapter circleLayoutAdapter;
    public CircleLayout circleLayout;
    /**
     * Read from the IMAGE_PATH intent extra; it is the key for every database query and
     * saved-state record here, and the part before ".svg" names the picture file and the png/jpg
     * exports.
     */
    private String imagePath;
    /**
     * Rows for imagePath loaded in initResource; the download callback and setIsUnlock update
     * them.
     */
    private List<ColorNumberStore> imagesList = new ArrayList<>();
    private Shape.DrawableShape drawableShape;
    SnowfallView snowfallView;
    private GoogleProgressBar progressBar;
    private final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Resource string handed to the JSON parser together with the picture stream.
     */
    private String secretKeyStr;
    private TouchImageView touchImageView;
    private ImagePreview imagePreview;
    /**
     * imagePath cut at ".svg", e.g. "flower.svg" gives "flower"; this name is looked up in assets,
     * in app storage, and appended to the download URL.
     */
    private String svgJsonFile;
    /**
     * Twelve packed color ints forming the preset palette; createPresetsView takes the first as
     * the initial selected color.
     */
    public static final int[] MATERIAL_COLORS = {
            -10288987,
            -3866500,
            -65536,
            -39424,
            -27648,
            -256,
            -7551232,
            -15749888,
            -16735289,
            -16751435,
            -16732941,
            -16772955,
    };
    private VAVAPokeColoringColorsAdapter colorsAdapter;
    /**
     * False while LoadSVGImageWithProgress runs and set true only after a successful
     * onPostExecute; read through isReady().
     */
    private boolean isReady;
    /**
     * True when the picture is complete: it shows the replay instead of the painting view, blocks
     * hints, skips saving in onPause, and makes share and download render from imagePreview.
     */
    private boolean isPreview;
    private VAVAPokeColoringViewPagerAdapter viewPagerAdapter;
    private ViewPager viewPager;
    private ViewPagerIndicator viewPagerIndicator;
    private ImageView ivReset;
    public TextView tvRemainingHintNumber;
    public TextView tvRemainingPathNumber;
    private ProgressBar progressBarItem;
    private ImageView ivHint, ivZoom;
    private MySharedPreferences sharedPreferences;
    private Gson gson;
    boolean showColorShades = true;
    private VAVAPokeColoringHomeWatcher mHomeWatcher;
    /**
     * 1 chooses the square shade-item layout (0 would choose the circle one) and is also passed to
     * the palette adapter.
     */
    int colorShape = 1;
    private Button btnBack, btnNext;
    /**
     * Cached parse result; the loader parses only while it is null, so processResetLevel sets it
     * to null to force a fresh parse.
     */
    private SvgRawEntity mSvgRawEntity;
    private VAVAPokeColoringSvgEntity mSvgEntity;
    private LinearLayout layoutFooter;
    private LinearLayout llHint, llZoom;
    private VAVAPokeColoringDrawingUtils.ColorMode selectColorMode;
    private ColorNumberStoreDao storeDao;

    /**
     * Supplies the DAO through ColorNumberStoreProvider; it is set in onCreate before loadViews
     * runs.
     */
    @Override
    public ColorNumberStoreDao getStoreDao() {
        return storeDao;
    }

    private ImageView ivNext;
    private ImageView ivBack;

    private BitmapDrawable backgroundBitmapDrawable, colorBitmapDrawable, textBitmapDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPreferences = MySharedPreferences.getInstance(this);
        // The DAO and music service come from the application object, so onPause, initResource and
        // the download callback all share the same session.
        storeDao = ((VAVAPokeColoringMyApplication) getApplication()).getDaoSession().getColorNumberStoreDao();
        musicSvr = ((VAVAPokeColoringMyApplication) getApplication()).getMusicSrv();
        mHomeWatcher = new VAVAPokeColoringHomeWatcher(this);
        // Both short and long home presses only pause music; nothing here resumes it except
        // onResume.
        mHomeWatcher.setOnHomePressedListener(new VAVAPokeColoringHomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (musicSvr != null)
                    musicSvr.pauseMusic();
            }

            @Override
            public void onHomeLongPressed() {
                if (musicSvr != null)
                    musicSvr.pauseMusic();
            }
        });
        // Must precede initResource, which reads layoutFooter, imagePreviewRL, touchImageView,
        // progressBar and circleLayout found here.
        loadViews();
        initResource();
        touchImageView.setZoom(0.9f);
        touchImageView.setMaxZoom(MAX_SCALE);
        touchImageView.setMinZoom(MIN_SCALE);
        touchImageView.setScaleType(ImageView.ScaleType.CENTER);
        // HIDE_COMPLETE_COLOR defaults to false; the same preference is given to the circle
        // palette adapter.
        touchImageView.setHideCompleteColor(sharedPreferences.getBooleanValue("HIDE_COMPLETE_COLOR", false));
        // The listener is a no-op, so touches reach only TouchImageView's own handling.
        touchImageView.setOnTouchSVGPathListener(new TouchImageView.TouchSVGPathEvent() {
            @Override
            public void handleTouch(MotionEvent motionEvent) {
                // Touches are not handled here
            }
        });
        imagePreview.setScaleType(ImageView.ScaleType.CENTER);
        svgJsonFile = imagePath.split(".svg")[0];
        // A picture already in assets under "svg/" or in app storage is parsed at once; otherwise
        // it is downloaded only when a network is available, and with no network no load is
        // started.
        if (VAVAPokeColoringStreamUtils.checkFileInAssetFolder(getApplicationContext(), "svg/", svgJsonFile) || VAVAPokeColoringStreamUtils.checkFileInStorage(this, svgJsonFile)) {
            new LoadSVGImageWithProgress().execute(svgJsonFile);
        } else {
            if (VAVAPokeColoringStreamUtils.checkNetWorkAvailable(this)) {
                // Download errors and progress are ignored; only a completed download leads to
                // writing the file.
                BasicImageDownloader downloader = new BasicImageDownloader(new BasicImageDownloader.OnImageLoaderListener() {
                    @Override
                    public void onError(BasicImageDownloader.ImageError error) {

                    }

                    @Override
                    public void onProgressChange(int percent) {

                    }

                    @Override
                    public void onComplete(ByteArrayOutputStream result) {
                        // The files-dir "colorbynumber" folder is the same place
                        // LoadSVGImageWithProgress reads stored pictures from.
                        String pathFolder = getApplicationContext().getFilesDir() + "/colorbynumber/";
                        File folder = new File(pathFolder);
                        boolean success = true;
                        if (!folder.exists()) {
                            success = folder.mkdirs();
                        }
                        // If the folder cannot be created the download result is dropped without a
                        // message.
                        if (!success)
                            return;
                        File targetFile = new File(folder, svgJsonFile);
                        BasicImageDownloader.writeToDisk(targetFile, result, new BasicImageDownloader.OnFileSaveListener() {
                            @Override
                            public void onFileSaved() {
                                // Rows are marked local only after the file is confirmed in
                                // storage; onPause skips saving while any row is not local, so
                                // this enables saving for a downloaded picture.
                                if (VAVAPokeColoringStreamUtils.checkFileInStorage(getApplicationContext(), svgJsonFile)) {
                                    for (ColorNumberStore image : imagesList) {
                                        if (!image.getIsLocal()) {
                                            image.setIsLocal(true);
                                            storeDao.update(image);
                                        }
                                    }
                                    // Read SVG
                                    new LoadSVGImageWithProgress().execute(svgJsonFile);
                                }
                            }

                            @Override
                            public void onFileSaveError(BasicImageDownloader.ImageError error) {
                                Toast.makeText(VAVAPokeColoringColoringPlayGameActivity.this, "Error code " + error.getErrorCode() + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
                                error.printStackTrace();
                            }
                        }, false);
                    }
                });
                String url = VAVAPokeColoringStreamUtils.KEY_URL + svgJsonFile;
                // The download URL is KEY_URL followed by the picture name, e.g. KEY_URL +
                // "flower".
                downloader.download(getApplicationContext(), url, true);
            }
        }
        // isUnlock comes from the IS_UNLOCK extra read in initResource; a locked picture shows an
        // interstitial, an unlocked one has its flag stored on every matching row.
        if (!isUnlock) {
            VAVAPokeColoringUtilitys.displayInteristialAds(this, VAVAPokeColoringCategoriesListActivity.adsInteristial);
        } else {
            setIsUnlock();
        }
    }

    private boolean isUnlock = false;
    /**
     * Created in initResource with different mode arguments; the reward controller is also told
     * about onResume and onDestroy.
     */
    private AdsController adsVideoReward, adsInteristial;

    @Override
    protected void onResume() {
        // Clears the stop-drawing flag that the back actions set, so painting resumes when the
        // screen returns.
        super.onResume();
        new AdsController(this, this, 0);
        adsVideoReward.onResume(this);
        touchImageView.isStopDrawCanvas = false;
        touchImageView.showText = true;
        touchImageView.showHighlight = true;
        // TOGGLE_MUSIC defaults to true, so music resumes unless the user turned it off.
        if (sharedPreferences.getBooleanValue("TOGGLE_MUSIC", true)) {
            if (musicSvr != null)
                musicSvr.resumeMusic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Music pauses only when the whole app is no longer visible, not on every pause.
        if (VAVAPokeColoringStreamUtils.isAppInvisible(this, getPackageName())) {
            if (musicSvr != null)
                musicSvr.pauseMusic();
        }
        // Finished pictures are not saved here; startPreviewAction already saved them when they
        // were completed.
        if (!isPreview) {
            List<ColorNumberStore> list = storeDao.queryBuilder().where(ColorNumberStoreDao.Properties.ImagePath.eq(imagePath)).list();
            // Save image
            // Save game status
            for (ColorNumberStore e : list) {
                // If any row is not local the whole method returns before anything is saved, so a
                // picture whose file is not stored yet leaves no state or thumbnail.
                if (!e.getIsLocal())
                    return;
            }
            // Persists painting order, fill progress, per-color totals and color indices for this
            // picture as JSON in shared preferences.
            saveSvgEntity();
            saveFillColorProgress();
            saveFillColorTotal();
            saveColorIndex();

            String exportFileName = imagePath.split(".svg")[0] + ".png";
            // An ARGB_8888 square of TouchImageView.SCREEN_SIZE, made once and reused by later
            // exports.
            if (exportBitmap == null)
                exportBitmap = Bitmap.createBitmap((int) TouchImageView.SCREEN_SIZE, (int) TouchImageView.SCREEN_SIZE, Bitmap.Config.ARGB_8888);
            Canvas colorCanvas = new Canvas(exportBitmap);
            // Filling white first gives the thumbnail a white background where the drawing is
            // transparent.
            colorCanvas.drawColor(Color.WHITE);
            // onPause is called on the view before its drawable is read, the same order share and
            // download use.
            touchImageView.onPause();
            Drawable resultImg = touchImageView.getDrawable();
            resultImg.draw(colorCanvas);

            // The thumbnail is scaled to 512 by 512 and stored in internal storage as
            // "<name>.png".
            VAVAPokeColoringStreamUtils.saveBitmapToInternalStorage(this, Bitmap.createScaledBitmap(exportBitmap, 512, 512, true), exportFileName);
            // Rows are flagged as painting only once; rows already flagged are not updated again.
            for (ColorNumberStore e : list) {
                if (!e.getIsPainting()) {
                    e.setIsPainting(true);
                    storeDao.update(e);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the progress bar that the back actions show while saving.
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);
        if (VAVAPokeColoringStreamUtils.isAppInvisible(this, getPackageName())) {
            if (musicSvr != null)
                musicSvr.pauseMusic();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the reward ad controller made in initResource.
        adsVideoReward.onDestroy(this);
    }

    /**
     * Set true by SaveSVGImageWithProgress.onPostExecute whether or not its save succeeded.
     */
    private boolean saveGameStatusComplete = false;

    @Override
    public void onBackPressed() {
        touchImageView.isStopDrawCanvas = true;
        touchImageView.invalidate();
        Toast.makeText(this, "Saving ...", Toast.LENGTH_SHORT).show();
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_PATH", imagePath);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * All four save methods follow one pattern: build a record for imagePath from a touchImageView
     * map, drop the existing record whose name matches ignoring case, append the new one, then
     * serialize the whole list with its Type from initResource. For example, [A.svg, B.svg] saved
     * for "b.svg" becomes [A.svg, b.svg]. gson and the Type fields must already be set by
     * initResource.
     */
    private void saveColorIndex() {
        SvgDataStorage.svgColorIndexData = new SvgColorIndexData(imagePath, touchImageView.colorIndexList);
        SvgColorIndexData foundObj = null;
        // There is no break, so if several names match, only the last match is removed.
        for (SvgColorIndexData e : SvgDataStorage.svgColorIndexDataList) {
            if (e.getFileName().equalsIgnoreCase(imagePath)) {
                foundObj = e;
            }
        }
        if (foundObj != null) {
            SvgDataStorage.svgColorIndexDataList.remove(foundObj);
        }
        SvgDataStorage.svgColorIndexDataList.add(SvgDataStorage.svgColorIndexData);
        // The list is serialized with its explicit generic Type so Gson keeps the element class;
        // this one stores color indices.
        String prefs_serialized = gson.toJson(SvgDataStorage.svgColorIndexDataList, SvgDataStorage.svgColorIndexDataListType);
        sharedPreferences.putColorIndexData(prefs_serialized);
    }

    /**
     * Same replace-then-append as saveColorIndex, for the per-color path totals written with
     * putFillColorTotalData.
     */
    private void saveFillColorTotal() {
        SvgDataStorage.svgFillColorTotalData = new SvgFillColorTotalData(imagePath, touchImageView.fillColorTotalList);
        SvgFillColorTotalData foundObj = null;
        for (SvgFillColorTotalData e : SvgDataStorage.svgFillColorTotalDataList) {
            if (e.getFileName().equalsIgnoreCase(imagePath)) {
                foundObj = e;
            }
        }
        if (foundObj != null) {
            SvgDataStorage.svgFillColorTotalDataList.remove(foundObj);
        }
        SvgDataStorage.svgFillColorTotalDataList.add(SvgDataStorage.svgFillColorTotalData);
        String prefs_serialized = gson.toJson(SvgDataStorage.svgFillColorTotalDataList, SvgDataStorage.svgFillColorTotalDataListType);
        sharedPreferences.putFillColorTotalData(prefs_serialized);
    }

    /**
     * Same replace-then-append as saveColorIndex, for per-color filled counts written with
     * putFillProgressData.
     */
    private void saveFillColorProgress() {
        SvgDataStorage.svgFillProgressData = new SvgFillProgressData(imagePath, touchImageView.fillColorProgressList);
        SvgFillProgressData foundObj = null;
        for (SvgFillProgressData e : SvgDataStorage.svgFillProgressDataList) {
            if (e.getFileName().equalsIgnoreCase(imagePath)) {
                foundObj = e;
            }
        }
        if (foundObj != null) {
            SvgDataStorage.svgFillProgressDataList.remove(foundObj);
        }
        SvgDataStorage.svgFillProgressDataList.add(SvgDataStorage.svgFillProgressData);
        String prefs_serialized = gson.toJson(SvgDataStorage.svgFillProgressDataList, SvgDataStorage.svgFillProgressDataListType);
        sharedPreferences.putFillProgressData(prefs_serialized);
    }

    /**
     * Same replace-then-append as saveColorIndex, for the painting order that ImagePreview
     * replays, written with putSvgData.
     */
    private void saveSvgEntity() {
        SvgDataStorage.svgStoreData = new SvgStoreData(imagePath, touchImageView.paintingOrderList);
        SvgStoreData foundObj = null;
        for (SvgStoreData e : SvgDataStorage.svgStoreDataList) {
            if (e.getFileName().equalsIgnoreCase(imagePath)) {
                foundObj = e;
            }
        }
        if (foundObj != null) {
            SvgDataStorage.svgStoreDataList.remove(foundObj);
        }
        SvgDataStorage.svgStoreDataList.add(SvgDataStorage.svgStoreData);
        String prefs_serialized = gson.toJson(SvgDataStorage.svgStoreDataList, SvgDataStorage.svgStoreDataListType);
        sharedPreferences.putSvgData(prefs_serialized);
    }

    private LinearLayout downloadBtn;
    private LinearLayout likeBtn;
    private LinearLayout shareBtn;

    private void loadViews() {
        // loadMenuBtn runs first and selects mode 6, so the circle palette is the group shown at
        // start.
        loadMenuBtn();
        snowfallView = findViewById(R.id.snow_fall);
        snowfallView.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.progress_bar_main_activity);
        // Stays visible until onPostExecute hides it, or until onStop.
        progressBar.setVisibility(View.VISIBLE);
        viewPager = findViewById(R.id.myViewPager);
        viewPagerAdapter = new VAVAPokeColoringViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // The pager shows hexagon palette pages and uses the zoom-out transform when paging.
        viewPager.setPageTransformer(true, new ZoomOutTransformation());
        viewPagerIndicator = findViewById(R.id.view_pager_indicator);
        viewPagerIndicator.setupWithViewPager(viewPager);
        btnNext     = findViewById(R.id.btn_next);
        btnBack     = findViewById(R.id.btn_back);
        btnNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        tvRemainingHintNumber   = findViewById(R.id.TV_hint);
        tvRemainingPathNumber   = findViewById(R.id.TV_number_path);
        ivNext                  = findViewById(R.id.IV_next);
        ivBack                  = findViewById(R.id.IV_back);
        ivHint                  = findViewById(R.id.IV_hint);
        ivReset                 = findViewById(R.id.IV_reset);
        ivZoom                  = findViewById(R.id.IV_zoom);
        progressBarItem         = findViewById(R.id.progressCompleteColor);
        ivNext.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivHint.setOnClickListener(this);
        ivReset.setOnClickListener(this);
        llHint                  = findViewById(R.id.LL_Hint);
        llHint.setOnClickListener(this);
        llZoom                  = findViewById(R.id.LL_Zoom);
        llZoom.setOnClickListener(this);
        ivZoom.setOnClickListener(this);
        progressBarItem.setOnClickListener(this);

        // Found here so initResource and the loader can attach the circle palette adapter later.
        circleLayout = findViewById(R.id.circularLayout);
        // Sets selectedColor to the first preset, which the touchImageView assignment below then
        // picks up.
        createPresetsView();
        layoutFooter    = findViewById(R.id.layout_footer);
        likeBtn         = findViewById(R.id.LL_Like);
        downloadBtn     = findViewById(R.id.LL_Download);
        shareBtn        = findViewById(R.id.LL_Share);
        restartImagePreview = findViewById(R.id.play_imagepreview);
        likeBtn.setOnClickListener(this);
        downloadBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        restartImagePreview.setOnClickListener(this);

        // Both the LL_ containers and the inner btn_ views send clicks to onClick, where they map
        // to the same actions.
        findViewById(R.id.btn_like).setOnClickListener(this);
        findViewById(R.id.btn_download).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        touchImageView = findViewById(R.id.touchImageView);
        imagePreviewRL = findViewById(R.id.RL_imagePreview);
        imagePreview = findViewById(R.id.imagePreview);
        touchImageView.selectedColor = selectedColor;
        // PREFS_SHOW_ADS defaults to true; INVISIBLE keeps the ad area's space when hidden.
        if (sharedPreferences.getBooleanValue("PREFS_SHOW_ADS", true)) {
            findViewById(R.id.layout_ads).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_ads).setVisibility(View.INVISIBLE);
        }

        // The hint icon becomes an extra confetti shape used by both confetti effects.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_hint_text);
        drawableShape = new Shape.DrawableShape(drawable, true);
        konfettiView = findViewById(R.id.konfettiView);
    }

    public boolean isReady() {
        return isReady;
    }

    private void initResource() {

        secretKeyStr = getString(R.string.SECRET_KEY_STRING);

        // Write permission is needed when processDownload saves to the public Pictures folder.
        VAVAPokeColoringUtilitys.requestPermission(this, REQUEST_WRITE_EXTERNAL_STORAGE);
        adsVideoReward = new AdsController(this, this, 3);
        adsInteristial = new AdsController(this, this, 1);
        Intent intent = getIntent();
        // IMAGE_PATH must be present, since onCreate and every export split this string.
        imagePath = intent.getStringExtra("IMAGE_PATH");
        isUnlock = intent.getBooleanExtra("IS_UNLOCK", false);
        imagesList = storeDao.queryBuilder().where(ColorNumberStoreDao.Properties.ImagePath.eq(imagePath)).list();
        // Each matching row sets the layout again, so with several rows the last one decides; with
        // none, isPreview stays false and the layout defaults remain.
        for (ColorNumberStore e : imagesList) {
            if (!e.getIsComplete()) {
                isPreview = false;
                findViewById(R.id.circularLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.LL_Hint).setVisibility(View.VISIBLE);
                findViewById(R.id.LL_Zoom).setVisibility(View.VISIBLE);
                layoutFooter.setVisibility(View.GONE);
                touchImageView.setVisibility(View.VISIBLE);
                imagePreviewRL.setVisibility(View.GONE);
            } else {
                isPreview = true;
                findViewById(R.id.circularLayout).setVisibility(View.INVISIBLE);
                findViewById(R.id.LL_Hint).setVisibility(View.INVISIBLE);
                findViewById(R.id.LL_Zoom).setVisibility(View.INVISIBLE);
                layoutFooter.setVisibility(View.VISIBLE);
                touchImageView.setVisibility(View.GONE);
                imagePreviewRL.setVisibility(View.VISIBLE);
            }
        }
        // The progress bar's spinner is replaced; copying the old drawable's bounds keeps the new
        // one in the same area.
        Drawable progressDrawable = new ChromeFloatingCirclesDrawable.Builder(this)
                .colors(VAVAPokeColoringDrawingUtils.getProgressDrawableColors(this))
                .build();

        // Save current bounds
        Rect bounds = progressBar.getIndeterminateDrawable().getBounds();
        progressBar.setIndeterminateDrawable(progressDrawable);
        // Restore bounds
        progressBar.getIndeterminateDrawable().setBounds(bounds);

        // Shows the hint count, or "+" when it is zero or less, e.g. 3 gives "3" and 0 gives "+".
        String hintLabel = sharedPreferences.getHintNumber() > 0 ? sharedPreferences.getHintNumber() + "" : "+";
        tvRemainingHintNumber.setText(hintLabel);
        // gson must exist before any save method runs.
        gson = new Gson();
        // Get SVGStore JSON local
        String svgStore = sharedPreferences.getSvgData();
        // The Type tokens are stored even when nothing is saved yet, so the save methods can
        // serialize on the first run.
        SvgDataStorage.svgStoreDataListType = new TypeToken<List<SvgStoreData>>() {
        }.getType();
        if (svgStore != "") {
            SvgDataStorage.svgStoreDataList = gson.fromJson(svgStore, SvgDataStorage.svgStoreDataListType);
            for (SvgStoreData e : SvgDataStorage.svgStoreDataList) {
                if (e.getFileName().equalsIgnoreCase(imagePath)) {
                    // The first record whose name matches ignoring case wins; the preview gets the
                    // same list object as the painting view.
                    touchImageView.paintingOrderList = e.getPaintingOrderList();
                    imagePreview.paintingOrderList = touchImageView.paintingOrderList;
                    break;
                }
            }
        }

        // Get SVGFillProgress JSON local
        String svgFillProgress = sharedPreferences.getFillProgressData();
        SvgDataStorage.svgFillProgressDataListType = new TypeToken<List<SvgFillProgressData>>() {
        }.getType();
        if (svgFillProgress != "") {
            SvgDataStorage.svgFillProgressDataList = gson.fromJson(svgFillProgress, SvgDataStorage.svgFillProgressDataListType);
            for (SvgFillProgressData e : SvgDataStorage.svgFillProgressDataList) {
                if (e.getFileName().equalsIgnoreCase(imagePath)) {
                    touchImageView.fillColorProgressList = e.getFillProgerssDataList();
                    break;
                }
            }
        }
        // Get SVGFillColorTotal JSON local
        String svgFillColorTotal = sharedPreferences.getFillColorTotalData();
        SvgDataStorage.svgFillColorTotalDataListType = new TypeToken<List<SvgFillColorTotalData>>() {
        }.getType();
        if (svgFillColorTotal != "") {
            SvgDataStorage.svgFillColorTotalDataList = gson.fromJson(svgFillColorTotal, SvgDataStorage.svgFillColorTotalDataListType);
            for (SvgFillColorTotalData e : SvgDataStorage.svgFillColorTotalDataList) {
                if (e.getFileName().equalsIgnoreCase(imagePath)) {
                    touchImageView.fillColorTotalList = e.getFillColorTotalDataList();
                    break;
                }
            }
        }

        // Get SVGColorIndex JSON local
        String svgColorIndex = sharedPreferences.getColorIndexData();
        SvgDataStorage.svgColorIndexDataListType = new TypeToken<List<SvgColorIndexData>>() {
        }.getType();
        if (svgColorIndex != "") {
            SvgDataStorage.svgColorIndexDataList = gson.fromJson(svgColorIndex, SvgDataStorage.svgColorIndexDataListType);
            for (SvgColorIndexData e : SvgDataStorage.svgColorIndexDataList) {
                if (e.getFileName().equalsIgnoreCase(imagePath)) {
                    touchImageView.colorIndexList = e.getColorIndexDataList();
                    break;
                }
            }
        }
        // When totals were restored the circle palette is built here; otherwise onPostExecute
        // builds it after parsing.
        if(touchImageView.fillColorTotalList.size() > 0) {
            circleLayoutAdapter = new VAVAPokeColoringMyCircleLayoutAdapter(this);
            circleLayoutAdapter.setShowHideCompleteColor(sharedPreferences.getBooleanValue("HIDE_COMPLETE_COLOR", false));
            circleLayoutAdapter.setFillColorTotalList(touchImageView.fillColorTotalList);
            circleLayoutAdapter.updateColor(touchImageView.fillColorProgressList);
            circleLayoutAdapter.updateIndex(touchImageView.colorIndexList);
            circleLayout.setAdapter(circleLayoutAdapter);
            circleLayout.setChildrenCount(touchImageView.fillColorTotalList.size());
            circleLayout.setRadius(260);
            circleLayout.setAngleOffset(20f);
        }
    }
    /**
     * Marks the picture finished: it sets the rows complete, shows confetti and the footer, hides
     * painting controls, saves state and a thumbnail, then after one second stops the snow and
     * switches to the replay.
     */
    public void startPreviewAction() {
        isPreview = true;
        snowfallView.setVisibility(View.VISIBLE);
        List<ColorNumberStore> list = storeDao.queryBuilder().where(ColorNumberStoreDao.Properties.ImagePath.eq(imagePath)).list();
        for (ColorNumberStore e : list) {
            if (!e.getIsComplete()) {
                e.setIsComplete(true);
                storeDao.update(e);
            }
        }
        findViewById(R.id.LL_TIV_group).setBackgroundResource(R.drawable.bg_menu_item_romantic_theme_sms_18);
        displayCompleteEffect();
        findViewById(R.id.LL_Hint).setVisibility(View.INVISIBLE);
        findViewById(R.id.LL_Zoom).setVisibility(View.INVISIBLE);
        findViewById(R.id.circularLayout).setVisibility(View.INVISIBLE);
        layoutFooter.setVisibility(View.VISIBLE);
        imagePreview.paintingOrderList = touchImageView.paintingOrderList;

        saveSvgEntity();
        saveFillColorProgress();
        saveFillColorTotal();
        saveColorIndex();
        String exportFileName = imagePath.split(".svg")[0] + ".png";
        // Only used when onPause has not already made the bitmap; then it is ARGB_4444.
        if (exportBitmap == null)
            exportBitmap = Bitmap.createBitmap((int) TouchImageView.SCREEN_SIZE, (int) TouchImageView.SCREEN_SIZE, Bitmap.Config.ARGB_4444);
        Canvas colorCanvas = new Canvas(exportBitmap);
        touchImageView.onPause();
        Drawable resultImg = touchImageView.getDrawable();
        resultImg.draw(colorCanvas);
        VAVAPokeColoringStreamUtils.saveBitmapToInternalStorage(this, Bitmap.createScaledBitmap(exportBitmap, 512, 512, true), exportFileName);
        // Both runnables are posted with the same 1000 ms delay on one Handler, so they run in
        // post order on the thread that created it.
        Handler han = new Handler();
        han.postDelayed(new Runnable() {
            @Override
            public void run() {
                snowfallView.stopFalling();
            }
        }, 1000);
        han.postDelayed(new Runnable() {
            @Override
            public void run() {
                touchImageView.setVisibility(View.INVISIBLE);
                imagePreviewRL.setVisibility(View.VISIBLE);
                imagePreview.clear();
                imagePreview.start();
            }
        }, 1000);
    }

    @Override
    public void onSwatchSelected(View v, int position, int colorPalette) {
        Toast.makeText(this, position + "  " + v.getX() + "  " + v.getY(), Toast.LENGTH_SHORT).show();
        Log.d(TAG, "onSwatchSelected: " + position);
    }

    private VAVAPokeColoringDLog log = new VAVAPokeColoringDLog();
    private final String TAG = this.getClass().getName();

    @Override
    public void onClick(View v) {
        // Every click plays the click sound before the action runs.
        VAVAPokeColoringSoundHandler.getInstance().playSound(this.getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
        int curViewPos = viewPager.getCurrentItem();
        int itemViewPagerCount = viewPagerAdapter.getCount();
        switch (v.getId()) {
            case R.id.btn_next:
                // The pages wrap around without animation: with 3 pages, next from page 2 goes to
                // 0, and back from page 0 goes to 2.
                viewPager.setCurrentItem((curViewPos >= itemViewPagerCount - 1) ? 0 : curViewPos + 1, false);
                break;
            case R.id.btn_back:
                viewPager.setCurrentItem((curViewPos <= 0) ? itemViewPagerCount - 1 : curViewPos - 1, false);
                break;
            // Does the same as onBackPressed here, calling the superclass back handling directly.
            case R.id.IV_back: {
                touchImageView.isStopDrawCanvas = true;
                touchImageView.invalidate();
                Toast.makeText(this, "Saving ...", Toast.LENGTH_SHORT).show();
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                bundle.putString("IMAGE_PATH", imagePath);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                super.onBackPressed();
                break;
            }

            case R.id.IV_reset:
                displayConfirmResetDialog();
                break;

            case R.id.LL_Hint:
            case R.id.IV_hint:
                showHint();
                break;

            case R.id.LL_Zoom:
            case R.id.IV_zoom:
                processZoomToDefault();
                break;

            case R.id.play_imagepreview:
                imagePreview.clear();
                imagePreview.start();
                break;

            // Several view ids map to each of the like, download and share actions.
            case R.id.LL_Like:
            case R.id.BTN_Like:
            case R.id.btn_like:
                displayThankyouDialog();
                break;
            case R.id.LL_Download:
            case R.id.TV_Download:
            case R.id.btn_download:
                processDownload();
                break;
            case R.id.LL_Share:
            case R.id.BTN_Share:
            case R.id.btn_share:
                processShare();
                break;
            default:
                break;
        }
    }

    /**
     * Non-preview draws straight onto exportBitmap (or a new ARGB_4444 SCREEN_SIZE bitmap);
     * preview first scales that bitmap to ImagePreview.SCREEN_SIZE, which gives a separate copy.
     * The PNG goes to the external cache dir and is handed to the share helper.
     */
    private void processShare() {
        FileOutputStream out = null;
        String fileName = imagePath.split(".svg")[0] + ".png";
        File file = new File(getExternalCacheDir(), fileName);
        int sizeBitmap = (int) (isPreview ? ImagePreview.SCREEN_SIZE : TouchImageView.SCREEN_SIZE);
        Bitmap shareBitmap = exportBitmap != null ? exportBitmap : Bitmap.createBitmap((int) TouchImageView.SCREEN_SIZE, (int) TouchImageView.SCREEN_SIZE, Bitmap.Config.ARGB_4444);
        if (isPreview)
            shareBitmap = Bitmap.createScaledBitmap(shareBitmap, sizeBitmap, sizeBitmap, true);
        Canvas colorCanvas = new Canvas(shareBitmap);
        // SRC mode replaces every pixel, alpha included, with opaque white before the picture is
        // drawn on top.
        colorCanvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC);
        if (isPreview) {
            // complete() is called on the preview before its drawable is drawn, just as painting
            // mode calls onPause on touchImageView.
            imagePreview.complete();
            Drawable resultImg = imagePreview.getDrawable();
            resultImg.draw(colorCanvas);
        } else {
            touchImageView.onPause();
            Drawable resultImg = touchImageView.getDrawable();
            resultImg.draw(colorCanvas);
        }
        try {
            out = new FileOutputStream(file);
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // The file is made readable by everyone so the receiving app can open it from the
            // cache dir.
            file.setReadable(true, false);
            VAVAPokeColoringStreamUtils.processShare(this, file, "Share image using");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Cannot perform image sharing action!", Toast.LENGTH_SHORT).show();
        } finally {
            // The stream is closed whether the share succeeded or failed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offers more hints; it cannot be cancelled by back, and OK does nothing besides dismissing
     * unless a network is available.
     */
    protected void displayAddHintDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.show_hint_dialog_layout, null);

        final Dialog alertDialog = new Dialog(this);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(alertLayout);
        alertDialog.setCancelable(false);
        Button btnClose = alertLayout.findViewById(R.id.btn_close);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(VAVAPokeColoringColoringPlayGameActivity.this.getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                alertDialog.dismiss();
            }
        });
        Button btnOk = alertLayout.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(VAVAPokeColoringColoringPlayGameActivity.this.getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                if (VAVAPokeColoringStreamUtils.checkNetWorkAvailable(getApplicationContext())) {
                    // If no rewarded video can be shown, an interstitial is shown instead and the
                    // hint count is set to 1; when a video is shown, this code grants nothing
                    // itself.
                    if (!adsVideoReward.showRewardedVideoAds(VAVAPokeColoringColoringPlayGameActivity.this)) {
                        adsInteristial.showInterstitial(VAVAPokeColoringColoringPlayGameActivity.this);
                        sharedPreferences.setHintNumber(1);
                        refreshHintNum();
                    }
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Same label rule as initResource: the count, or "+" at zero.
     */
    public void refreshHintNum() {
        int hintNumber = sharedPreferences.getHintNumber();
        String hintLabel = hintNumber > 0 ? hintNumber + "" : "+";
        tvRemainingHintNumber.setText(hintLabel);
    }

    /**
     * Uses imagesList from initResource, so it only affects rows loaded there; every one is marked
     * unlocked and updated.
     */
    public void setIsUnlock(){
        for (ColorNumberStore e : imagesList) {
            e.setIsUnlock(true);
            storeDao.update(e);
        }
    }

    /**
     * OK opens the store rating page through startRateActivity; close just dismisses.
     */
    protected void displayThankyouDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.custom_alert_dialog_layout, null);

        final Dialog alertDialog = new Dialog(this);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(alertLayout);
        alertDialog.setCancelable(false);
        Button btnClose = alertLayout.findViewById(R.id.btn_close);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(VAVAPokeColoringColoringPlayGameActivity.this.getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                alertDialog.dismiss();
            }
        });
        Button btnOk = alertLayout.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(VAVAPokeColoringColoringPlayGameActivity.this.getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                startRateActivity();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Asks before resetting; only OK runs processResetLevel.
     */
    private void displayConfirmResetDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.dialog_reset_level, null);

        final Dialog alertDialog = new Dialog(this);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(alertLayout);
        alertDialog.setCancelable(false);
        Button btnClose = alertLayout.findViewById(R.id.close_vote_button);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(VAVAPokeColoringColoringPlayGameActivity.this.getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                alertDialog.dismiss();
            }
        });
        Button btnOk = alertLayout.findViewById(R.id.ok_vote_button);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(VAVAPokeColoringColoringPlayGameActivity.this.getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                processResetLevel();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Returns to the painting layout, clears the image and saves that cleared state right away, so
     * the reset is kept even if the app closes. Rows go back to incomplete, and the cached parse
     * is dropped so the loader parses again.
     */
    private void processResetLevel() {
        isPreview = false;
        touchImageView.setVisibility(View.VISIBLE);
        imagePreviewRL.setVisibility(View.INVISIBLE);
        findViewById(R.id.LL_TIV_group).setBackgroundResource(0);
        findViewById(R.id.LL_Hint).setVisibility(View.VISIBLE);
        findViewById(R.id.LL_Zoom).setVisibility(View.VISIBLE);
        findViewById(R.id.circularLayout).setVisibility(View.VISIBLE);
        layoutFooter.setVisibility(View.INVISIBLE);
        // onPostExecute rebuilds the palette maps only when fillColorTotalList is empty after this
        // reset.
        touchImageView.resetAllImage();
        saveSvgEntity();
        saveFillColorProgress();
        saveFillColorTotal();
        saveColorIndex();
        List<ColorNumberStore> list = storeDao.queryBuilder().where(ColorNumberStoreDao.Properties.ImagePath.eq(imagePath)).list();
        for (ColorNumberStore e : list) {
            e.setIsComplete(false);
            storeDao.update(e);
        }
        mSvgRawEntity = null;
        new LoadSVGImageWithProgress().execute(svgJsonFile);
        overridePendingTransition(R.anim.face_in, R.anim.face_out);
    }

    /**
     * With a connection it opens the market intent for this package, and if no activity can handle
     * it, falls back to a browser view of the store page; without one it only shows a toast.
     */
    private void startRateActivity() {
        if (VAVAPokeColoringUtilitys.hasConnection(this)) {
            Intent rateIntent = VAVAPokeColoringUtilitys.getMarket(this, getPackageName());
            if (rateIntent != null) {
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        } else {
            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses the picture off the UI thread and fills the views in onPostExecute. The Integer
     * result is not used; success is judged by whether mSvgRawEntity was set.
     */
    private class LoadSVGImageWithProgress extends AsyncTask<String, Void, Integer> {
        @Override
        protected Integer doInBackground(String... svgImageName) {
            isReady = false;
            try {
                // An already parsed entity is reused, so only the first load or a reset parses.
                if (mSvgRawEntity == null) {
                    InputStream is = null;
                    // Assets under "svg/" are tried before the files-dir copy; if neither exists
                    // no stream opens and the entity stays null.
                    if (VAVAPokeColoringStreamUtils.checkFileInAssetFolder(getApplicationContext(), "svg/", svgImageName[0])) {
                        String assetsFile = "svg/" + svgImageName[0];
                        is = getAssets().open(assetsFile);
                    } else if (VAVAPokeColoringStreamUtils.checkFileInStorage(getApplicationContext(), svgImageName[0])) {
                        String svgPath = getApplicationContext().getFilesDir() + "/colorbynumber/" + svgImageName[0];
                        is = new FileInputStream(svgPath);
                    }

                    if (is != null) {
                        mSvgEntity = VAVAPokeColoringXmlParserUtils.parseSvgFromJsonFile(is, secretKeyStr);
                        mSvgRawEntity = new SvgRawEntity();
                        mSvgRawEntity = VAVAPokeColoringParserUtils.convertSvgEntity(mSvgEntity);
                    }
                }
            } catch (Exception e) {
                Log.e("Parse SVG", "Error!");
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            if (mSvgRawEntity != null) {
                // Both views share the same parsed entity.
                touchImageView.setSvgRawEntity(mSvgRawEntity);
                if (imagePreview != null)
                    imagePreview.setSvgRawEntity(mSvgRawEntity);
                // Empty totals mean no saved state, so the color maps are built from the parsed
                // paths.
                if (touchImageView.fillColorTotalList.size() == 0) {
                    if (mSvgRawEntity.getSvgBlockPathWrapperList() != null) {
                        for (SvgRawPathWrapper e : mSvgRawEntity.getSvgBlockPathWrapperList()) {
                            // Only paths with a white stroke and a fill not near white become
                            // palette colors.
                            if (e.getStrokeColor() == Color.WHITE
                                    && !VAVAPokeColoringParserUtils.checkColorNearWhite(e.getFillColor())) {
                                colorsList.add(e.getFillColor());
                            }
                        }
                    }
                    // Each color gets progress 0, the next index, and a total of at least 1. For
                    // three colors the indices are 0, 1, 2, and a color whose getTotalByColor is 0
                    // gets total 1, so setSelectedColor never divides by zero.
                    int counter = 0;
                    for (Integer colorPalette : colorsList) {
                        touchImageView.fillColorProgressList.put(colorPalette, 0);
                        touchImageView.colorIndexList.put(colorPalette, counter);
                        int initTotal = VAVAPokeColoringParserUtils.getTotalByColor(mSvgRawEntity, colorPalette);
                        touchImageView.fillColorTotalList.put(colorPalette, (initTotal > 0 ? initTotal : 1));
                        counter++;
                    }
                    // The index map is reordered by its values through sortByValue before the
                    // adapter reads it.
                    touchImageView.colorIndexList = VAVAPokeColoringStreamUtils.sortByValue(touchImageView.colorIndexList, true);

                    circleLayoutAdapter = new VAVAPokeColoringMyCircleLayoutAdapter(VAVAPokeColoringColoringPlayGameActivity.this);
                    circleLayoutAdapter.setShowHideCompleteColor(sharedPreferences.getBooleanValue("HIDE_COMPLETE_COLOR", false));
                    circleLayoutAdapter.updateIndex(touchImageView.colorIndexList);
                    circleLayoutAdapter.setFillColorTotalList(touchImageView.fillColorTotalList);
                    circleLayoutAdapter.updateColor(touchImageView.fillColorProgressList);
                    circleLayout.setAdapter(circleLayoutAdapter);
                    circleLayout.setChildrenCount(touchImageView.fillColorTotalList.size());
                    circleLayout.setRadius(240);
                    circleLayout.setAngleOffset(20f);
                    circleLayout.init();
                }
                progressBar.setVisibility(View.GONE);
                // A finished picture shows confetti and the replay; otherwise touches on the
                // painting view are enabled.
                if (isPreview) {
                    displayCompleteEffect();
                    findViewById(R.id.LL_TIV_group).setBackgroundResource(R.drawable.bg_menu_item_romantic_theme_sms_18);
                    if (imagePreview != null) {
                        imagePreview.clear();
                        imagePreview.start();
                        imagePreview.invalidate();
                    }
                } else {
                    touchImageView.isCorrectTouch = true;
                    touchImageView.invalidate();
                }
                // While colors remain, the next one is selected; an index below 0 or above 1000
                // becomes 0, e.g. -1 gives 0.
                if (!touchImageView.isFillColorComplete()) {
                    int selectItem = touchImageView.getNextSelectedItem();
                    if (selectItem < 0 || selectItem > 1000)
                        selectItem = 0;
                    circleLayout.setItemSelected(selectItem, 400);
                }
                // Set only on success; on failure isReady stays false.
                isReady = true;
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(VAVAPokeColoringColoringPlayGameActivity.this.getApplicationContext(), "Error!!! Can not open this picture. Please, try again later!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Saves touchImageView.getColorBitmap() as "<name>.png" in internal storage and, on success,
     * flags the rows as painting; onPostExecute shows a toast on failure and always sets
     * saveGameStatusComplete.
     */
    private class SaveSVGImageWithProgress extends AsyncTask<Void, Void, Boolean> {
        private Context context;

        protected SaveSVGImageWithProgress(Context context) {
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            String exportFileName = imagePath.split(".svg")[0] + ".png";
            boolean isSaved = VAVAPokeColoringStreamUtils.saveBitmapToInternalStorage(context, touchImageView.getColorBitmap(), exportFileName);
            if (isSaved) {
                List<ColorNumberStore> list = storeDao.queryBuilder().where(ColorNumberStoreDao.Properties.ImagePath.eq(imagePath)).list();
                for (ColorNumberStore e : list) {
                    if (!e.getIsPainting()) {
                        e.setIsPainting(true);
                        storeDao.update(e);
                    }
                }
            }
            return isSaved;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (!aBoolean) {
                Toast.makeText(context, "Saving Game status error...", Toast.LENGTH_SHORT).show();
            }
            saveGameStatusComplete = true;
        }
    }

    // Add action for Download button
    private void processDownload() {
        FileOutputStream out = null;
        // Downloads are JPEG; since JPEG has no alpha, the white fill below gives the background.
        String imageName = imagePath.split(".svg")[0] + ".jpg";
        int sizeBitmap = (int) (isPreview ? ImagePreview.SCREEN_SIZE : TouchImageView.SCREEN_SIZE);
        // exportBitmap is reused if it exists; otherwise a bitmap of the mode's size is made.
        Bitmap downloadBitmap = exportBitmap != null ? exportBitmap : Bitmap.createBitmap(sizeBitmap, sizeBitmap, Bitmap.Config.ARGB_4444);
        if (isPreview)
            downloadBitmap = Bitmap.createScaledBitmap(downloadBitmap, sizeBitmap, sizeBitmap, true);
        Canvas colorCanvas = new Canvas(downloadBitmap);
        colorCanvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC);
        if (isPreview) {
            imagePreview.complete();
            Drawable resultImg = imagePreview.getDrawable();
            resultImg.draw(colorCanvas);
        } else {
            touchImageView.onPause();
            Drawable resultImg = touchImageView.getDrawable();
            resultImg.draw(colorCanvas);
        }

        // Saves to "color_by_number" under the public Pictures folder, which needs the permission
        // asked for in initResource.
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dir = new File(picturesDir + "/color_by_number");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File downloadFile = new File(dir, imageName);
        // An older export with the same name is deleted first so the new file replaces it.
        if(downloadFile.exists())
            downloadFile.delete();
        try {
            out = new FileOutputStream(downloadFile);
            downloadBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was saved, so there is nothing to scan or report as downloaded.
            Toast.makeText(this, "Download image failed!", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
        // The media scanner broadcast lets the gallery list the new file.
        Uri uri = Uri.fromFile(downloadFile);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);
        Toast.makeText(this, "Download image to gallery successfully!", Toast.LENGTH_SHORT).show();
    }

    // Add Action for ZOOM button
    private void processZoomToDefault() {
        // Returns the painting view to its default zoom; in preview mode that view is hidden.
        if (touchImageView != null)
            touchImageView.resetZoom();
    }

    // Add Action for Hint button
    private void showHint() {
        // Hints do nothing once the picture is finished.
        if (isPreview)
            return;
        if (canShowHint()) {
            // Zooms to a hint, uses one up and relabels with the same count-or-"+" rule; with no
            // hints left it offers the add-hint dialog.
            touchImageView.zoomImageToHint();
            sharedPreferences.reduceHintNumber();
            String hintLabel = sharedPreferences.getHintNumber() > 0 ? sharedPreferences.getHintNumber() + "" : "+";
            tvRemainingHintNumber.setText(hintLabel);
        } else {
            displayAddHintDialog();
        }
    }

    // Hints can be used while the stored hint count is positive
    private boolean canShowHint() {
        return sharedPreferences.getHintNumber() > 0;
    }

    /**
     * Starts in circle mode and lets the menu switch modes by the index of the button tapped; long
     * clicks are consumed with no action.
     */
    void loadMenuBtn() {
        updateColorSelectionType(6);
        CircleMenuView menu = findViewById(R.id.circle_menu);
        menu.setEventListener(new CircleMenuView.EventListener() {
            @Override
            public void onMenuOpenAnimationStart(CircleMenuView view) {
            }

            @Override
            public void onMenuOpenAnimationEnd(CircleMenuView view) {
            }

            @Override
            public void onButtonClickAnimationStart(CircleMenuView view, int index) {
                // Modes change as soon as the click animation starts; indices other than 0, 6 and
                // 7 leave the mode unchanged.
                updateColorSelectionType(index);
            }

            @Override
            public void onButtonClickAnimationEnd(CircleMenuView view, int index) {
            }

            @Override
            public void onMenuCloseAnimationStart(CircleMenuView view) {
            }

            @Override
            public void onMenuCloseAnimationEnd(CircleMenuView view) {
            }

            @Override
            public boolean onButtonLongClick(CircleMenuView view, int index) {
                return true;
            }

            @Override
            public void onButtonLongClickAnimationStart(CircleMenuView view, int index) {

            }

            @Override
            public void onButtonLongClickAnimationEnd(CircleMenuView view, int index) {
            }
        });
    }

    /**
     * Each mode shows one group and hides the others: 0 the shade strip, 6 the circle palette, 7
     * the hexagon pager with its indicator.
     */
    private void updateColorSelectionType(int index) {
        switch (index) {
            case 0:
                selectColorMode = VAVAPokeColoringDrawingUtils.ColorMode.SHADE_COLOR_MODE;
                findViewById(R.id.LL_hexagon_group).setVisibility(View.INVISIBLE);
                findViewById(R.id.view_pager_indicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.circularLayout).setVisibility(View.INVISIBLE);
                findViewById(R.id.LL_cpv_group).setVisibility(View.VISIBLE);
                break;
            case 6:
                selectColorMode = VAVAPokeColoringDrawingUtils.ColorMode.CIRCLE_COLOR_MODE;
                findViewById(R.id.LL_hexagon_group).setVisibility(View.INVISIBLE);
                findViewById(R.id.view_pager_indicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.LL_cpv_group).setVisibility(View.INVISIBLE);
                findViewById(R.id.circularLayout).setVisibility(View.VISIBLE);
                break;
            case 7:
                selectColorMode = VAVAPokeColoringDrawingUtils.ColorMode.HEXA_COLOR_MODE;
                findViewById(R.id.LL_cpv_group).setVisibility(View.INVISIBLE);
                findViewById(R.id.circularLayout).setVisibility(View.INVISIBLE);
                findViewById(R.id.LL_hexagon_group).setVisibility(View.VISIBLE);
                findViewById(R.id.view_pager_indicator).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * A color that the picture has no paths of changes nothing: the chosen color, its count, bar
     * and highlight stay as they were. The label shows the paths still unfilled. The bar shows
     * the same remaining share as a whole percent, truncated by integer division: a total of 8
     * with 2 filled gives 6 and 600 / 8 = 75, and a total of 3 with 1 filled gives 200 / 3 = 66.
     */
    public void setSelectedColor(int selectedColor) {
        if (!touchImageView.fillColorTotalList.containsKey(selectedColor))
            return;
        // The old highlight is cleared only when the color actually changes; reselecting the same
        // color keeps it and rebuilds the list below.
        if (selectedColor != this.selectedColor)
            touchImageView.clearHighlight();
        touchImageView.selectedColor = this.selectedColor = selectedColor;
        int currentProgess = touchImageView.fillColorProgressList.get(selectedColor);
        int totalProgress = touchImageView.fillColorTotalList.get(selectedColor);
        tvRemainingPathNumber.setText((totalProgress - currentProgess) + "");
        progressBarItem.setProgress((100 * (totalProgress - currentProgess) / totalProgress));
        // A new list is made on each call, so only the current color's paths are highlighted.
        touchImageView.highlightPathList = new ArrayList<>();
        if (mSvgRawEntity != null && mSvgRawEntity.getSvgBlockPathWrapperList() != null) {
            if (mSvgRawEntity.getSvgBlockPathWrapperList().size() > 0) {
                for (int i = 0; i < mSvgRawEntity.getSvgBlockPathWrapperList().size(); i++) {
                    // Paths count when their stroke color is not 1, their fill equals the chosen
                    // color and they are not filled yet.
                    if (mSvgRawEntity.getSvgBlockPathWrapperList().get(i).getStrokeColor() != 1
                            && mSvgRawEntity.getSvgBlockPathWrapperList().get(i).getFillColor() == selectedColor) {
                        if (!mSvgRawEntity.getSvgBlockPathWrapperList().get(i).isFilled())
                            touchImageView.highlightPathList.add(mSvgRawEntity.getSvgBlockPathWrapperList().get(i));
                    }
                }
            }
        }
        touchImageView.startHighlight();
    }

    void createPresetsView() {
        // Starts from the material palette; loadPresets may replace presets with a changed copy
        // before the adapter receives it.
        presets = MATERIAL_COLORS;
        selectedColor = presets[0];
        shadesLayout = findViewById(R.id.shades_layout);
        transparencySeekBar = findViewById(R.id.transparency_seekbar);
        transparencyPercText = findViewById(R.id.transparency_text);
        gridView = findViewById(R.id.gridView);
        loadPresets();
        if (showColorShades) {
            createColorShades(selectedColor);
        } else {
            shadesLayout.setVisibility(View.GONE);
            findViewById(R.id.shades_divider).setVisibility(View.GONE);
        }
        adapter = new VAVAPokeColoringColorPaletteAdapter(new VAVAPokeColoringColorPaletteAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Tapping the already chosen preset calls the empty onColorSelected; another
                // preset becomes the selected color for both this screen and the painting view,
                // and the shade strip is recolored.
                if (selectedColor == color) {
                    VAVAPokeColoringColoringPlayGameActivity.this.onColorSelected(selectedColor);
                } else {
                    touchImageView.selectedColor = selectedColor = color;
                    if (showColorShades)
                        createColorShades(selectedColor);
                }
            }
        }, presets, getSelectedItemPosition(), colorShape);
        gridView.setAdapter(adapter);
        // The transparency controls stay hidden, so presets keep the alpha that loadPresets gave
        // them.
        findViewById(R.id.transparency_layout).setVisibility(View.GONE);
        findViewById(R.id.transparency_title).setVisibility(View.GONE);
    }

    /**
     * Works on a copy so the shared MATERIAL_COLORS array is never changed. When the selected
     * color is not fully opaque, every preset gets that alpha, e.g. alpha 0x80 turns each preset
     * half transparent.
     */
    private void loadPresets() {
        int alpha = Color.alpha(selectedColor);
        if (presets == null) {
            presets = MATERIAL_COLORS;
        }
        boolean isMaterialColor = false;
        if (presets == MATERIAL_COLORS) {
            isMaterialColor = true;
        }
        // Arrays.copyOf with the same length makes a separate array; the checks below may then
        // return longer arrays.
        presets = Arrays.copyOf(presets, presets.length);
        if (alpha != 0xFF) {
            for (int i = 0; i < presets.length; i++) {
                int preset = presets[i];
                int red = Color.red(preset);
                int green = Color.green(preset);
                int blue = Color.blue(preset);
                presets[i] = Color.argb(alpha, red, green, blue);
            }
        }
        if (presets[0] != selectedColor) {
            presets = unshiftIfNotExists(presets, presets[0]);
        }
        if (isMaterialColor && presets.length == 19) {
            presets = pushIfNotExists(presets, Color.argb(alpha, 0, 0, 0));
        }
    }

    /**
     * Moves each RGB channel toward white for a positive percent or black for a negative one,
     * keeping alpha. A red channel of 100 with 0.5 becomes round(155 * 0.5) + 100 = 178, and with
     * -0.5 becomes round(-100 * 0.5) + 100 = 50.
     */
    private int shadeColor(int color, double percent) {
        // Formatting to six hex digits and parsing them back keeps only the low 24 bits, dropping
        // alpha from f.
        String hex = String.format("#%06X", (0xFFFFFF & color));
        hex = hex.substring(1);
        long f = Long.parseLong(hex, 16);
        double t = percent < 0 ? 0 : 255;
        double p = percent < 0 ? percent * -1 : percent;
        long R = f >> 16;
        long G = f >> 8 & 0x00FF;
        long B = f & 0x0000FF;
        int alpha = Color.alpha(color);
        int newRed = (int) (Math.round((t - R) * p) + R);
        int newGreen = (int) (Math.round((t - G) * p) + G);
        int newBlue = (int) (Math.round((t - B) * p) + B);
        return Color.argb(alpha, newRed, newGreen, newBlue);
    }

    /**
     * Fifteen shades from lightest to darkest: nine steps toward white, then six toward black.
     */
    private int[] getColorShades(int color) {
        return new int[]{
                shadeColor(color, 0.90),
                shadeColor(color, 0.80),
                shadeColor(color, 0.70),
                shadeColor(color, 0.60),
                shadeColor(color, 0.50),
                shadeColor(color, 0.40),
                shadeColor(color, 0.30),
                shadeColor(color, 0.20),
                shadeColor(color, 0.10),
                shadeColor(color, -0.125),
                shadeColor(color, -0.25),
                shadeColor(color, -0.375),
                shadeColor(color, -0.50),
                shadeColor(color, -0.675),
                shadeColor(color, -0.775),
        };
    }

    /**
     * The first call inflates one panel per shade; later calls only recolor those panels by index
     * and clear their tags and check marks, so the strip always holds fifteen children.
     */
    void createColorShades(final int color) {
        int[] shades = getColorShades(color);
        if (shadesLayout.getChildCount() == 0) {
            int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.cpv_item_horizontal_padding);
            for (final int shade : shades) {
                View frameLayout = View.inflate(this, colorShape == 0 ? R.layout.cpv_color_item_circle : R.layout.cpv_color_item_square, null);
                final ColorPanelView colorPanelView = frameLayout.findViewById(R.id.cpv_color_panel_view);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) colorPanelView.getLayoutParams();
                params.rightMargin = horizontalPadding;
                params.leftMargin = horizontalPadding;
                colorPanelView.setLayoutParams(params);
                // Panels are forced opaque; the posted runnable sets the same color again once the
                // view has been laid out.
                colorPanelView.setColor(shade | 0xff000000);
                shadesLayout.addView(frameLayout);
                colorPanelView.post(new Runnable() {
                    @Override
                    public void run() {
                        colorPanelView.setColor(shade | 0xff000000);
                    }
                });
                colorPanelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        VAVAPokeColoringSoundHandler.getInstance().playSound(VAVAPokeColoringColoringPlayGameActivity.this.getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                        // A tag of true marks the panel already chosen, so a second tap calls the
                        // empty onColorSelected instead of reselecting.
                        if (v.getTag() instanceof Boolean && ((Boolean) v.getTag())) {
                            onColorSelected(selectedColor);
                            return;
                        }
                        selectedColor = colorPanelView.getColor();
                        // Choosing a shade removes the selection mark from the preset grid.
                        adapter.selectNone();
                        for (int i = 0; i < shadesLayout.getChildCount(); i++) {
                            FrameLayout l = (FrameLayout) shadesLayout.getChildAt(i);
                            ColorPanelView shadeView = l.findViewById(R.id.cpv_color_panel_view);
                            ImageView imageView = l.findViewById(R.id.cpv_color_image_view);
                            imageView.setImageResource(shadeView == v ? R.drawable.cpv_preset_checked : 0);
                            // && binds before ||: the check is tinted black when the clicked panel
                            // is light (luminance at least 0.65) or when any panel's alpha is at
                            // most ALPHA_THRESHOLD.
                            if (shadeView == v && ColorUtils.calculateLuminance(shadeView.getColor()) >= 0.65 ||
                                    Color.alpha(shadeView.getColor()) <= ALPHA_THRESHOLD) {
                                imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                            } else {
                                imageView.setColorFilter(null);
                            }
                            // Exactly one panel, the clicked one, ends up tagged true.
                            shadeView.setTag(shadeView == v);
                        }
                    }
                });
                colorPanelView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        colorPanelView.showHint();
                        return true;
                    }
                });
            }
        } else {
            for (int i = 0; i < shadesLayout.getChildCount(); i++) {
                FrameLayout l = (FrameLayout) shadesLayout.getChildAt(i);
                ColorPanelView colorPanelView = l.findViewById(R.id.cpv_color_panel_view);
                ImageView imageView = l.findViewById(R.id.cpv_color_image_view);
                colorPanelView.setColor(shades[i] | 0xff000000);
                colorPanelView.setTag(false);
                imageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Puts value at the front only if it is absent: [2, 3] with 1 gives [1, 2, 3], and with 2
     * returns the same array.
     */
    private int[] unshiftIfNotExists(int[] array, int value) {
        boolean found = false;
        for (int a : array) {
            if (a == value) {
                found = true;
                break;
            }
        }
        if (!found) {
            int[] newArray = new int[array.length + 1];
            newArray[0] = value;
            System.arraycopy(array, 0, newArray, 1, newArray.length - 1);
            return newArray;
        }
        return array;
    }

    /**
     * Appends value only if it is absent: [2, 3] with 4 gives [2, 3, 4], and with 3 returns the
     * same array.
     */
    private int[] pushIfNotExists(int[] array, int value) {
        boolean found = false;
        for (int a : array) {
            if (a == value) {
                found = true;
                break;
            }
        }
        if (!found) {
            int[] newArray = new int[array.length + 1];
            newArray[newArray.length - 1] = value;
            System.arraycopy(array, 0, newArray, 0, newArray.length - 1);
            return newArray;
        }
        return array;
    }

    /**
     * Returns the first index holding the selected color, or -1 when it is not among the presets.
     */
    private int getSelectedItemPosition() {
        for (int i = 0; i < presets.length; i++) {
            if (presets[i] == selectedColor) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reached when an already chosen preset or shade is tapped again; it has no effect.
     */
    private void onColorSelected(int color) {
    }

    /**
     * Bursts 80 short-lived white particles from the given point, but only while TOGGLE_EFFECT, on
     * by default, is enabled.
     */
    public void displayTouchEffect(float x, float y) {
        if (sharedPreferences.getBooleanValue("TOGGLE_EFFECT", true)) {
            konfettiView.build()
                    .addColors(Color.WHITE)
                    .setDirection(0.0, 359.0)
                    .setRotationEnabled(false)
                    .setSpeed(0.5f, 3f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(200L)
                    .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape)
                    .addSizes(new Size(6, 2f))
                    .setPosition(x, y)
                    .burst(80);
        }
    }

    /**
     * Streams confetti at 300 per second for 5 seconds from a line just above the view, spanning
     * its width plus 50 pixels on each side; it ignores TOGGLE_EFFECT.
     */
    private void displayCompleteEffect() {
        konfettiView.build()
                .addColors(Color.WHITE, Color.YELLOW, Color.argb(0xff, 0xF9, 0xE4, 0xED), Color.argb(0xff, 0x46, 0xB0, 0xF3), Color.argb(0xff, 0xD5, 0x65, 0x00))
                .setDirection(0.0, 359.0)
                .setRotationEnabled(false)
                .setSpeed(0.5f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(750L)
                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape)
                .addSizes(new Size(6, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 5000L);
    }
}
