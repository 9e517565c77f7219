/*
 * Drives the viewer activity under Robolectric and checks its pager, its menu actions and when ads
 * appear. Each test gets a fresh viewer from startViewer. The helpers at the end change state
 * through the pager or the options menu and then call idle, which runs the main looper for one
 * simulated second so that posted work has settled before each assertion.
 */
package com.misaza.playdohfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private ViewerActivity viewer;
    private WebViewPager pager;

    @Before
    public void startViewer() throws Exception {
        // Starts the viewer directly instead of through the splash.
        viewer = (ViewerActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), ViewerActivity.class));
        pager = viewer.findViewById(R.id.viewpager);
    }

    @Test
    public void pagesShowTheirFilesAndASwipeTurnsThePage() throws Exception {
        assertEquals(160, pager.getAdapter().getCount());
        // Item 0 holds page 1, whose HTML points at pag/001.png.
        assertEquals("<img src=\"file:///android_asset/pag/001.png\">\n",
                shadowOf(Launcher.currentPage(pager)).getLastLoadDataWithBaseURL().data);

        // A left-to-right drag on item 0 has no earlier page to go to, so the position stays 0;
        // the reverse drag then advances to item 1.
        swipe(40, 280);
        assertEquals(0, pager.getCurrentItem());
        swipe(280, 40);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aPageThatCanStillScrollSidewaysKeepsTheSwipe() {
        // Each page reports a 320-pixel extent. At offset 0 of a 2000 range, the page keeps a dx
        // of -10 but not 10. At offset 700 it keeps a dx of 10. A range of 320 equals the extent
        // and leaves nothing to scroll, so the pager turns the page.
        assertTrue(pager.canScroll(page(0, 2000), true, -10, 0, 0));
        assertFalse(pager.canScroll(page(0, 2000), true, 10, 0, 0));
        assertTrue(pager.canScroll(page(700, 2000), true, 10, 0, 0));
        assertFalse(pager.canScroll(page(0, 320), true, -10, 0, 0));
    }

    @Test
    public void sessionsDialogListsTheSessionsAndGoesToTheFirstPageOfOne() {
        select(R.id.sessions);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();

        assertEquals(30, items.getCount());
        for (int i = 0; i < 30; i++) {
            assertEquals("Session " + (i + 1), items.getItem(i).toString());
        }
        // Item 3 is Session 4, so the expected pager item of 15 is page 16 counted from 1.
        shadowOf(dialog).clickOnItem(3);
        assertEquals(15, pager.getCurrentItem());
    }

    @Test
    public void pageGridReturnsTheTappedPage() throws Exception {
        select(R.id.page_grid);
        Intent gridIntent = shadowOf(viewer).getNextStartedActivityForResult().intent;
        Activity grid = Launcher.start(gridIntent);
        GridView cells = grid.findViewById(R.id.gridview);

        assertEquals(160, cells.getCount());
        // Building the view for position 159, the last cell, checks that thumbnails exist up to
        // page 160.
        assertNotNull(((ImageView) cells.getAdapter().getView(159, null, cells)).getDrawable());
        // Tapping position 6 must finish the grid with RESULT_OK, and feeding that result back
        // must move the viewer to item 6.
        cells.performItemClick(null, 6, 0);
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        shadowOf(viewer).receiveResult(gridIntent, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        assertEquals(6, pager.getCurrentItem());

        // An empty result intent must leave the current item unchanged.
        shadowOf(viewer).receiveResult(gridIntent, Activity.RESULT_OK, new Intent());
        assertEquals(6, pager.getCurrentItem());
        Activity upGrid = Launcher.start(gridIntent);
        // The action bar's home button must also close the grid.
        shadowOf(upGrid).clickMenuItem(android.R.id.home);
        assertTrue(upGrid.isFinishing());
    }

    @Test
    public void aboutShowsTheAboutText() throws Exception {
        select(R.id.about);
        Activity about = Launcher.start(shadowOf(viewer).getNextStartedActivity());

        assertEquals(AboutActivity.class, about.getClass());
        ArrayList<View> shown = new ArrayList<>();
        // The about text must appear in exactly one view of the window.
        about.getWindow().getDecorView().findViewsWithText(shown, about.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void everyFifteenthPageShowsALoadedInterstitial() {
        // The banner reads "Ad" only after loadAd has run during setup.
        assertEquals("Ad", ((AdView) viewer.findViewById(R.id.adView2)).getText().toString());
        turnTo(14);
        assertNull(ShadowDialog.getLatestDialog());
        turnTo(15);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        interstitial.dismiss();
        // Idling lets the close callback and any reload it posts run before the next page turn.
        // Page 16 must reuse no new dialog, and page 30, the next multiple of 15, must open a
        // fresh one.
        idle();

        turnTo(16);
        assertSame(interstitial, ShadowDialog.getLatestDialog());
        turnTo(30);
        assertTrue(ShadowDialog.getLatestDialog() != interstitial && ShadowDialog.getLatestDialog().isShowing());
    }

    private void select(int id) {
        assertTrue(viewer.onOptionsItemSelected(shadowOf(viewer).getOptionsMenu().findItem(id)));
        idle();
    }

    /**
     * Pages are counted from 1 here and pager items from 0, so turnTo(15) selects item 14.
     */
    private void turnTo(int page) {
        pager.setCurrentItem(page - 1);
        idle();
    }

    private void swipe(int fromX, int toX) {
        long start = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves spread the drag evenly over 100 ms; going from 280 to 40, each step covers
            // 24 pixels, so step 1 lands at x 256.
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * step, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10f, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, toX, 100, 0));
        idle();
    }

    /**
     * Fixed scroll metrics let canScroll be tested without any layout.
     */
    private ExtendedWebView page(final int offset, final int range) {
        return new ExtendedWebView(viewer) {
            @Override
            protected int computeHorizontalScrollOffset() {
                return offset;
            }

            @Override
            protected int computeHorizontalScrollRange() {
                return range;
            }

            @Override
            protected int computeHorizontalScrollExtent() {
                return 320;
            }
        };
    }

    private static void idle() {
        // Runs main-looper work that falls due within one simulated second, including posted
        // callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
