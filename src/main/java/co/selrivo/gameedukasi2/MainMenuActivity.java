/*
 * Main menu where each topic button looks up its GameItem from MenuItems, shows that item's theme
 * image and opens one of three popups over a mask layer. Mode buttons inside the popups then start
 * the matching game activity, passing the selected item's keys as extras. isActive records whether
 * a popup is open, so back closes it instead of showing the exit dialog. A banner ad is added to
 * the ads layout during onCreate.
 */
package co.selrivo.gameedukasi2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi2.helpers.AdRequestBuilder;
import co.selrivo.gameedukasi2.helpers.AppConfig;
import co.selrivo.gameedukasi2.helpers.GameItem;
import co.selrivo.gameedukasi2.helpers.MenuItems;
import co.selrivo.gameedukasi2.helpers.ViewAnimations;
import co.selrivo.gameedukasi2.addon.coret.CoretMain;
import co.selrivo.gameedukasi2.gamemath.MathMinus;
import co.selrivo.gameedukasi2.gamemath.MathPlus;
import co.selrivo.gameedukasi2.gamemath.MathTimes;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainMenuActivity extends FullScreenActivity implements View.OnClickListener {
    // flag for current popped up popup window
    private boolean isActive = false;
    /**
     * Set when a topic button is clicked; the two generic mode buttons read its view key, media
     * key and game type.
     */
    private GameItem selectedItem;

    private ImageView themeImage;

    /**
     * Topic buttons; these, and not the mode buttons, are the ones setButtonsEnabled toggles.
     */
    private static int[] buttonIds = {
            R.id.btn_alphabet,
            R.id.btn_animal,
            R.id.btn_body,
            R.id.btn_color,
            R.id.btn_fruit,
            R.id.btn_math,
            R.id.btn_music,
            R.id.btn_number,
            R.id.btn_profession,
            R.id.btn_shape,
            R.id.btn_tools,
            R.id.btn_transportation,
            R.id.btn_vegs,
            R.id.btn_addon_coret
    };
    /**
     * Mode buttons inside the popups; they share this listener and stay clickable while a popup is
     * open.
     */
    private static int[] modeButtonIds = {
            R.id.btn_mode_knowing_n,
            R.id.btn_mode_question_n,
            R.id.btn_mode_knowing,
            R.id.btn_mode_question,
            R.id.btn_mode_minus,
            R.id.btn_mode_plus,
            R.id.btn_mode_times
    };

    private LinearLayout topAdsContainer;
    private AdView adView;

    private FirebaseAnalytics analytics;
    private SharedPreferences prefs;

    private void initData() {
    }

    private void bindViews() {
        // let's bind clicks
        for (int i : buttonIds) {
            // Both arrays use this activity as the listener, so onClick tells them apart by view
            // id.
            findViewById(i).setOnClickListener(this);
        }
        for (int i : modeButtonIds) {
            findViewById(i).setOnClickListener(this);
        }

        themeImage = findViewById(R.id.imagetheme);
        topAdsContainer = this.findViewById(R.id.adsContainerTop);
    }

    private void initAds() {
        loadBannerAd();
    }

    private void loadBannerAd() {
        LinearLayout layout = findViewById(R.id.adsLayout);
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.g);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        // The ad view is attached to the layout before its request is issued.
        layout.addView(adView);
        adView.a(AdRequestBuilder.build());
    }

    // region Popup Controller

    public void hidePopups() {
        // Re-enables the topic buttons and hides all three popups and the mask; it runs on back
        // and before any game launch, so the menu shows no popup when the user returns.
        setButtonsEnabled("activate");
        isActive = false;
        findViewById(R.id.single_pop_layout).setVisibility(View.GONE);
        findViewById(R.id.math_pop_layout).setVisibility(View.GONE);
        findViewById(R.id.number_pop_layout).setVisibility(View.GONE);
        findViewById(R.id.mask_pop_layout).setVisibility(View.GONE);
    }

    public void setButtonsEnabled(String statString) {
        // Any string other than "activate" disables the buttons.
        if (statString.equals("activate")) {
            for (int id : buttonIds) {
                findViewById(id).setClickable(true);
            }
        } else {
            for (int id : buttonIds) {
                findViewById(id).setClickable(false);
            }
        }
    }

    /**
     * Disables the topic buttons and sets isActive before the switch, so an unknown type returns
     * with both already changed.
     */
    public void showPopup(String type) {
        // deactivate buttons
        setButtonsEnabled("deact");

        View popup;

        isActive = true;
        // Each case shows the mask, hides the other two popups, and then slides the chosen popup
        // in over 100 ms.
        switch (type) {
            case "math":
                findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.single_pop_layout).setVisibility(View.GONE);
                findViewById(R.id.number_pop_layout).setVisibility(View.GONE);

                popup = findViewById(R.id.math_pop_layout);
                break;
            case "number":
                findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.math_pop_layout).setVisibility(View.GONE);
                findViewById(R.id.single_pop_layout).setVisibility(View.GONE);

                popup = findViewById(R.id.number_pop_layout);
                break;

            case "double":
                findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.math_pop_layout).setVisibility(View.GONE);
                findViewById(R.id.number_pop_layout).setVisibility(View.GONE);
                popup = findViewById(R.id.single_pop_layout);
                break;

            default:
                return;
        }

        ViewAnimations.slideIn(popup, 100, "down");
    }

    // endregion

    @Override
    public void onBackPressed() {
        // With no popup open, back shows the exit dialog, whose runnables finish the activity or
        // show the rating dialog; with a popup open it only closes it.
        if (!isActive) {
            AdRequestBuilder.showExitDialog(this,
                    "Keluar?",
                    "Ingin keluar aplikasi?",
                    "Keluar",
                    "Rating!",
                    true,
                    new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            AdRequestBuilder.showRateDialog(MainMenuActivity.this);
                        }
                    }, false, null, null);
        } else {
            hidePopups();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_addon_coret:
                hidePopups();
                intent = new Intent(this, CoretMain.class);
                break;

            case R.id.btn_mode_plus :
                hidePopups();
                intent = new Intent(this, MathPlus.class);
                break;
            case R.id.btn_mode_minus :
                hidePopups();
                intent = new Intent(this, MathMinus.class);
                break;
            case R.id.btn_mode_times :
                hidePopups();
                intent = new Intent(this, MathTimes.class);
                break;

            case R.id.btn_mode_knowing_n :
                hidePopups();
                intent = new Intent(this, NKSel.class);
                break;
            case R.id.btn_mode_question_n :
                hidePopups();
                intent = new Intent(this, NASel.class);
                break;

            case R.id.btn_mode_knowing :
                hidePopups();
                intent = new Intent(this, PiayGk.class);
                // Uses the item stored by the last topic click in the default branch.
                intent.putExtra("viewKey",selectedItem.getViewKey());
                intent.putExtra("mediaKey",selectedItem.getMediaKey());
                intent.putExtra("gameType",selectedItem.getGameType());
                break;
            case R.id.btn_mode_question :
                hidePopups();
                intent = new Intent(this, PiayGa.class);
                intent.putExtra("viewKey",selectedItem.getViewKey());
                intent.putExtra("mediaKey",selectedItem.getMediaKey());
                intent.putExtra("gameType",selectedItem.getGameType());
                break;

            default:
                // Any id not matched above is treated as a topic: btn_math opens the math popup,
                // btn_number the number popup, and every other topic the single popup.
                selectedItem = gameSelector.getMenuItem(view.getId());
                themeImage.setImageResource(selectedItem.getImageResId());
                if(view.getId() == R.id.btn_math) {
                    showPopup("math");
                } else if(view.getId() == R.id.btn_number) {
                    showPopup("number");
                } else {
                    showPopup("double");
                }

                // Returns so no activity starts; only the mode cases reach startActivity.
                return;
        }

        startActivity(intent);
    }


    /**
     * Created at the end of onCreate; the default branch of onClick looks up items through it.
     */
    private MenuItems gameSelector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        analytics = FirebaseAnalytics.getInstance(this);
        initData();

        prefs = getApplicationContext().getSharedPreferences(
                "app_20200615", Context.MODE_PRIVATE);

        bindViews();
        initAds(); //baner

        // Built after the views are bound; clicks reach onClick only after onCreate returns.
        gameSelector = new MenuItems();
    }

}
