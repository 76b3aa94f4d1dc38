/*
 * Hosts one fragment at a time in the frame view. onCreate places the home screen there, and the
 * two menu items each swap in a fresh home or boards fragment.
 */
package com.dalvirel.sikhyax;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The start: a frame that holds the home screen; the action bar switches it between the home
 * screen and the boards home.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // was showing, and loading here would replace it with a new one.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.school) {
            return loadFragment(new HomeFragment());
        }
        if (item.getItemId() == R.id.boards) {
            return loadFragment(new HomeFragmentFeb2021());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * replace drops whatever fragment is in the frame. The method returns true so the menu handler
     * reports the item as handled.
     */
    private boolean loadFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame, fragment)
                .commit();
        return true;
    }
}
