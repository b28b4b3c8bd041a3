/*
 * Counts app launches, then after half a second opens the categories list and closes itself. Each
 * creation reads the stored start count, writes it back one higher and logs the new value. The
 * delayed Runnable calls finish right after startActivity, so pressing back never returns to the
 * splash, and it then sets a custom enter and exit animation for the switch.
 */
package dalratia.vdta.artcoloring.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDLog;

public class VAVAPokeColoringSplashActivity extends AppCompatActivity {
    private static final String SCREEN_LABEL = "SplashActivity";
    private MySharedPreferences prefs ;
    private Context context ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context =this;
        setContentView(R.layout.activity_splash);
        prefs = MySharedPreferences.getInstance(getBaseContext());
        prefs.putCountStartApp(prefs.getCountStartApp()+1);
        new VAVAPokeColoringDLog().e(SCREEN_LABEL, "COUNT START APP = " + prefs.getCountStartApp());

        // With no arguments, the Handler binds to the looper of the thread that creates it, which
        // here is the main thread running onCreate.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, VAVAPokeColoringCategoriesListActivity.class);
                context.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.face_in,R.anim.face_out);
            }
        },500L);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
