/*
 * Hosts the reader, made of a swipeable pager of HTML pages, a banner ad, and an interstitial ad
 * that is requested at start and requested again after each close. A fixed list of 30 sessions
 * maps names to starting pages, and picking one in the sessions dialog jumps the pager there. The
 * page grid activity is started for a result, and the 1-based page it returns becomes a 0-based
 * pager index in navigateToPage. Selecting every 15th page shows the interstitial if one is ready.
 */
package com.misaza.playdohfood;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Main activity.
 * Shows the pages in a view pager, with a sessions dialog,
 * interstitial ads and a banner ad.
 */
public class ViewerActivity extends AppCompatActivity {
    /**
     * Pages 15, 30, 45 and so on trigger the interstitial. Pager position 14 is page 15.
     */
    public static final int PAGES_BEFORE_INTERSTITIALAD = 15;
    private WebViewPager mViewPager;
    private AlertDialog mAlertSessions;
     private ArrayList<Session> sessions;
    private InterstitialAd mInterstitialAd;
 private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create an ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        // A new request after each close keeps an ad ready for the next 15-page mark.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

        // The layout must be set before the pager and banner are looked up below.
        setContentView(R.layout.activity_viewer);
        // Find the ViewPager
        mViewPager = findViewById(R.id.viewpager);
        // Get a new ViewAdapter for the pages
        ViewAdapter viewAdapter = new ViewAdapter(this);
        // Set the adapter to the ViewPager
        mViewPager.setAdapter(viewAdapter);

        // The banner loads its own request, separate from the interstitial.
        mAdView = findViewById(R.id.adView2);
        AdRequest madRequest = new AdRequest.Builder().build();
        mAdView.loadAd(madRequest);
 
     // Add all sessions into the ArrayList called "sessions"
         sessions = new ArrayList<Session>();
        // Each session takes its number, its name from the string resources and its first page.
        // The dialog lists the sessions in this order, so list index and dialog item index match.
        sessions.add(new Session(1, getResources().getString(R.string.session_01), 1));
        sessions.add(new Session(2, getResources().getString(R.string.session_02), 6));
        sessions.add(new Session(3, getResources().getString(R.string.session_03), 10));
        sessions.add(new Session(4, getResources().getString(R.string.session_04), 16));
        sessions.add(new Session(5, getResources().getString(R.string.session_05), 22));
        sessions.add(new Session(6, getResources().getString(R.string.session_06), 27));
        sessions.add(new Session(7, getResources().getString(R.string.session_07), 32));
        sessions.add(new Session(8, getResources().getString(R.string.session_08), 38));
        sessions.add(new Session(9, getResources().getString(R.string.session_09), 44));
        sessions.add(new Session(10, getResources().getString(R.string.session_10), 53));
        sessions.add(new Session(11, getResources().getString(R.string.session_11), 59));
        sessions.add(new Session(12, getResources().getString(R.string.session_12), 65));
        sessions.add(new Session(13, getResources().getString(R.string.session_13), 70));
        sessions.add(new Session(14, getResources().getString(R.string.session_14), 75));
        sessions.add(new Session(15, getResources().getString(R.string.session_15), 80));
        sessions.add(new Session(16, getResources().getString(R.string.session_16), 85));
        sessions.add(new Session(17, getResources().getString(R.string.session_17), 91));
        sessions.add(new Session(18, getResources().getString(R.string.session_18), 99));
        sessions.add(new Session(19, getResources().getString(R.string.session_19), 106));
        sessions.add(new Session(20, getResources().getString(R.string.session_20), 111));
        sessions.add(new Session(21, getResources().getString(R.string.session_21), 117));
        sessions.add(new Session(22, getResources().getString(R.string.session_22), 122));
        sessions.add(new Session(23, getResources().getString(R.string.session_23), 127));
        sessions.add(new Session(24, getResources().getString(R.string.session_24), 131));
        sessions.add(new Session(25, getResources().getString(R.string.session_25), 136));
        sessions.add(new Session(26, getResources().getString(R.string.session_26), 140));
        sessions.add(new Session(27, getResources().getString(R.string.session_27), 145));
        sessions.add(new Session(28, getResources().getString(R.string.session_28), 150));
        sessions.add(new Session(29, getResources().getString(R.string.session_29), 154));
        // The last session starts at page 158, and starting pages rise with each entry.
        sessions.add(new Session(30, getResources().getString(R.string.session_30), 158));


 // Add interstitial ads with viewpage
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {  }
            public void onPageScrollStateChanged(int state) { }
            public void onPageSelected(int position) {

                // position is 0-based: position 14 gives 15 % 15 == 0, so the ad appears on page
                // 15. Jumps made through setCurrentItem also pass through here.
                if ((position + 1) % PAGES_BEFORE_INTERSTITIALAD == 0) {
                    // If no ad has finished loading, the page change passes without one.
                    if(mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }

        });   
    }

        public void displayInterstitial() {
            if (mInterstitialAd.isLoaded()) {
            }
        }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Unlike the grid screen, the viewer shows its title and has no up arrow.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /** Select a page to start to */
    private void pickPage() {
        // The grid decodes every thumbnail up front, so a collection is requested before it
        // starts.
        System.gc();
        Intent gridIntent = new Intent(this, PagesThumbsActivity.class);
        // Request code 0 is not checked on return. onActivityResult takes the page from any OK
        // result.
        this.startActivityForResult(gridIntent, 0);

    }


    private void navigateToPage(int page) {
        // Pages are 1-based and pager items are 0-based, so page 6 becomes item 5.
        mViewPager.setCurrentItem(page-1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.viewer_menu, menu);

        // create menu item
        MenuItem menuItem = menu.add(0, R.id.sessions, 0, getResources().getString(R.string.sessions));
        // make it as action, works on Android >= 3.0
        if(Build.VERSION.SDK_INT >= 11) {
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        // set an icon by id
            menuItem.setIcon(R.drawable.ic_class_white_24dp);

        return super.onCreateOptionsMenu(menu);
    }


 
    @Override
    public boolean onOptionsItemSelected(MenuItem menu_item) {
        boolean result = true;
        if (menu_item.getItemId() == android.R.id.home) {
            finish();
            System.gc();
        } else if (menu_item.getItemId() == R.id.sessions) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.sessions));

            // Dialog items are built from the session names in list order, so the clicked index is
            // also the index into sessions.
            CharSequence[] items = new CharSequence[sessions.size()];
            for (int i = 0; i < sessions.size(); i++) {
                Session session = sessions.get(i);
                items[i] = session.getName();
             }
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    // Item 1 is the second session, which jumps to page 6, pager item 5.
                    navigateToEditoria(item);
                }
            });

            mAlertSessions = builder.create();
            // A new dialog is built on each press and kept in mAlertSessions.
            mAlertSessions.show();
        } else if (menu_item.getItemId() == R.id.page_grid) {
            pickPage();
        } else if (menu_item.getItemId() == R.id.about) {
            Intent intent = new Intent(this, AboutActivity.class);
            // The about screen opens as a plain activity with no result expected.
            startActivity(intent);
        } else {
            // Unhandled items return false so the framework can process them.
            result = false;
        }
        return result;
    }

  @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /* page chosen in the page grid */
        if (resultCode == RESULT_OK) {
            // A grid closed through its up arrow sets no OK result, so the current page stays.
            if (data.getExtras() != null) {
                int page = data.getExtras().getInt("page");
                // Bundle.getInt yields 0 when "page" is missing, and this check ignores it.
                if (page > 0) {
                    navigateToPage(page);
                }
            }
        }
    }


      private boolean navigateToEditoria(int position) {
        Session session = sessions.get(position);
        // A session without an initial page leaves the pager where it is and returns false.
        if (session != null && session.getInitialPage() != null) {
            navigateToPage(session.getInitialPage());
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

        @Override
        public void onBackPressed() {
            // Back keeps the default behaviour and closes the viewer.
            super.onBackPressed();

        }


}
