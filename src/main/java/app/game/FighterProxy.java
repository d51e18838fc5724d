/*
 * A Scene subclass whose event and start handlers both throw NullPointerException when called.
 */
package app.game;

public class FighterProxy extends Scene
{
    @Override
    public void onEvent(String source, Payload payload, int actionCode)
    {
        throw null;
    }

    public SoftKeyboard keyboard;

    @Override
    public void onStart()
    {
        throw null;
    }
}
