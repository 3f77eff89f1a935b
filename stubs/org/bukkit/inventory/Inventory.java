// Bukkit API stand-in: no registry serves the API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory
{
	final String name;
	final ItemStack[] items;

	public Inventory(int size, String name) {this.name = name; items = new ItemStack[size];}
	public String getName() {return name;}
	public ItemStack getItem(int slot) {return items[slot];}
	public void setItem(int slot, ItemStack item) {items[slot] = item;}
	public void clear() {Arrays.fill(items, null);}
	public boolean contains(ItemStack item) {return item != null && Arrays.asList(items).contains(item);}

	/**
	 * Returns the leftover item or null and never stacks, where Bukkit returns a map of leftovers.
	 */
	public ItemStack addItem(ItemStack item)
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] == null) {items[i] = item; return null;}
		}
		return item;
	}

	public String toString()
	{
		String text = name + ":";
		for (int i = 0; i < items.length; i++)
		{
			text += items[i] == null ? "" : "\n  " + i + ": " + items[i];
		}
		return text;
	}
}
