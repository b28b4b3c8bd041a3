/*
 * Builds the process-wide state other code reads from the application object: a billing container,
 * an empty map for SVG entries, a database session, a sound handler and a bound music service.
 * onCreate fills these in a fixed order. It loads preferences before it binds the music service,
 * because the connection callback reads them to choose whether to play and which track. The
 * service reference comes back later through musicConnection and sits in a static field.
 * Disconnects and stopPlayIntent clear it, so readers must expect null. A home-button watcher
 * pauses that service, and a process that finds the picture table empty inserts a catalogue of 697
 * rows in one transaction.
 */
package dalratia.vdta.artcoloring.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.DaoMaster;
import dalratia.vdta.artcoloring.app.Model.DaoSession;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Providers.Types;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringHomeWatcher;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringMusicService;
import dalratia.vdta.artcoloring.app.Svg.SvgRawEntity;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringSoundHandler;
import dalratia.vdta.artcoloring.app.billing_v4.BillingDataSource;
import dalratia.vdta.artcoloring.app.billing_v4.GameStateModel;
import dalratia.vdta.artcoloring.app.billing_v4.TrivialDriveRepository;

/**
 * Android creates one instance per process and calls attachBaseContext and then onCreate on it
 * before any activity or service of the app starts. The static fields below therefore keep their
 * values for the whole life of the process, whichever component reads them.
 */
public class VAVAPokeColoringMyApplication extends MultiDexApplication {

    /**
     * Static, so the reference outlives any activity that asked for it and is the same for every
     * reader in the process. Only three places in this class write it: onServiceConnected sets it,
     * and onServiceDisconnected and stopPlayIntent set it back to null.
     */
    private static VAVAPokeColoringMusicService musicSrv;
    /**
     * Null until the first setupPlayIntent call and never cleared afterwards. It does two jobs: it
     * stops setupPlayIntent from making its extra bind a second time, and it gives stopPlayIntent
     * the intent to pass to stopService. For example, after stopPlayIntent and then
     * setupPlayIntent, only the bind inside doBindService runs.
     */
    private Intent playIntent;

    /**
     * Records that a bind was requested through doBindService, not that the connection is live. It
     * turns true straight after the request, before onServiceConnected runs, and whatever
     * bindService returns. doUnbindService reads it so that unbindService is reached only after a
     * bind request, because that call throws IllegalArgumentException for a connection that was
     * never bound.
     */
    private boolean mIsBound = false;

    /**
     * Calling it twice is harmless: the first call unbinds and clears the flag, and the second
     * finds the flag false and does nothing. It leaves musicSrv as it is, and the framework does
     * not call onServiceDisconnected for an unbind the app asks for, so stopPlayIntent clears that
     * field itself.
     */
    void doUnbindService() {
        if (mIsBound) {
            unbindService(musicConnection);
            mIsBound = false;
        }
    }

    /**
     * Returns the static field as it stands at the moment of the call. Two calls can give
     * different answers if the connection arrives or is lost in between, so code that checks for
     * null and then uses the service should read it once into a local variable.
     */
    public VAVAPokeColoringMusicService getMusicSrv() {
        return musicSrv;
    }

    /**
     * BIND_AUTO_CREATE makes the system create the service if it is not running, so binding alone
     * brings the music service up; this class has no startService call. The connection result
     * arrives later through musicConnection, never as a return value of this method.
     */
    void doBindService() {
        bindService(new Intent(this, VAVAPokeColoringMusicService.class),
                musicConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    /**
     * Holds build switches as static constants; no code in this class reads it.
     */
    public static class Config {
        /**
         * A static final boolean set from a literal is a compile-time constant, so Java copies its
         * value into every class that reads it. A changed value only reaches classes that are
         * recompiled, and branches guarded by it can be dropped during compilation.
         */
        public static final boolean DEVELOPER_MODE = false;
    }

    /**
     * Set once per process in onCreate after the database opens, and handed out by getDaoSession.
     * Because it is static and set that late, any code that runs in this process before onCreate
     * reaches the session statement sees null, for example a content provider's onCreate, which
     * Android runs earlier.
     */
    private static DaoSession daoSession;
    /**
     * Created empty in onCreate and exposed through getSvgEntityMap. Nothing in this class adds
     * entries or clears it, so its contents come only from callers and are lost when the process
     * ends.
     */
    private static Map<String, SvgRawEntity> mSvgEntityMap;
    /**
     * Public so other code can reach the billing objects as a field of the application. onCreate
     * builds it first, so it exists before the database session or the music service.
     */
    public AppContainer appContainer;
    /**
     * Must be assigned before any bind request, because onServiceConnected reads it. onCreate
     * keeps that order by loading it just before setupPlayIntent.
     */
    private MySharedPreferences sharedPreferences;

    /**
     * One connection object shared by every bind and unbind in this class. unbindService matches
     * connections by identity, so replacing this object between a bind and its unbind would leave
     * the old binding in place and make the unbind throw.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service's onBind returns a
            // VAVAPokeColoringMusicService.MusicBinder. A binder of any other class makes this
            // statement throw ClassCastException on the main thread, where bind callbacks run.
            VAVAPokeColoringMusicService.MusicBinder binder = (VAVAPokeColoringMusicService.MusicBinder) service;
            // Stored before the playback check, so getMusicSrv returns the service even when the
            // music setting is off and nothing is playing. Later code can then start music through
            // it without binding again.
            musicSrv = binder.getService();
            // With no service returned, playback stays off and musicSrv stays null. Every caller
            // of getMusicSrv must handle that null. Music switched off in Settings plays nothing.
            if (musicSrv != null && sharedPreferences.getBooleanValue("TOGGLE_MUSIC", true)) {
                // Defaults to 0 when the key has never been written, which after the increment
                // below selects song 1.
                int song = sharedPreferences.getIntValue("SONG", 0);
                // Turns the stored zero-based choice into the one-based number used in the file
                // name: stored 0 becomes 1, stored 2 becomes 3.
                song++;
                // Only song number 1 takes this branch, which sets a path with a "sound/" prefix
                // and calls playSong. Every other number, including 0 from a stored -1, sets a
                // bare file name and calls playSongFromInternalStorage. Example: stored 0 gives 1
                // and so "sound/1.ogg"; stored 4 gives 5 and so "5.ogg" through the second branch.
                if (song == 1) {
                    musicSrv.setSong("sound/" + song + ".ogg");
                    musicSrv.playSong(0);
                } else {
                    // No folder prefix is added, so the name is only the number and the extension.
                    // playSongFromInternalStorage also receives the application context, which
                    // stays valid for the whole process, rather than a context tied to one screen.
                    musicSrv.setSong(song + ".ogg");
                    musicSrv.playSongFromInternalStorage(getApplicationContext(), 0);
                }
            }
        }

        // Android calls this only when a live connection is lost unexpectedly, for example when
        // the process hosting the service dies, and not after unbindService. Clearing the field
        // keeps the home-button listener and getMusicSrv callers away from a dead service. Because
        // the bind used BIND_AUTO_CREATE, the system can restart the service, and then
        // onServiceConnected runs again and applies the same setting and song rules.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicSrv = null;
        }
    };

    /**
     * Held as a field so the watcher stays referenced from the application object, which lives as
     * long as the process. onCreate starts it once, and nothing in this class stops it.
     */
    private VAVAPokeColoringHomeWatcher mHomeWatcher;

    /**
     * Order matters here: the billing container, the SVG map and preferences come first, then the
     * bind request, then sounds, the home watcher and the database. The bind callback cannot run
     * until this method returns, because it is posted to the main thread this method occupies, so
     * musicSrv stays null for the whole of onCreate. All of this, including any seed transaction,
     * runs on the main thread before the first activity is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The container's constructor builds the game state model, fetches the billing data source
        // and wires the repository, all synchronously. An exception there ends onCreate before
        // preferences, music or the database are set up.
        appContainer = new AppContainer();
        // A fresh, empty map each time the process starts, so nothing stored in it survives a
        // restart.
        mSvgEntityMap = new HashMap<>();
        // Loaded before setupPlayIntent because onServiceConnected reads TOGGLE_MUSIC and SONG
        // from it.
        sharedPreferences = MySharedPreferences.getInstance(this);
        // Issues the bind request now. The connection result comes back through musicConnection
        // only after onCreate has returned.
        setupPlayIntent();

        // initSounds receives the application itself as its context, which stays valid for as long
        // as the process lives.
        VAVAPokeColoringSoundHandler.getInstance().initSounds(this);

        mHomeWatcher = new VAVAPokeColoringHomeWatcher(this);
        // Both callbacks only pause the music service. Each checks musicSrv for null first,
        // because a home press can arrive before the connection is made, or after stopPlayIntent
        // or a lost connection has cleared the field.
        mHomeWatcher.setOnHomePressedListener(new VAVAPokeColoringHomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (musicSrv != null) {
                    musicSrv.pauseMusic();
                }
            }

            // A long press is treated exactly like a short one. Music pauses, and the service
            // stays bound, so it can be resumed through getMusicSrv without a new bind.
            @Override
            public void onHomeLongPressed() {
                if (musicSrv != null) {
                    musicSrv.pauseMusic();
                }
            }
        });
        // Called after setOnHomePressedListener, so the listener is already in place when watching
        // begins.
        mHomeWatcher.startWatch();

        // The database file name comes from a string resource, so changing that string points the
        // app at a new, empty file, and the seed below then runs there. greenDAO's DevOpenHelper
        // drops and recreates every table when the schema version rises. That empties this table
        // too, so the seed runs again and rows saved before are gone.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, getString(R.string.database_name));
        // Opens the database synchronously on the main thread, creating the file if it does not
        // exist. The same handle serves the session and the seed transaction below.
        Database db = helper.getWritableDb();
        // DAOs from this session write through the same database handle as db, which is why the
        // inserts below join the transaction begun on db.
        daoSession = new DaoMaster(db).newSession();

        // Seed the picture catalogue on first start
        if (daoSession.getColorNumberStoreDao().loadAll().size() == 0) {
            // This block runs only when the table has no rows at all. One existing row, however
            // old, skips the whole seed. Rows added to this list therefore reach only installs
            // whose table is still empty, such as fresh installs or a database just recreated by
            // DevOpenHelper. All the inserts commit together in one transaction, so a process that
            // stops partway leaves the table empty and the next start seeds it again. The literal
            // suffix is a lower-case L: 1l is the long value one, not eleven.
            db.beginTransaction();
            // Each row takes six arguments: a long, false, a Types value, an SVG file name, false,
            // and a final boolean. In all 697 rows the second and fifth arguments are false and
            // only the last one varies. A new row copies that shape and chooses only the type, the
            // file name, the long and the last flag. In this first group the long equals the
            // number after "01_", so "01_01.svg" gets 1.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1l, false, Types.Pokepix, "01_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(2l, false, Types.Pokepix, "01_02.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(3l, false, Types.Pokepix, "01_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(4l, false, Types.Pokepix, "01_04.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(5l, false, Types.Pokepix, "01_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(6l, false, Types.Pokepix, "01_06.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(7l, false, Types.Pokepix, "01_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(8l, false, Types.Pokepix, "01_08.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(9l, false, Types.Pokepix, "01_09.svg", false, false));
            // The file number becomes two digits here and the long follows it unchanged:
            // "01_10.svg" gets 10.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(10l, false, Types.Pokepix, "01_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(11l, false, Types.Pokepix, "01_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(12l, false, Types.Pokepix, "01_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(13l, false, Types.Pokepix, "01_13.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(14l, false, Types.Pokepix, "01_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(15l, false, Types.Pokepix, "01_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(16l, false, Types.Pokepix, "01_16.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(17l, false, Types.Pokepix, "01_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(18l, false, Types.Pokepix, "01_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(19l, false, Types.Pokepix, "01_19.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(20l, false, Types.Pokepix, "01_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(21l, false, Types.Pokepix, "01_21.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(22l, false, Types.Pokepix, "01_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(23l, false, Types.Pokepix, "01_23.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(24l, false, Types.Pokepix, "01_24.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(25l, false, Types.Pokepix, "01_25.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(26l, false, Types.Pokepix, "01_26.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(27l, false, Types.Pokepix, "01_27.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(28l, false, Types.Pokepix, "01_28.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(29l, false, Types.Pokepix, "01_29.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(30l, false, Types.Pokepix, "01_30.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(31l, false, Types.Pokepix, "01_31.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(32l, false, Types.Pokepix, "01_32.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(33l, false, Types.Pokepix, "01_33.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(34l, false, Types.Pokepix, "01_34.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(35l, false, Types.Pokepix, "01_35.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(36l, false, Types.Pokepix, "01_36.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(37l, false, Types.Pokepix, "01_37.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(38l, false, Types.Pokepix, "01_38.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(39l, false, Types.Pokepix, "01_39.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(40l, false, Types.Pokepix, "01_40.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(41l, false, Types.Pokepix, "01_41.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(42l, false, Types.Pokepix, "01_42.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(43l, false, Types.Pokepix, "01_43.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(44l, false, Types.Pokepix, "01_44.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(45l, false, Types.Pokepix, "01_45.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(46l, false, Types.Pokepix, "01_46.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(47l, false, Types.Pokepix, "01_47.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(48l, false, Types.Pokepix, "01_48.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(49l, false, Types.Pokepix, "01_49.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(50l, false, Types.Pokepix, "01_50.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(51l, false, Types.Pokepix, "01_51.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(52l, false, Types.Pokepix, "01_52.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(53l, false, Types.Pokepix, "01_53.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(54l, false, Types.Pokepix, "01_54.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(55l, false, Types.Pokepix, "01_55.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(56l, false, Types.Pokepix, "01_56.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(57l, false, Types.Pokepix, "01_57.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(58l, false, Types.Pokepix, "01_58.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(59l, false, Types.Pokepix, "01_59.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(60l, false, Types.Pokepix, "01_60.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(61l, false, Types.Pokepix, "01_61.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(62l, false, Types.Pokepix, "01_62.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(63l, false, Types.Pokepix, "01_63.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(64l, false, Types.Pokepix, "01_64.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(65l, false, Types.Pokepix, "01_65.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(66l, false, Types.Pokepix, "01_66.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(67l, false, Types.Pokepix, "01_67.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(68l, false, Types.Pokepix, "01_68.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(69l, false, Types.Pokepix, "01_69.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(70l, false, Types.Pokepix, "01_70.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(71l, false, Types.Pokepix, "01_71.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(72l, false, Types.Pokepix, "01_72.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(73l, false, Types.Pokepix, "01_73.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(74l, false, Types.Pokepix, "01_74.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(75l, false, Types.Pokepix, "01_75.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(76l, false, Types.Pokepix, "01_76.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(77l, false, Types.Pokepix, "01_77.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(78l, false, Types.Pokepix, "01_78.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(79l, false, Types.Pokepix, "01_79.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(80l, false, Types.Pokepix, "01_80.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(81l, false, Types.Pokepix, "01_81.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(82l, false, Types.Pokepix, "01_82.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(83l, false, Types.Pokepix, "01_83.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(84l, false, Types.Pokepix, "01_84.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(85l, false, Types.Pokepix, "01_85.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(86l, false, Types.Pokepix, "01_86.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(87l, false, Types.Pokepix, "01_87.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(88l, false, Types.Pokepix, "01_88.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(89l, false, Types.Pokepix, "01_89.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(90l, false, Types.Pokepix, "01_90.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(91l, false, Types.Pokepix, "01_91.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(92l, false, Types.Pokepix, "01_92.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(93l, false, Types.Pokepix, "01_93.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(94l, false, Types.Pokepix, "01_94.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(95l, false, Types.Pokepix, "01_95.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(96l, false, Types.Pokepix, "01_96.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(97l, false, Types.Pokepix, "01_97.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(98l, false, Types.Pokepix, "01_98.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(99l, false, Types.Pokepix, "01_99.svg", false, false));
            // The file number grows to three digits, giving "01_100.svg" with the long 100. This
            // group alone uses plain numbers from 1 to 140. Under the group times one hundred plus
            // file number rule used from group 02 on, "01_101.svg" would get 201, the same value
            // as "02_01.svg". The plain numbering keeps this group below 201.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(100l, false, Types.Pokepix, "01_100.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(101l, false, Types.Pokepix, "01_101.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(102l, false, Types.Pokepix, "01_102.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(103l, false, Types.Pokepix, "01_103.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(104l, false, Types.Pokepix, "01_104.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(105l, false, Types.Pokepix, "01_105.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(106l, false, Types.Pokepix, "01_106.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(107l, false, Types.Pokepix, "01_107.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(108l, false, Types.Pokepix, "01_108.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(109l, false, Types.Pokepix, "01_109.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(110l, false, Types.Pokepix, "01_110.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(111l, false, Types.Pokepix, "01_111.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(112l, false, Types.Pokepix, "01_112.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(113l, false, Types.Pokepix, "01_113.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(114l, false, Types.Pokepix, "01_114.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(115l, false, Types.Pokepix, "01_115.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(116l, false, Types.Pokepix, "01_116.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(117l, false, Types.Pokepix, "01_117.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(118l, false, Types.Pokepix, "01_118.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(119l, false, Types.Pokepix, "01_119.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(120l, false, Types.Pokepix, "01_120.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(121l, false, Types.Pokepix, "01_121.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(122l, false, Types.Pokepix, "01_122.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(123l, false, Types.Pokepix, "01_123.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(124l, false, Types.Pokepix, "01_124.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(125l, false, Types.Pokepix, "01_125.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(126l, false, Types.Pokepix, "01_126.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(127l, false, Types.Pokepix, "01_127.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(128l, false, Types.Pokepix, "01_128.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(129l, false, Types.Pokepix, "01_129.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(130l, false, Types.Pokepix, "01_130.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(131l, false, Types.Pokepix, "01_131.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(132l, false, Types.Pokepix, "01_132.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(133l, false, Types.Pokepix, "01_133.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(134l, false, Types.Pokepix, "01_134.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(135l, false, Types.Pokepix, "01_135.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(136l, false, Types.Pokepix, "01_136.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(137l, false, Types.Pokepix, "01_137.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(138l, false, Types.Pokepix, "01_138.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(139l, false, Types.Pokepix, "01_139.svg", false, true));
            // Last row of the first group, which has 140 rows with longs 1 to 140. The values 141
            // to 200 stay unused by any row.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(140l, false, Types.Pokepix, "01_140.svg", false, false));


            // From here on the long is the two-digit group number times one hundred plus the file
            // number: "02_05.svg" gives 2 × 100 + 5 = 205. This group adds 64 rows, 201 to 264,
            // for a running total of 204 rows.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(201l, false, Types.Pokedex, "02_01.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(202l, false, Types.Pokedex, "02_02.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(203l, false, Types.Pokedex, "02_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(204l, false, Types.Pokedex, "02_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(205l, false, Types.Pokedex, "02_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(206l, false, Types.Pokedex, "02_06.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(207l, false, Types.Pokedex, "02_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(208l, false, Types.Pokedex, "02_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(209l, false, Types.Pokedex, "02_09.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(210l, false, Types.Pokedex, "02_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(211l, false, Types.Pokedex, "02_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(212l, false, Types.Pokedex, "02_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(213l, false, Types.Pokedex, "02_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(214l, false, Types.Pokedex, "02_14.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(215l, false, Types.Pokedex, "02_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(216l, false, Types.Pokedex, "02_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(217l, false, Types.Pokedex, "02_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(218l, false, Types.Pokedex, "02_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(219l, false, Types.Pokedex, "02_19.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(220l, false, Types.Pokedex, "02_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(221l, false, Types.Pokedex, "02_21.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(222l, false, Types.Pokedex, "02_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(223l, false, Types.Pokedex, "02_23.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(224l, false, Types.Pokedex, "02_24.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(225l, false, Types.Pokedex, "02_25.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(226l, false, Types.Pokedex, "02_26.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(227l, false, Types.Pokedex, "02_27.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(228l, false, Types.Pokedex, "02_28.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(229l, false, Types.Pokedex, "02_29.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(230l, false, Types.Pokedex, "02_30.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(231l, false, Types.Pokedex, "02_31.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(232l, false, Types.Pokedex, "02_32.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(233l, false, Types.Pokedex, "02_33.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(234l, false, Types.Pokedex, "02_34.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(235l, false, Types.Pokedex, "02_35.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(236l, false, Types.Pokedex, "02_36.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(237l, false, Types.Pokedex, "02_37.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(238l, false, Types.Pokedex, "02_38.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(239l, false, Types.Pokedex, "02_39.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(240l, false, Types.Pokedex, "02_40.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(241l, false, Types.Pokedex, "02_41.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(242l, false, Types.Pokedex, "02_42.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(243l, false, Types.Pokedex, "02_43.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(244l, false, Types.Pokedex, "02_44.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(245l, false, Types.Pokedex, "02_45.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(246l, false, Types.Pokedex, "02_46.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(247l, false, Types.Pokedex, "02_47.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(248l, false, Types.Pokedex, "02_48.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(249l, false, Types.Pokedex, "02_49.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(250l, false, Types.Pokedex, "02_50.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(251l, false, Types.Pokedex, "02_51.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(252l, false, Types.Pokedex, "02_52.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(253l, false, Types.Pokedex, "02_53.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(254l, false, Types.Pokedex, "02_54.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(255l, false, Types.Pokedex, "02_55.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(256l, false, Types.Pokedex, "02_56.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(257l, false, Types.Pokedex, "02_57.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(258l, false, Types.Pokedex, "02_58.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(259l, false, Types.Pokedex, "02_59.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(260l, false, Types.Pokedex, "02_60.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(261l, false, Types.Pokedex, "02_61.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(262l, false, Types.Pokedex, "02_62.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(263l, false, Types.Pokedex, "02_63.svg", false, false));
            // Last row of group 02, long 264, so 265 to 300 are unused. Under this rule a group
            // can grow to 100 rows; a 101st row in group 02 would get 301, the value already used
            // by "03_01.svg".
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(264l, false, Types.Pokedex, "02_64.svg", false, true));

            // Group 03 adds 68 rows with longs 301 to 368, bringing the running total to 272. Its
            // first two rows both pass true as the last argument.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(301l, false, Types.Bul_ba_sa_ur, "03_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(302l, false, Types.Bul_ba_sa_ur, "03_02.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(303l, false, Types.Bul_ba_sa_ur, "03_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(304l, false, Types.Bul_ba_sa_ur, "03_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(305l, false, Types.Bul_ba_sa_ur, "03_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(306l, false, Types.Bul_ba_sa_ur, "03_06.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(307l, false, Types.Bul_ba_sa_ur, "03_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(308l, false, Types.Bul_ba_sa_ur, "03_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(309l, false, Types.Bul_ba_sa_ur, "03_09.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(310l, false, Types.Bul_ba_sa_ur, "03_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(311l, false, Types.Bul_ba_sa_ur, "03_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(312l, false, Types.Bul_ba_sa_ur, "03_12.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(313l, false, Types.Bul_ba_sa_ur, "03_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(314l, false, Types.Bul_ba_sa_ur, "03_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(315l, false, Types.Bul_ba_sa_ur, "03_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(316l, false, Types.Bul_ba_sa_ur, "03_16.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(317l, false, Types.Bul_ba_sa_ur, "03_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(318l, false, Types.Bul_ba_sa_ur, "03_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(319l, false, Types.Bul_ba_sa_ur, "03_19.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(320l, false, Types.Bul_ba_sa_ur, "03_20.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(321l, false, Types.Bul_ba_sa_ur, "03_21.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(322l, false, Types.Bul_ba_sa_ur, "03_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(323l, false, Types.Bul_ba_sa_ur, "03_23.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(324l, false, Types.Bul_ba_sa_ur, "03_24.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(325l, false, Types.Bul_ba_sa_ur, "03_25.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(326l, false, Types.Bul_ba_sa_ur, "03_26.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(327l, false, Types.Bul_ba_sa_ur, "03_27.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(328l, false, Types.Bul_ba_sa_ur, "03_28.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(329l, false, Types.Bul_ba_sa_ur, "03_29.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(330l, false, Types.Bul_ba_sa_ur, "03_30.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(331l, false, Types.Bul_ba_sa_ur, "03_31.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(332l, false, Types.Bul_ba_sa_ur, "03_32.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(333l, false, Types.Bul_ba_sa_ur, "03_33.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(334l, false, Types.Bul_ba_sa_ur, "03_34.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(335l, false, Types.Bul_ba_sa_ur, "03_35.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(336l, false, Types.Bul_ba_sa_ur, "03_36.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(337l, false, Types.Bul_ba_sa_ur, "03_37.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(338l, false, Types.Bul_ba_sa_ur, "03_38.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(339l, false, Types.Bul_ba_sa_ur, "03_39.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(340l, false, Types.Bul_ba_sa_ur, "03_40.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(341l, false, Types.Bul_ba_sa_ur, "03_41.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(342l, false, Types.Bul_ba_sa_ur, "03_42.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(343l, false, Types.Bul_ba_sa_ur, "03_43.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(344l, false, Types.Bul_ba_sa_ur, "03_44.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(345l, false, Types.Bul_ba_sa_ur, "03_45.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(346l, false, Types.Bul_ba_sa_ur, "03_46.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(347l, false, Types.Bul_ba_sa_ur, "03_47.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(348l, false, Types.Bul_ba_sa_ur, "03_48.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(349l, false, Types.Bul_ba_sa_ur, "03_49.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(350l, false, Types.Bul_ba_sa_ur, "03_50.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(351l, false, Types.Bul_ba_sa_ur, "03_51.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(352l, false, Types.Bul_ba_sa_ur, "03_52.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(353l, false, Types.Bul_ba_sa_ur, "03_53.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(354l, false, Types.Bul_ba_sa_ur, "03_54.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(355l, false, Types.Bul_ba_sa_ur, "03_55.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(356l, false, Types.Bul_ba_sa_ur, "03_56.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(357l, false, Types.Bul_ba_sa_ur, "03_57.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(358l, false, Types.Bul_ba_sa_ur, "03_58.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(359l, false, Types.Bul_ba_sa_ur, "03_59.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(360l, false, Types.Bul_ba_sa_ur, "03_60.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(361l, false, Types.Bul_ba_sa_ur, "03_61.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(362l, false, Types.Bul_ba_sa_ur, "03_62.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(363l, false, Types.Bul_ba_sa_ur, "03_63.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(364l, false, Types.Bul_ba_sa_ur, "03_64.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(365l, false, Types.Bul_ba_sa_ur, "03_65.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(366l, false, Types.Bul_ba_sa_ur, "03_66.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(367l, false, Types.Bul_ba_sa_ur, "03_67.svg", false, false));
            // Last row of group 03, long 368; the values 369 to 400 are unused.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(368l, false, Types.Bul_ba_sa_ur, "03_68.svg", false, false));

            // Group 04 adds 60 rows with longs 401 to 460, bringing the running total to 332.
            // Example: "04_38.svg" gives 4 × 100 + 38 = 438.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(401l, false, Types.Ivy_saur, "04_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(402l, false, Types.Ivy_saur, "04_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(403l, false, Types.Ivy_saur, "04_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(404l, false, Types.Ivy_saur, "04_04.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(405l, false, Types.Ivy_saur, "04_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(406l, false, Types.Ivy_saur, "04_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(407l, false, Types.Ivy_saur, "04_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(408l, false, Types.Ivy_saur, "04_08.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(409l, false, Types.Ivy_saur, "04_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(410l, false, Types.Ivy_saur, "04_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(411l, false, Types.Ivy_saur, "04_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(412l, false, Types.Ivy_saur, "04_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(413l, false, Types.Ivy_saur, "04_13.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(414l, false, Types.Ivy_saur, "04_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(415l, false, Types.Ivy_saur, "04_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(416l, false, Types.Ivy_saur, "04_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(417l, false, Types.Ivy_saur, "04_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(418l, false, Types.Ivy_saur, "04_18.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(419l, false, Types.Ivy_saur, "04_19.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(420l, false, Types.Ivy_saur, "04_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(421l, false, Types.Ivy_saur, "04_21.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(422l, false, Types.Ivy_saur, "04_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(423l, false, Types.Ivy_saur, "04_23.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(424l, false, Types.Ivy_saur, "04_24.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(425l, false, Types.Ivy_saur, "04_25.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(426l, false, Types.Ivy_saur, "04_26.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(427l, false, Types.Ivy_saur, "04_27.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(428l, false, Types.Ivy_saur, "04_28.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(429l, false, Types.Ivy_saur, "04_29.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(430l, false, Types.Ivy_saur, "04_30.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(431l, false, Types.Ivy_saur, "04_31.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(432l, false, Types.Ivy_saur, "04_32.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(433l, false, Types.Ivy_saur, "04_33.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(434l, false, Types.Ivy_saur, "04_34.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(435l, false, Types.Ivy_saur, "04_35.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(436l, false, Types.Ivy_saur, "04_36.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(437l, false, Types.Ivy_saur, "04_37.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(438l, false, Types.Ivy_saur, "04_38.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(439l, false, Types.Ivy_saur, "04_39.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(440l, false, Types.Ivy_saur, "04_40.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(441l, false, Types.Ivy_saur, "04_41.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(442l, false, Types.Ivy_saur, "04_42.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(443l, false, Types.Ivy_saur, "04_43.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(444l, false, Types.Ivy_saur, "04_44.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(445l, false, Types.Ivy_saur, "04_45.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(446l, false, Types.Ivy_saur, "04_46.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(447l, false, Types.Ivy_saur, "04_47.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(448l, false, Types.Ivy_saur, "04_48.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(449l, false, Types.Ivy_saur, "04_49.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(450l, false, Types.Ivy_saur, "04_50.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(451l, false, Types.Ivy_saur, "04_51.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(452l, false, Types.Ivy_saur, "04_52.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(453l, false, Types.Ivy_saur, "04_53.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(454l, false, Types.Ivy_saur, "04_54.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(455l, false, Types.Ivy_saur, "04_55.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(456l, false, Types.Ivy_saur, "04_56.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(457l, false, Types.Ivy_saur, "04_57.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(458l, false, Types.Ivy_saur, "04_58.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(459l, false, Types.Ivy_saur, "04_59.svg", false, false));
            // Last row of group 04, long 460; the values 461 to 500 are unused.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(460l, false, Types.Ivy_saur, "04_60.svg", false, false));

            // Group 05 adds 44 rows with longs 501 to 544, bringing the running total to 376. Each
            // long is written explicitly, so it comes from the literal, not from where the row
            // sits in the list.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(502l, false, Types.Ve_nu_saur, "05_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(501l, false, Types.Ve_nu_saur, "05_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(503l, false, Types.Ve_nu_saur, "05_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(504l, false, Types.Ve_nu_saur, "05_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(505l, false, Types.Ve_nu_saur, "05_05.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(506l, false, Types.Ve_nu_saur, "05_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(507l, false, Types.Ve_nu_saur, "05_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(508l, false, Types.Ve_nu_saur, "05_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(509l, false, Types.Ve_nu_saur, "05_09.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(510l, false, Types.Ve_nu_saur, "05_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(511l, false, Types.Ve_nu_saur, "05_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(512l, false, Types.Ve_nu_saur, "05_12.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(513l, false, Types.Ve_nu_saur, "05_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(514l, false, Types.Ve_nu_saur, "05_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(515l, false, Types.Ve_nu_saur, "05_15.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(516l, false, Types.Ve_nu_saur, "05_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(517l, false, Types.Ve_nu_saur, "05_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(518l, false, Types.Ve_nu_saur, "05_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(519l, false, Types.Ve_nu_saur, "05_19.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(520l, false, Types.Ve_nu_saur, "05_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(521l, false, Types.Ve_nu_saur, "05_21.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(522l, false, Types.Ve_nu_saur, "05_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(523l, false, Types.Ve_nu_saur, "05_23.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(524l, false, Types.Ve_nu_saur, "05_24.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(525l, false, Types.Ve_nu_saur, "05_25.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(526l, false, Types.Ve_nu_saur, "05_26.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(527l, false, Types.Ve_nu_saur, "05_27.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(528l, false, Types.Ve_nu_saur, "05_28.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(529l, false, Types.Ve_nu_saur, "05_29.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(530l, false, Types.Ve_nu_saur, "05_30.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(531l, false, Types.Ve_nu_saur, "05_31.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(532l, false, Types.Ve_nu_saur, "05_32.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(533l, false, Types.Ve_nu_saur, "05_33.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(534l, false, Types.Ve_nu_saur, "05_34.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(535l, false, Types.Ve_nu_saur, "05_35.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(536l, false, Types.Ve_nu_saur, "05_36.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(537l, false, Types.Ve_nu_saur, "05_37.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(538l, false, Types.Ve_nu_saur, "05_38.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(539l, false, Types.Ve_nu_saur, "05_39.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(540l, false, Types.Ve_nu_saur, "05_40.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(541l, false, Types.Ve_nu_saur, "05_41.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(542l, false, Types.Ve_nu_saur, "05_42.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(543l, false, Types.Ve_nu_saur, "05_43.svg", false, false));
            // Last row of group 05, long 544; the values 545 to 600 are unused.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(544l, false, Types.Ve_nu_saur, "05_44.svg", false, false));

            // Group 06 adds 30 rows with longs 601 to 630, bringing the running total to 406. Only
            // 601 passes true as the last argument; the other 29 pass false.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(601l, false, Types.Char_man_der, "06_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(602l, false, Types.Char_man_der, "06_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(603l, false, Types.Char_man_der, "06_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(604l, false, Types.Char_man_der, "06_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(605l, false, Types.Char_man_der, "06_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(606l, false, Types.Char_man_der, "06_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(607l, false, Types.Char_man_der, "06_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(608l, false, Types.Char_man_der, "06_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(609l, false, Types.Char_man_der, "06_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(610l, false, Types.Char_man_der, "06_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(611l, false, Types.Char_man_der, "06_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(612l, false, Types.Char_man_der, "06_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(613l, false, Types.Char_man_der, "06_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(614l, false, Types.Char_man_der, "06_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(615l, false, Types.Char_man_der, "06_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(616l, false, Types.Char_man_der, "06_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(617l, false, Types.Char_man_der, "06_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(618l, false, Types.Char_man_der, "06_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(619l, false, Types.Char_man_der, "06_19.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(620l, false, Types.Char_man_der, "06_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(621l, false, Types.Char_man_der, "06_21.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(622l, false, Types.Char_man_der, "06_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(623l, false, Types.Char_man_der, "06_23.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(624l, false, Types.Char_man_der, "06_24.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(625l, false, Types.Char_man_der, "06_25.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(626l, false, Types.Char_man_der, "06_26.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(627l, false, Types.Char_man_der, "06_27.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(628l, false, Types.Char_man_der, "06_28.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(629l, false, Types.Char_man_der, "06_29.svg", false, false));
            // Last row of group 06, long 630; the values 631 to 700 are unused.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(630l, false, Types.Char_man_der, "06_30.svg", false, false));

            // Group 07 adds 60 rows with longs 701 to 760, bringing the running total to 466.
            // Example: "07_33.svg" gives 7 × 100 + 33 = 733.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(701l, false, Types.Char_man_der, "07_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(702l, false, Types.Char_man_der, "07_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(703l, false, Types.Char_man_der, "07_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(704l, false, Types.Char_man_der, "07_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(705l, false, Types.Char_man_der, "07_05.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(706l, false, Types.Char_man_der, "07_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(707l, false, Types.Char_man_der, "07_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(708l, false, Types.Char_man_der, "07_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(709l, false, Types.Char_man_der, "07_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(710l, false, Types.Char_man_der, "07_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(711l, false, Types.Char_man_der, "07_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(712l, false, Types.Char_man_der, "07_12.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(713l, false, Types.Char_man_der, "07_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(714l, false, Types.Char_man_der, "07_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(715l, false, Types.Char_man_der, "07_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(716l, false, Types.Char_man_der, "07_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(717l, false, Types.Char_man_der, "07_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(718l, false, Types.Char_man_der, "07_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(719l, false, Types.Char_man_der, "07_19.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(720l, false, Types.Char_man_der, "07_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(721l, false, Types.Char_man_der, "07_21.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(722l, false, Types.Char_man_der, "07_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(723l, false, Types.Char_man_der, "07_23.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(724l, false, Types.Char_man_der, "07_24.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(725l, false, Types.Char_man_der, "07_25.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(726l, false, Types.Char_man_der, "07_26.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(727l, false, Types.Char_man_der, "07_27.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(728l, false, Types.Char_man_der, "07_28.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(729l, false, Types.Char_man_der, "07_29.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(730l, false, Types.Char_man_der, "07_30.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(731l, false, Types.Char_man_der, "07_31.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(732l, false, Types.Char_man_der, "07_32.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(733l, false, Types.Char_man_der, "07_33.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(734l, false, Types.Char_man_der, "07_34.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(735l, false, Types.Char_man_der, "07_35.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(736l, false, Types.Char_man_der, "07_36.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(737l, false, Types.Char_man_der, "07_37.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(738l, false, Types.Char_man_der, "07_38.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(739l, false, Types.Char_man_der, "07_39.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(740l, false, Types.Char_man_der, "07_40.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(741l, false, Types.Char_man_der, "07_41.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(742l, false, Types.Char_man_der, "07_42.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(743l, false, Types.Char_man_der, "07_43.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(744l, false, Types.Char_man_der, "07_44.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(745l, false, Types.Char_man_der, "07_45.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(746l, false, Types.Char_man_der, "07_46.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(747l, false, Types.Char_man_der, "07_47.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(748l, false, Types.Char_man_der, "07_48.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(749l, false, Types.Char_man_der, "07_49.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(750l, false, Types.Char_man_der, "07_50.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(751l, false, Types.Char_man_der, "07_51.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(752l, false, Types.Char_man_der, "07_52.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(753l, false, Types.Char_man_der, "07_53.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(754l, false, Types.Char_man_der, "07_54.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(755l, false, Types.Char_man_der, "07_55.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(756l, false, Types.Char_man_der, "07_56.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(757l, false, Types.Char_man_der, "07_57.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(758l, false, Types.Char_man_der, "07_58.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(759l, false, Types.Char_man_der, "07_59.svg", false, false));
            // Last row of group 07, long 760; the values 761 to 800 are unused.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(760l, false, Types.Char_man_der, "07_60.svg", false, false));

            // Group 08 adds 40 rows with longs 801 to 840, bringing the running total to 506. Only
            // 801 and 821 pass true as the last argument.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(801l, false, Types.Blas_toi_se, "08_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(802l, false, Types.Blas_toi_se, "08_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(803l, false, Types.Blas_toi_se, "08_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(804l, false, Types.Blas_toi_se, "08_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(805l, false, Types.Blas_toi_se, "08_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(806l, false, Types.Blas_toi_se, "08_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(807l, false, Types.Blas_toi_se, "08_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(808l, false, Types.Blas_toi_se, "08_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(809l, false, Types.Blas_toi_se, "08_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(810l, false, Types.Blas_toi_se, "08_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(811l, false, Types.Blas_toi_se, "08_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(812l, false, Types.Blas_toi_se, "08_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(813l, false, Types.Blas_toi_se, "08_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(814l, false, Types.Blas_toi_se, "08_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(815l, false, Types.Blas_toi_se, "08_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(816l, false, Types.Blas_toi_se, "08_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(817l, false, Types.Blas_toi_se, "08_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(818l, false, Types.Blas_toi_se, "08_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(819l, false, Types.Blas_toi_se, "08_19.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(820l, false, Types.Blas_toi_se, "08_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(821l, false, Types.Blas_toi_se, "08_21.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(822l, false, Types.Blas_toi_se, "08_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(823l, false, Types.Blas_toi_se, "08_23.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(824l, false, Types.Blas_toi_se, "08_24.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(825l, false, Types.Blas_toi_se, "08_25.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(826l, false, Types.Blas_toi_se, "08_26.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(827l, false, Types.Blas_toi_se, "08_27.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(828l, false, Types.Blas_toi_se, "08_28.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(829l, false, Types.Blas_toi_se, "08_29.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(830l, false, Types.Blas_toi_se, "08_30.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(831l, false, Types.Blas_toi_se, "08_31.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(832l, false, Types.Blas_toi_se, "08_32.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(833l, false, Types.Blas_toi_se, "08_33.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(834l, false, Types.Blas_toi_se, "08_34.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(835l, false, Types.Blas_toi_se, "08_35.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(836l, false, Types.Blas_toi_se, "08_36.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(837l, false, Types.Blas_toi_se, "08_37.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(838l, false, Types.Blas_toi_se, "08_38.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(839l, false, Types.Blas_toi_se, "08_39.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(840l, false, Types.Blas_toi_se, "08_40.svg", false, false));

            // Group 09 adds 24 rows with longs 901 to 924, bringing the running total to 530. Only
            // 901 and 921 pass true as the last argument.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(901l, false, Types.kangas_khan, "09_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(902l, false, Types.kangas_khan, "09_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(903l, false, Types.kangas_khan, "09_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(904l, false, Types.kangas_khan, "09_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(905l, false, Types.kangas_khan, "09_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(906l, false, Types.kangas_khan, "09_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(907l, false, Types.kangas_khan, "09_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(908l, false, Types.kangas_khan, "09_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(909l, false, Types.kangas_khan, "09_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(910l, false, Types.kangas_khan, "09_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(911l, false, Types.kangas_khan, "09_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(912l, false, Types.kangas_khan, "09_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(913l, false, Types.kangas_khan, "09_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(914l, false, Types.kangas_khan, "09_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(915l, false, Types.kangas_khan, "09_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(916l, false, Types.kangas_khan, "09_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(917l, false, Types.kangas_khan, "09_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(918l, false, Types.kangas_khan, "09_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(919l, false, Types.kangas_khan, "09_19.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(920l, false, Types.kangas_khan, "09_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(921l, false, Types.kangas_khan, "09_21.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(922l, false, Types.kangas_khan, "09_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(923l, false, Types.kangas_khan, "09_23.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(924l, false, Types.kangas_khan, "09_24.svg", false, false));

            // From group 10 the long has four digits, and the same rule holds: "10_13.svg" gives
            // 10 × 100 + 13 = 1013. This group adds 18 rows, 1001 to 1018, bringing the running
            // total to 548.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1001l, false, Types.hitmon_chan, "10_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1002l, false, Types.hitmon_chan, "10_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1003l, false, Types.hitmon_chan, "10_03.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1004l, false, Types.hitmon_chan, "10_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1005l, false, Types.hitmon_chan, "10_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1006l, false, Types.hitmon_chan, "10_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1007l, false, Types.hitmon_chan, "10_07.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1008l, false, Types.hitmon_chan, "10_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1009l, false, Types.hitmon_chan, "10_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1010l, false, Types.hitmon_chan, "10_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1011l, false, Types.hitmon_chan, "10_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1012l, false, Types.hitmon_chan, "10_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1013l, false, Types.hitmon_chan, "10_13.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1014l, false, Types.hitmon_chan, "10_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1015l, false, Types.hitmon_chan, "10_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1016l, false, Types.hitmon_chan, "10_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1017l, false, Types.hitmon_chan, "10_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1018l, false, Types.hitmon_chan, "10_18.svg", false, false));

            // Group 11 adds 14 rows with longs 1101 to 1114, bringing the running total to 562.
            // Example: "11_08.svg" gives 1108.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1101l, false, Types.nine_tales, "11_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1102l, false, Types.nine_tales, "11_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1103l, false, Types.nine_tales, "11_03.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1104l, false, Types.nine_tales, "11_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1105l, false, Types.nine_tales, "11_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1106l, false, Types.nine_tales, "11_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1107l, false, Types.nine_tales, "11_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1108l, false, Types.nine_tales, "11_08.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1109l, false, Types.nine_tales, "11_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1110l, false, Types.nine_tales, "11_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1111l, false, Types.nine_tales, "11_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1112l, false, Types.nine_tales, "11_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1113l, false, Types.nine_tales, "11_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1114l, false, Types.nine_tales, "11_14.svg", false, false));

            // Group 12 adds 17 rows with longs 1201 to 1217, bringing the running total to 579.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1201l, false, Types.dragon_air, "12_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1202l, false, Types.dragon_air, "12_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1203l, false, Types.dragon_air, "12_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1204l, false, Types.dragon_air, "12_04.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1205l, false, Types.dragon_air, "12_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1206l, false, Types.dragon_air, "12_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1207l, false, Types.dragon_air, "12_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1208l, false, Types.dragon_air, "12_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1209l, false, Types.dragon_air, "12_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1210l, false, Types.dragon_air, "12_10.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1211l, false, Types.dragon_air, "12_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1212l, false, Types.dragon_air, "12_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1213l, false, Types.dragon_air, "12_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1214l, false, Types.dragon_air, "12_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1215l, false, Types.dragon_air, "12_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1216l, false, Types.dragon_air, "12_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1217l, false, Types.dragon_air, "12_17.svg", false, false));

            // Group 13 adds 22 rows with longs 1301 to 1322, bringing the running total to 601.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1301l, false, Types.bell_sprout, "13_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1302l, false, Types.bell_sprout, "13_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1303l, false, Types.bell_sprout, "13_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1304l, false, Types.bell_sprout, "13_04.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1305l, false, Types.bell_sprout, "13_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1306l, false, Types.bell_sprout, "13_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1307l, false, Types.bell_sprout, "13_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1308l, false, Types.bell_sprout, "13_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1309l, false, Types.bell_sprout, "13_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1310l, false, Types.bell_sprout, "13_10.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1311l, false, Types.bell_sprout, "13_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1312l, false, Types.bell_sprout, "13_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1313l, false, Types.bell_sprout, "13_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1314l, false, Types.bell_sprout, "13_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1315l, false, Types.bell_sprout, "13_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1316l, false, Types.bell_sprout, "13_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1317l, false, Types.bell_sprout, "13_17.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1318l, false, Types.bell_sprout, "13_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1319l, false, Types.bell_sprout, "13_19.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1320l, false, Types.bell_sprout, "13_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1321l, false, Types.bell_sprout, "13_21.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1322l, false, Types.bell_sprout, "13_22.svg", false, false));

            // Group 14 adds 15 rows with longs 1401 to 1415, bringing the running total to 616.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1401l, false, Types.sand_shrew, "14_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1402l, false, Types.sand_shrew, "14_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1403l, false, Types.sand_shrew, "14_03.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1404l, false, Types.sand_shrew, "14_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1405l, false, Types.sand_shrew, "14_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1406l, false, Types.sand_shrew, "14_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1407l, false, Types.sand_shrew, "14_07.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1408l, false, Types.sand_shrew, "14_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1409l, false, Types.sand_shrew, "14_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1410l, false, Types.sand_shrew, "14_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1411l, false, Types.sand_shrew, "14_11.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1412l, false, Types.sand_shrew, "14_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1413l, false, Types.sand_shrew, "14_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1414l, false, Types.sand_shrew, "14_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1415l, false, Types.sand_shrew, "14_15.svg", false, false));

            // Group 15 adds 60 rows with longs 1501 to 1560, bringing the running total to 676.
            // Example: "15_47.svg" gives 1547.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1501l, false, Types.nido_king, "15_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1502l, false, Types.nido_king, "15_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1503l, false, Types.nido_king, "15_03.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1504l, false, Types.nido_king, "15_04.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1505l, false, Types.nido_king, "15_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1506l, false, Types.nido_king, "15_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1507l, false, Types.nido_king, "15_07.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1508l, false, Types.nido_king, "15_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1509l, false, Types.nido_king, "15_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1510l, false, Types.nido_king, "15_10.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1511l, false, Types.nido_king, "15_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1512l, false, Types.nido_king, "15_12.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1513l, false, Types.nido_king, "15_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1514l, false, Types.nido_king, "15_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1515l, false, Types.nido_king, "15_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1516l, false, Types.nido_king, "15_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1517l, false, Types.nido_king, "15_17.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1518l, false, Types.nido_king, "15_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1519l, false, Types.nido_king, "15_19.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1520l, false, Types.nido_king, "15_20.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1521l, false, Types.nido_king, "15_21.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1522l, false, Types.nido_king, "15_22.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1523l, false, Types.nido_king, "15_23.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1524l, false, Types.nido_king, "15_24.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1525l, false, Types.nido_king, "15_25.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1526l, false, Types.nido_king, "15_26.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1527l, false, Types.nido_king, "15_27.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1528l, false, Types.nido_king, "15_28.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1529l, false, Types.nido_king, "15_29.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1530l, false, Types.nido_king, "15_30.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1531l, false, Types.nido_king, "15_31.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1532l, false, Types.nido_king, "15_32.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1533l, false, Types.nido_king, "15_33.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1534l, false, Types.nido_king, "15_34.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1535l, false, Types.nido_king, "15_35.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1536l, false, Types.nido_king, "15_36.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1537l, false, Types.nido_king, "15_37.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1538l, false, Types.nido_king, "15_38.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1539l, false, Types.nido_king, "15_39.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1540l, false, Types.nido_king, "15_40.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1541l, false, Types.nido_king, "15_41.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1542l, false, Types.nido_king, "15_42.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1543l, false, Types.nido_king, "15_43.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1544l, false, Types.nido_king, "15_44.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1545l, false, Types.nido_king, "15_45.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1546l, false, Types.nido_king, "15_46.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1547l, false, Types.nido_king, "15_47.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1548l, false, Types.nido_king, "15_48.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1549l, false, Types.nido_king, "15_49.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1550l, false, Types.nido_king, "15_50.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1551l, false, Types.nido_king, "15_51.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1552l, false, Types.nido_king, "15_52.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1553l, false, Types.nido_king, "15_53.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1554l, false, Types.nido_king, "15_54.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1555l, false, Types.nido_king, "15_55.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1556l, false, Types.nido_king, "15_56.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1557l, false, Types.nido_king, "15_57.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1558l, false, Types.nido_king, "15_58.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1559l, false, Types.nido_king, "15_59.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1560l, false, Types.nido_king, "15_60.svg", false, false));

            // Group 16 adds 21 rows with longs 1601 to 1621, bringing the total to 697. A later
            // start finds that many rows, so the emptiness check above fails and none of these
            // inserts run again.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1601l, false, Types.drow_zee, "16_01.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1602l, false, Types.drow_zee, "16_02.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1603l, false, Types.drow_zee, "16_03.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1604l, false, Types.drow_zee, "16_04.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1605l, false, Types.drow_zee, "16_05.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1606l, false, Types.drow_zee, "16_06.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1607l, false, Types.drow_zee, "16_07.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1608l, false, Types.drow_zee, "16_08.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1609l, false, Types.drow_zee, "16_09.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1610l, false, Types.drow_zee, "16_10.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1611l, false, Types.drow_zee, "16_11.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1612l, false, Types.drow_zee, "16_12.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1613l, false, Types.drow_zee, "16_13.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1614l, false, Types.drow_zee, "16_14.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1615l, false, Types.drow_zee, "16_15.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1616l, false, Types.drow_zee, "16_16.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1617l, false, Types.drow_zee, "16_17.svg", false, true));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1618l, false, Types.drow_zee, "16_18.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1619l, false, Types.drow_zee, "16_19.svg", false, false));
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1620l, false, Types.drow_zee, "16_20.svg", false, false));
            // The last write inside the transaction. New rows belong before the
            // setTransactionSuccessful call that follows so that they commit with the rest.
            daoSession.getColorNumberStoreDao().insert(new ColorNumberStore(1621l, false, Types.drow_zee, "16_21.svg", false, false));
            // Marks the transaction for commit. endTransaction commits only when this call came
            // first, after the last insert; otherwise it rolls back every insert since
            // beginTransaction and leaves the table empty.
            db.setTransactionSuccessful();
            // Commits all 697 rows at once. After this point other readers of the database see the
            // full catalogue, never a partial one.
            db.endTransaction();
        }

    }

    private void addNotification() {

    }

    /**
     * Android calls this before onCreate. super.attachBaseContext must come first because
     * MultiDex.install works through the base context. The install has to finish before code in
     * the secondary dex files is first used.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns the static session opened in onCreate. This class never closes it, so it and its
     * database handle last as long as the process.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Returns the map itself, not a copy, so entries one caller adds are visible to every other.
     * It is a plain HashMap without locking, so use from more than one thread needs coordination
     * by the callers.
     */
    public Map<String, SvgRawEntity> getSvgEntityMap() {
        return mSvgEntityMap;
    }

    /**
     * On the first call this makes two bind requests that share musicConnection: one inside
     * doBindService with a fresh intent, and one with the newly created playIntent. On later calls
     * playIntent already exists, so only the doBindService request is made. Either way mIsBound
     * ends up true.
     */
    public void setupPlayIntent() {
        doBindService();
        // The null check lets the second bind happen only on the first call, because playIntent is
        // never reset afterwards.
        if (playIntent == null) {
            playIntent = new Intent(this, VAVAPokeColoringMusicService.class);
            // Uses the same musicConnection as doBindService, so both requests report to the same
            // callbacks; this bind leaves mIsBound unchanged.
            bindService(playIntent, musicConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Tears down in this order: unbind, which happens only if doBindService ran; stop the service
     * through the saved intent; then drop the static reference. playIntent keeps its value, so
     * calling stopPlayIntent and then setupPlayIntent makes one bind request instead of two.
     */
    public void stopPlayIntent() {
        doUnbindService();
        // stopService needs an intent that names the service. If setupPlayIntent has never run,
        // playIntent is null and this step is skipped.
        if (playIntent != null) {
            stopService(playIntent);
        }
        // Cleared by hand because onServiceDisconnected is not called for an unbind the app
        // requests. From here on the home-button callbacks and getMusicSrv see null until a new
        // connection arrives.
        musicSrv = null;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the application and passes
     * it as the Context to the billing objects. onCreate builds the one instance at its start and
     * stores it in the public appContainer field.
     */
    public class AppContainer {

        /**
         * Created before the repository because the repository's constructor takes it.
         */
        final GameStateModel gameStateModel;
        /**
         * Obtained through BillingDataSource.getInstance rather than a constructor, together with
         * the three SKU lists TrivialDriveRepository exposes as INAPP_SKUS, SUBSCRIPTION_SKUS and
         * AUTO_CONSUME_SKUS.
         */
        final BillingDataSource billingDataSource;
        /**
         * The only public field of the container. The other two are package-private, so code
         * outside this package reaches billing only through this repository.
         */
        public final TrivialDriveRepository trivialDriveRepository;

        /**
         * Package-private, so only code in this package can build a container; onCreate does so
         * once per process.
         */
        AppContainer() {
            gameStateModel = new GameStateModel(VAVAPokeColoringMyApplication.this);
            billingDataSource = BillingDataSource.getInstance(
                    VAVAPokeColoringMyApplication.this,
                    TrivialDriveRepository.INAPP_SKUS,
                    TrivialDriveRepository.SUBSCRIPTION_SKUS,
                    TrivialDriveRepository.AUTO_CONSUME_SKUS);
            // Built last because it takes both objects created above. All three fields are final,
            // so after this constructor they always point to the same objects.
            trivialDriveRepository = new TrivialDriveRepository(
                    billingDataSource,
                    gameStateModel);
        }
    }
}
