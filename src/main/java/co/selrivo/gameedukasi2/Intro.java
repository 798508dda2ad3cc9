/*
 * Intro screen that shows the intro layout, starts Mobile Ads initialization with an empty
 * completion callback, and plays a raw sound. When the sound ends, its runnable opens the main
 * menu and finishes this activity, so back does not return here.
 */
package co.selrivo.gameedukasi2;

import android.content.Intent;
import android.os.Bundle;

import co.selrivo.gameedukasi2.helpers.SoundPlayer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Intro extends FullScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        SoundPlayer.play(this,R.raw.rcm2,new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Intro.this,MainMenuActivity.class));
                finish();
            }
        });
    }
}
