/*
 * Tests the plugin end to end through the stub Server. Each test can write Chat.yml into a
 * temporary data folder, then start a server that loads and enables the plugin, then play console
 * lines through act. The checks read player state, or the YAML files reloaded from disk.
 */
package Public;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PublicMainTest
{
	/**
	 * Chat.yml text that adds ChatRoom2 on TRADE, which the room list shows in slot 1 after
	 * ChatRoom1 in slot 0.
	 */
	static final String ROOMS = "ChatCounter: 2\nChatRoom2:\n  Dim: TRADE\n  Description: Trade\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	File file(String name) {return new File(folder.getRoot(), "plugins/Public/" + name);}
	/**
	 * Reloads from disk on each call, and a missing file or key gives null.
	 */
	String saved(String name, String path) {return YamlConfiguration.loadConfiguration(file(name)).getString(path);}

	Server start(String chat, String... lines) throws Exception
	{
		// Files.write creates no parent folders, so the data folder is made first.
		file("").mkdirs();
		Files.write(file("Chat.yml").toPath(), chat.getBytes());
		Server server = new Server(folder.getRoot());
		for (String line : lines) {server.act(line);}
		return server;
	}

	@Test
	public void startMakesDataFilesWithChatDefaults() throws Exception
	{
		new Server(folder.getRoot());
		assertEquals("1", saved("Chat.yml", "ChatCounter"));
		assertEquals("GLOBAL", saved("Chat.yml", "ChatRoom1.Dim"));
		assertEquals("Global Chat", saved("Chat.yml", "ChatRoom1.Description"));
	}

	@Test
	public void firstJoinGivesBookAndRankOnceAndEveryJoinResetsRoom() throws Exception
	{
		Server server = start("", "join Alice", "join Root op");
		server.stop();
		assertEquals(3, server.getPlayer("Alice").getInventory().getItem(8).getItemMeta().getLore().size());
		assertNull(saved("Publicplayer.yml", "Root"));
		// Written between the two servers, so the second one loads it; its players are new objects
		// with empty inventories.
		Files.write(file("Publicplayer.yml").toPath(), "Alice:\n  Rank: Mod\n  SelectedChat: TRADE\n".getBytes());
		server = start("", "join Alice");
		assertNull(server.getPlayer("Alice").getInventory().getItem(8));
		assertEquals("Mod", saved("Publicplayer.yml", "Alice.Rank"));
		assertEquals("GLOBAL", saved("Publicplayer.yml", "Alice.SelectedChat"));
	}

	@Test
	public void roomMessageReachesOnlyOnlineRoomMatesAndOpChatIsBroadcast() throws Exception
	{
		// Carol opens the book, then the room list, and left-clicks ChatRoom2, so only she leaves
		// GLOBAL.
		Server server = start(ROOMS, "join Dave", "join Alice", "join Carol", "join Root op", "use Carol 8", "click Carol 0", "click Carol 1");
		Player dave = server.getPlayer("Dave"), carol = server.getPlayer("Carol");
		server.act("quit Dave");
		// The plugin cancels this chat, so the stub's own broadcast is skipped and only Alice gets
		// the formatted line.
		assertTrue(server.act("chat Alice hi"));
		assertEquals(Arrays.asList("(GLOBAL)[Newbie]Alice:hi"), server.getPlayer("Alice").messages);
		assertEquals(1, carol.messages.size());
		assertTrue(dave.messages.isEmpty() && server.getPlayer("Root").messages.isEmpty());
		// Not cancelled for the op, so the stub's broadcast becomes Carol's second message.
		assertFalse(server.act("chat Root hello"));
		assertEquals("<Root> hello", carol.messages.get(1));
	}

	@Test
	public void bookOpensMenuAndRoomListSwitchesOnLeftClickOnly() throws Exception
	{
		Server server = start(ROOMS, "join Alice", "use Alice 8", "click Alice -1");
		Player alice = server.getPlayer("Alice");
		assertTrue(server.act("click Alice 0"));
		Inventory list = alice.getOpenInventory();
		assertEquals("ChatList", list.getName());
		assertEquals(Arrays.asList("Description:Trade"), list.getItem(1).getItemMeta().getLore());
		// Each of these clicks is cancelled, which keeps the stub from emptying slot 1.
		assertTrue(server.act("click Alice 1 right") && server.act("click Alice 5") && server.act("click Alice -1"));
		assertNotNull(list.getItem(1));
		assertEquals("GLOBAL", saved("Publicplayer.yml", "Alice.SelectedChat"));
		assertTrue(server.act("click Alice 1"));
		assertEquals("TRADE", saved("Publicplayer.yml", "Alice.SelectedChat"));
		server.act("click Alice 0");
		assertEquals(Arrays.asList("Your ChatRoom had been set to: ChatRoom2", "Your ChatRoom had been set to: ChatRoom1 (Global)"), alice.messages);
	}

	@Test
	public void bookCannotBeMovedAndOnlyOpsGetAchievements() throws Exception
	{
		Server server = start("", "join Alice", "join Root op");
		server.getPlayer("Alice").getInventory().setItem(0, new org.bukkit.inventory.ItemStack(org.bukkit.Material.BOOK));
		// None is cancelled: a plain BOOK gets no protection, and the click on slot 0 lets the
		// stub empty that slot.
		assertFalse(server.act("use Alice 0") || server.act("click Alice 0") || server.act("click Alice -1"));
		assertTrue(server.act("click Alice 8"));
		assertNotNull(server.getPlayer("Alice").getInventory().getItem(8));
		assertTrue(server.act("achieve Alice"));
		assertFalse(server.act("achieve Root"));
	}
}
