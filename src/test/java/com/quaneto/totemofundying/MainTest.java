package com.quaneto.totemofundying;

import static org.junit.Assert.*;

import com.quaneto.totemofundying.utils.VersionUtil;
import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;

public class MainTest {
	/**
	 * Joins a with the use and give permissions, then a runs /pouches for one totem.
	 */
	static final String USER = "join a totemofundying.use totemofundying.give\na /pouches\n";
	/**
	 * One totem stack as the stubs print it.
	 */
	static final String TOTEM = "1 TOTEM:0 \u00a76Totem [\u00a77One more life] {DURABILITY=1}";

	@Before
	public void config() throws IOException {
		Path data = Files.createDirectories(Paths.get("target/test-plugins/TotemOfUndying"));
		Files.deleteIfExists(data.resolve("data.yml"));
		String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")));
		// Every false becomes true, and the ZOMBIE and SKELETON entries become 100 and 0, which
		// the kill test's expected output depends on.
		Files.write(data.resolve("config.yml"), config.replace("false", "true").replace("ZOMBIE;25", "ZOMBIE;100").replace("SKELETON;10", "SKELETON;0").getBytes());
	}

	/** Runs the console lines on a 26.1 server; the output must hold each part. */
	static String run(String lines, String... parts) throws Exception {
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server.main(new String[] {"26.1", "target/test-plugins"});
		for (String part : parts) assertTrue(part, out.toString().contains(part));
		return out.toString();
	}

	@Test
	public void pouchesAndListedMobsGiveTheTotem() throws Exception {
		run("join a totemofundying.give\njoin b\nb /pouches\na /pouches\nkill a SKELETON\nkill a ZOMBIE\n", "b < \u00a7cNo permission.", TOTEM + " | nothing\nb 20.0 hp, nothing | nothing\n",
				"The ZOMBIE dropped a totem (100%)!", "dropped: [" + TOTEM + "]\n");
	}

	@Test
	public void totemSavesFromLethalDamage() throws Exception {
		// Expects a to survive two lethal hits at 0.5 hp, the second with the off-hand totem after
		// the swap, while b, lacking the use permission, dies still holding its totem.
		String out = run(USER + "a /pouches\njoin b totemofundying.give\nb /pouches\ndamage a 5\ndamage a 30\nswap a\ndamage a 30\ndamage b 30\n", "a 15.0 hp, 2 TOTEM",
				"potion REGENERATION 200 ticks, amplifier 1", "saved you!", "effect TOTEM_RESURRECT", "sound ITEM_TOTEM_USE 1.0 1.0\na 0.5 hp, 1 TOTEM",
				"a 0.5 hp, nothing | nothing", "may not use the totem.", "b 0.0 hp, 1 TOTEM");
		assertTrue(out.indexOf("a 15.0") < out.indexOf("potion"));
	}

	@Test
	public void useLimitHoldsAcrossRestarts() throws Exception {
		String save = "a /pouches\ndamage a 30\n";
		// Spends three totems. The next run reads the same data.yml and expects a to die at the
		// limit, and the last run expects the bypass permission to lift it.
		run(USER + "damage a 30\n" + save + save);
		run(USER + "damage a 30\n", "used all your totems.\na 0.0 hp");
		run("join a totemofundying.use totemofundying.give totemofundying.bypass\n" + save, "a 0.5 hp");
	}

	@Test
	public void versionUtilReadsMinecraftVersion() {
		assertArrayEquals(new int[] {1, 12, 2}, VersionUtil.getMCVersion("git-Spigot (MC: 1.12.2)"));
		assertArrayEquals(new int[] {1, 9}, VersionUtil.getMCVersion("(MC: 1.9)"));
	}
}
