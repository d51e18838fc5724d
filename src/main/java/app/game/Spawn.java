/*
 * Describes a spawn with position, level, maximum hit points, texts and items; each isKind check
 * compares LayerDraw.kindOf for this spawn against 1, 2 or 3.
 */
package app.game;

import com.bradetro.dragonball.LayerDraw;

public class Spawn {
	public int x;
	public int y;
	public int level;
	public int maxHp;

	public byte flags;

	public String title;
	public String subtitle;
	public String[] lines;
	public CooldownIcon[] items;

	public boolean isKind1() {
		return LayerDraw.kindOf(this) == 1;
	}

	public boolean isKind2() {
		return LayerDraw.kindOf(this) == 2;
	}

	public boolean isKind3() {
		return LayerDraw.kindOf(this) == 3;
	}
	

    public String name;
    public String[] names;
    public int id;
}
