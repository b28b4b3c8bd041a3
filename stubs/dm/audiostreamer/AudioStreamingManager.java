package dm.audiostreamer;

import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for the audio streamer library's AudioStreamingManager, which no reachable registry serves. It has only
 * the members VAVAPokeColoringAudioStreamUtils calls: one shared MediaPlayer plays a song's URL from the position
 * last asked for, and stop releases it. It shows no player notification; the notification settings are only kept.
 */
public class AudioStreamingManager {

    private static AudioStreamingManager instance;
    private final Context context;
    private MediaPlayer player;
    private int position;
    private boolean playMultiple;
    private boolean showPlayerNotification;
    private PendingIntent pendingIntent;

    private AudioStreamingManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AudioStreamingManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioStreamingManager(context);
        }
        return instance;
    }

    public void setPlayMultiple(boolean playMultiple) {
        this.playMultiple = playMultiple;
    }

    public void setShowPlayerNotification(boolean showPlayerNotification) {
        this.showPlayerNotification = showPlayerNotification;
    }

    public void setPendingIntentAct(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public void onSeekTo(long position) {
        this.position = (int) position;
        if (player != null) {
            player.seekTo(this.position);
        }
    }

    public void onPlay(MediaMetaData media) {
        onStop();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.seekTo(position);
                mediaPlayer.start();
            }
        });
        try {
            player.setDataSource(context, Uri.parse(media.getMediaUrl()));
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("AudioStreamingManager", "Error setting data source", e);
        }
    }

    public void onStop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
