// Bukkit API stand-in: no registry serves the API.
package org.bukkit.event.player;

public class PlayerQuitEvent extends org.bukkit.event.Event
{
	public PlayerQuitEvent(org.bukkit.entity.Player player) {super(player);}
}
