/*
 * Runs the home screen of the coloring app: it opens the color-store DAO, restores saved SVG data
 * from preferences into SvgDataStorage, and builds one category tab per distinct type in the
 * store. Working and Favorite tabs are added around those category tabs. onCreate must run first,
 * because it sets the static context and storeDao that getStoreDao and the static unlock methods
 * read. A header carousel auto-scrolls while the activity is visible, and the avatar shrinks as
 * the app bar collapses. The circle menu and floating buttons open purchase, settings or a rate
 * dialog, while lifecycle callbacks pause and resume music, toggle the snowfall effect and listen
 * for connectivity changes.
 */
package dalratia.vdta.artcoloring.app.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jetradarmobile.snowfall.SnowfallView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

import com.ramotion.circlemenu.CircleMenuView;
import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringCustomCirclePagerAdapter;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringMenuHomeAdapter;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringViewPagerCategoriesAdapter;
import dalratia.vdta.artcoloring.app.Ads.AdsController;
import dalratia.vdta.artcoloring.app.Fragments.VAVAPokeColoringFragmentViewPagerItems;
import dalratia.vdta.artcoloring.app.Fragments.VAVAPokeColoringCategoryDetailFragment;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Model.PagerModel;
import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringMenuObject;
import dalratia.vdta.artcoloring.app.Providers.ColorNumberStoreProvider;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringHomeWatcher;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringMusicService;
import dalratia.vdta.artcoloring.app.Svg.SvgColorIndexData;
import dalratia.vdta.artcoloring.app.Svg.SvgFillColorTotalData;
import dalratia.vdta.artcoloring.app.Svg.SvgFillProgressData;
import dalratia.vdta.artcoloring.app.Svg.SvgStoreData;
import dalratia.vdta.artcoloring.app.Utils.SvgDataStorage;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringSoundHandler;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringUtilitys;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;
import dalratia.vdta.artcoloring.app.billing_v4.MakePurchaseActivity;

/**
 * Acts as the ColorNumberStoreProvider by handing out the static DAO, and as the app bar offset
 * listener that hides or shows the avatar.
 */
public class VAVAPokeColoringCategoriesListActivity extends VAVAPokeColoringBaseActivity implements ColorNumberStoreProvider, AppBarLayout.OnOffsetChangedListener {
    private final String TAG = "CategoriesListActivity";
    /**
     * Collapse threshold in percent of the app bar's total scroll range; at or above it the avatar
     * is hidden, below it the avatar is shown.
     */
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    /**
     * Set to the current instance in onCreate, so it refers to whichever instance of this activity
     * was created last.
     */
    public static Context context;
    /**
     * Filled in onCreate from the application's DAO session; getStoreDao and both static unlock
     * methods depend on it being set.
     */
    public static ColorNumberStoreDao storeDao;
    /**
     * Created in onCreate and used by onActivityResult to show an interstitial after a child
     * screen returns RESULT_OK.
     */
    public static AdsController adsInteristial;

    private AutoScrollViewPager autoScrollViewPager;
    private CircleImageView circleImageView;
    private AlertDialog alertDialog;
    private ViewPager viewPager;
    private SmartTabLayout viewPagerTab;
    private ViewPagerIndicator viewPagerIndicator;
    private MySharedPreferences sharedPreferences;
    private VAVAPokeColoringMusicService musicSvr;
    private VAVAPokeColoringHomeWatcher mHomeWatcher;

    private Gson gson;
    private SnowfallView snowFallEffect;
    private CirclePageIndicator circleViewPagerIndicator;
    private ImageView mProfileImage;
    /**
     * Read once in onCreate, but re-read in onOffsetChanged while it is still zero, since the
     * range can be zero before layout has run.
     */
    private int mMaxScrollSize;
    /**
     * Tracks the avatar's current state so each hide or show animation starts only once per
     * crossing of the threshold, not on every offset event.
     */
    private boolean mIsAvatarShown = true;

    /**
     * One entry per tab, in display order; initData fills it and initTabs turns each entry into a
     * fragment page.
     */
    private ArrayList<VAVAPokeColoringMenuObject> listMenu;
    private VAVAPokeColoringMenuHomeAdapter adapter;

    private VAVAPokeColoringViewPagerCategoriesAdapter viewPagerCategoriesAdapter;
    /**
     * Created in onCreate and forwarded the activity's onResume and onDestroy calls.
     */
    public static AdsController adsVideoReward;
    private HomeSelectListener callback;
    private FloatingActionButton aboutBtn, settingBtn;

    /**
     * Kept up to date by networkBroadcastReceiver: true after a connected broadcast, false after a
     * disconnected one.
     */
    public boolean isNetWorkConnected = false;

    /**
     * Single-method callback interface for favorite selection.
     */
    public interface HomeSelectListener {
        void onFavoriteSelect();
    }

    /**
     * Returns the static DAO, so it is non-null only after onCreate has run on some instance of
     * this activity.
     */
    @Override
    public ColorNumberStoreDao getStoreDao() {
        return storeDao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catogories_list);

        // Play services and consent checks run before any data or ads are set up.
        VAVAPokeColoringUtilitys.checkPlayServices(this);
        //Check EU Consent
        VAVAPokeColoringUtilitys.checkConsentInfo(this);
        context = this;

        // The DAO must exist before initData runs, because initData queries it through getStoreDao
        // to build the tab list.
        storeDao = ((VAVAPokeColoringMyApplication) getApplication()).getDaoSession().getColorNumberStoreDao();
        sharedPreferences = MySharedPreferences.getInstance(context);
        // The integers 1 and 3 passed to AdsController select what kind of controller each
        // instance is; both instances receive this activity twice, as context and as activity.
        adsInteristial = new AdsController(this, this, 1);
        adsVideoReward = new AdsController(this, this, 3);
        // Shows the game rule dialog only on the first launch: SHOW_GUIDE defaults to true and is
        // set to false before the dialog opens, so it is not shown again.
        if (sharedPreferences.getBooleanValue("SHOW_GUIDE", true)) {
            sharedPreferences.putBooleanValue("SHOW_GUIDE", false);
            VAVAPokeColoringStreamUtils.displayGameRuleDialog(this);
        }

        // Four carousel pages that alternate between two promotional labels; the ids run from 1 to
        // 4.
        List<PagerModel> listPagerName = new ArrayList<>();
        listPagerName.add(new PagerModel("1", "Unlock all Images"));
        listPagerName.add(new PagerModel("2", "Remove Ads"));
        listPagerName.add(new PagerModel("3", "Unlock all Images"));
        listPagerName.add(new PagerModel("4", "Remove Ads"));

        autoScrollViewPager = findViewById(R.id.auto_scroll_viewpager);
        autoScrollViewPager.setAdapter(new VAVAPokeColoringCustomCirclePagerAdapter(context, listPagerName));

        circleViewPagerIndicator = findViewById(R.id.view_pager_circle_indicator);

        circleViewPagerIndicator.setViewPager(autoScrollViewPager);
        circleViewPagerIndicator.setCurrentItem(0);

        // Auto-scroll starts here and again in onResume, and onPause stops it; setCycle(true)
        // makes the carousel wrap from the last page back to the first.
        autoScrollViewPager.startAutoScroll(VAVAPokeColoringStreamUtils.INTERVAL);
        autoScrollViewPager.setInterval(VAVAPokeColoringStreamUtils.INTERVAL);
        autoScrollViewPager.setCycle(true);

        circleImageView = findViewById(R.id.materialup_profile_image);

        AppBarLayout appBarLayout = findViewById(R.id.materialup_appbar);

        mProfileImage = findViewById(R.id.materialup_profile_image);

        appBarLayout.addOnOffsetChangedListener(this);

        // This can still be zero at this point, which is why onOffsetChanged re-reads it.
        mMaxScrollSize = appBarLayout.getTotalScrollRange();

        musicSvr = ((VAVAPokeColoringMyApplication) this.getApplication()).getMusicSrv();
        mHomeWatcher = new VAVAPokeColoringHomeWatcher(this);
        // Pressing or long-pressing Home only pauses music; onResume resumes it.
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

        // The snowfall view is only made visible here, and TOGGLE_EFFECT defaults to true;
        // onResume re-applies the setting both ways so changes made in settings take effect.
        boolean isDisplayEffect = sharedPreferences.getBooleanValue("TOGGLE_EFFECT", true);
        snowFallEffect = findViewById(R.id.snow_fall);
        if (isDisplayEffect) {
            snowFallEffect.setVisibility(View.VISIBLE);
        }

        // gameMode is declared outside this class; here it is loaded from preferences with a
        // default of 0.
        gameMode = sharedPreferences.getIntValue("GAME_MODE", 0);

        aboutBtn = findViewById(R.id.about_btn);
        settingBtn = findViewById(R.id.setting_btn);

        aboutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);

                VAVAPokeColoringCategoriesListActivity.this.displayThankyouDialog();
            }
        });

        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                // Request code 2 marks settings and 3 marks purchase; onActivityResult does not
                // tell them apart and reacts to any RESULT_OK.
                startActivityForResult(new Intent(context, VAVAPokeColoringSettingActivity.class), 2);
            }
        });

        listMenu = new ArrayList<>();
        adapter = new VAVAPokeColoringMenuHomeAdapter(context, listMenu);

        final CircleMenuView menuView = findViewById(R.id.circle_menu_view);

        menuView.setEventListener(new CircleMenuView.EventListener() {
            @Override
            public void onMenuOpenAnimationStart(CircleMenuView view) {

            }

            @Override
            public void onMenuOpenAnimationEnd(CircleMenuView view) {

            }

            @Override
            public void onMenuCloseAnimationStart(CircleMenuView view) {

            }

            @Override
            public void onMenuCloseAnimationEnd(CircleMenuView view) {

            }

            // Reacts at the start of the click animation: index 0 opens purchase, 6 opens settings
            // and 7 opens the thank-you dialog. Every index plays the click sound, but other
            // indices do nothing more.
            @Override
            public void onButtonClickAnimationStart(CircleMenuView view, int index) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                switch (index) {
                    case 0:
                        startActivityForResult(new Intent(context, MakePurchaseActivity.class), 3);
                        break;

                    case 6:
                        startActivityForResult(new Intent(context, VAVAPokeColoringSettingActivity.class), 2);
                        break;

                    case 7:
                        VAVAPokeColoringCategoriesListActivity.this.displayThankyouDialog();
                        break;
                }
            }

            @Override
            public void onButtonClickAnimationEnd(CircleMenuView view, int index) {

            }

            @Override
            public void onButtonLongClickAnimationStart(CircleMenuView view, int index) {
            }

            @Override
            public void onButtonLongClickAnimationEnd(CircleMenuView view, int index) {
            }

            // Returning true reports the long click as handled, and no other action is taken.
            @Override
            public boolean onButtonLongClick(CircleMenuView view, int index) {
                return true;
            }
        });

        // initData must run before initTabs, because initTabs builds one page per entry in
        // listMenu.
        initData();

        initTabs();
    }

    /**
     * Decodes four JSON lists from preferences into the static SvgDataStorage lists and stores
     * their Gson types for later use, then builds the tab names. For example, if the rows' types
     * are A, A, B, and more than five progress entries exist, the tabs are Working, A, B,
     * Favorite, with ids 0 to 3.
     */
    private void initData() {
        gson = new Gson();
        String strStoreDataList = sharedPreferences.getSvgData();
        // The type token is stored even when nothing is decoded, so other code can serialize the
        // list with the same generic type.
        SvgDataStorage.svgStoreDataListType = new TypeToken<List<SvgStoreData>>() {}.getType();
        if (strStoreDataList != "") {
            SvgDataStorage.svgStoreDataList = gson.fromJson(strStoreDataList, SvgDataStorage.svgStoreDataListType);
        }

        String strSvgFillProgressData = sharedPreferences.getFillProgressData();
        SvgDataStorage.svgFillProgressDataListType = new TypeToken<List<SvgFillProgressData>>() {}.getType();
        if (strSvgFillProgressData != "") {
            SvgDataStorage.svgFillProgressDataList = gson.fromJson(strSvgFillProgressData, SvgDataStorage.svgFillProgressDataListType);
        }

        String strSvgFillColorTotalData = sharedPreferences.getFillColorTotalData();
        SvgDataStorage.svgFillColorTotalDataListType = new TypeToken<List<SvgFillColorTotalData>>() {}.getType();
        if (strSvgFillColorTotalData != "") {
            SvgDataStorage.svgFillColorTotalDataList = gson.fromJson(strSvgFillColorTotalData, SvgDataStorage.svgFillColorTotalDataListType);
        }

        String strSvgColorIndexData = sharedPreferences.getColorIndexData();
        SvgDataStorage.svgColorIndexDataListType = new TypeToken<List<SvgColorIndexData>>() {}.getType();
        if (strSvgColorIndexData != "") {
            SvgDataStorage.svgColorIndexDataList = gson.fromJson(strSvgColorIndexData, SvgDataStorage.svgColorIndexDataListType);
        }

        List<String> menuItems = new ArrayList<>();
        List<String> tempMenuItems = new ArrayList<>();
        // The subquery matches every row that has a type, so this returns one row per image and
        // repeats each type many times; the contains check below reduces this to one entry per
        // type, kept in first-seen order.
        List<ColorNumberStore> rows = getStoreDao().queryBuilder().where(new WhereCondition.StringCondition("types IN (SELECT DISTINCT types from ColorNumberStore)")).list();

        for (ColorNumberStore store : rows) {
            menuItems.add(store.getTypes().toString());
        }

        /*Add table Working to first place*/
        if (SvgDataStorage.svgFillProgressDataList.size() > 5) {
            tempMenuItems.add("Working");
        }

        /*Add all other table names*/
        for (String item : menuItems) {
            if (!tempMenuItems.contains(item)) {
                tempMenuItems.add(item);
            }
        }

        /*Add table Favorite to last place*/
        tempMenuItems.add("Favorite");

        // Ids are assigned in list order, and each entry uses the same string as both its title
        // and its table name.
        int i = 0;

        for (String item : tempMenuItems) {
            listMenu.add(new VAVAPokeColoringMenuObject(i, item, item));
            i += 1;
        }

        // The adapter shares the listMenu list, so notifying it after the list is filled refreshes
        // its view.
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns each listMenu entry into a VAVAPokeColoringCategoryDetailFragment page, then links the
     * pager to the tab strip and the indicator.
     */
    private void initTabs() {
        viewPager = findViewById(R.id.viewpager);
        viewPagerTab = findViewById(R.id.viewpagertab);

        VAVAPokeColoringFragmentViewPagerItems pages = new VAVAPokeColoringFragmentViewPagerItems(this);
        for (int i = 0; i < listMenu.size(); i++) {
            // Each page receives its title and table name. Favorite also receives showFavorite,
            // and Working receives showWorking only while SHOW_WORKING is true, which it is by
            // default.
            Bundle b = new Bundle();
            b.putString("TABLE_TITLE", listMenu.get(i).getTableTitle());
            b.putString("TABLE_NAME", listMenu.get(i).getTableName());
            if (listMenu.get(i).getTableName().equals("Favorite")) {
                b.putBoolean("showFavorite", true);
            } else {
                if (listMenu.get(i).getTableName().equals("Working") && sharedPreferences.getBooleanValue("SHOW_WORKING", true)) {
                    b.putBoolean("showWorking", true);
                }
            }

            FragmentPagerItem fragmentItem = FragmentPagerItem.of(listMenu.get(i).getTableTitle(), VAVAPokeColoringCategoryDetailFragment.class, b);
            pages.add(fragmentItem);
        }
        viewPagerCategoriesAdapter = new VAVAPokeColoringViewPagerCategoriesAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(viewPagerCategoriesAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Picks the header image from the page index in a cycle of eleven. For example,
            // position 0 gives pos 1 and pack1, position 10 gives pos 11 and pack11, and position
            // 11 wraps back to pos 1 and pack1.
            @Override
            public void onPageSelected(int position) {
                int pos = position % 11 + 1;
                switch (pos) {
                    case 1:
                        mProfileImage.setImageResource(R.drawable.pack1);
                        break;
                    case 2:
                        mProfileImage.setImageResource(R.drawable.pack2);
                        break;
                    case 3:
                        mProfileImage.setImageResource(R.drawable.pack3);
                        break;
                    case 4:
                        mProfileImage.setImageResource(R.drawable.pack4);
                        break;
                    case 5:
                        mProfileImage.setImageResource(R.drawable.pack5);
                        break;
                    case 6:
                        mProfileImage.setImageResource(R.drawable.pack6);
                        break;
                    case 7:
                        mProfileImage.setImageResource(R.drawable.pack7);
                        break;
                    case 8:
                        mProfileImage.setImageResource(R.drawable.pack8);
                        break;
                    case 9:
                        mProfileImage.setImageResource(R.drawable.pack9);
                        break;
                    case 10:
                        mProfileImage.setImageResource(R.drawable.pack10);
                        break;
                    case 11:
                        mProfileImage.setImageResource(R.drawable.pack11);
                        break;
                    case 0:
                        mProfileImage.setImageResource(R.drawable.working);
                        break;

                    default:
                        mProfileImage.setImageResource(R.drawable.favorite);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewPagerTab.setViewPager(viewPager);
        viewPagerIndicator = findViewById(R.id.view_pager_indicator);
        viewPagerIndicator.setupWithViewPager(viewPager);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();

        int currentScrollPercentage = (Math.abs(offset)) * 100
                / mMaxScrollSize;

        if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE_AVATAR
                && mIsAvatarShown) {
            mIsAvatarShown = false;

            // Scales the avatar to zero over 200 ms; the show animation below uses the default
            // duration.
            mProfileImage.animate().scaleY(0).scaleX(0).setDuration(200)
                    .start();
        }

        if (currentScrollPercentage < PERCENTAGE_TO_ANIMATE_AVATAR
                && !mIsAvatarShown) {
            mIsAvatarShown = true;

            mProfileImage.animate()
                    .scaleY(1).scaleX(1)
                    .start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music is paused and the carousel stopped only when isAppInvisible reports true for this
        // package, not when moving to another screen of the same app.
        if(VAVAPokeColoringStreamUtils.isAppInvisible(this, getPackageName())) {
            if (musicSvr != null)
                musicSvr.pauseMusic();

            if (autoScrollViewPager != null)
                autoScrollViewPager.stopAutoScroll();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the music pause on stop, under the same condition as in onPause.
        if(VAVAPokeColoringStreamUtils.isAppInvisible(this, getPackageName())) {
            if (musicSvr != null)
                musicSvr.pauseMusic();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the preferences on every resume so changes made in the settings screen apply as
        // soon as the user returns.
        adsVideoReward.onResume(this);
        boolean isDisplayEffect = sharedPreferences.getBooleanValue("TOGGLE_EFFECT", true);
        if (isDisplayEffect) {
            snowFallEffect.setVisibility(View.VISIBLE);
        } else {
            snowFallEffect.setVisibility(View.INVISIBLE);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The connectivity receiver is registered here and unregistered in onDestroy.
        registerReceiver(networkBroadcastReceiver, filter);

        ((VAVAPokeColoringMyApplication) this.getApplication()).setupPlayIntent();
        boolean isAllowPlayMusic = sharedPreferences.getBooleanValue("TOGGLE_MUSIC", true);
        if (isAllowPlayMusic) {
            if (musicSvr != null)
                musicSvr.resumeMusic();
        }

        // Restarts the carousel that onPause may have stopped.
        if (autoScrollViewPager != null) {
            autoScrollViewPager.startAutoScroll(VAVAPokeColoringStreamUtils.INTERVAL);
            autoScrollViewPager.setInterval(VAVAPokeColoringStreamUtils.INTERVAL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup mirrors setup: the video reward ads controller, the connectivity receiver, the
        // play intent and the shared sound handler are each released here.
        adsVideoReward.onDestroy(this);
        unregisterReceiver(networkBroadcastReceiver);
        ((VAVAPokeColoringMyApplication) this.getApplication()).stopPlayIntent();

        VAVAPokeColoringSoundHandler.getInstance().releaseSound(getApplicationContext());

    }

    /**
     * Shows a non-cancelable dialog, so only its two buttons can close it, and both simply play
     * the click sound and dismiss.
     */
    private void displayReleaseNewVersionDialog() {
        View bigdialog = getLayoutInflater().inflate(R.layout.dialog_release_new_version, null);
        final Dialog alertDialog = new Dialog(this);

        // Hide background of default dialog
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.setContentView(bigdialog);
        alertDialog.setCancelable(false);

        Button closeButton = bigdialog.findViewById(R.id.close_vote_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                alertDialog.dismiss();
            }
        });

        Button voteButton = bigdialog.findViewById(R.id.ok_vote_button);
        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    private void initGoogleTracking() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                adsInteristial.showInterstitial(this);
            } catch (Exception ex) {
                log.e("onActivityResult", ex.toString());
            }
        }
    }

    /**
     * Marks the network as connected and, only when the ad_enable resource is true, runs
     * EUConsentInit five seconds later on this thread's looper.
     */
    private void networdConnected() {
        log.e(TAG, "NETWORK CONNECTION");

        isNetWorkConnected = true;
        if (getResources().getBoolean(R.bool.ad_enable)) {
            /*EU Consent*/
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EUConsentInit();
                }
            }, 5000);
        }
    }

    /*Async check network connection*/
    private BroadcastReceiver networkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (VAVAPokeColoringUtilitys.hasConnection(context)) {
                networdConnected();
            } else {
                log.e(TAG, "NETWORK DISCONNECT");
                isNetWorkConnected = false;
            }

        }
    };

    /**
     * Non-cancelable rate prompt: close only dismisses it, while yes opens the store listing
     * through startRateActivity and then dismisses it.
     */
    protected void displayThankyouDialog() {
        View bigdialog = getLayoutInflater().inflate(R.layout.custom_alert_dialog_layout, null);
        final Dialog alertDialog = new Dialog(this);

        // Hide background of default dialog
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.setContentView(bigdialog);
        alertDialog.setCancelable(false);

        // Set up the close button
        Button closeButton = bigdialog.findViewById(R.id.btn_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                alertDialog.dismiss();
            }
        });
        // Set up the Yes button
        Button yesButton = bigdialog.findViewById(R.id.btn_ok);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(getApplicationContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                startRateActivity(); // Rate now
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    // Function to start rate activity

    private void startRateActivity() {
        if (VAVAPokeColoringUtilitys.hasConnection(this)) {
            Intent rateIntent = VAVAPokeColoringUtilitys.getMarket(this, this.getPackageName());
            if (rateIntent != null) {
                try {
                    startActivity(rateIntent); // Start Google Play
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()))); // Open
                    // in
                    // browser
                }
            }
        } else {
            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Static, and relies on storeDao, which is only set by this activity's onCreate. Every row
     * is loaded and updated one at a time.
     */
    public static void proccessUnlockAllImages() {
        List<ColorNumberStore> images = storeDao.queryBuilder().list();
        for (ColorNumberStore image : images) {
            image.setIsUnlock(true);
            storeDao.update(image);
        }
    }

    /**
     * Marks every image whose type equals mCategoryName as unlocked, saving each row one at a
     * time; an unknown name matches no rows and changes nothing.
     */
    public static void proccessUnlockImage(String mCategoryName) {
        List<ColorNumberStore> images = storeDao.queryBuilder().where(ColorNumberStoreDao.Properties.Types.eq(mCategoryName)).list();
        for (ColorNumberStore image : images) {
            image.setIsUnlock(true);
            storeDao.update(image);
        }
    }

    private void EUConsentInit() {
    }

}
