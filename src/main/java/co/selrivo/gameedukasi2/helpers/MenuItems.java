/*
 * Builds a fixed lookup from menu button id to GameItem once, in the constructor; getMenuItem
 * returns the entry, or null for an id never registered.
 */
package co.selrivo.gameedukasi2.helpers;

import co.selrivo.gameedukasi2.R;

import java.util.HashMap;

public class MenuItems {
	private HashMap<Integer, GameItem> menuItems = new HashMap<>();

	public MenuItems() {
		// Each entry's second argument matches a code GameContentFactory switches on, except "num"
		// and "math", which have no case there and would yield null content.
		this.menuItems.put(R.id.btn_alphabet, new GameItem("Al", "al", R.mipmap.menu_button_alfabet, "alpha"));
		this.menuItems.put(R.id.btn_fruit, new GameItem("Fr", "fr", R.mipmap.menu_button_fruit, "fruit"));
		this.menuItems.put(R.id.btn_color, new GameItem("Cl", "cl", R.mipmap.menu_button_color, "color"));
		this.menuItems.put(R.id.btn_body, new GameItem("Bo", "bo", R.mipmap.menu_button_body, "body"));
		this.menuItems.put(R.id.btn_vegs, new GameItem("Ve", "ve", R.mipmap.menu_button_vegetable, "vegs"));
		this.menuItems.put(R.id.btn_profession, new GameItem("Pr", "pr", R.mipmap.menu_button_profession, "prof"));
		this.menuItems.put(R.id.btn_transportation, new GameItem("Tr", "tr", R.mipmap.menu_button_transport, "trans"));
		this.menuItems.put(R.id.btn_music, new GameItem("Mu", "mu", R.mipmap.menu_button_music, "music"));
		this.menuItems.put(R.id.btn_animal, new GameItem("An", "an", R.mipmap.menu_button_animal, "anim"));
		this.menuItems.put(R.id.btn_shape, new GameItem("Sh", "sh", R.mipmap.menu_button_shape, "shape"));
		this.menuItems.put(R.id.btn_tools, new GameItem("To", "to", R.mipmap.menu_button_tools, "tools"));
		this.menuItems.put(R.id.btn_number, new GameItem("Num", "num", R.mipmap.menu_button_number, "number"));
		this.menuItems.put(R.id.btn_math, new GameItem("Math", "math", R.mipmap.menu_button_math, "math"));
		// 990 to 992 are plain integers, not resource ids, used as keys for the three number
		// ranges, and they pass 0 as the image argument. In a HashMap, a key reused here would
		// replace the earlier entry.
		this.menuItems.put(990, new GameItem("Num0-10", "num0-10", 0, "number0-9"));
		this.menuItems.put(991, new GameItem("Num11-20", "num11-20", 0, "number1"));
		this.menuItems.put(992, new GameItem("Num0-20", "numAll", 0, "number2"));
	}

	public GameItem getMenuItem(Integer index) {
		return this.menuItems.get(index);
	}
}
