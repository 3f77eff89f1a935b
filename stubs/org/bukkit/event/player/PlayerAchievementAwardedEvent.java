// Bukkit API stand-in: no registry serves the API.
package org.bukkit.event.player;

public class PlayerAchievementAwardedEvent extends org.bukkit.event.Event
{
	public PlayerAchievementAwardedEvent(org.bukkit.entity.Player player) {super(player);}
}
