/*
 * Shows one call package passed in through Intent extras and lets the user dial its activation
 * code. onCreate sets up an interstitial ad that reloads after every close, adds and loads a
 * banner, and shows or hides the banner container by network state. It then fills the detail views
 * from the extras and wires the activate button to a tel: intent built from the code.
 * requestNewInterstitial depends on interstitialAd being assigned first.
 */
package com.dortaza.mind.simpackages2019.Call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dortaza.mind.simpackages2019.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CallDetailActivity extends AppCompatActivity {

    private AdView adview;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail);

        // The ad unit id has to be set before the first load request that requestNewInterstitial
        // makes.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.adMobInter));
        requestNewInterstitial();
        // Loading again on close keeps a fresh interstitial ready after each one is dismissed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        RelativeLayout Ad = findViewById(R.id.AddRelativeLayout);        // Add Banner Ad

        // The banner is built in code, added to adLayout and requested at once, whether or not the
        // device is online.
        LinearLayout adL = findViewById(R.id.adLayout);
        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adL.addView(adview);
        AdRequest ad = new AdRequest.Builder().build();
        adview.loadAd(ad);

        // Connectivity is checked only once, here, so the container keeps this visibility even if
        // the network changes later.
        if(isOnline()){
            Ad.setVisibility(View.VISIBLE);
        }else{
            Ad.setVisibility(View.GONE);
        }

        // Extras are read by key, so the starting Intent must supply them; code must not be null,
        // because the click handler calls replace on it.
        final String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");

        final TextView Title = findViewById(R.id.call_title);
        TextView Detail = findViewById(R.id.call_detail);
        TextView Validity = findViewById(R.id.call_validity);
        TextView Volume = findViewById(R.id.call_volume);
        TextView Charges = findViewById(R.id.call_charges);
        TextView Code = findViewById(R.id.call_code);

        Title.setText(title);
        Detail.setText(detail);
        Validity.setText(validity);
        Volume.setText(volume);
        // Charges of "50" are shown as "Rs.50/-".
        Charges.setText("Rs."+charges+"/-");
        Code.setText(code);

        final Button bt_activate = findViewById(R.id.bt_activate);
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uri.encode turns # into %23 so Uri.parse keeps it in the number instead of
                // reading it as the start of a fragment; a code ending in # therefore ends in %23.
                String c = code.replace("*" , Uri.encode("*")).replace("#", Uri.encode("#"));
                // ACTION_CALL places the call without the dialer asking first and needs the
                // CALL_PHONE permission; without it startActivity would throw SecurityException, so
                // the dialer opens with the code instead.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + c));
                if (ContextCompat.checkSelfPermission(CallDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    callIntent.setAction(Intent.ACTION_DIAL);
                }
                startActivity(callIntent);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Returns true only when an active network exists and is connected or connecting; with no
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =(ConnectivityManager)CallDetailActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }
}
