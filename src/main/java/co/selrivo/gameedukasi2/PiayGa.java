/*
 * Runs a listen-and-tap game. From the intent extras it builds the layout and a word table mapping
 * view-id strings to sound resources, then hands the root view to GameController. Each question
 * plays an "ask where" prompt followed by the target word, and answerReady blocks taps until the
 * target word finishes. trigger compares the tapped view id with correctId, plays right or wrong
 * feedback and shows the result popup; when the feedback ends, it asks again. A correct answer
 * draws a new word, while a wrong one repeats the same word. On back, an interstitial may show
 * once the elapsed time exceeds the stored interval.
 */
package co.selrivo.gameedukasi2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi2.helpers.AdRequestBuilder;
import co.selrivo.gameedukasi2.helpers.AppConfig;
import co.selrivo.gameedukasi2.helpers.GameContentFactory;
import co.selrivo.gameedukasi2.helpers.GameController;
import co.selrivo.gameedukasi2.helpers.LayoutFactory;
import co.selrivo.gameedukasi2.helpers.ViewAnimations;
import co.selrivo.gameedukasi2.helpers.ViewUtil;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

public class PiayGa extends FullScreenActivity {
    private boolean hasView = false;
    private GameController gameController;
    /**
     * Full word table; keys are view-id strings parsed by askQuestion, and values are raw sound
     * resource ids.
     */
    private ContentValues allWords;
    /**
     * Words not yet asked in the current round; it is refilled from allWords when nearly empty.
     */
    private ContentValues remainingWords;
    private int questionSoundRes;
    private String gameType;
    /**
     * View id of the target word; trigger counts a tap as correct only on this id.
     */
    private int correctId;
    /**
     * Toggles between 1 and 2 in changetype.
     */
    private int displayType = 1;

    private void initGame() {
        Intent intent = getIntent();
        // With an empty view key no layout is set and hasView stays false, so remainingWords stays
        // empty and the delayed first question is never asked.
        gameType = intent.getStringExtra("gameType");
        String viewKey = intent.getStringExtra("viewKey");
        String mediaKey = intent.getStringExtra("mediaKey");

        Bundle bundle = new Bundle();
        bundle.putString("Type",viewKey);
        analytics.logEvent("GameType", bundle);

        remainingWords = new ContentValues();

        // load layout data and  bind them on view
        if (!viewKey.isEmpty()) {
            LayoutFactory lf = new LayoutFactory();

            // just to creates the allWords for remainingWords
            allWords = new GameContentFactory().getContent(mediaKey);

            // now load the required XML to view
            setContentView(lf.createLayout(viewKey));
            hasView = true;

            // load allWords to remainingWords
            remainingWords = new ContentValues(allWords);
        }

        mediaPlayer = new MediaPlayer();

        // setup the game controller
        gameController = new GameController(this, findViewById(android.R.id.content));

        // load view based on gameType
        if (gameType.equalsIgnoreCase("alpha")) {
            // alpha should loaded with different of interface than normal content.
            gameController.startAlphabet();
        } else {
            // load game view to screen
            gameController.startGame(gameType);
        }
    }

    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    private FirebaseAnalytics analytics;
    private SharedPreferences prefs;

    private void initBannerAd()
    {
        LinearLayout layout = findViewById(R.id.adsLayout);
        bannerAd = new AdView(getApplicationContext());
        bannerAd.setAdSize(AdSize.g);
        bannerAd.setAdUnitId(AppConfig.bannerAdUnitId);
        // A screen with no layout has no ads container.
        if (hasView) {
            layout.addView(bannerAd);
        }
        bannerAd.a(AdRequestBuilder.build());
    }

    private void initInterstitialAd()
    {
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
        interstitialAd.a(AdRequestBuilder.build());
    }

    /**
     * Both ends are inclusive and start must not exceed end. Long arithmetic keeps the range from
     * overflowing. Example: 0..4 gives range 5, and 5 times a double in [0,1) truncates to 0..4.
     */
    private int randomInRange(int start, int end, Random random) {
        if (start > end) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        long range = (long)end - (long)start + 1;
        long fraction = (long)(range * random.nextDouble());
        return (int)(fraction + start);
    }

    private int answerReady = 0;
    /**
     * Seconds at construction time; onBackPressed measures elapsed time from here.
     */
    private long startTime = System.currentTimeMillis() / 1000;
    private long adIntervalSeconds;

    void resetState() {
        answerReady = 0;
        questionSoundRes = 0;
    }

    public void showResult(Boolean isCorrect) {

        findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);

        if (isCorrect) {
            findViewById(R.id.btn_correct).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_wrong).setVisibility(View.VISIBLE);
        }

        // show with animation
        ViewAnimations.slideIn(findViewById(R.id.single_pop_layout), 300, "down");
    }

    public void askQuestion(boolean isCorrect) {
        // Closes the answer window at once, so taps during the prompt are ignored.
        answerReady = 0;

        // hide possibly popups
        resetPopups();

        //random
        String[] remainingWordKeys = remainingWords.keySet().toArray(
                new String[remainingWords.keySet().size()]);

        Random rg = new Random(System.nanoTime());
        // When false, questionSoundRes and correctId keep their previous values, so the same word
        // is asked again.
        if (isCorrect) {

            int wordIndex = randomInRange(0, remainingWords.size() - 1, rg);

            questionSoundRes = remainingWords.getAsInteger(remainingWordKeys[wordIndex]);

            // set to correct view Id
            correctId = Integer.parseInt(remainingWordKeys[wordIndex]);

            // remove the last word
            remainingWords.remove(remainingWordKeys[wordIndex]);

            // refill the words when only a few remain
            if (remainingWords.size() <= 2) {
                remainingWords = new ContentValues(allWords);
            }
        }

        // Any player still holding a sound is stopped and released before the prompt starts.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (IllegalStateException e) { }
        }

        mediaPlayer = MediaPlayer.create(PiayGa.this, R.raw.ask_where);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();

                // yes you still need the reset
                if (mediaPlayer != null) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    } catch (IllegalStateException e) { }
                }

                // load the target word
                mediaPlayer = MediaPlayer.create(PiayGa.this, questionSoundRes);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();

                        // the question has been asked, now the user may answer.
                        answerReady = 1;
                    }
                });
            }
        });
    }

    public void resetPopups() {
        ViewUtil.hideViews(findViewById(R.id.mask_pop_layout), findViewById(R.id.single_pop_layout));
        ViewUtil.resetViews(findViewById(R.id.btn_correct), findViewById(R.id.btn_wrong));
    }

    private MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        //region Main Initialiing
        initGame();

        resetState();

        initInterstitialAd();

        initBannerAd();

        //endregion

        //region setup ask the target
        Handler handler = new Handler();
        // The first question waits 1200 ms after setup. A screen with no layout has nothing to
        // ask, and a destroyed one must not start a sound.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (hasView && !isDestroyed()) {
                    askQuestion(true);
                }
            }
        }, 1200);
        //endregion

        prefs = getApplicationContext().getSharedPreferences(
                "app_20200615", Context.MODE_PRIVATE);
        // Defaults to 20 seconds when the preference was never stored.
        adIntervalSeconds =  prefs.getLong("ads_interval",20);
    }

    public void action_back(View view) {
        finish();
    }

    public void changetype(View view) {
        ViewAnimations.pulse(view);
        // Flips between 1 and 2; alphabet games and other games use separate controller calls.
        displayType = (displayType == 1)?2:1;
        if (gameType.equalsIgnoreCase("alpha")) {
            gameController.setAlphabetMode(displayType);
        } else {
            gameController.setViewMode(displayType);
        }
    }

    @Override
    public void onBackPressed() {
        // interupt
        long elapsedSeconds = System.currentTimeMillis() / 1000 - startTime;

        // Example: back after 25 s with the default 20 takes the ad branch; within 20 s it only
        // finishes.
        if (elapsedSeconds > adIntervalSeconds) {
            if (interstitialAd.a()) {
                interstitialAd.b();
            }
        }

        finish();
    }

    //clicks answer on trigger
    public void trigger(View view) {
        Boolean isCorrect = false;
        // if user respond
        if (answerReady == 1) {
            int soundRes;
            if (correctId == view.getId()) {
                isCorrect = true;
                soundRes = R.raw.op_id_right;
            } else {
                soundRes = R.raw.op_id_wrong;
            }

            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (IllegalStateException e) { }
            }

            mediaPlayer = MediaPlayer.create(PiayGa.this, soundRes);
            mediaPlayer.start();
            // Final copy so the completion listener can pass the result to askQuestion.
            final Boolean result = isCorrect;
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                    askQuestion(result);
                }
            });

            // show result popup
            showResult(isCorrect);

            // reset the state
            answerReady = 0;
        }
    }

    @Override
    protected void onDestroy() {
        bannerAd.c();

        // Stops and releases whatever player is current so no sound outlives the activity.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (IllegalStateException e) { }
        }

        System.gc();
        super.onDestroy();
    }
}
