package app.game;

import app.util.StringDecoder;
import app.util.AppUtils;

import com.bradetro.dragonball.Boards;

import app.battle.CallDispatcher;

import java.io.IOException;
import java.io.InputStream;

public class AssetOpener {
	/**
	 * Returns null when opening fails; the error is logged rather than thrown, so callers must
	 * check for null.
	 */
	public static InputStream open(String assetName) {
		InputStream inputStream = null;
		try {
			inputStream = StringDecoder.openStream(CallDispatcher.getAssets(), Boards.resolvePath(assetName));
		} catch (Exception e) {
			AppUtils.logError(e);
		}
		return inputStream;
	}

	/**
	 * The asset path for a resource name: asset paths have no leading slash.
	 */
	public static String pathOf(String name) {
		return ImageBitmap.stripLeadingSlash(name);
	}
}
