/*
 * Builds the launcher activity, runs 500 ms of the main looper's clock and checks that it started
 * the home activity and raised the stored start count by one. The intent it started is then used
 * to build the home activity, which must stay open with more than one category page, while the
 * catalogue table holds 697 rows.
 */
package dalratia.vdta.artcoloring.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;

/**
 * Job 1, the start: the launcher counts the start and after 0.5 s opens the home screen, on a
 * catalogue the application seeded through greenDAO.
 */
@RunWith(RobolectricTestRunner.class)
public class VAVAPokeColoringSplashActivityTest {

    @Test
    public void startOpensHomeScreenOnSeededCatalogue() {
        VAVAPokeColoringMyApplication app = (VAVAPokeColoringMyApplication) RuntimeEnvironment.getApplication();
        int starts = MySharedPreferences.getInstance(app).getCountStartApp();

        VAVAPokeColoringSplashActivity splash = Robolectric.buildActivity(VAVAPokeColoringSplashActivity.class).setup().get();
        // 500 ms covers the splash delay; with less, getNextStartedActivity would find no started
        // activity yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VAVAPokeColoringCategoriesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(starts + 1, MySharedPreferences.getInstance(app).getCountStartApp());

        VAVAPokeColoringCategoriesListActivity home = Robolectric.buildActivity(VAVAPokeColoringCategoriesListActivity.class, next).setup().get();
        // Runs the tasks the home screen posted while it was being set up, before its state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        assertTrue(((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount() > 1);
        assertEquals(697, app.getDaoSession().getColorNumberStoreDao().count());
    }
}
