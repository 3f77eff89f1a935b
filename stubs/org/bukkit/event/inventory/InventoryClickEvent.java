// Bukkit API stand-in: no registry serves the API.
package org.bukkit.event.inventory;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event
{
	final Inventory inventory;
	final int slot;
	final boolean left;

	public InventoryClickEvent(Player player, Inventory inventory, int slot, boolean left)
	{
		super(player); this.inventory = inventory; this.slot = slot; this.left = left;
	}
	/**
	 * Returns Player here, where Bukkit's returns HumanEntity.
	 */
	public Player getWhoClicked() {return getPlayer();}
	public Inventory getInventory() {return inventory;}
	public ItemStack getCurrentItem()
	{
		if (slot < 0) {return null;}
		ItemStack item = inventory.getItem(slot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
	public boolean isLeftClick() {return left;}
}
