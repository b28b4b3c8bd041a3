package dalratia.vdta.artcoloring.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringMusicService;
import dalratia.vdta.artcoloring.app.billing_v4.BillingDataSource;

/**
 * The application Robolectric uses in every test: the real one, with the host's part done as Android would. The
 * real music service is created and its binder registered before the application binds it, and media data
 * sources answer as a 200 ms clip.
 */
public class TestVAVAPokeColoringMyApplication extends VAVAPokeColoringMyApplication {

    @Override
    public void onCreate() {
        // Process-wide singletons: each test has a new application (as a new process would) and new storage.
        ReflectionHelpers.setStaticField(MySharedPreferences.class, "instance", null);
        ReflectionHelpers.setStaticField(BillingDataSource.class, "sInstance", null);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        VAVAPokeColoringMusicService service = Robolectric.buildService(VAVAPokeColoringMusicService.class).create().get();
        Intent intent = new Intent(this, VAVAPokeColoringMusicService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(this, VAVAPokeColoringMusicService.class), service.onBind(intent));
        super.onCreate();
    }
}
