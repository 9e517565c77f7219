/*
 * Shows page thumbnails in a grid and sends the chosen 1-based page number back to the caller
 * under the "page" extra, then closes. The thumbnail adapter is built in onCreate. If building it
 * runs out of memory, page 1 is returned instead. A tap maps the cell's 0-based grid position to a
 * page number, and both paths post the result to the parent activity when there is one. onPause
 * and onDestroy detach drawable callbacks from the laid-out cells and drop the grid and adapter
 * references.
 */
package com.misaza.playdohfood;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

public class PagesThumbsActivity extends AppCompatActivity {
    private PageAdapter mPageAdapter;
    private GridView mGridView;
      GridView gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages_thumbs);
        mGridView = findViewById(R.id.gridview);
        mGridView.setFastScrollEnabled(false);
        try {
            // Create Adapter
            mPageAdapter = new PageAdapter(this);
        }
        // out of memory, return the first page
        catch (OutOfMemoryError oome) {
            // When the adapter cannot be built, page 1 is sent back so the caller still receives a
            // valid page.
            Intent data = new Intent();
            data.putExtra("page", 1);
            if (getParent() == null) {
                setResult(RESULT_OK, data);
            }
            else {
                getParent().setResult(RESULT_OK, data);
            }
            finish();
        }
        mGridView.setAdapter(mPageAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent data = new Intent();
                // Grid positions start at 0 and pages at 1, so the first cell returns page 1 and
                // the tenth returns page 10.
                data.putExtra("page", position + 1);
                // In an embedded activity the result must reach the parent. Otherwise it is set on
                // this activity.
                if (getParent() == null) {
                    setResult(RESULT_OK, data);
                }
                else {
                    getParent().setResult(RESULT_OK, data);
                }
                finish();
            }
        });

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu_item) {
        // The up arrow enabled in onPostCreate closes the grid without setting a result, so the
        // caller gets no page.
        if (menu_item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup here
        if (mGridView != null) {
            int count = mGridView.getCount();
            // getChildAt covers only cells that are currently laid out, so the null checks skip
            // positions beyond them.
            for (int i = 0; i < count; i++) {
                ImageView v = (ImageView) mGridView.getChildAt(i);
                if (v == null) continue;
                if (v.getDrawable() == null) continue;
                // Clearing the callback unlinks each thumbnail drawable from its view.
                v.getDrawable().setCallback(null);
            }
            mGridView = null;
            mPageAdapter = null;
        }
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup here
        if (mGridView != null) {
            int count = mGridView.getCount();
            for (int i = 0; i < count; i++) {
                ImageView v = (ImageView) mGridView.getChildAt(i);
                if (v == null) continue;
                if (v.getDrawable() == null) continue;
                v.getDrawable().setCallback(null);
            }
            // Once these are null, the cleanup in onDestroy is skipped, because it checks
            // mGridView first.
            mGridView = null;
            mPageAdapter = null;
        }
        System.gc();
    }

}
