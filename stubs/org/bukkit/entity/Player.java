// Bukkit API stand-in: no registry serves the API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class Player
{
	final String name;
	final boolean op;
	final Inventory inventory = new Inventory(36, "Inventory");
	public final List<String> messages = new ArrayList<>();
	Inventory open;
	public int held;

	public Player(String name, boolean op) {this.name = name; this.op = op;}
	public String getName() {return name;}
	public boolean isOp() {return op;}
	public Inventory getInventory() {return inventory;}
	public void openInventory(Inventory inventory) {open = inventory;}
	public void closeInventory() {open = null;}
	/**
	 * Returns an Inventory, falling back to the player's own, where Bukkit returns an
	 * InventoryView.
	 */
	public Inventory getOpenInventory() {return open != null ? open : inventory;}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println(name + " reads: " + message);
	}

	public ItemStack getItemInHand()
	{
		ItemStack item = inventory.getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
