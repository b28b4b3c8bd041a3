package dalratia.vdta.artcoloring.app.Services;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.JobIntentService;

import java.io.File;

public class VAVAPokeColoringMusicService extends JobIntentService implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener {

    private MediaPlayer pPlayer;
    private final IBinder musicBind = new MusicBinder();
    private String songName;
    private int offset = 0;
    static final int JOB_ID = 1000;


    public static void start(Context context) {
        enqueueWork(context, new Intent(context, VAVAPokeColoringMusicService.class));
    }

    private static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, VAVAPokeColoringMusicService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
    }

    @Override
    public void onCreate() {
        //create the service
        super.onCreate();
        //create player
        pPlayer = new MediaPlayer();

        initMusicPlayer();


    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, so playback state
     * here lasts only as long as this instance.
     */
    public int onStartCommand(Intent intent, int flags, int startID) //this starts the background and allows it to continue until explicitly stopped
    {

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return musicBind;
    }


    /**
     * Releases the player once the last client unbinds; returning false means onRebind is not
     * called on a later bind.
     */
    @Override
    public boolean onUnbind(Intent intent) {  // release resources
        // stop the music
        if (pPlayer!=null) /// and NULL-safe
        {
            pPlayer.stop(); // stop
            pPlayer.release(); // and release
            pPlayer = null;
        }
        return false;

    }

    /**
     * Offset is in milliseconds, as pauseMusic stores it.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        //start playback
        mediaPlayer.seekTo(offset);
        mediaPlayer.start();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

        // Clearing the field lets the next playSong build and configure a fresh player. reset, unlike
        // stop, is allowed in the error state the player is in now.
        if (pPlayer != null) { // NULL-safe try that will always clean up even in the presence of synchronous exceptions
            try {
                pPlayer.reset();
                pPlayer.release();
            } finally {
                pPlayer = null;
            }
        }
        // Handled: with false the player would go on to onCompletion, which restarts the player
        // released here.
        return true;
    }

    /**
     * Replays from the offset rather than from the beginning, so the song loops from offset.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        // seek and replay at offset
        mediaPlayer.seekTo(offset);
        mediaPlayer.start();
    }



    /**
     * Configures the player's wake mode, stream type, listeners and volume
     */
    public void initMusicPlayer()
    {
        // The partial wake lock keeps the CPU running while music plays with the screen off.
        pPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        pPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        pPlayer.setOnPreparedListener(this); // adds an init listener to the player
        pPlayer.setOnCompletionListener(this); // same here
        pPlayer.setOnErrorListener(this); // same here

        pPlayer.setVolume(1.0f, 1.0f); // Set the volume of the audio stream. *Warning* Does not affect the system volume
    }



    /**
     *  Plays the current song from the asset folder
     */
    public void playSong() {
        if (pPlayer == null) // is the player instantiated?
        {
            pPlayer = new MediaPlayer(); // init it if not
            initMusicPlayer(); // configure the player
        }

        // reset() returns a reused player to the idle state, which setDataSource requires.
        pPlayer.reset(); // reset


        //set the data source
        try {
            AssetManager assetManager = getApplicationContext().getAssets();
            // songName is an asset path, so setSong must be called before playing.
            AssetFileDescriptor descriptor = assetManager.openFd(songName);
            pPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
        } catch (Exception e) {
            Log.e("", "Error setting data source", e); // remember to pass exception object to log call
            // Without a data source the player cannot be prepared, so nothing plays.
            return;
        }
        // Playback starts in onPrepared, which applies the offset.
        pPlayer.prepareAsync(); // prepare the player for playback, asynchronously
    }


    /**
     * Sets up the player similar to playing a song from asset folder but gets the song from interal storage
     * and sets it to loop
     */
    public void playSongFromInternalStorage(Context context, int offset)
    {

        this.offset = offset;
        // A player that already exists is stopped first, so this song replaces the current one.
        stopSong();
        if (pPlayer == null) // is the player instantiated?
        {
            String musicDirectoryPath = context.getFilesDir()  +  "/colorbynumber/";
            File musicDirectory = new File(musicDirectoryPath);
            // The file is looked up as files/colorbynumber/songName; if it is missing, nothing
            // plays.
            File songLoc = new File(musicDirectory, songName);
            if (songLoc.exists()) {
                // MediaPlayer.create returns an already prepared player, so onPrepared does not run
                // and the offset is applied here before start().
                pPlayer       =   MediaPlayer.create(this, Uri.fromFile(songLoc));

                initMusicPlayer(); // configure the player
                // With looping on, the completion callback does not fire.
                pPlayer.setLooping(true);
                pPlayer.seekTo(offset);
                pPlayer.start();

            }
        }
    }

    /**
     * Plays the current song from the asset folder, starting at the given offset
     */
    public void playSong(int offset) {

        this.offset = offset;

        if (pPlayer == null) // is the player instantiated?
        {
            pPlayer = new MediaPlayer(); // init it if not
            initMusicPlayer(); // configure the player
        }

        pPlayer.reset(); // reset


        //set the data source
        try {
            AssetManager assetManager = getApplicationContext().getAssets();
            AssetFileDescriptor descriptor = assetManager.openFd(songName);
            pPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
        } catch (Exception e) {
            Log.e("", "Error setting data source", e); // remember to pass exception object to log call
            return;
        }
        pPlayer.prepareAsync(); // prepare the player for playback, asynchronously
    }


    /**
     * Stops a song
     */
    public void stopSong() {


        if (pPlayer != null && pPlayer.isPlaying()) // if the player isn't null and the player is playing then
            pPlayer.pause();

        // The player is released and cleared, so a later play call creates a new one.
        if (pPlayer != null) {    // if the player is still not null
            pPlayer.stop();     // stop that thing
            pPlayer.release();  // and release all resources
            pPlayer = null;

        }

    }


    /**
     * When an activity binds to this service using it's own reference we get back a reference to the instance
     * of the service that is running (this instance) and we can get access to the public methods and variables
     * contained within this service
     */
    public class MusicBinder extends Binder {
        public VAVAPokeColoringMusicService getService() {
            // Hands bound clients this running instance so they can call its public methods
            // directly.
            return VAVAPokeColoringMusicService.this;
        }
    }

    /**
     * Pauses any music
     */

    public void pauseMusic() {
        if (pPlayer != null) // if player is not null
        {
            if ( pPlayer.isPlaying()) { // if it's playing
                pPlayer.pause(); // pause that thang
                // getCurrentPosition returns milliseconds.
                offset = pPlayer.getCurrentPosition();
            }
        }
    }

    /**
     * Resumes any music that was playing before the app was paused
     */

    public void resumeMusic() {
        if (pPlayer != null) // if player is not null
        {
            if (!pPlayer.isPlaying()) // if it's not playing
            {
                pPlayer.seekTo(offset);
                pPlayer.start(); // resume that thang
            }
        }
    }

    public void setSong(String song)
    {
        songName = song;
    }
}
