/*
 * Drives DisplayActivity under Robolectric through its intents, buttons, touch events, drawer menu
 * and Back. Each test then checks the page shown, the stored preferences, the toasts and the
 * intents started. Preferences written by one activity in a test are read by the next activity
 * opened in the same test. The tests rely on this to check that the last page read is reopened and
 * that reward points are spent.
 */
package com.dratero.appam_thindra_muyal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the page is already loaded
     * when a test reads the views.
     */
    private static DisplayActivity open(Intent intent) {
        return Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
    }

    /**
     * With no extras the reader picks the page itself: page 1 on a first start, and afterwards the
     * last page read.
     */
    private static DisplayActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class));
    }

    /**
     * These are the same two extras that IndexActivity sends when a chapter is tapped.
     */
    private static DisplayActivity openAt(String title, String pageNo) {
        return open(new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                .putExtra("Title", title).putExtra("PageNo", pageNo));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down, a move halfway and an up 20 ms later through the activity, as a finger would.
     * A 350-pixel fling in 20 ms comes to about 17500 pixels per second.
     */
    private static void fling(Activity activity, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Runs the menu item's action as a tap in the navigation drawer would, without opening the
     * drawer first.
     */
    private static void drawer(DisplayActivity reader, int itemId) {
        ((NavigationView) reader.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * Robolectric removes each intent from its queue when returning it, so repeated calls give the
     * started activities in order.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensPageOneAndALaterStartReopensTheLastPage() {
        DisplayActivity reader = open();
        TextView content = reader.findViewById(R.id.txtDisplayContent);
        assertEquals(reader.getString(R.string.sp_first_title), text(reader, R.id.txtDisplayTitle));
        assertEquals("1", text(reader, R.id.tvPageNo));
        // The page text is a newline, two tabs, the chapter title and a newline, followed by a
        // newline, two tabs, the page text and a final newline.
        assertEquals("\n\t\t" + reader.getString(R.string.sp_first_title) + "\n"
                + "\n\t\tPage 1: placeholder text for this page of the story.\n", content.getText().toString());
        assertEquals(Color.WHITE, content.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) reader.findViewById(R.id.layout_background).getBackground()).getColor());
        // With no saved style the reader uses white text on black at size 18. At Robolectric's
        // default density one sp is one pixel, so the size reads as 18.
        assertEquals(18f, content.getTextSize(), 0.01f);

        // Turning to page 2 stores it, so a second reader opened with no extras starts on page 2.
        reader.findViewById(R.id.btnNext).performClick();
        DisplayActivity again = open();
        assertEquals("2", text(again, R.id.tvPageNo));
        assertTrue(text(again, R.id.txtDisplayContent).contains("Page 2:"));
    }

    @Test
    public void extrasOpenThatPageAndARotationKeepsThePageTurnedTo() {
        ActivityController<DisplayActivity> controller = Robolectric.buildActivity(DisplayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                        .putExtra("Title", "Some chapter").putExtra("PageNo", "7")).setup();
        DisplayActivity reader = controller.get();
        assertEquals("Some chapter", text(reader, R.id.txtDisplayTitle));
        assertEquals("7", text(reader, R.id.tvPageNo));
        assertTrue(text(reader, R.id.txtDisplayContent).contains("Page 7:"));

        reader.findViewById(R.id.btnNext).performClick();
        // recreate() rebuilds the activity with the same intent. Page 8 rather than the intent's 7
        // shows that the page turned to outlives the extras.
        reader = controller.recreate().get();
        assertEquals("8", text(reader, R.id.tvPageNo));
        assertTrue(text(reader, R.id.txtDisplayContent).contains("Page 8:"));
    }

    @Test
    public void buttonsAndHorizontalFlingsTurnThePage() {
        DisplayActivity reader = open();
        reader.findViewById(R.id.btnNext).performClick();
        // This fling has dx -350 and dy 10, a right-to-left swipe that moves forward, from page 2
        // to page 3.
        fling(reader, 400, 300, 50, 310);
        assertEquals("3", text(reader, R.id.tvPageNo));
        // The title follows the page index entry for page 3, at index 2, and not the earlier
        // extras.
        assertEquals(reader.pageNavigationArrayList.get(2).getTitle(), text(reader, R.id.txtDisplayTitle));
        assertTrue(text(reader, R.id.txtDisplayContent).contains("Page 3:"));

        // These two flings move mostly vertically, one down and one up, so neither of them turns
        // the page.
        fling(reader, 300, 50, 310, 400);
        fling(reader, 300, 400, 310, 50);
        assertEquals("3", text(reader, R.id.tvPageNo));

        reader.findViewById(R.id.btnPrevious).performClick();
        // A left-to-right fling moves back: the button goes from 3 to 2, then the fling goes from
        // 2 to 1.
        fling(reader, 50, 300, 400, 310);
        assertEquals("1", text(reader, R.id.tvPageNo));
        assertEquals(reader.getString(R.string.sp_first_title), text(reader, R.id.txtDisplayTitle));
    }

    @Test
    public void turnsStopAtTheFirstAndLastPageWithAToast() {
        DisplayActivity reader = open();
        reader.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Sorry, You Are At The Beginning Of The Book", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(reader, R.id.tvPageNo));

        // Page 35 is the last page, so Next keeps it there and shows the end toast.
        reader = openAt("Last chapter", "35");
        reader.findViewById(R.id.btnNext).performClick();
        assertEquals("Sorry, You Are At The End Of The Book", ShadowToast.getTextOfLatestToast());
        assertEquals("35", text(reader, R.id.tvPageNo));
    }

    @Test
    public void eachTurnTakesARewardPointWhileThereAreAny() {
        DisplayActivity reader = open();
        // Points are kept as strings. A turn with 1 point leaves "0".
        reader.SetSpData("RewardPoints", "1");
        reader.findViewById(R.id.btnNext).performClick();
        assertEquals("0", reader.GetSpData("RewardPoints"));
        // A turn with no points left keeps the count at "0" rather than going negative.
        reader.findViewById(R.id.btnNext).performClick();
        assertEquals("0", reader.GetSpData("RewardPoints"));
    }

    @Test
    public void drawerChangesTheFontWithinItsBounds() {
        DisplayActivity reader = open();
        TextView content = reader.findViewById(R.id.txtDisplayContent);
        // Each drawer step changes the size by 2: 18 rises to 20, and the size on screen follows
        // straight away.
        drawer(reader, R.id.font_increase);
        assertEquals("20", reader.GetSpData("FontSize"));
        assertEquals(20f, content.getTextSize(), 0.01f);
        // Two steps down from 20 give 16.
        drawer(reader, R.id.font_decrease);
        drawer(reader, R.id.font_decrease);
        assertEquals("16", reader.GetSpData("FontSize"));

        // At font_max an increase leaves the size as it is.
        reader.SetSpData("FontSize", reader.getString(R.string.font_max));
        drawer(reader, R.id.font_increase);
        assertEquals(reader.getString(R.string.font_max), reader.GetSpData("FontSize"));
        // At font_min a decrease leaves the size as it is.
        reader.SetSpData("FontSize", reader.getString(R.string.font_min));
        drawer(reader, R.id.font_decrease);
        assertEquals(reader.getString(R.string.font_min), reader.GetSpData("FontSize"));
    }

    @Test
    public void drawerOpensTheOtherScreens() {
        DisplayActivity reader = open();
        drawer(reader, R.id.all_chapters);
        Intent index = nextStarted(reader);
        assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked, so the intent may carry other flags as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, index.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        drawer(reader, R.id.settings);
        assertEquals(SettingActivity.class.getName(), nextStarted(reader).getComponent().getClassName());
        drawer(reader, R.id.get_reward);
        assertEquals(RewardActivity.class.getName(), nextStarted(reader).getComponent().getClassName());
    }

    @Test
    public void drawerSharesRatesAndShowsMoreApps() {
        DisplayActivity reader = open();
        drawer(reader, R.id.share_app);
        Intent share = nextStarted(reader);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(reader.getString(R.string.app_description)
                        + "\nhttp://play.google.com/store/apps/details?id=com.dratero.appam_thindra_muyal",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The rate item opens the app's store page by its market URI.
        drawer(reader, R.id.rate_app);
        assertEquals(Uri.parse("market://details?id=com.dratero.appam_thindra_muyal"), nextStarted(reader).getData());
        // With checkActivities on, starting an intent that no activity can handle throws, as it
        // would on a device without a store app. The reader then shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer(reader, R.id.rate_app);
        // Runs anything posted to the main looper before the latest toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals(" Sorry, Not able to open App Page on Play Store.", ShadowToast.getTextOfLatestToast());
        // Turned off again so that any later starts are recorded instead of being checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The drawer item and the btnMore button both lead to the same publisher search.
        Uri publisher = Uri.parse("https://play.google.com/store/search?q=pub:sample_publisher&c=apps");
        drawer(reader, R.id.more_app);
        assertEquals(publisher, nextStarted(reader).getData());
        reader.findViewById(R.id.btnMore).performClick();
        assertEquals(publisher, nextStarted(reader).getData());
    }

    /** Records the up navigation that the system would carry out; Robolectric keeps no task. */
    @Implements(Activity.class)
    public static class ShadowUpNavigation extends ShadowActivity {
        /**
         * Static so the test can read it after the shadow has recorded it. It is reset to null
         * before the drawer case, so a null there means no up navigation happened.
         */
        static Intent upIntent;

        /**
         * Replaces Activity.navigateUpTo so the target intent is kept and not acted on. Returning
         * true reports success.
         */
        @Implementation
        protected boolean navigateUpTo(Intent destIntent) {
            upIntent = destIntent;
            return true;
        }
    }

    @Test
    @Config(shadows = ShadowUpNavigation.class)
    public void backClosesAnOpenDrawerAndOtherwiseLeavesTheReaderForMainActivity() {
        DisplayActivity reader = open();
        DrawerLayout drawer = reader.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Back is pressed only after the drawer has been opened with no animation, so the drawer
        // is already fully open.
        ShadowUpNavigation.upIntent = null;
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, Back only closes it: the reader keeps running and nothing
        // navigates up.
        reader.onBackPressed();
        assertFalse(reader.isFinishing());
        assertNull(ShadowUpNavigation.upIntent);

        reader = open();
        // With the drawer closed, Back finishes the reader and navigates up to MainActivity.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        assertEquals(MainActivity.class.getName(), ShadowUpNavigation.upIntent.getComponent().getClassName());
    }

    @Test
    public void readTextLineByLineFallsBackToTheSummaryFileAndReadTextShowsAllOfPageOne() throws Exception {
        DisplayActivity reader = open();
        // The test expects the content to come from the second name, C_2.txt, whose text starts
        // with the title of page 2.
        reader.ReadTextLineByLine("C_99.txt", "C_2.txt");
        assertTrue(text(reader, R.id.txtDisplayContent).startsWith("\n\t\t" + reader.pageNavigationArrayList.get(1).getTitle()));

        // ReadText shows page 1's file exactly, compared here with the asset decoded as UTF-8.
        reader.ReadText();
        try (InputStream page = reader.getAssets().open("C_1.txt")) {
            assertEquals(new String(page.readAllBytes(), StandardCharsets.UTF_8), text(reader, R.id.txtDisplayContent));
        }
    }
}
