// Bukkit API stand-in: no registry serves the API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;

public class JavaPlugin
{
	Server server;
	File dataFolder;

	/**
	 * Sets the server and data folder here, unlike Bukkit's plugin loader; both getters return
	 * null until this is called.
	 */
	public void load(Server server, File dataFolder) {this.server = server; this.dataFolder = dataFolder;}
	public File getDataFolder() {return dataFolder;}
	public Server getServer() {return server;}
	public void onEnable() {}
	public void onDisable() {}
}
