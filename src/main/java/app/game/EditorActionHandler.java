/*
 * Forwards each editor action from a TextView, with this handler's input target, to
 * CallGate.handle. When TextCodec.count() is not positive, null is forwarded in place of the
 * target.
 */
package app.game;

import android.view.KeyEvent;
import android.widget.TextView;

import app.util.CallGate;

import game.TextInputTarget;

public class EditorActionHandler implements TextView.OnEditorActionListener
{

	final TextInputTarget target;
	public EditorActionHandler(TextInputTarget target) {
		this.target = target;
	}

	// Returns the target only while the count check passes, otherwise null.
	public static TextInputTarget targetOf( Object handler) {

		// The argument must be an EditorActionHandler, but the cast runs only when the count check
		// passes.
		return TextCodec.count()>0?((EditorActionHandler)handler).target:null;
	}

	@Override
	public boolean onEditorAction (TextView v, int actionId, KeyEvent event)
	{
		CallGate.handle(targetOf(this), v, actionId, event);
		// Returning true tells Android the action is consumed, whatever the gate did.
		return true;
	}
}
