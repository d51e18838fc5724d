/*
 * Reads the whole asset named by source into a private byte array on a new thread. start launches
 * the thread; run returns at once when source or AssetLoader.assets is unset, and on any exception
 * leaves the array null.
 */
package app.game;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the data of the source asset in the background.
 */
public class Downloader implements Runnable {
    public static String source;

    private static byte[] data;

    public static void start() {
        new Thread(new Downloader()).start();
    }

    @Override
    public void run() {
        if (source == null || AssetLoader.assets == null) {
            return;
        }
        try {
            InputStream in = AssetLoader.assets.open(source);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            data = out.toByteArray();
        } catch (Exception e) {
            data = null;
        }
    }
}
