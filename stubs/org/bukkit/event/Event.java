// Bukkit API stand-in: no registry serves the API.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event
{
	final Player player;
	boolean cancelled;

	public Event(Player player) {this.player = player;}
	public Player getPlayer() {return player;}
	public void setCancelled(boolean cancelled) {this.cancelled = cancelled;}
	public boolean isCancelled() {return cancelled;}
}
