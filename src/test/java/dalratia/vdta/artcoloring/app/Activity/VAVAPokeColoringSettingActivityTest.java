/*
 * Runs the settings screen under Robolectric with the application's music service connected, and
 * checks each switch, the song list, the policy page and the feedback action. settings() first
 * idles the main looper so the application's binding to the service is delivered, then builds the
 * activity. player() reads the service's private MediaPlayer by reflection, and restartMusic swaps
 * in a new service instance and binds it again. Choices live in MySharedPreferences, so a test can
 * read them back or see a new activity or service follow them. The song download test points the
 * static KEY_URL at a local picture server for the duration of that test.
 */
package dalratia.vdta.artcoloring.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringSongItem;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringMusicService;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringSoundHandler;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;
import pictureserver.PictureServer;

/** Settings' switches, song list, policy and feedback, and the music service's pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class VAVAPokeColoringSettingActivityTest {

    /**
     * The running application, which owns the static music service reference and the bind and
     * unbind calls used below.
     */
    private final VAVAPokeColoringMyApplication app = (VAVAPokeColoringMyApplication) RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The music service connects (song 1 starts), then Settings opens. */
    private ActivityController<VAVAPokeColoringSettingActivity> settings() {
        // idleFor(0) runs only tasks already due, such as the service connection callback, without
        // moving the clock.
        idle(0);
        return Robolectric.buildActivity(VAVAPokeColoringSettingActivity.class).setup();
    }

    /**
     * Sends a real down and up at (5,5) in the view's own coordinates, so touch listeners on the
     * view see the gesture, unlike with performClick.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(1000);
    }

    private MediaPlayer player() {
        // pPlayer is private in the service and can be null, for example after a player error; the
        // music tests allow for that.
        return ReflectionHelpers.getField(app.getMusicSrv(), "pPlayer");
    }

    @Test
    public void soundOffSilencesTheClickSound() {
        VAVAPokeColoringSettingActivity activity = settings().get();
        // The sound pool is the private field sp of the SoundHandler singleton; its shadow records
        // which resources were played.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(VAVAPokeColoringSoundHandler.getInstance(), "sp"));
        // The tap on the sound switch itself still plays the touch sound; after clearPlayed, a tap
        // on another switch must play nothing, since sound is now off.
        tap(activity.findViewById(R.id.switch_sound_btn));
        assertTrue(sounds.wasResourcePlayed(R.raw.touch));
        sounds.clearPlayed();
        tap(activity.findViewById(R.id.switch_tinypath_btn));
        assertFalse(sounds.wasResourcePlayed(R.raw.touch));
    }

    @Test
    public void effectOffHidesSnowfallHereAndOnTheHomeScreen() {
        VAVAPokeColoringSettingActivity activity = settings().get();
        tap(activity.findViewById(R.id.switch_effect_btn));
        // assertNotEquals VISIBLE accepts either INVISIBLE or GONE.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.snow_fall).getVisibility());
        // A new home activity reads the stored choice when it is created.
        VAVAPokeColoringCategoriesListActivity home = Robolectric.buildActivity(VAVAPokeColoringCategoriesListActivity.class).setup().get();
        assertNotEquals(View.VISIBLE, home.findViewById(R.id.snow_fall).getVisibility());
    }

    /** A restart: a new service, bound by the application as at start. */
    private void restartMusic() {
        // The intent and a newly created service's binder are registered with the shadow
        // application, so the next bindService for this intent connects to that service.
        Intent intent = new Intent(app, VAVAPokeColoringMusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, VAVAPokeColoringMusicService.class),
                Robolectric.buildService(VAVAPokeColoringMusicService.class).create().get().onBind(intent));
        // Stop then set up, in this order, so the old binding is dropped before the new one is
        // made; idle(0) then delivers the connection.
        app.stopPlayIntent();
        app.setupPlayIntent();
        idle(0);
    }

    @Test
    public void musicOffStopsTheSongStaysOffAtStartAndOnRestartsTheChosenOne() {
        VAVAPokeColoringSettingActivity activity = settings().get();
        // Song 1 plays as soon as the service has connected in settings().
        assertTrue(player().isPlaying());
        tap(activity.findViewById(R.id.switch_music_btn));
        // Turning music off may release the player or only pause it; both are accepted.
        assertTrue(player() == null || !player().isPlaying());
        // Off stays off at a new start and on a return to the home screen, which binds the service again.
        restartMusic();
        assertTrue(player() == null || !player().isPlaying());
        Robolectric.buildActivity(VAVAPokeColoringCategoriesListActivity.class).setup();
        idle(0);
        assertTrue(player() == null || !player().isPlaying());
        activity = settings().get();
        tap(activity.findViewById(R.id.switch_music_btn));
        assertTrue(player().isPlaying());
        // With no other song chosen, the service is back on the first song.
        assertEquals("sound/1.ogg", ReflectionHelpers.getField(app.getMusicSrv(), "songName"));
    }

    @Test
    public void song3IsDownloadedStoredPlayedAndKeptAfterARestart() throws Exception {
        PictureServer server = PictureServer.start(0, app.getString(R.string.SECRET_KEY_STRING));
        try {
            VAVAPokeColoringStreamUtils.KEY_URL = server.url();
            VAVAPokeColoringSettingActivity activity = settings().get();
            ListView songs = activity.findViewById(R.id.song_listview);
            // Song 4's file is stored though the song is not marked bought: the tap must not block the next download.
            File song4 = new File(app.getFilesDir(), "colorbynumber/4.ogg");
            // mkdirs returns false when the folder already exists, so this needs an empty files
            // directory at the start of the test.
            assertTrue(song4.getParentFile().mkdirs() && song4.createNewFile());
            // Row 3 is built by getView because only rows on screen are children; each row's
            // button has its row position as id.
            songs.getAdapter().getView(3, null, songs).findViewById(3).performClick();
            songs.getChildAt(2).findViewById(2).performClick();
            MySharedPreferences prefs = MySharedPreferences.getInstance(app);
            // The choice is stored as a zero-based index, 2 for song 3; the loop waits up to 500
            // rounds of 10 ms for the download to finish.
            for (int i = 0; i < 500 && prefs.getIntValue("SONG") != 2; i++) {
                idle(10);
                Thread.sleep(10);
            }
            File song = new File(app.getFilesDir(), "colorbynumber/3.ogg");
            assertTrue(song.length() > 0);
            // The first three flags read 1,0,1: songs 1 and 3 are marked, song 2 is not.
            assertTrue(prefs.getSolvedLevel(app).startsWith("1,0,1,"));
            // The player must play from the stored file, compared by data source.
            DataSource song3 = DataSource.toDataSource(app, Uri.fromFile(song));
            assertEquals(song3, shadowOf(player()).getDataSource());
            assertTrue(player().isPlaying());

            // After a restart the stored choice plays.
            restartMusic();
            assertEquals(song3, shadowOf(player()).getDataSource());
            assertTrue(player().isPlaying());

            // A song item travels in a Parcel with its name.
            Parcel parcel = Parcel.obtain();
            VAVAPokeColoringSettingActivity.songItemList.get(2).writeToParcel(parcel, 0);
            // Reading starts where writing ended, so the position is reset to 0 before
            // createFromParcel.
            parcel.setDataPosition(0);
            assertEquals("Traditional Chinese Music", VAVAPokeColoringSongItem.CREATOR.createFromParcel(parcel).getName(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void noMusicServiceAPlayerErrorOrAMissingSongStopsOnlyThatSong() {
        idle(0);
        VAVAPokeColoringMusicService music = app.getMusicSrv();
        // Before the service connects, the music switch only stores the choice.
        ReflectionHelpers.setStaticField(VAVAPokeColoringMyApplication.class, "musicSrv", null);
        tap(settings().get().findViewById(R.id.switch_music_btn));
        assertFalse(MySharedPreferences.getInstance(app).getBooleanValue("TOGGLE_MUSIC", true));
        ReflectionHelpers.setStaticField(VAVAPokeColoringMyApplication.class, "musicSrv", music);
        // As on a device, a call that does not fit the player's state throws.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.ASSERT));
        shadowOf(player()).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        // After the error the service drops its player, so the field reads null.
        shadowOf(player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertNull(player());
        // With a song that has no file, playSong(0) and playSong() must leave a player that is not
        // playing, and must not throw under ASSERT.
        music.setSong("sound/9.ogg");
        music.playSong(0);
        music.playSong();
        assertFalse(player().isPlaying());
        // A valid song afterwards plays again, so the failure stopped only the missing song.
        music.setSong("sound/1.ogg");
        music.playSong(0);
        idle(0);
        assertTrue(player().isPlaying());
    }

    @Test
    public void privacyPolicyShowsTheBundledPage() {
        VAVAPokeColoringSettingActivity activity = settings().get();
        WebView web = activity.findViewById(R.id.webview);
        activity.findViewById(R.id.private_policy).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        // The page is loaded as data with a base URL rather than from a URL; its text must contain
        // Privacy.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Privacy"));
        // A second click hides the page again, as INVISIBLE.
        activity.findViewById(R.id.private_policy).performClick();
        assertEquals(View.INVISIBLE, web.getVisibility());
    }

    @Test
    public void feedbackStartsAMailIntent() {
        VAVAPokeColoringSettingActivity activity = settings().get();
        activity.findViewById(R.id.layout_feedback).performClick();
        // The intent is recorded by the shadow instead of being started.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void homeKeyPausesTheMusicAndReturningResumesItWhereItWas() {
        ActivityController<VAVAPokeColoringSettingActivity> controller = settings();
        // Lets the song play for 120 ms of looper time, so the pause happens after the start.
        idle(120);
        // The reason extra homekey is what the system sends with this broadcast when the home key
        // is pressed.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle(0);
        assertFalse(player().isPlaying());
        int paused = player().getCurrentPosition();
        // Leaving and re-entering the activity through its lifecycle resumes the player.
        controller.pause().stop().restart().resume();
        assertTrue(player().isPlaying());
        // At its end the song replays from where it was paused (the offset is in ms, not s).
        shadowOf(player()).invokeCompletionListener();
        assertTrue(player().isPlaying());
        assertEquals(paused, shadowOf(player()).getPendingSeek());
    }
}
