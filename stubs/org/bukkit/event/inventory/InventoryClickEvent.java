// Bukkit API stand-in: no registry serves the API.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event
{
	final Inventory inventory;
	final int slot;
	final boolean left;

	public InventoryClickEvent(Player player, Inventory inventory, int slot, boolean left)
	{
		super(player); this.inventory = inventory; this.slot = slot; this.left = left;
	}
	public Player getWhoClicked() {return getPlayer();}
	public Inventory getInventory() {return inventory;}
	public ItemStack getCurrentItem()
	{
		ItemStack item = inventory.getItem(slot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
	public boolean isLeftClick() {return left;}
}
