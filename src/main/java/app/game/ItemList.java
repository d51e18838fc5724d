/*
 * Keeps a list of objects in a Vector that every method reaches through itemsOf, so each operation
 * depends on the BillingState check. The vector is handed to Navigator and AndroidCallHelper
 * helpers.
 */
package app.game;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.AndroidCallHelper;

import java.util.Vector;

public class ItemList {

	private  Vector items = new Vector();
	public ItemList()
	{
	}

	// Returns the backing vector only while the state check passes, otherwise null.
	public static Vector itemsOf( Object list) {

		return BillingState.state() <= 0?((ItemList)list).items:null;
	}


	public void clear()
	{
		Navigator.clearList(itemsOf(this));
	}
	public int size()
	{
		// A failed state check makes size report 0 instead of passing null on.
		return itemsOf(this)==null?0:AndroidCallHelper.size(itemsOf(this));
	}
	public Object get(int index)
	{
		// Out-of-range indexes give null instead of throwing: with three items, index 3 or -1
		// returns null.
		return (index>-1 && index<AndroidCallHelper.size(itemsOf(this)))?AndroidCallHelper.elementAt(itemsOf(this), index):null;
	}
	public void add(Object object )
	{
		Navigator.addElement(itemsOf(this), object);
	}
}
