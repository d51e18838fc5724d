package app.game;

import android.media.SoundPool;

// Listener for finished sound loads; does nothing
final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    
    /**
     * Load results, including failures in status, are ignored.
     */
    @Override
    public void onLoadComplete(SoundPool pool, int soundId, int status) {
        // Nothing to do
    }
}
