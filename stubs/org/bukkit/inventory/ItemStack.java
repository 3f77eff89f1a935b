// Bukkit API stand-in: no registry serves the API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	final Material type;
	ItemMeta meta;

	public ItemStack(Material type) {this.type = type; meta = type == Material.AIR ? null : new ItemMeta();}
	public Material getType() {return type;}
	/**
	 * Returns the stored meta itself, where Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() {return meta;}
	public void setItemMeta(ItemMeta meta) {this.meta = meta;}
	public String toString() {return type + (meta == null ? "" : " " + meta.getDisplayName() + " " + meta.getLore());}
}
