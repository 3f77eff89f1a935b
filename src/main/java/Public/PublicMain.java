/*
 * Runs a Bukkit plugin that keeps player ranks and chat-room choices in YAML files and splits
 * non-op chat into rooms. onEnable creates or loads three files in the data folder and registers
 * this class as the listener. The handlers then read and write the shared configs and the list of
 * online non-op names. Right-clicking the command book fills the menu, clicking its sign builds
 * the room list, and a left click on a room stores that room's Dim value as the player's
 * SelectedChat. The chat handler compares that value to route messages, and ops bypass the chat,
 * join, achievement, item and inventory handlers.
 */
package Public;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class PublicMain extends JavaPlugin implements Listener
{
	YamlConfiguration PublicConfig;
	File Public;
	/**
	 * Holds the per-player keys "<name>.Rank" and "<name>.SelectedChat".
	 */
	YamlConfiguration PublicplayerConfig;
	File Publicplayer;
	/**
	 * Holds ChatCounter and, for each room n, the keys ChatRoomn.Dim and ChatRoomn.Description.
	 */
	YamlConfiguration ChatConfig;
	File Chat;
	
	/**
	 * Shared by every player: each book use clears and refills it, so all viewers see the same
	 * contents.
	 */
	public static Inventory CommandBookMenu;
	public static Inventory CommandBookChatList;

	
	/**
	 * Names of online non-op players; only LoginEvent adds to it and LogoutEvent removes from it,
	 * and ChatEvent delivers only to names listed here.
	 */
	ArrayList PlayerNames = new ArrayList<>();
		
	public void onEnable()
	{
		// The folder has to exist before createNewFile can create files inside it.
		getDataFolder().mkdirs();
		//Public Configuration
		Public = new File(getDataFolder(), "Public.yml");  
		if(!Public.exists()){
		try{
		Public.createNewFile();
		}catch (Exception e){e.printStackTrace();}
		}
		PublicConfig = YamlConfiguration.loadConfiguration(Public);
		try {PublicConfig.save(Public);} catch (IOException e){e.printStackTrace();}
		
		//Publicplayer Configuration
		Publicplayer = new File(getDataFolder(), "Publicplayer.yml");  
		if(!Publicplayer.exists()){
		try{
		Publicplayer.createNewFile();
		}catch (Exception e){e.printStackTrace();}
		}
		PublicplayerConfig = YamlConfiguration.loadConfiguration(Publicplayer);
		try {PublicplayerConfig.save(Publicplayer);} catch (IOException e){e.printStackTrace();}
		
		//Chat Configuration
		 Chat = new File(getDataFolder(), "Chat.yml");  
		if(!Chat.exists()){
		try{
		Chat.createNewFile();
		}catch (Exception e){e.printStackTrace();}
		}
		 ChatConfig = YamlConfiguration.loadConfiguration(Chat);
		 // Defaults are written only when a key is absent, so edited rooms survive restarts; a
		 // fresh file gets one room, ChatRoom1, with Dim GLOBAL.
		 if(!ChatConfig.contains("ChatCounter"))
		 {ChatConfig.set("ChatCounter", 1);}
		 if(!ChatConfig.contains("ChatRoom1.Dim"))
		 {ChatConfig.set("ChatRoom1.Dim", "GLOBAL");}
		 if(!ChatConfig.contains("ChatRoom1.Description"))
		 {ChatConfig.set("ChatRoom1.Description", "Global Chat");}
		try {ChatConfig.save(Chat);} catch (IOException e){e.printStackTrace();}
		
		
		
		getServer().getPluginManager().registerEvents(this, this);
		
		// Its title "CommandBook" is what InventoryClick matches against.
		CommandBookMenu = Bukkit.createInventory(null, 9, "CommandBook");
	}
	
	public void onDisable()
	{
		// The saves share one try block, so an exception on one save skips the saves after it.
		try {
		PublicConfig.save(Public);
		PublicplayerConfig.save(Publicplayer);
		ChatConfig.save(Chat);
		} catch (IOException e){e.printStackTrace();}
	}
	
	
//////////////////////////////////////////////Chat//////////////////////////////////////////////////////////////
	@EventHandler
    public void ChatEvent(PlayerChatEvent e)
	{
	String Message = e.getMessage();
    Player player = e.getPlayer();
    String playername = player.getName();
    String Rank = PublicplayerConfig.getString(playername+".Rank");
    
    // Non-op messages are cancelled and resent only to listed players with the same SelectedChat
    // value, sender included; for example, two Newbies on GLOBAL both see
    // "(GLOBAL)[Newbie]Name:hi". Op messages go through the server unchanged.
    if(!player.isOp()){
    	e.setCancelled(true);
    	for(int i=0;i<PlayerNames.size();i++)
    	{
    		String ChatMember = PlayerNames.get(i).toString();
    		if(Objects.equals(PublicplayerConfig.getString(ChatMember+".SelectedChat"), PublicplayerConfig.getString(playername+".SelectedChat")))
    		{getServer().getPlayer(ChatMember).sendMessage("("+PublicplayerConfig.getString(playername+".SelectedChat")+")"+"["+Rank+"]"+playername+":"+Message);}
    	}
    	return;
    	}
    	
    	
	}
//////////////////////////////////////////Login and Logout///////////////////////////////////////////////////	
	@EventHandler
    public void LoginEvent(PlayerJoinEvent e)
	{
		Player player = e.getPlayer();
		String playername = player.getName();
		if(!player.isOp()){
			// Only a player with no entry at all counts as new and gets the Newbie rank and the
			// book in hotbar slot 8.
			if(!PublicplayerConfig.contains(playername))
		{
		PublicplayerConfig.set(playername+".Rank", "Newbie");
		
		ItemStack Book = new ItemStack(Material.BOOK);
		ItemMeta BookMeta = Book.getItemMeta();
		BookMeta.setDisplayName("Your Command Book");
		BookMeta.setLore(Arrays.asList("Use this Book to change and use all Ingame Commands","Use it,", "Love it !"));
		Book.setItemMeta(BookMeta);
		player.getInventory().setItem(8, Book);
		}
		if(!PlayerNames.contains(playername))
		{PlayerNames.add(playername);}
		// Every join resets the room to GLOBAL, whatever room was chosen before.
		PublicplayerConfig.set(playername+".SelectedChat", "GLOBAL");
		try {PublicplayerConfig.save(Publicplayer);} catch (IOException n){n.printStackTrace();}
		}
		}
	@EventHandler
    public void LogoutEvent(PlayerQuitEvent e)
	{
		Player player = e.getPlayer();
		// Runs for ops too; removing a name that is not listed leaves the list unchanged.
		PlayerNames.remove(player.getName());
	}
//////////////////////////////////////////Achievements///////////////////////////////////////////////////////
	@EventHandler
	public void ArchivmentEvent(PlayerAchievementAwardedEvent e)
	{
		Player player = e.getPlayer();
		
		if(!player.isOp()){
		e.setCancelled(true);
		}
	}	
	@EventHandler
	public void ItemClick(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		
		ItemStack HandItem = player.getItemInHand();
		if(!player.isOp()){
		if(HandItem.getType() == Material.BOOK)
		{
			// The book is recognised by its first lore line, not by its display name.
			if(HandItem.getItemMeta().getLore() != null && HandItem.getItemMeta().getLore().contains("Use this Book to change and use all Ingame Commands")){
				
				player.openInventory(CommandBookMenu);
				CommandBookMenu.clear();
				ItemStack Item = new ItemStack(Material.SIGN);
				ItemMeta ItemMeta = Item.getItemMeta();
				ItemMeta.setDisplayName("Chat Selection");
				ItemMeta.setLore(Arrays.asList("With this you can change your ChatRoom"));
				Item.setItemMeta(ItemMeta);
				
				CommandBookMenu.addItem(Item);
			}}
		}
		}
////////////////////////////////////////////////InventoryClick///////////////////////////////////////////////	
	@EventHandler()
	public void InventoryClick(InventoryClickEvent e)
	{
		String playername = e.getWhoClicked().getName();
		Player player = getServer().getPlayer(playername);
		//Non-op players only
		if(!player.isOp()){
		
		//Buch Inventar//CommandBookMenu
		if(e.getInventory().getName().equals(CommandBookMenu.getName()))
		{
			e.setCancelled(true);
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == (Material.SIGN))
			{
			player.closeInventory();
			// A new list is built on every sign click and replaces the static one.
			CommandBookChatList = Bukkit.createInventory(null, 27, "ChatList");
			player.openInventory(CommandBookChatList);
			CommandBookChatList.clear();
			// Runs n from 1 to ChatCounter inclusive: with ChatCounter 3 it adds ChatRoom1,
			// ChatRoom2 and ChatRoom3 in that order.
			for(int i=1;i<ChatConfig.getInt("ChatCounter")+1;i++)
			{String ChatID = "ChatRoom"+i;
			ItemStack Icon = new ItemStack(Material.SIGN);
			ItemMeta IconMeta = Icon.getItemMeta();
			IconMeta.setDisplayName(ChatID);
			IconMeta.setLore(Arrays.asList("Description:"+ChatConfig.getString(ChatID+".Description")));
			Icon.setItemMeta(IconMeta);
			
			CommandBookChatList.addItem(Icon);
			}
			}
		}
		//ChatList//CommandBookChatList
		if(CommandBookChatList != null && e.getInventory().getName().equals(CommandBookChatList.getName()))
		{
			// Every click is cancelled, and only left clicks on a room switch to it.
			e.setCancelled(true);
			// The sign's display name is the room key, and the stored value is that room's Dim, so
			// rooms sharing a Dim share one chat.
			if(e.isLeftClick() && CommandBookChatList.contains(e.getCurrentItem())){
			String ChatID = (e.getCurrentItem().getItemMeta().getDisplayName());
			PublicplayerConfig.set(playername+".SelectedChat", ChatConfig.getString(ChatID+".Dim"));
			// The "(Global)" suffix depends on the room ID, not on its Dim value.
			if("ChatRoom1".equals(ChatID))
			{player.sendMessage("Your ChatRoom had been set to: "+ChatID+" (Global)");}
			else 
			{player.sendMessage("Your ChatRoom had been set to: "+ChatID);}
			try {PublicplayerConfig.save(Publicplayer);} catch (IOException m){m.printStackTrace();}
		}
	}
		//Command book can't be moved
		if(e.getCurrentItem() != null && e.getCurrentItem().getType() == (Material.BOOK))
		{
			// This check runs in any inventory, so non-op clicks on the command book are always
			// cancelled.
			if(e.getCurrentItem().getItemMeta().getLore() != null && e.getCurrentItem().getItemMeta().getLore().contains("Use this Book to change and use all Ingame Commands")){
			e.setCancelled(true);
		}
	}}
	}
	}
