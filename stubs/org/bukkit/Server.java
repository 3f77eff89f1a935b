// Stand-in for the Bukkit server, which no registry serves: loads the plugin, plays console lines as player actions.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final JavaPlugin plugin;
	final List<Listener> listeners = new ArrayList<>();
	final Map<String, Player> online = new LinkedHashMap<>();

	public Server(File root) throws Exception
	{
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.load(this, new File(root, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	/**
	 * Returns the server itself in place of Bukkit's separate PluginManager.
	 */
	public Server getPluginManager() {return this;}
	public void registerEvents(Listener listener, JavaPlugin plugin) {listeners.add(listener);}
	public Player getPlayer(String name) {return online.get(name);}
	public void stop() {plugin.onDisable();}

	boolean fire(Event event)
	{
		for (Listener listener : listeners)
		{
			for (Method method : listener.getClass().getMethods())
			{
				// Every matching handler runs in list and reflection order, with no EventPriority
				// ordering or ignoreCancelled skipping as in Bukkit.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				{
					try {method.invoke(listener, event);}
					catch (ReflectiveOperationException e) {throw new RuntimeException(e.getCause());}
				}
			}
		}
		return event.isCancelled();
	}

	// Plays one console line (see README); says whether it was cancelled.
	public boolean act(String line)
	{
		String[] word = line.split(" ", 3);
		Player player = word[0].equals("join") ? new Player(word[1], line.endsWith(" op")) : online.get(word[1]);
		boolean cancelled = false;
		switch (word[0])
		{
			case "join":
				online.put(word[1], player);
				fire(new PlayerJoinEvent(player));
				break;
			case "chat":
				if (!(cancelled = fire(new PlayerChatEvent(player, word[2]))))
				{
					online.values().forEach(other -> other.sendMessage("<" + word[1] + "> " + word[2]));
				}
				break;
			case "use":
				player.held = Integer.parseInt(word[2]);
				cancelled = fire(new PlayerInteractEvent(player));
				break;
			case "click":
				int slot = Integer.parseInt(word[2].split(" ")[0]);
				Inventory inventory = player.getOpenInventory();
				cancelled = fire(new InventoryClickEvent(player, inventory, slot, !word[2].endsWith(" right")));
				// An uncancelled click just empties the slot, where Bukkit picks the item up onto
				// the cursor for a plain click.
				if (!cancelled && slot >= 0) {inventory.setItem(slot, null);}
				break;
			case "close":
				player.closeInventory();
				break;
			case "achieve":
				cancelled = fire(new PlayerAchievementAwardedEvent(player));
				break;
			case "quit":
				fire(new PlayerQuitEvent(player));
				online.remove(word[1]);
				break;
			default:
				throw new IllegalArgumentException(line);
		}
		System.out.println((cancelled ? "cancelled; " : "") + word[1] + " sees " + player.getOpenInventory());
		return cancelled;
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");)
		{
			try {server.act(line);}
			catch (RuntimeException e) {System.out.println("cannot do that: " + e);}
		}
		server.stop();
	}
}
