/*
 * Starts the SDKs right away when consent is already stored. Otherwise it shows the privacy dialog
 * and listens for fragments being destroyed, and starts the SDKs only if consent has been stored
 * by the time one closes.
 */
package com.yanxing.sgbbbapp.nearme.gamecenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import sdk.ConsentStore;
import sdk.PrivacyPolicyDialog;
import sdk.SdkInitializer;

/**
 * Asks for consent on the first start; the SDKs start once consent is stored.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ConsentStore.hasConsent(this)) {
            SdkInitializer.getInstance(getApplicationContext());
            return;
        }
        // Consent is read again each time a fragment is destroyed, so closing the dialog starts
        // the SDKs only if it left consent stored. Passing false limits the callback to this
        // manager's direct fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (ConsentStore.hasConsent(MainActivity.this)) {
                    SdkInitializer.getInstance(getApplicationContext());
                }
            }
        }, false);
        // After recreation the fragment manager restores the dialog fragment, so showing a new one
        // would stack a second copy.
        if (savedInstanceState == null) {
            new PrivacyPolicyDialog(this).show(getSupportFragmentManager(), null);
        }
    }
}
