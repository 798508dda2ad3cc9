/*
 * Level picker for the knowing mode of number content, using the number_selection layout. Each of
 * the three public View handlers looks up menu item 990, 991 or 992 through MenuItems and starts
 * PiayGk with its view key, media key and game type as extras. It then finishes, so back from the
 * game skips the picker.
 */
package co.selrivo.gameedukasi2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import co.selrivo.gameedukasi2.helpers.GameItem;
import co.selrivo.gameedukasi2.helpers.MenuItems;

public class NKSel extends FullScreenActivity {
    private MenuItems selector;
    private GameItem gameItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_selection);

        selector = new MenuItems();
    }

    public void level1(View view) {
        // The number 990 is the key passed to getMenuItem, the same method the main menu calls
        // with button view ids; levels two and three use 991 and 992.
        gameItem = selector.getMenuItem(990);
        Intent myIntent = new Intent(this, PiayGk.class);
        myIntent.putExtra("viewKey",gameItem.getViewKey());
        myIntent.putExtra("mediaKey",gameItem.getMediaKey());
        myIntent.putExtra("gameType",gameItem.getGameType());
        startActivity(myIntent);
        // Finishing here removes the picker from the back stack.
        finish();
    }

    public void level2(View view) {
        gameItem = selector.getMenuItem(991);
        Intent myIntent = new Intent(this, PiayGk.class);
        myIntent.putExtra("viewKey",gameItem.getViewKey());
        myIntent.putExtra("mediaKey",gameItem.getMediaKey());
        myIntent.putExtra("gameType",gameItem.getGameType());
        startActivity(myIntent);
        finish();
    }

    public void level3(View view) {
        gameItem = selector.getMenuItem(992);
        Intent myIntent = new Intent(this, PiayGk.class);
        myIntent.putExtra("viewKey",gameItem.getViewKey());
        myIntent.putExtra("mediaKey",gameItem.getMediaKey());
        myIntent.putExtra("gameType",gameItem.getGameType());
        startActivity(myIntent);
        finish();
    }
}
