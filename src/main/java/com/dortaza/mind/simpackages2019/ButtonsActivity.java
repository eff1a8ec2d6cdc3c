/*
 * Shows five image buttons, one per network operator, along with a banner ad and an interstitial
 * ad, and opens MainActivity with an integer "id" extra chosen by the tapped button. onCreate does
 * the setup: it starts the StartApp SDK and its splash, builds both ads, hides the ad container
 * when offline, routes every button to this activity's onClick, and checks the CALL_PHONE
 * permission. The StartApp ad object is bound to this activity and receives its pause, resume and
 * back events through the lifecycle overrides below.
 */
package com.dortaza.mind.simpackages2019;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ButtonsActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView jazzButton, telenoreButton, ufoneButton, zongButton, waridButton;
    /**
     * Reused by every click, so it only holds the most recent intent sent to MainActivity.
     */
    Intent i;

    private AdView adview;
    private InterstitialAd interstitialAd;
    /**
     * Built during field initialisation with this activity as its context; onPause, onResume and
     * onBackPressed forward events to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialises StartApp with account and app IDs from string resources before the splash
        // call that follows.
        StartAppSDK.init(this, getString(R.string.accountID), getString(R.string.appID));
        StartAppAd.showSplash(this, savedInstanceState);

        setContentView(R.layout.activity_buttons);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.adMobInter));
        // Starts the first interstitial load; the listener set next issues a new request each time
        // a shown ad is closed.
        requestNewInterstitial();

        interstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }

        });

        RelativeLayout addrelativelayout = findViewById(R.id.AddRelativeLayout);

        LinearLayout linearLayout = findViewById(R.id.adLayout);
        // The banner is created in code at the standard banner size and placed inside adLayout
        // before its request is loaded.
        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));

        linearLayout.addView(adview);
        AdRequest req = new AdRequest.Builder().build();
        adview.loadAd(req);

        // Connectivity is checked once, here in onCreate, so losing or gaining a network later
        // leaves the container's visibility unchanged.
        if (isOnline()){
            addrelativelayout.setVisibility(View.VISIBLE);
        }
        else {
            addrelativelayout.setVisibility(View.GONE);
        }

        jazzButton = findViewById(R.id.jazzPackages);
        jazzButton.setOnClickListener(this);

        telenoreButton = findViewById(R.id.telenorePackages);
        telenoreButton.setOnClickListener(this);

        waridButton = findViewById(R.id.waridPackages);
        waridButton.setOnClickListener(this);

        zongButton = findViewById(R.id.zongPackages);
        zongButton.setOnClickListener(this);

        ufoneButton = findViewById(R.id.ufonePackages);
        ufoneButton.setOnClickListener(this);

        PermissionHandler permissionHandler = new PermissionHandler() {
            @Override
            public void onGranted() {
            }
        };

        // Passes a null rationale and the handler above, which overrides only onGranted and does
        // nothing in it.
        Permissions.check(this, Manifest.permission.CALL_PHONE, null, permissionHandler);
    }

    @Override
    public void onClick(View v) {
        // Each button sends a fixed id: zong 0, warid 1, ufone 2, telenor 3, jazz 4. The cases are
        // not in numeric order, and any other view id hits default and does nothing.
        switch (v.getId()){

            case R.id.zongPackages:
                i = new Intent(this, MainActivity.class);
                i.putExtra("id", 0);
                startActivity(i);
                break;

            case R.id.jazzPackages:
                i = new Intent(this, MainActivity.class);
                i.putExtra("id", 4);
                startActivity(i);
                break;

            case R.id.ufonePackages:
                i = new Intent(this, MainActivity.class);
                i.putExtra("id", 2);
                startActivity(i);
                break;

            case R.id.telenorePackages:
                i = new Intent(this, MainActivity.class);
                i.putExtra("id", 3);
                startActivity(i);
                break;

            case R.id.waridPackages:
                i = new Intent(this, MainActivity.class);
                i.putExtra("id", 1);
                startActivity(i);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public void onBackPressed(){
        // super runs first, so the activity starts finishing before the StartApp ad gets the back
        // event.
        super.onBackPressed();
        startAppAd.onBackPressed();
    }

    private boolean isOnline(){
        // getActiveNetworkInfo returns null when there is no active network, and the null check
        // turns that into false. A link that is still connecting counts as online, so a Wi-Fi
        // network in the middle of connecting makes this true.
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        return (netinfo != null && netinfo.isConnectedOrConnecting());
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
