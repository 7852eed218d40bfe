// Minecraft server stand-in, also its plug-in manager and its one world: runs the plug-in on console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	List<Listener> listeners = new ArrayList<>();
	Map<String, Player> players = new LinkedHashMap<>();
	List<ItemStack> dropped = new ArrayList<>();
	JavaPlugin plugin;
	String version;

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		server.version = args.length > 0 ? args[0] : "1.12.2";
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new File(Server.class.getResource("/plugin.yml").toURI()));
		JavaPlugin plugin = server.plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.init(description, new File(args.length > 1 ? args[1] : "target/plugins"));
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] words = in.nextLine().split(" ");
			try {
				Player player = server.players.get(words[1]);
				switch (words[0]) {
				case "join":
					server.players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
					break;
				case "swap":
					Collections.reverse(Arrays.asList(player.hands));
					break;
				case "damage":
					EntityDamageEvent event = new EntityDamageEvent(player, Double.parseDouble(words[2]));
					server.callEvent(event);
					if (!event.isCancelled()) player.setHealth(Math.max(0, player.getHealth() - event.getFinalDamage()));
					break;
				case "kill":
					server.callEvent(new EntityDeathEvent(new Entity(EntityType.valueOf(words[2]), player)));
					break;
				default: // NAME /COMMAND
					plugin.getCommand(words[1].substring(1)).execute(server.players.get(words[0]), words[1].substring(1), new String[0]);
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
			server.players.values().forEach(System.out::println);
			if (!server.dropped.isEmpty()) System.out.println("dropped: " + server.dropped);
		}
		plugin.onDisable();
	}

	void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}

	public Logger getLogger() { return Logger.getLogger("Minecraft"); }
	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	/**
	 * Knows only the one loaded plug-in and gives null for other names, whereas Bukkit looks up
	 * any loaded plug-in.
	 */
	public Plugin getPlugin(String name) { return plugin.getName().equals(name) ? plugin : null; }
	public String getVersion() { return "stand-in (MC: " + version + ")"; }
	/**
	 * Any name gives this server as the one world, whereas Bukkit gives null for an unknown world
	 * name.
	 */
	public Server getWorld(String name) { return this; }
	public String getName() { return "world"; }
	public void dropItemNaturally(Location location, ItemStack item) { dropped.add(item); }
}
