// Bukkit API stand-in: no registry serves the API.
package org.bukkit;

public enum Material {AIR, BOOK, SIGN}
