// Bukkit API stand-in: no registry serves the API.
package org.bukkit.event.player;

public class PlayerChatEvent extends org.bukkit.event.Event
{
	final String message;

	public PlayerChatEvent(org.bukkit.entity.Player player, String message) {super(player); this.message = message;}
	public String getMessage() {return message;}
}
