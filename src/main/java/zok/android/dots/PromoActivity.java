/*
 * Shows a yes/no offer for another app, but finishes at once in onCreate if the flag under
 * getPreferenceKey() is false or the free or paid package is installed. The flag defaults to true,
 * so a fresh install sees the offer. Either button logs an event, stores the flag as false so
 * later launches finish immediately, and finishes; yes also opens the store page of the free
 * package.
 */
package zok.android.dots;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

/**
 * Offers the free app of another game once; it stays away when the offer was answered or when
 * the free or the paid app is already installed. Subclasses give the art, the log prefix, the
 * preference key and the package names.
 */
public abstract class PromoActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "Promo";

    /**
     * The free package name is appended to form the store link.
     */
    private static final String MARKET_URI = "market://details?id=";

    protected abstract int getBackgroundResource();

    protected abstract String getEventPrefix();

    public abstract String getPreferenceKey();

    public abstract String getFreeAppPackageName();

    public abstract String getPaidAppPackageName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as true, meaning the offer may still be shown.
        if (!preferences.getBoolean(getPreferenceKey(), true)
                || isInstalled(getFreeAppPackageName()) || isInstalled(getPaidAppPackageName())) {
            finish();
            // Returning here skips building the layout and logging "shown".
            return;
        }

        setContentView(R.layout.promo);
        findViewById(R.id.root).setBackgroundResource(getBackgroundResource());
        findViewById(R.id.yes_button).setOnClickListener(this);
        findViewById(R.id.no_button).setOnClickListener(this);
        logEvent("shown");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.yes_button) {
            logEvent("yes");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URI + getFreeAppPackageName())));
        } else {
            logEvent("no");
        }

        // commit writes synchronously, so the flag is stored before the activity goes away.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putBoolean(getPreferenceKey(), false).commit();
        finish();
    }

    private boolean isInstalled(String packageName) {
        try {
            // Only whether the package exists matters; NameNotFoundException means it is not
            // installed.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void logEvent(String name) {
        // E.g. a prefix followed by " yes".
        Log.i(TAG, getEventPrefix() + " " + name);
    }
}
