/*
 * Runs one learning-game screen. onCreate logs the Intent's view key to Firebase Analytics, then
 * initGame may inflate a layout and load a sound map keyed by view id, and hands the content root
 * to GameController in alphabet or general mode. Ads are set up after that, because the banner is
 * attached only once viewShown is known. trigger pulses a tapped view and plays its mapped sound,
 * and changetype flips viewType between 1 and 2. playSound and onDestroy share the one media
 * player field.
 */
package co.selrivo.gameedukasi2;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi2.helpers.AdRequestBuilder;
import co.selrivo.gameedukasi2.helpers.AppConfig;
import co.selrivo.gameedukasi2.helpers.GameContentFactory;
import co.selrivo.gameedukasi2.helpers.GameController;
import co.selrivo.gameedukasi2.helpers.LayoutFactory;
import co.selrivo.gameedukasi2.helpers.ViewAnimations;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PiayGk extends FullScreenActivity {
	private MediaPlayer mediaPlayer;
	private String gameType;
	private ContentValues gameValues;
	private GameController gameController;
	private FirebaseAnalytics analytics;
	private SharedPreferences preferences;
	private InterstitialAd interstitialAd;
	private AdView adView;
	/**
	 * Whole seconds since the epoch, taken when the activity object is constructed; onBackPressed
	 * measures elapsed time from here.
	 */
	private long startTime = System.currentTimeMillis() / 1000L;
	private long adInterval;
	/**
	 * True only after initGame inflated a layout; setupBannerAd reads it, so initGame must run
	 * first.
	 */
	private boolean viewShown = false;
	private int viewType = 1;

	private void initGame() {
		Intent intent = this.getIntent();
		this.gameType = intent.getStringExtra("gameType");
		String viewKey = intent.getStringExtra("viewKey");
		String mediaKey = intent.getStringExtra("mediaKey");

		Bundle bundle = new Bundle();
		bundle.putString("Type", viewKey);
		this.analytics.logEvent("GameType", bundle);

		if (!viewKey.isEmpty()) {
			LayoutFactory layoutFactory = new LayoutFactory();
			GameContentFactory contentFactory = new GameContentFactory();
			this.gameValues = contentFactory.getContent(mediaKey);
			// The layout is set before the findViewById calls below and in setupBannerAd, which
			// look up views inside it.
			this.setContentView(layoutFactory.createLayout(viewKey));
			this.viewShown = true;
		}

		this.mediaPlayer = new MediaPlayer();
		this.gameController = new GameController(this, this.findViewById(android.R.id.content));
		// Case is ignored, so "Alpha" also selects alphabet mode; any other type is passed through
		// unchanged.
		if (this.gameType.equalsIgnoreCase("alpha")) {
			this.gameController.startAlphabet();
		} else {
			this.gameController.startGame(this.gameType);
		}

	}

	private void setupBannerAd() {
		LinearLayout adsLayout = this.findViewById(R.id.adsLayout);
		this.adView = new AdView(this.getApplicationContext());
		this.adView.setAdSize(AdSize.g);
		this.adView.setAdUnitId(AppConfig.bannerAdUnitId);
		// A screen with no layout has no ads container.
		if (this.viewShown) {
			adsLayout.addView(this.adView);
		}

		this.adView.a(AdRequestBuilder.build());
	}

	private void setupInterstitialAd() {
		this.interstitialAd = new InterstitialAd(this.getApplicationContext());
		this.interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);

		this.interstitialAd.a(AdRequestBuilder.build());
	}

	public void playSound(int soundId) {
		try {
			if (this.mediaPlayer != null) {
				// A player already released by its completion listener throws
				// IllegalStateException here; catching it still lets a new player be created
				// below.
				try {
					if (this.mediaPlayer.isPlaying()) {
						this.mediaPlayer.stop();
					}

					this.mediaPlayer.reset();
					this.mediaPlayer.release();
					this.mediaPlayer = null;
				} catch (IllegalStateException ex) {
				}
			}

			// If create fails it returns null and start throws; the outer catch swallows this, so
			// the tap stays silent.
			this.mediaPlayer = MediaPlayer.create(this.getApplicationContext(), soundId);
			this.mediaPlayer.start();
			this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
		} catch (Exception ex) {
		}
	}

	public void trigger(View view) {
		ViewAnimations.pulse(view);
		// The view's integer id, as decimal text, is the key into gameValues, so each tappable
		// view needs an entry holding a sound resource id.
		this.playSound(this.gameValues.getAsInteger(String.valueOf(view.getId())));
	}

	public void action_back(View view) {
		this.finish();
	}

	public void changetype(View view) {
		ViewAnimations.pulse(view);
		if (this.viewType == 1) {
			this.viewType = 2;
		} else {
			this.viewType = 1;
		}

		if (this.gameType.equalsIgnoreCase("alpha")) {
			this.gameController.setAlphabetMode(this.viewType);
		} else {
			this.gameController.setViewMode(this.viewType);
		}

	}

	@Override
	public void onBackPressed() {
		// Example: with adInterval 20, a press 25 s after construction gives 25 > 20 and the ad
		// check runs; at 20 s or less, only finish runs.
		long diffTime = System.currentTimeMillis() / 1000L - this.startTime;
		if (diffTime > this.adInterval && this.interstitialAd.a()) {
			this.interstitialAd.b();
		}

		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.analytics = FirebaseAnalytics.getInstance(this);
		this.initGame();
		this.setupInterstitialAd();
		this.setupBannerAd();
		this.preferences = this.getApplicationContext().getSharedPreferences("app_20200615", MODE_PRIVATE);
		// Defaults to 20 seconds when the key is absent; it is read after the ads are set up and
		// only used on back press.
		this.adInterval = this.preferences.getLong("ads_interval", 20L);
	}

	@Override
	protected void onDestroy() {
		this.adView.c();
		// Same teardown as playSound, guarded because the player may be null or already released.
		if (this.mediaPlayer != null) {
			try {
				if (this.mediaPlayer.isPlaying()) {
					this.mediaPlayer.stop();
				}

				this.mediaPlayer.reset();
				this.mediaPlayer.release();
				this.mediaPlayer = null;
			} catch (IllegalStateException ex) {
			}
		}

		System.gc();
		super.onDestroy();
	}
}
