/*
 * Loads four short sound effects into one shared SoundPool and plays them when the user's sound
 * preference is on. getInstance returns the single shared handler; initSounds must run before
 * playSound, and releaseSound frees the pool. playSound scales loudness by the current music
 * stream volume, and if playing throws it releases, reloads and tries once more.
 */
package dalratia.vdta.artcoloring.app.Utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;

public class VAVAPokeColoringSoundHandler {
    private static VAVAPokeColoringSoundHandler instance = null;
    public static final int SOUND_CLICK =1;
    public static final int SOUND_SUCCESS = 2;
    public static final int SOUND_WRONG =3;
    public static final int SOUND_COMPLETE =4;

    private SoundPool sp;
    private HashMap<Integer, Integer> soundMap;

    private VAVAPokeColoringSoundHandler() {

    }

    public static VAVAPokeColoringSoundHandler getInstance() {
        if (instance == null) {
            instance = new VAVAPokeColoringSoundHandler();
        }
        return instance;
    }
    /**
     * From Lollipop on the pool is built with game sonification attributes; older versions use the
     * music stream. Both allow five sounds at once.
     */
    public void initSounds(Context ctx){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes aa = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(5).setAudioAttributes(aa);
            this.sp = builder.build();
        } else {this.sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        // Maps each SOUND_ constant to the sample ID returned by load.
        this.soundMap = new HashMap<>();
        this.soundMap.put(SOUND_CLICK, this.sp.load(ctx, R.raw.touch, 1));
        this.soundMap.put(SOUND_SUCCESS, this.sp.load(ctx, R.raw.success, 1));
        this.soundMap.put(SOUND_WRONG, this.sp.load(ctx, R.raw.wrong, 1));
        this.soundMap.put(SOUND_COMPLETE, this.sp.load(ctx, R.raw.complete,1));
    }
    public void playSound(Context context, int sound){
        // Sound is on unless the preference is stored as false.
        boolean isSoundOn = MySharedPreferences.getInstance(context).getBooleanValue("TOGGLE_SOUND",true);
        if(isSoundOn){

            AudioManager audioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Uses the music stream volume as a fraction; for example, level 5 of 15 plays at
            // about 0.33 on both channels.
            float leftVolume = (float) currentVolume / maxVolume;
            float rightVolume = (float) currentVolume / maxVolume;
            try {
                if (this.soundMap.get(sound) != 0) {
                    this.sp.play(sound, leftVolume, rightVolume, 0, 0, 1.0f);
                }
            } catch(Exception e) {
                // fail safe: re-init sounds
                // init sound manager
                releaseSound(context);
                initSounds(context);
                if (this.soundMap.get(sound) != 0) {
                    this.sp.play(sound, leftVolume, rightVolume, 0, 0, 1.0f);
                }
            }
        }
    }
    public void releaseSound(Context ctx) {
        if (this.sp != null) {
            this.sp.release();
            // Clearing the reference lets initSounds build a fresh pool.
            this.sp = null;
        }
    }


}
