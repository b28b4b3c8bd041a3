package dalratia.vdta.artcoloring.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDLog;

/**
 * Common base of the app's screens: a logger and the game mode read from the preferences.
 */
public class VAVAPokeColoringBaseActivity extends AppCompatActivity {

    protected VAVAPokeColoringDLog log = new VAVAPokeColoringDLog();

    protected int gameMode;

}
