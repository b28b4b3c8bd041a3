/*
 * Drives the colouring activity under Robolectric against a local picture server. openPicture
 * starts the server, points the app's static download URL at it, opens picture 01_01.svg and waits
 * until the activity reports it is ready. The helpers then act like a user: item finds a colour
 * bubble by its own index, tap clicks a view and lets the main looper run, swipe drags across the
 * circular layout, and menuButton opens the circle menu and presses one of its buttons. Each test
 * then reads fields of the activity and of its TouchImageView (fill progress and totals, selected
 * colour, highlighted paths) to check what the gesture changed.
 */
package dalratia.vdta.artcoloring.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.ramotion.circlemenu.CircleMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dalratia.example.x.circlelayout.CircularLayoutItem;
import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.View.TouchImageView;
import pictureserver.PictureServer;

/** The colouring screen's palettes: the colour circle, the hexagon pages, the shades and the menu that switches them. */
@RunWith(RobolectricTestRunner.class)
public class VAVAPokeColoringPaletteTest {

    /**
     * Started before each test and stopped after it; its url replaces the app's static KEY_URL, so
     * the picture is fetched from it.
     */
    private PictureServer server;
    private VAVAPokeColoringColoringPlayGameActivity activity;
    private TouchImageView picture;

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then, so posted
     * callbacks and animations finish in virtual time rather than real time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens picture 01_01 (red, brown, yellow and blue parts) from the stand-in server and waits until it is loaded. */
    @Before
    public void openPicture() throws Exception {
        // Port 0 lets the server take any free port; it is given the app's own key string
        // resource.
        server = PictureServer.start(0, RuntimeEnvironment.getApplication().getString(R.string.SECRET_KEY_STRING));
        // KEY_URL is static, so it must be set before the activity is built for the download of
        // the picture to go to this server.
        VAVAPokeColoringStreamUtils.KEY_URL = server.url();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VAVAPokeColoringColoringPlayGameActivity.class)
                .putExtra("IMAGE_PATH", "01_01.svg").putExtra("IS_UNLOCK", true);
        activity = Robolectric.buildActivity(VAVAPokeColoringColoringPlayGameActivity.class, intent).setup().get();
        // The real 10 ms sleep lets work on other threads progress, while idle runs what they post
        // back to the main looper; after 500 rounds (about 5 s) the assertion below fails instead
        // of hanging.
        for (int i = 0; i < 500 && !activity.isReady(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertTrue(activity.isReady());
        picture = activity.findViewById(R.id.touchImageView);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Matches on getIndex rather than on child position; returns null when no child has that
     * index, so a missing bubble surfaces as a NullPointerException in the caller.
     */
    private CircularLayoutItem item(int index) {
        for (int i = 0; i < activity.circleLayout.getChildCount(); i++) {
            CircularLayoutItem item = (CircularLayoutItem) activity.circleLayout.getChildAt(i);
            if (item.getIndex() == index) {
                return item;
            }
        }
        return null;
    }

    /**
     * performClick calls the click listener directly, without touch events; the 1000 ms idle lets
     * posted work and animations run before the caller asserts.
     */
    private void tap(View view) {
        view.performClick();
        idle(1000);
    }

    /** Drags from the centre of one view over the centre of another to halfway between that and a third. */
    private void swipe(View from, View over, View past) {
        // The drag passes the centre of over and ends halfway to the centre of past; e.g. over at
        // left 100 with width 40 gives x 120, and past centred at x 200 makes the end x 160.
        float x = over.getLeft() + over.getWidth() / 2f, y = over.getTop() + over.getHeight() / 2f;
        float endX = (x + past.getLeft() + past.getWidth() / 2f) / 2, endY = (y + past.getTop() + past.getHeight() / 2f) / 2;
        // Events go to the circle layout itself, and the children's getLeft and getTop are
        // relative to that layout, so the coordinates land on the right bubbles.
        View circle = activity.circleLayout;
        // Event times 0, 10, 20 and 30 ms make one gesture: a down, two moves and an up.
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.getLeft() + from.getWidth() / 2f, from.getTop() + from.getHeight() / 2f, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, endX, endY, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, endX, endY, 0));
        idle(1000);
    }

    /**
     * The menu's toggle button and its list of buttons are private fields of CircleMenuView, read
     * by reflection; the menu is opened first and each tap idles 1 s, so the opening has finished
     * before the button is pressed.
     */
    private void menuButton(int index) {
        CircleMenuView menu = activity.findViewById(R.id.circle_menu);
        tap(ReflectionHelpers.getField(menu, "mMenuButton"));
        tap(ReflectionHelpers.<List<View>>getField(menu, "mButtons").get(index));
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void circleShowsEachColourAndATapSelectsIt() {
        // The list order follows the map's key order, and bubble i is expected to show the number
        // colorIndexList gives for colors.get(i).
        List<Integer> colors = new ArrayList<>(picture.fillColorProgressList.keySet());
        assertEquals(4, colors.size());
        assertEquals(4, activity.circleLayout.getChildCount());
        for (int i = 0; i < colors.size(); i++) {
            TextView number = item(i).findViewById(com.example.x.circlelayout.R.id.number);
            assertEquals(String.valueOf(picture.colorIndexList.get(colors.get(i))), number.getText().toString());
        }
        // A colour of two blocks has one filled; tapping its bubble selects it and shows what is left.
        int k = picture.fillColorTotalList.get(colors.get(0)) > 1 ? 0 : picture.fillColorTotalList.get(colors.get(1)) > 1 ? 1 : 2;
        int color = colors.get(k);
        // Progress is written straight into the map; the tap that follows makes the activity read
        // it back into the counter, the progress bar and the bubble.
        picture.fillColorProgressList.put(color, 1);
        tap(item(k));
        assertEquals(color, activity.getSelectedColor());
        assertEquals("1", activity.tvRemainingPathNumber.getText().toString());
        assertEquals(50, ((ProgressBar) activity.findViewById(R.id.progressCompleteColor)).getProgress());
        ProgressBar bubbleProgress = item(k).findViewById(com.example.x.circlelayout.R.id.progress_bar);
        assertEquals(View.VISIBLE, bubbleProgress.getVisibility());
        assertEquals(50, bubbleProgress.getProgress());
        // The step can grow past 3 or fall below 0 as the wheel turns, so floorMod maps it to a
        // bubble index 0 to 3; e.g. -3 gives 1.
        assertEquals(k, Math.floorMod(activity.circleLayout.getCurrent_step(), 4));

        // Turning the wheel back by one and a half steps brings the next colour to the selected place.
        swipe(item(k), item((k + 3) % 4), item((k + 2) % 4));
        assertEquals((int) colors.get((k + 1) % 4), activity.getSelectedColor());

        // A finished colour shows the check mark, and is left out when finished colours are hidden.
        int f = (k + 1) % 4;
        // Progress equal to the total marks colour f finished; the tap on item k then refreshes
        // the bubbles.
        picture.fillColorProgressList.put(colors.get(f), picture.fillColorTotalList.get(colors.get(f)));
        tap(item(k));
        ImageView mark = item(f).findViewById(com.example.x.circlelayout.R.id.forground);
        // getDrawable gives a fresh Drawable each call, so the shared constant state is compared
        // to prove the same resource is shown.
        assertSame(ContextCompat.getDrawable(activity, R.drawable.ic_bubble_correct).getConstantState(), mark.getDrawable().getConstantState());
        // The flag is followed by a tap, as after the progress change above, so the bubbles are
        // refreshed with it set.
        activity.circleLayoutAdapter.setShowHideCompleteColor(true);
        tap(item(k));
        assertEquals(View.GONE, item(f).getVisibility());

        // A colour added by the list overload, counted in neither map, still gets its bubble.
        activity.circleLayoutAdapter.updateColor(new ArrayList<>(List.of(0xFFFF00FF)));
        for (int i = 0; i < 5; i++) {
            assertNotNull(activity.circleLayoutAdapter.get(i));
            assertNotNull(activity.circleLayoutAdapter.get(i, false));
        }
    }

    @Test
    public void menuSwitchesBetweenHexagonPagesShadesAndCircle() {
        // Button 7 shows the hexagon palette; the bubble circle becomes INVISIBLE rather than
        // GONE.
        menuButton(7);
        assertEquals(View.VISIBLE, visibility(R.id.LL_hexagon_group));
        assertEquals(View.INVISIBLE, visibility(R.id.circularLayout));
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        // For a page the pager already holds, instantiateItem returns that page's existing
        // fragment, whose view carries the page title and the hexagon list.
        View page = ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 0)).getView();
        assertEquals("Basic", ((TextView) page.findViewById(R.id.themeTV)).getText().toString());
        // Basic holds the picture's blue at position 4, the first hexagon of the second, longer row.
        RecyclerView hexagons = page.findViewById(R.id.firstHRV);
        View first = hexagons.findViewHolderForAdapterPosition(0).itemView;
        View blue = hexagons.findViewHolderForAdapterPosition(4).itemView;
        // The hexagon at position 4 starts left of the first one and its top is above the first
        // one's bottom, so the second row is shifted left and overlaps the first in height.
        assertTrue(blue.getLeft() < first.getLeft() && blue.getTop() < first.getBottom());
        tap(blue);
        assertEquals(0xFF2196F3, activity.getSelectedColor());
        String remaining = activity.tvRemainingPathNumber.getText().toString();
        // A reference to the list is kept so the later assertSame can show that the pink tap did
        // not replace it.
        List<?> highlighted = picture.highlightPathList;
        assertEquals(2, highlighted.size());
        // Pink, at position 1, is no colour of the picture: blue stays chosen, with its count and highlight.
        tap(hexagons.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(0xFF2196F3, activity.getSelectedColor());
        assertEquals(0xFF2196F3, picture.selectedColor);
        assertEquals(remaining, activity.tvRemainingPathNumber.getText().toString());
        assertSame(highlighted, picture.highlightPathList);

        // Next moves the pager one page forward, from 0 to 1.
        tap(activity.findViewById(R.id.btn_next));
        assertEquals(1, pager.getCurrentItem());
        page = ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 1)).getView();
        assertEquals("Sweet", ((TextView) page.findViewById(R.id.themeTV)).getText().toString());
        // Back from page 1 goes to 0, and back from page 0 wraps round to page 9.
        tap(activity.findViewById(R.id.btn_back));
        tap(activity.findViewById(R.id.btn_back));
        assertEquals(9, pager.getCurrentItem());
        page = ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 9)).getView();
        assertEquals("Rainbow", ((TextView) page.findViewById(R.id.themeTV)).getText().toString());

        // Button 0 shows the picker group, with the preset grid and the row of shades.
        menuButton(0);
        assertEquals(View.VISIBLE, visibility(R.id.LL_cpv_group));
        assertEquals(View.INVISIBLE, visibility(R.id.LL_hexagon_group));
        GridView presets = activity.findViewById(R.id.gridView);
        // The image view marks the chosen swatch: at first the first preset, and after the tap
        // only shade 3, with shade 4 and the preset cleared.
        assertNotNull(((ImageView) presets.getChildAt(0).findViewById(R.id.cpv_color_image_view)).getDrawable());
        LinearLayout shades = activity.findViewById(R.id.shades_layout);
        ColorPanelView shade = shades.getChildAt(3).findViewById(R.id.cpv_color_panel_view);
        tap(shade);
        assertEquals(shade.getColor(), activity.getSelectedColor());
        assertNotNull(((ImageView) shades.getChildAt(3).findViewById(R.id.cpv_color_image_view)).getDrawable());
        assertNull(((ImageView) shades.getChildAt(4).findViewById(R.id.cpv_color_image_view)).getDrawable());
        assertNull(((ImageView) presets.getChildAt(0).findViewById(R.id.cpv_color_image_view)).getDrawable());

        // Button 6 brings back the bubble circle and hides the picker group.
        menuButton(6);
        assertEquals(View.VISIBLE, visibility(R.id.circularLayout));
        assertEquals(View.INVISIBLE, visibility(R.id.LL_cpv_group));
    }
}
