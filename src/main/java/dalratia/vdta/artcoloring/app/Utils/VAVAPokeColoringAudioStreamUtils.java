/*
 * Keeps one shared holder for an audio streaming manager and the track to play, created on first
 * call to getInstance(). configAudioStreamer must run before playSong or stop have any effect,
 * because both check that the manager is non-null. A caller sets the track, either as ready
 * metadata or as a URL, and then calls playSong. playSong hands the track to the manager and
 * records it again as the current song through showMediaInfo.
 */
package dalratia.vdta.artcoloring.app.Utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dm.audiostreamer.AudioStreamingManager;
import dm.audiostreamer.MediaMetaData;

import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringCategoriesListActivity;

public class VAVAPokeColoringAudioStreamUtils {

    private static VAVAPokeColoringAudioStreamUtils instance = null;
    private AudioStreamingManager streamingManager;
    private MediaMetaData currentSong;

    public static VAVAPokeColoringAudioStreamUtils getInstance() {
        if (instance == null) {
            instance = new VAVAPokeColoringAudioStreamUtils();
        }
        return instance;
    }

    public AudioStreamingManager getStreamingManager() {
        return streamingManager;
    }

    public void setStreamingManager(AudioStreamingManager streamingManager) {
        this.streamingManager = streamingManager;
    }

    public MediaMetaData getCurrentSong() {
        return currentSong;
    }

    public void setCurrentSong(MediaMetaData currentSong) {
        this.currentSong = currentSong;
    }

    /**
     * Replaces any previous song with new metadata in which only the URL comes from the caller and
     * the media id is fixed at "1".
     */
    public void setCurrentSong(String url) {
        currentSong = new MediaMetaData();
        currentSong.setMediaId("1");
        currentSong.setMediaUrl(url);
        currentSong.setMediaTitle("");
        currentSong.setMediaArtist("");
        currentSong.setMediaAlbum("");
        currentSong.setMediaComposer("");
        currentSong.setMediaArt("");
    }

    public void showMediaInfo(MediaMetaData audioInfo) {
        // Stores through getInstance(), so the shared holder records the song even when this
        // method runs on another instance.
        getInstance().setCurrentSong(audioInfo);
        loadSongDetails(audioInfo);
    }

    public void notifyAdapter(MediaMetaData audioInfo) {
    }

    /**
     * The manager comes from the library's own per-context getInstance. It is set to allow
     * multiple playback and to show a player notification whose tap fires the intent built below.
     */
    public void configAudioStreamer(Context context) {
        streamingManager = AudioStreamingManager.getInstance(context);
        streamingManager.setPlayMultiple(true);
        streamingManager.setShowPlayerNotification(true);
        streamingManager.setPendingIntentAct(getNotificationPendingIntent(context));
    }

    private PendingIntent getNotificationPendingIntent(Context context) {
        Intent intent = new Intent(context, VAVAPokeColoringCategoriesListActivity.class);
        // The action string lets the opened categories activity tell a notification launch apart
        // from other starts.
        intent.setAction("openplayer");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, 0, intent, 0);
    }

    public void playSong() {
        // Does nothing until both the manager and a song are set; the seek to position 0 is issued
        // before play.
        if (streamingManager != null && currentSong != null) {
            streamingManager.onSeekTo(0);
            streamingManager.onPlay(currentSong);
            showMediaInfo(currentSong);
        }
    }

    public void stop() {
        // Before configAudioStreamer has run, this returns without doing anything.
        if (streamingManager != null) {
            streamingManager.onStop();
        }
    }

    private void loadSongDetails(MediaMetaData audioInfo) {

    }

}
