// Stand-in for the Bukkit API: a player's worn armour and the items held apart from it.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	public ItemStack helmet, chestplate, leggings, boots;
	public final List<ItemStack> contents = new ArrayList<ItemStack>();

	public void setHelmet(ItemStack item) { helmet = item; }

	public void setChestplate(ItemStack item) { chestplate = item; }

	public void setLeggings(ItemStack item) { leggings = item; }

	public void setBoots(ItemStack item) { boots = item; }

	/** Empties the items held; the armour slots keep what is worn. */
	public void clear() { contents.clear(); }

	@Override
	public String toString() { return "helmet=" + helmet + " chestplate=" + chestplate + " leggings=" + leggings + " boots=" + boots + " items=" + contents; }
}
