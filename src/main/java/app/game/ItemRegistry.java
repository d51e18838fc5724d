/*
 * Keeps static helpers over the shared item list returned by Navigator.getItems(). findByCode and
 * containsCode scan that list in order, comparing CallGate.codeOf of each entry. register first
 * sends the item's code through Boards.send and then appends the item. Two static objects, request
 * and table, are built from slices of encodedCodes when the class is initialised.
 */
package app.game;

import app.util.AppHelper;
import app.util.CallGate;
import app.util.StringDecoder;

import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;

public class ItemRegistry {
   // Encoded text for the static instances below
   private static final short[] encodedCodes = new short[]{2891, 2942, 2897, 2908, 2899, 2932, 2896, 2908, 2906, 2904, 777, 833, 776, 773, 833, 776, 780, 768, 774, 772, 786};
   /**
    * Static fields initialise in declaration order, so encodedCodes must stay declared above these
    * two initialisers or they would read null.
    */
   public static Request request = new Request(ActivityHelper.slice(getEncodedCodes(), 0, 10, 2877));
   public static SyncHashtable table = new SyncHashtable(ActivityHelper.slice(getEncodedCodes(), 10, 11, 865));
   public int code;
   public int quantity;
   public String name;
   public short[] encoded;
   public int value;

   public static short[] getEncodedCodes() {
      return StringDecoder.getStatus() >= 0 ? encodedCodes : null;
   }

   /**
    * Returns the first matching item, or null. The byte argument is sign-extended before the
    * comparison.
    */
   public static ItemRegistry findByCode(byte code) {
      for (int i = 0; i < AndroidCallHelper.sizeOf(Navigator.getItems()); i++) {
         ItemRegistry item = (ItemRegistry)AndroidCallHelper.getAt(Navigator.getItems(), i);
         if (CallGate.codeOf(item) == code) {
            return item;
         }
      }

      return null;
   }

   /**
    * No duplicate check is made, so registering the same code twice leaves two entries, and
    * findByCode then returns the earlier one.
    */
   public static void register(ItemRegistry item) {
      Boards.send(StringDecoder.keyByte(), (byte)CallGate.codeOf(item));
      AppHelper.addTo(Navigator.getItems(), item);
   }

   public static boolean containsCode(int code) {
      for (int i = 0; i < AndroidCallHelper.sizeOf(Navigator.getItems()); i++) {
         if (CallGate.codeOf((ItemRegistry)AndroidCallHelper.getAt(Navigator.getItems(), i)) == code) {
            return true;
         }
      }

      return false;
   }

    public static Object find(int arg0) { return null; }
    public int extra;
}
