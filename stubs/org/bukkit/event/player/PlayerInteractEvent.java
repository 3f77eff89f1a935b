// Bukkit API stand-in: no registry serves the API.
package org.bukkit.event.player;

public class PlayerInteractEvent extends org.bukkit.event.Event
{
	public PlayerInteractEvent(org.bukkit.entity.Player player) {super(player);}
}
