/*
 * Robolectric tests of the home screen. Each test launches the app through the launcher intent and
 * the splash activity, builds the home activity from the intent the splash starts, and then drives
 * tabs, grids, dialogs and menus by clicking views and idling the main looper. Setup empties the
 * static saved-progress list and starts a PictureServer whose URL goes into KEY_URL; teardown
 * clears Glide and stops the server. Cells are tied to their rows through the ColorNumberStore DAO
 * of the application's greenDAO session.
 */
package dalratia.vdta.artcoloring.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ramotion.circlemenu.CircleMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringViewPagerCategoriesAdapter;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Svg.SvgFillColorTotalData;
import dalratia.vdta.artcoloring.app.Svg.SvgFillProgressData;
import dalratia.vdta.artcoloring.app.Utils.SvgDataStorage;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;
import dalratia.vdta.artcoloring.app.billing_v4.MakePurchaseActivity;
import pictureserver.PictureServer;

/** The home screen and its picture grid, started from the launcher on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class VAVAPokeColoringCategoriesListActivityTest {

    /**
     * The application is cast to the app's class to reach its DAO session, which the activities
     * built in these tests also use.
     */
    private final VAVAPokeColoringMyApplication app = (VAVAPokeColoringMyApplication) RuntimeEnvironment.getApplication();
    private PictureServer server;
    /**
     * Set by launch(), so that a test can later pause, stop, restart and resume the home activity.
     */
    private ActivityController<VAVAPokeColoringCategoriesListActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The saved-progress lists are static: a fresh process starts them empty.
        SvgDataStorage.svgFillProgressDataList = new ArrayList<>();
        // KEY_URL is static, so the new server address replaces the previous test's before any
        // thumbnail is requested.
        server = PictureServer.start(0, app.getString(R.string.SECRET_KEY_STRING));
        VAVAPokeColoringStreamUtils.KEY_URL = server.url();
    }

    @After
    public void tearDown() {
        // Glide keeps one process-wide instance; tearing it down ends its loads so the next test
        // starts with a fresh one.
        Glide.tearDown();
        server.stop();
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due within
        // it, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Launcher -> splash -> after 0.5 s the screen it opens. */
    private VAVAPokeColoringCategoriesListActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(VAVAPokeColoringSplashActivity.class, launcher).setup().get();
        // 600 ms covers the splash's 0.5 s delay; with less idling, getNextStartedActivity would
        // have nothing to return.
        idle(600);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(VAVAPokeColoringCategoriesListActivity.class.getName(), home.getComponent().getClassName());
        // The home activity is built from the exact intent the splash started, so it gets whatever
        // the splash put in it.
        controller = Robolectric.buildActivity(VAVAPokeColoringCategoriesListActivity.class, home).setup();
        return controller.get();
    }

    private static RecyclerView grid(ViewPager pager, int tab) {
        // Selecting the tab and idling 100 ms lets the pager create that page's fragment, whose
        // view is read just below.
        pager.setCurrentItem(tab);
        idle(100);
        Fragment page = ((VAVAPokeColoringViewPagerCategoriesAdapter) pager.getAdapter()).getPage(tab);
        return (RecyclerView) page.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void homeScreenTabsGridFavouritesBannersAndDialogs() throws Exception {
        VAVAPokeColoringCategoriesListActivity home = launch();
        ColorNumberStoreDao dao = app.getDaoSession().getColorNumberStoreDao();

        // The rules dialog with its two tip pages, closed by its button.
        DialogFragment rules = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("GAME_RULE");
        // On this fresh install the rules dialog is already showing once setup() returns.
        assertTrue(rules.getDialog().isShowing());
        assertEquals(2, ((ViewPager) rules.getDialog().findViewById(R.id.game_rule_pager)).getAdapter().getCount());
        rules.getDialog().findViewById(R.id.game_rule_close_btn).performClick();
        idle(100);
        // After the close click and an idle, the fragment is removed, not only hidden, so the tag
        // lookup finds nothing.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("GAME_RULE"));

        // One tab per seeded type, "Favorite" last.
        ViewPager pager = home.findViewById(R.id.viewpager);
        int tabs = pager.getAdapter().getCount();
        // That is 15 seeded types plus Favorite. There is no Working tab, because setUp emptied
        // the progress list.
        assertEquals(16, tabs);
        assertEquals("Pokepix", pager.getAdapter().getPageTitle(0));
        assertEquals("Char_man_der", pager.getAdapter().getPageTitle(5));
        assertEquals("Favorite", pager.getAdapter().getPageTitle(tabs - 1));

        // The first tab lists its 140 pictures; lock marks follow isUnlock; thumbnails come from the server.
        RecyclerView grid = grid(pager, 0);
        assertEquals(140, grid.getAdapter().getItemCount());
        ImageView thumbnail = grid.getChildAt(0).findViewById(R.id.imagePreview);
        // Polls up to 100 rounds of 10 ms looper time plus a 10 ms sleep, until Glide's load from
        // the server sets a GifDrawable on the first cell.
        for (int i = 0; i < 100 && !(thumbnail.getDrawable() instanceof GifDrawable); i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertTrue(thumbnail.getDrawable() instanceof GifDrawable);
        // At least four cells must be laid out, since the clicks below use the cells at indices 1
        // and 2.
        assertTrue(grid.getChildCount() >= 4);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Adapter position p shows picture 01_(p+1) with two zero-padded digits; for example,
            // position 2 maps to 01_03.svg.
            ColorNumberStore row = dao.queryBuilder().where(ColorNumberStoreDao.Properties.ImagePath.eq(
                    String.format("01_%02d.svg", grid.getChildAdapterPosition(cell) + 1))).unique();
            // The lock mark is INVISIBLE, not GONE, on unlocked rows and VISIBLE on locked ones.
            assertEquals(row.getIsUnlock() ? View.INVISIBLE : View.VISIBLE, cell.findViewById(R.id.sms_btn).getVisibility());
        }

        // A favourite marked in the grid shows in the Favorite tab.
        grid.getChildAt(1).findViewById(R.id.favorite_btn).performClick();
        // Favorite is the last tab. Its single item and the stored flag both come from the one
        // click in the first grid.
        RecyclerView favorites = grid(pager, tabs - 1);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertTrue(dao.queryBuilder().where(ColorNumberStoreDao.Properties.ImagePath.eq("01_02.svg")).unique().getFavorite());
        // The first grid is fetched again after switching back, so the clicks below act on the
        // page the pager now shows.
        RecyclerView firstTab = grid(pager, 0);

        // A locked picture (01_03) opens the unlock dialog.
        firstTab.getChildAt(2).findViewById(R.id.imagePreview).performClick();
        // getLatestDialog returns the most recently shown dialog, so it is read straight after the
        // click that opens it.
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        assertNotNull(unlock.findViewById(R.id.watch_ads_btn));
        unlock.findViewById(R.id.ic_close).performClick();

        // The banners turn by themselves.
        ViewPager banners = home.findViewById(R.id.auto_scroll_viewpager);
        int before = banners.getCurrentItem();
        // Idling one INTERVAL plus 100 ms must move the banner pager by exactly one page.
        idle(VAVAPokeColoringStreamUtils.INTERVAL + 100);
        assertEquals(before + 1, banners.getCurrentItem());

        // The settings button opens Settings.
        home.findViewById(R.id.setting_btn).performClick();
        // Settings is started for a result, so it is read with getNextStartedActivityForResult,
        // not getNextStartedActivity.
        assertEquals(VAVAPokeColoringSettingActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The home menu adapter has a row with an icon for every tab, the first icon in the first row.
        BaseAdapter menu = ReflectionHelpers.getField(home, "adapter");
        // The private field named adapter is read by reflection. Inflating every row, with the
        // pager as parent, checks that none of them throws.
        for (int i = 0; i < menu.getCount(); i++) {
            menu.getView(i, null, pager);
        }
        ImageView icon = menu.getView(0, null, pager).findViewById(R.id.icon_img);
        // getCreatedFromResId gives the drawable resource that the first row's icon was built
        // from.
        assertEquals(R.drawable.ic_goodnight, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The rules dialog shows on the first launch only.
        VAVAPokeColoringCategoriesListActivity again = Robolectric.buildActivity(VAVAPokeColoringCategoriesListActivity.class).setup().get();
        // A second home activity, built without the splash intent, shows no rules dialog.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("GAME_RULE"));
    }

    @Test
    public void workingTabComesFirstWithMoreThanFivePicturesInProgress() {
        // Six entries, from 01_01 to 01_06, each with an empty fill map; six is the smallest count
        // above five.
        List<SvgFillProgressData> progress = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            progress.add(new SvgFillProgressData(String.format("01_%02d.svg", i), new LinkedHashMap<Integer, Integer>()));
        }
        // The progress is saved as Gson JSON in MySharedPreferences before launch, so the tab list
        // built at launch sees it.
        MySharedPreferences.getInstance(app).putFillProgressData(new Gson().toJson(progress));

        ViewPager pager = launch().findViewById(R.id.viewpager);
        // With Working inserted first, Pokepix moves to index 1.
        assertEquals("Working", pager.getAdapter().getPageTitle(0));
        assertEquals("Pokepix", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void gridTapsOpenTheColouringScreenDirectlyThroughTheAdFallbackOrThePurchaseScreenOrAskForTheNetwork() {
        VAVAPokeColoringCategoriesListActivity home = launch();
        RecyclerView grid = grid((ViewPager) home.findViewById(R.id.viewpager), 0);

        // Unlocked 01_01 opens the colouring screen; coming back clears the tap.
        grid.getChildAt(0).findViewById(R.id.imagePreview).performClick();
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertEquals(VAVAPokeColoringColoringPlayGameActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals("01_01.svg", painting.getStringExtra("IMAGE_PATH"));
        // A cancelled result for the painting intent returns home to its grid before the next tap.
        shadowOf(home).receiveResult(painting, Activity.RESULT_CANCELED, null);

        // Locked 01_03: the ad stand-in shows no video, so watch-ad opens the picture anyway.
        grid.getChildAt(2).findViewById(R.id.imagePreview).performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.watch_ads_btn).performClick();
        // The click closes the dialog, yet the picture is still started below.
        assertFalse(unlock.isShowing());
        painting = shadowOf(home).getNextStartedActivity();
        assertEquals("01_03.svg", painting.getStringExtra("IMAGE_PATH"));
        shadowOf(home).receiveResult(painting, Activity.RESULT_CANCELED, null);

        // Unlock all opens the purchase screen with both products; by itself it unlocks nothing.
        ColorNumberStoreDao dao = app.getDaoSession().getColorNumberStoreDao();
        // Locked rows are counted before going to the purchase screen, so the later count shows
        // that nothing was unlocked.
        long locked = dao.queryBuilder().where(ColorNumberStoreDao.Properties.IsUnlock.eq(false)).count();
        grid.getChildAt(2).findViewById(R.id.imagePreview).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock_all_btn).performClick();
        Intent purchase = shadowOf(home).getNextStartedActivity();
        assertEquals(MakePurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        // The purchase screen is built from the started intent, and 100 ms of idling runs its
        // posted work before the checks.
        Activity shop = Robolectric.buildActivity(MakePurchaseActivity.class, purchase).setup().get();
        idle(100);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_unlock_all_images).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_remove_ads).getVisibility());
        assertEquals(locked, dao.queryBuilder().where(ColorNumberStoreDao.Properties.IsUnlock.eq(false)).count());
        // Requiring locked > 0 keeps the equality above from holding only because no row was
        // locked.
        assertTrue(locked > 0);
        shop.finish();
        // Finishing the purchase screen and cycling home through pause, stop, restart and resume
        // brings the home screen back to the front.
        controller.pause().stop().restart().resume();

        // Offline, a picture not on the device asks to enable the network and opens nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, tapping 01_01 shows a dialog that has a close button but no OK
        // button.
        grid.getChildAt(0).findViewById(R.id.imagePreview).performClick();
        Dialog network = ShadowDialog.getLatestDialog();
        assertTrue(network.isShowing());
        assertNotNull(network.findViewById(R.id.close_vote_button));
        assertNull(network.findViewById(R.id.ok_vote_button));
        // Null means no activity has been started since the last one was taken.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void returningFromPaintingRefreshesThePicturesCellAlsoInFavourites() {
        VAVAPokeColoringCategoriesListActivity home = launch();
        ViewPager pager = home.findViewById(R.id.viewpager);
        RecyclerView firstTab = grid(pager, 0);
        // Favouriting the second cell (01_02) makes it the only item in Favorite, and it is opened
        // from there.
        firstTab.getChildAt(1).findViewById(R.id.favorite_btn).performClick();
        RecyclerView favorites = grid(pager, pager.getAdapter().getCount() - 1);
        favorites.getChildAt(0).findViewById(R.id.imagePreview).performClick();
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertEquals("01_02.svg", painting.getStringExtra("IMAGE_PATH"));

        // Painting stores the picture and one of its four blocks.
        ColorNumberStore row = app.getDaoSession().getColorNumberStoreDao().queryBuilder()
                .where(ColorNumberStoreDao.Properties.ImagePath.eq("01_02.svg")).unique();
        row.setIsLocal(true);
        row.setIsPainting(true);
        // One red block filled out of four red in total: 1 / 4 gives the 25% the favourite cell
        // must show.
        LinkedHashMap<Integer, Integer> filled = new LinkedHashMap<>(Map.of(Color.RED, 1));
        SvgDataStorage.svgFillProgressDataList.add(new SvgFillProgressData("01_02.svg", filled));
        SvgDataStorage.svgFillColorTotalDataList = new ArrayList<>(List.of(
                new SvgFillColorTotalData("01_02.svg", new LinkedHashMap<>(Map.of(Color.RED, 4)))));
        // The result carries IMAGE_PATH, which names the picture whose cell, here the one in
        // Favorite, is refreshed.
        shadowOf(home).receiveResult(painting, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", "01_02.svg"));
        idle(100);
        assertEquals("25%", ((TextView) favorites.getChildAt(0).findViewById(R.id.status_btn)).getText().toString());

        // A row that showed the finished mark and is reused for a picture not on the device loses the mark.
        filled.put(Color.RED, 4);
        // Setting filled to 4 of 4 marks 01_02 finished. The same map object sits in the progress
        // list, so nothing needs to be added again.
        RecyclerView.Adapter cells = grid(pager, 0).getAdapter();
        // A fresh holder is bound first at position 1 (01_02, finished) and then at position 0
        // (01_01).
        RecyclerView.ViewHolder holder = cells.createViewHolder(firstTab, 0);
        TextView status = holder.itemView.findViewById(R.id.status_btn);
        cells.bindViewHolder(holder, 1);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the finished mark is
        // set.
        assertNotNull(status.getCompoundDrawables()[2]);
        cells.bindViewHolder(holder, 0);
        assertNull(status.getCompoundDrawables()[2]);
    }

    @Test
    public void aboutButtonAndCircleMenuOpenTheThankYouDialogAndSettings() {
        VAVAPokeColoringCategoriesListActivity home = launch();

        // About -> thank-you dialog; its OK opens the store page.
        home.findViewById(R.id.about_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page intent is an ACTION_VIEW whose data ends with id= followed by the package
        // name.
        assertTrue(store.getDataString().endsWith("id=" + app.getPackageName()));

        // The circle menu's item buttons follow its main button: 6 -> Settings, 7 -> thank-you dialog.
        CircleMenuView menu = home.findViewById(R.id.circle_menu_view);
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Only FloatingActionButton children with NO_ID are collected, in child order, as the
            // menu's item buttons.
            if (menu.getChildAt(i) instanceof FloatingActionButton && menu.getChildAt(i).getId() == View.NO_ID) {
                buttons.add(menu.getChildAt(i));
            }
        }
        // Item 6 starts Settings as a plain start, so here it is read with getNextStartedActivity.
        buttons.get(6).performClick();
        idle(100);
        assertEquals(VAVAPokeColoringSettingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        buttons.get(7).performClick();
        idle(100);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        assertNotNull(thanks.findViewById(R.id.btn_ok));
    }
}
