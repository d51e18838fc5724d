/*
 * Draws interface chrome onto a CanvasDrawer2: a title bar split around a centre ornament, three
 * bottom soft-key slots, a double-outlined panel and a frame with notched corners. The static
 * initializer runs once at class load and fills the shared bitmap array from CallDispatcher with
 * images whose names are decoded from the table. drawTitleBar later reads entries 0 to 5 of that
 * array. Each drawing method sets a colour before its rectangles and paints fills before outlines,
 * so the outlines and then the bitmaps land on top. drawSlots leaves the last measured label width
 * in the static lastCount.
 */
package app.game;

import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class BorderPainter
{

	public static ImageBitmap icons[] = new ImageBitmap[ 6 ];
    public static ImageBitmap[] corners = new ImageBitmap[6];




	public static int checksum = 15787715;

	/**
	 * Encoded character data with 60 entries; the static initializer reads the ranges 0–24, 25–28
	 * and 29–59, which cover every entry.
	 */
	private static final short[] table = {3121, 3187, 3199, 3191, 3184, 3159, 3187, 3199, 3193, 3195, 3121, 3187, 3175, 3146, 3195, 3174, 3178, 3179, 3180, 3195, 3116, 3194, 3193, 3185, 3197, 1012, 938, 948, 957, 735, 669, 657, 665, 670, 697, 669, 657, 663, 661, 735, 669, 649, 676, 661, 648, 644, 645, 642, 661, 706, 660, 659, 664, 661, 659, 667, 734, 640, 670, 663};
	


	/**
	 * Hands out the table only while GameBridges.gate() is negative; otherwise every decode call
	 * in the initializer receives null.
	 */
	public static short[] getTable()
	{
		return 0 > GameBridges.gate() ? table : null;
	}

	/**
	 * Holds the width measured for the most recent non-null slot label in drawSlots; the
	 * initializer sets it to 0.
	 */
	public static int	lastCount;
	/**
	 * Writes into the array that CallDispatcher.getBitmaps() returns, so that array's length sets
	 * how many images are loaded, and the loaded images are seen by every later caller.
	 */
	static
	{
		ImageBitmap[] bitmaps;
		// Each bitmap's name is a decoded prefix, its 1-based index and a decoded suffix
		for ( int i = 0; i < ( bitmaps = CallDispatcher.getBitmaps() ).length; i++ )
		{
			StringBuilder builder = new StringBuilder( );
			Boards.append( builder, ActivityHelper.decode(getTable(), 0, 25, 3102) );
			// The 1-based index means entry 0 is named with 1 and entry 5 with 6.
			ActivityHelper.append( builder, i+1 );
			Boards.append( builder, TextCodec.decodeRange(getTable(), 25, 4, 986) );
			bitmaps[ i ] = ActivityHelper.loadImage( AppUtils.builderToString( builder ) );
		}
		// defaultSize is declared further down without an initializer, so this value of 24 is the
		// one that stays.
		defaultSize = 24;
		lastCount = 0;

		ActivityHelper.loadImage(AndroidCallHelper.decodeAt(getTable(), 29, 31, 752));
	}


	public static int defaultSize;



	/**
	 * The inner width width-36 is halved, with a 64-pixel gap at the centre for bitmap 4. For
	 * example, width 200 gives 164 and a half of 82: the left fill runs from x+18 for 50 pixels,
	 * and the right fill starts at x+132 and runs for 60 pixels. A middle band from y+8 spans the
	 * full width. Two-pixel highlight strips then trace the top and bottom of each half.
	 */
	public void drawTitleBar( int x, int y, int width, int height, CanvasDrawer2 g )
	{

		CallDispatcher.setColor( g, 9340251 );

		CallDispatcher.fillRect( g, x + 18, y, ( width - 36 ) / 2 - 32, height );
		CallDispatcher.fillRect( g, x + 18 + ( width - 36 ) / 2 + 32, y, ( width - 36 ) / 2 - 10 - 12, height );
		CallDispatcher.fillRect( g, x, y + 8, width, height - 17 );

		CallDispatcher.setColor( g, ActivityHelper.getPanelColor() );

		CallGuards.drawRect( g, x + 18, y + 3, ( width - 36 ) / 2 - 32, height - 4 );
		CallGuards.drawRect( g, x + 18 + ( width - 36 ) / 2 + 31, y + 3, ( width - 38 ) / 2 - 22, height - 4 );

		CallGuards.drawRect( g, x + 1, y + 6, width - 1, height - 11 );

		CallDispatcher.setColor( g, 14667919 );

		CallGuards.drawRect( g, x + 18, y + 1, ( width - 36 ) / 2 - 32, 2 );
		CallGuards.drawRect( g, x + 18 + ( width - 36 ) / 2 + 32, y + 1, ( width - 36 ) / 2 - 12, 2 );
		CallGuards.drawRect( g, x + 18, y + height - 2, ( width - 36 ) / 2 - 31, 2 );
		CallGuards.drawRect( g, x + 18 + ( width - 36 ) / 2 + 32, y + height - 2, ( width - 36 ) / 2 - 31, 2 );

		CallGuards.drawRect( g, x + 1, y + 11, 2, height - 18 );
		CallGuards.drawRect( g, x + width - 2, y + 11, 2, height - 18 );

		// Bitmaps 0 to 3 sit about 3 pixels outside the four corners, and bitmaps 4 and 5 are
		// centred on the top and bottom edges over the central gap.
		Navigator.drawBitmap( g, CallDispatcher.getBitmaps()[ 0 ], x - 3, y - 2 , 20 );
		Navigator.drawBitmap( g, CallDispatcher.getBitmaps()[ 2 ], x + width + 3, y - 2 , Navigator.getAnchorTop() );
		Navigator.drawBitmap( g, CallDispatcher.getBitmaps()[ 1 ], x - 3, y + height + 3, Navigator.getAnchorBottom() );
		Navigator.drawBitmap( g, CallDispatcher.getBitmaps()[ 3 ], x + width + 3 + 1, y + height + 2, StringDecoder.getFlagsB() );

		Navigator.drawBitmap( g, CallDispatcher.getBitmaps()[ 4 ], x + width / 2, y, AndroidCallHelper.getAnchor() );
		Navigator.drawBitmap( g, CallDispatcher.getBitmaps()[ 5 ], x + width / 2, y + height + 1, StringDecoder.getPaintFlags() );

	}




	/**
	 * Each of the three handlers is optional and is drawn only when it is non-null and its label
	 * measures wider than zero. The left slot uses its own widget when indexOf is zero or more.
	 * The middle and right slots need an index above zero. Every slot also needs a positive
	 * buttonY.
	 */
	public void drawSlots( CanvasDrawer2 g, Handler2 left, Handler2 middle, Handler2 right  )
	{

		StringDecoder.prepare();
		BitmapFont  f = CallGuards.currentFont();

		// The null check short-circuits, so measure and the lastCount update happen only for
		// present handlers.
		if (  null != left && 0 < ( lastCount = CallGuards.measure(f, Boards.idOf(left)) ) )
		{
			if ( 0 <= AppHelper.indexOf  ( left ) && 0 < GameBridges.buttonY( left ) )
			{
				AppHelper.drawWidget( left, g );
			}
			else
			{
		
				// Fallback drawing: the highlighted icon goes to the slot whose position (0 left,
				// 1 middle, 2 right) matches selection(). The label is placed 6 pixels below the
				// top of the bottom row.
				Navigator.drawBitmap( g, 0 == GameBridges.selection() ? CallGuards.getIcon() : StringDecoder.getAltIcon(), 1, AppUtils.getHeight()-GameBridges.rowHeight()-1, 0 );
				AndroidCallHelper.drawLabel( f, g, Boards.idOf(left), 35, AppUtils.getHeight()-GameBridges.rowHeight()+3+3, 2 );

			}
		}

		if (  null != middle&& 0 < ( lastCount = CallGuards.measure(f, Boards.idOf(middle)) ) )
		{
			if ( 0 < AppHelper.indexOf  ( middle ) && 0 < GameBridges.buttonY( middle ) )
			{
				AppHelper.drawWidget( middle, g );
			}
			else
			{
		
				// The middle icon sits 35 pixels left of getBaseY(), with the label at getBaseY().
				Navigator.drawBitmap( g, 1 == GameBridges.selection() ? CallGuards.getIcon() : StringDecoder.getAltIcon(), AppHelper.getBaseY()-35, AppUtils.getHeight()-GameBridges.rowHeight()-1, 0 );
				AndroidCallHelper.drawLabel( f, g, Boards.idOf(middle), AppHelper.getBaseY(), AppUtils.getHeight()-GameBridges.rowHeight()+3+3, 2 );

			}
		}

		if (  null != right && 0 < ( lastCount = CallGuards.measure(f, Boards.idOf(right)) ) )
		{
			if ( 0 < AppHelper.indexOf  ( right ) && 0 < GameBridges.buttonY( right ) )
			{
				AppHelper.drawWidget( right, g );
			}
			else
			{
		
		
				// The right slot is placed from the screen's right edge, with the icon at width-71
				// and the label at width-35.
				Navigator.drawBitmap( g, 2 == GameBridges.selection() ? CallGuards.getIcon() : StringDecoder.getAltIcon(), GameBridges.screenWidth()-71, AppUtils.getHeight()-GameBridges.rowHeight()-1, 0 );
				AndroidCallHelper.drawLabel( f, g, Boards.idOf(right), GameBridges.screenWidth()-35, AppUtils.getHeight()-GameBridges.rowHeight()+3+3, 2 );
			}
		}


	}







	
	/**
	 * A dark outer outline and a light inner one, inset by 1 pixel on every side.
	 */
	public void drawPanel( int x, int y, int width, int height, CanvasDrawer2 g )
	{

		CallDispatcher.setColor( g, 6702080 );
		CallGuards.drawRect( g, x, y , width, height  );

		CallDispatcher.setColor( g, 14338484 );
		CallGuards.drawRect( g, x + 1, y + 1, width - 2, height - 2 );

	}




	/**
	 * Draws nothing.
	 */
	public void clear( CanvasDrawer2 g )
	{
	}













	/**
	 * Two overlapping fills, one inset 6 pixels horizontally and one inset 6 pixels vertically,
	 * form a cross that leaves the 6×6 corners unpainted. A second pair inset 1 pixel further
	 * repeats the shape. For example, width 100 and height 60 give fills from x+6 to x+94 and from
	 * y+6 to y+54.
	 */
	public void drawFrame( int x, int y, int width, int height, CanvasDrawer2 g  )
	{





		CallDispatcher.setColor( g, 13524492 );



        CallDispatcher.fillRect( g, x + 6, y , width-12, height );
        CallDispatcher.fillRect( g, x, y + 6, width, height -12);

        CallDispatcher.fillRect( g, x + 7, y + 1, width - 14, height - 2 );
        CallDispatcher.fillRect( g, x + 1, y + 7, width - 2, height - 14 );






        CallDispatcher.setColor( g, 14338484 );

        CallGuards.drawRect( g,  x + 8, y + 2, width - 16, height - 3 );
        CallGuards.drawRect( g,  x + 2, y + 8, width - 3,  height - 14 );


        // Sprite 2 is drawn plain at the top-left. The other three corners use the same 16×16
        // region with mode values 2, 1 and 3.
        Navigator.drawBitmap( g, AppUtils.getSprites()[2], x, y,   20 );
		AppHelper.drawSprite( g, AppUtils.getSprites()[2],0,0,16,16,2,x + width + 1, y, Navigator.getAnchorTop() );
		AppHelper.drawSprite( g, AppUtils.getSprites()[2],0,0,16,16,1,x, y + height + 1, Navigator.getAnchorBottom() );
		AppHelper.drawSprite( g, AppUtils.getSprites()[2],0,0,16,16,3,x + width + 1, y + height + 1, StringDecoder.getFlagsB() );


	}

    public static ImageBitmap icon;

    public static int borderWidth;
    public static int size;
    public static void prepare() { }
    public static ImageBitmap altIcon;
    public static int panelColor;
    public static int anchor;
}
