/*
 * Opens a URL by building an Intent whose action is decoded from a stored short array, attaching
 * the URL as its data and starting it with the context from Boards. sendRequest hands a request
 * from AppHelper to BillingState.send.
 */
package app.game;

import android.content.Intent;

import app.util.AppHelper;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;

public class IntentLauncher {
    /**
     * Encoded action string; launch decodes all 26 entries (0x1a).
     */
    private static final short[] encodedWords = { 2582, 2585, 2579, 2565, 2584, 2590, 2579, 2649, 2590, 2585, 2563, 2578, 2585, 2563, 2649, 2582, 2580, 2563, 2590, 2584, 2585, 2649, 2593, 2622, 2610, 2592 };

    public static short[] getEncodedWords() {
        // Returns the array only while BillingState.state() is negative, and null otherwise, and
        // launch passes that null on to decodeRange.
        return BillingState.state() < 0 ? encodedWords : null;
    }

    public void launch(String url) {
        try {
            try {
                String action = CallGuards.decodeRange(getEncodedWords(), 0, 0x1a, 0xa77);
                Intent intent = new Intent(action);
                BillingState.attachData(intent, AppHelper.toUri(url));
                AppHelper.startActivity(Boards.getContext(), intent);
            } catch(Exception e) {
                Boards.logException(e);
            }
        } catch(Throwable t) {
            // errors pass on, any other failure is dropped
            try {
                throw t;
            } catch(Exception ignored) {
            }
        }
    }

    public void sendRequest() {
        BillingState.send(AppHelper.getRequest());
    }
}
