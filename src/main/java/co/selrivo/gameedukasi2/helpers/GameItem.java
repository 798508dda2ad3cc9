/*
 * Holds the four values one menu entry needs. They are set once in the constructor and read
 * through getters, and with no setters an entry never changes after it is built.
 */
package co.selrivo.gameedukasi2.helpers;

/**
 * One menu entry: the layout key, the sound table key, the theme image and the controller mode.
 */
public class GameItem {
	private String viewKey;
	private String mediaKey;
	private int imageResId;
	private String gameType;

	public GameItem(String viewKey, String mediaKey, int imageResId, String gameType) {
		this.viewKey = viewKey;
		this.mediaKey = mediaKey;
		this.imageResId = imageResId;
		this.gameType = gameType;
	}

	public String getViewKey() {
		return this.viewKey;
	}

	public String getMediaKey() {
		return this.mediaKey;
	}

	public int getImageResId() {
		return this.imageResId;
	}

	public String getGameType() {
		return this.gameType;
	}
}
