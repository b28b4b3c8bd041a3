package dalratia.vdta.artcoloring.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringViewPagerCategoriesAdapter;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Svg.SvgFillProgressData;
import dalratia.vdta.artcoloring.app.Utils.SvgDataStorage;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;
import pictureserver.PictureServer;

/** The home screen and its picture grid, started from the launcher on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class VAVAPokeColoringCategoriesListActivityTest {

    private final VAVAPokeColoringMyApplication app = (VAVAPokeColoringMyApplication) RuntimeEnvironment.getApplication();
    private PictureServer server;

    @Before
    public void setUp() throws Exception {
        // The saved-progress lists are static: a fresh process starts them empty.
        SvgDataStorage.svgFillProgressDataList = new ArrayList<>();
        server = PictureServer.start(0, app.getString(R.string.SECRET_KEY_STRING));
        VAVAPokeColoringStreamUtils.KEY_URL = server.url();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        server.stop();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Launcher -> splash -> after 0.5 s the screen it opens. */
    private VAVAPokeColoringCategoriesListActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(VAVAPokeColoringSplashActivity.class, launcher).setup().get();
        idle(600);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(VAVAPokeColoringCategoriesListActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(VAVAPokeColoringCategoriesListActivity.class, home).setup().get();
    }

    private static RecyclerView grid(ViewPager pager, int tab) {
        pager.setCurrentItem(tab);
        idle(100);
        Fragment page = ((VAVAPokeColoringViewPagerCategoriesAdapter) pager.getAdapter()).getPage(tab);
        return (RecyclerView) page.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void homeScreenTabsGridFavouritesBannersAndDialogs() throws Exception {
        MySharedPreferences.getInstance(app).putBooleanValue("TOGGLE_EFFECT", false);
        VAVAPokeColoringCategoriesListActivity home = launch();
        System.out.println("T1 " + System.currentTimeMillis());
        ColorNumberStoreDao dao = app.getDaoSession().getColorNumberStoreDao();
        System.out.println("T2 " + System.currentTimeMillis());

        // The rules dialog with its two tip pages, closed by its button.
        DialogFragment rules = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("GAME_RULE");
        System.out.println("T3 " + System.currentTimeMillis());
        assertTrue(rules.getDialog().isShowing());
        System.out.println("T4 " + System.currentTimeMillis());
        assertEquals(2, ((ViewPager) rules.getDialog().findViewById(R.id.game_rule_pager)).getAdapter().getCount());
        System.out.println("T5 " + System.currentTimeMillis());
        rules.getDialog().findViewById(R.id.game_rule_close_btn).performClick();
        System.out.println("T6 " + System.currentTimeMillis());
        idle(100);
        System.out.println("T7 " + System.currentTimeMillis());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("GAME_RULE"));
        System.out.println("T8 " + System.currentTimeMillis());

        // One tab per seeded type, "Favorite" last.
        ViewPager pager = home.findViewById(R.id.viewpager);
        System.out.println("T9 " + System.currentTimeMillis());
        int tabs = pager.getAdapter().getCount();
        System.out.println("T10 " + System.currentTimeMillis());
        assertEquals(16, tabs);
        System.out.println("T11 " + System.currentTimeMillis());
        assertEquals("Pokepix", pager.getAdapter().getPageTitle(0));
        System.out.println("T12 " + System.currentTimeMillis());
        assertEquals("Char_man_der", pager.getAdapter().getPageTitle(5));
        System.out.println("T13 " + System.currentTimeMillis());
        assertEquals("Favorite", pager.getAdapter().getPageTitle(tabs - 1));
        System.out.println("T14 " + System.currentTimeMillis());

        // The first tab lists its 140 pictures; lock marks follow isUnlock; thumbnails come from the server.
        RecyclerView grid = grid(pager, 0);
        System.out.println("T15 " + System.currentTimeMillis());
        assertEquals(140, grid.getAdapter().getItemCount());
        System.out.println("T16 " + System.currentTimeMillis());
        for (int i = 0; i < 60 && !(((android.widget.ImageView) grid.getChildAt(0).findViewById(R.id.imagePreview)).getDrawable() instanceof GifDrawable); i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertTrue(((android.widget.ImageView) grid.getChildAt(0).findViewById(R.id.imagePreview)).getDrawable() instanceof GifDrawable);
        System.out.println("T17 " + System.currentTimeMillis());
        assertTrue(grid.getChildCount() >= 4);
        System.out.println("T18 " + System.currentTimeMillis());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            ColorNumberStore row = dao.queryBuilder().where(ColorNumberStoreDao.Properties.ImagePath.eq(
                    String.format("01_%02d.svg", grid.getChildAdapterPosition(cell) + 1))).unique();
            assertEquals(row.getIsUnlock() ? View.INVISIBLE : View.VISIBLE, cell.findViewById(R.id.sms_btn).getVisibility());
        }

        // A favourite marked in the grid shows in the Favorite tab.
        grid.getChildAt(1).findViewById(R.id.favorite_btn).performClick();
        System.out.println("T19 " + System.currentTimeMillis());
        RecyclerView favorites = grid(pager, tabs - 1);
        System.out.println("T20 " + System.currentTimeMillis());
        assertEquals(1, favorites.getAdapter().getItemCount());
        System.out.println("T21 " + System.currentTimeMillis());
        RecyclerView firstTab = grid(pager, 0);
        System.out.println("T22 " + System.currentTimeMillis());

        // A locked picture (01_03) opens the unlock dialog.
        firstTab.getChildAt(2).findViewById(R.id.imagePreview).performClick();
        System.out.println("T23 " + System.currentTimeMillis());
        Dialog unlock = ShadowDialog.getLatestDialog();
        System.out.println("T24 " + System.currentTimeMillis());
        assertTrue(unlock.isShowing());
        System.out.println("T25 " + System.currentTimeMillis());
        assertNotNull(unlock.findViewById(R.id.watch_ads_btn));
        System.out.println("T26 " + System.currentTimeMillis());
        unlock.findViewById(R.id.ic_close).performClick();
        System.out.println("T27 " + System.currentTimeMillis());

        // The banners turn by themselves.
        ViewPager banners = home.findViewById(R.id.auto_scroll_viewpager);
        System.out.println("T28 " + System.currentTimeMillis());
        int before = banners.getCurrentItem();
        System.out.println("T29 " + System.currentTimeMillis());
        final Thread me = Thread.currentThread();
        final java.util.Map<String,Integer> hist = new java.util.HashMap<>();
        final boolean[] stop = {false};
        Thread sampler = new Thread(() -> { while (!stop[0]) { StackTraceElement[] st = me.getStackTrace(); StringBuilder sb = new StringBuilder(); int k=0; for (StackTraceElement e : st) { String c = e.getClassName(); if (c.startsWith("dalratia")||c.startsWith("com.")||c.startsWith("pl.")||c.startsWith("androidx")||c.startsWith("android.view.View")||c.startsWith("android.widget")||c.startsWith("android.graphics")) { sb.append(c).append('.').append(e.getMethodName()).append(" < "); if (++k>8) break; } } hist.merge(sb.toString(), 1, Integer::sum); try { Thread.sleep(20);} catch (Exception x) {} } });
        sampler.start();
        idle(VAVAPokeColoringStreamUtils.INTERVAL + 100);
        stop[0] = true;
        hist.entrySet().stream().sorted((a,b)->b.getValue()-a.getValue()).limit(15).forEach(e -> System.out.println("H " + e.getValue() + " " + e.getKey()));
        System.out.println("T30 " + System.currentTimeMillis());
        assertEquals(before + 1, banners.getCurrentItem());
        System.out.println("T31 " + System.currentTimeMillis());

        // The settings button opens Settings.
        home.findViewById(R.id.setting_btn).performClick();
        System.out.println("T32 " + System.currentTimeMillis());
        assertEquals(VAVAPokeColoringSettingActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The rules dialog shows on the first launch only.
        VAVAPokeColoringCategoriesListActivity again = Robolectric.buildActivity(VAVAPokeColoringCategoriesListActivity.class).setup().get();
        System.out.println("T33 " + System.currentTimeMillis());
        assertNull(again.getSupportFragmentManager().findFragmentByTag("GAME_RULE"));
        System.out.println("T34 " + System.currentTimeMillis());
    }

    @Test
    public void workingTabComesFirstWithMoreThanFivePicturesInProgress() {
        List<SvgFillProgressData> progress = new ArrayList<>();
        System.out.println("T35 " + System.currentTimeMillis());
        for (int i = 1; i <= 6; i++) {
            progress.add(new SvgFillProgressData(String.format("01_%02d.svg", i), new LinkedHashMap<Integer, Integer>()));
        }
        MySharedPreferences.getInstance(app).putFillProgressData(new Gson().toJson(progress));
        System.out.println("T36 " + System.currentTimeMillis());

        ViewPager pager = launch().findViewById(R.id.viewpager);
        System.out.println("T37 " + System.currentTimeMillis());
        assertEquals("Working", pager.getAdapter().getPageTitle(0));
        System.out.println("T38 " + System.currentTimeMillis());
        assertEquals("Pokepix", pager.getAdapter().getPageTitle(1));
        System.out.println("T39 " + System.currentTimeMillis());
    }
}
