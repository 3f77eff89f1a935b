// Bukkit API stand-in: no registry serves the API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerChatEvent extends Event
{
	final String message;

	public PlayerChatEvent(Player player, String message) {super(player); this.message = message;}
	public String getMessage() {return message;}
}
