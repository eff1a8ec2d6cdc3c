/*
 * Displays a single internet package whose fields arrive as Intent extras, and offers a button
 * that dials the package code. onCreate prepares an interstitial that is requested again whenever
 * it closes, attaches and loads a banner, and sets the banner container's visibility from the
 * network state at that moment. It then fills the gg_ views and builds the tel: intent on click.
 * requestNewInterstitial relies on interstitialAd already being created.
 */
package com.dortaza.mind.simpackages2019.GInternet;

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

public class GDetailActivity extends AppCompatActivity {

    private AdView adview;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdetail);

        interstitialAd = new InterstitialAd(this);
        // The unit id must come before the load in requestNewInterstitial.
        interstitialAd.setAdUnitId(getString(R.string.adMobInter));
        requestNewInterstitial();
        // Requesting again after each close means the next interstitial is already loading.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        RelativeLayout Ad = findViewById(R.id.AddRelativeLayout);        // Add Banner Ad

        // The banner is requested as soon as it is attached, before the online check below.
        LinearLayout adL = findViewById(R.id.adLayout);
        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adL.addView(adview);
        AdRequest ad = new AdRequest.Builder().build();
        adview.loadAd(ad);

        // Visibility is decided once in onCreate and is not updated when connectivity changes.
        if(isOnline()){
            Ad.setVisibility(View.VISIBLE);
        }else{
            Ad.setVisibility(View.GONE);
        }

        // The starting Intent must carry these keys; code is used by the click handler and must be
        // non-null there.
        final String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");

        final TextView Title = findViewById(R.id.gg_title);
        TextView Detail = findViewById(R.id.gg_detail);
        TextView Validity = findViewById(R.id.gg_validity);
        TextView Volume = findViewById(R.id.gg_volume);
        TextView Charges = findViewById(R.id.gg_charges);
        TextView Code = findViewById(R.id.gg_code);

        Title.setText(title);
        Detail.setText(detail);
        Validity.setText(validity);
        Volume.setText(volume);
        // For example, charges "30" appear as "Rs.30/-".
        Charges.setText("Rs."+charges+"/-");
        Code.setText(code);

        final Button bt_activate = findViewById(R.id.bt_activate);
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // # is escaped to %23 so the tel: URI parser does not treat it as a fragment
                // marker and cut it off the code.
                String c = code.replace("*" , Uri.encode("*")).replace("#", Uri.encode("#"));
                // ACTION_CALL dials straight away and needs the CALL_PHONE permission; without it
                // startActivity would throw SecurityException, so the dialer opens with the code.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + c));
                if (ContextCompat.checkSelfPermission(GDetailActivity.this, Manifest.permission.CALL_PHONE)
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
     * False when getActiveNetworkInfo returns null, which means no network; otherwise true for a
     * connected or connecting network.
     */
    public boolean isOnline() {
        ConnectivityManager cm =(ConnectivityManager)GDetailActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }
}
