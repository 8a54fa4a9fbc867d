/*
 * Runs the BottleXP plug-in on a freshly launched server for several CraftBukkit versions and
 * checks its behaviour through what the console prints, the items' tags and the written
 * config.yml. Each test first calls start, which builds the server, loads the plug-in into the
 * temporary folder and keeps it in plugin. The type helper needs that plugin, so it only works
 * after start. It feeds console lines and returns just the output those lines produced.
 */
package com.nortenix.bottlexp;

import static org.junit.jupiter.api.Assertions.*;

import com.nortenix.bottlexp.utils.NMS;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

// Each job through the stand-in server's launcher, as it joins the plug-in
class BottleXPTest {
	/**
	 * The display name every bottle must carry; it is compared with the item meta and with the
	 * name printed inside the tag.
	 */
	static final String NAME = "§a§nOrb Bottle§r §7(Right Click)";

	@TempDir
	File folder;
	/**
	 * Collects all console output as UTF-8 so the section signs survive; start's messages stay in
	 * it until the first type call resets it.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Main plugin;

	Main start(String version) throws Exception {
		plugin = (Main) org.bukkit.craftbukkit.Main.start(version, folder, new PrintStream(out, true, "UTF-8"));
		return plugin;
	}

	// Types the console lines, and gives what they printed
	String type(String... lines) throws Exception {
		// Clearing first makes the result hold only these lines' output, not start's log or
		// earlier batches.
		out.reset();
		org.bukkit.craftbukkit.Main.console(plugin.getServer(), new BufferedReader(new StringReader(String.join("\n", lines))));
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	String config() throws Exception {
		return new String(Files.readAllBytes(new File(folder, "plugins/BottleXP/config.yml").toPath()), StandardCharsets.UTF_8);
	}

	@ParameterizedTest
	@ValueSource(strings = { "v1_7_R3", "v1_7_R4", "v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1" })
	void everyVersionMakesAndReadsTheBottle(String version) throws Exception {
		NMS nms = start(version).getNMSHandler();
		// The handler's class name must equal the version string, so each version must load its
		// own handler.
		assertEquals(version, nms.getClass().getSimpleName());
		ItemStack bottle = plugin.createExpBottle(120, "Steve");
		// The clone is checked too, so the tag and meta must survive ItemStack.clone.
		for (ItemStack is : Arrays.asList(bottle, bottle.clone())) {
			assertTrue(nms.hasTag(is));
			assertEquals("120", nms.getTag(is, "AMOUNT"));
			assertEquals(NAME, is.getItemMeta().getDisplayName());
			assertEquals(Arrays.asList("§aOrbs: §b§n120", "§aCrafter: §b§nSteve"), is.getItemMeta().getLore());
		}
		// A bottle made without the plug-in has no tag, so hasTag must be false for it.
		assertFalse(nms.hasTag(new ItemStack(Material.EXP_BOTTLE, 1)));
	}

	@Test
	void enablesWithItsHandlerAndDefaults() throws Exception {
		start("v1_10_R1");
		assertTrue(out.toString("UTF-8").contains("[INFO] [BottleXP] Loading support for v1_10_R1"));
		assertTrue(config().contains("Type: EXP_BOTTLE") && config().contains("Min: 25") && config().contains("NoPermission:"));
	}

	@Test
	void unsupportedVersionDisablesThePlugin() throws Exception {
		// v1_11_R1 has a server class but no handler, so the plug-in disables itself and its
		// commands are then refused.
		start("v1_11_R1");
		assertTrue(out.toString("UTF-8").contains("[SEVERE] [BottleXP] Could not find support for this CraftBukkit version."));
		assertTrue(type("givebottle Steve 50").contains("plugin is disabled"));
	}

	@Test
	void editedConfigIsUsedAndCompleted() throws Exception {
		File file = new File(folder, "plugins/BottleXP/config.yml");
		file.getParentFile().mkdirs();
		// Written before start so the plug-in reads it; it sets only Min and Withdraw.
		Files.write(file.toPath(), "Settings:\n  Min: 5\nMessages:\n  Withdraw: ['&6took {#}']\n".getBytes(StandardCharsets.UTF_8));
		start("v1_10_R1");
		// A withdrawal of 10 out of 50 XP passes the edited Min of 5, and the custom message shows
		// {#} as 10 with &6 turned into §6.
		assertTrue(type("join Steve", "op Steve", "xp 50 Steve", "Steve /xpbottle 10").contains("[Steve] §6took 10"));
		// The edited Min survives while missing keys such as Max and Deposited are filled in from
		// the defaults.
		assertTrue(config().contains("Min: 5") && config().contains("Max: 1000000000") && config().contains("Deposited:"));
	}

	@Test
	void withdrawsIntoABottle() throws Exception {
		start("v1_10_R1");
		String shown = type("join Steve", "op Steve", "xp 300 Steve", "Steve /xpbottle 100", "show Steve");
		assertTrue(shown.contains("[Steve] §c§l- 100 exp withdrawn."));
		// Taking 100 from 300 leaves 200 XP, and the bottle in slot 0 carries AMOUNT=100 plus the
		// same display name and lore as createExpBottle.
		assertTrue(shown.contains("Steve: 200 XP\n  slot 0: EXP_BOTTLE x1 {AMOUNT=100, display={Name=" + NAME + ", Lore=[§aOrbs: §b§n100, §aCrafter: §b§nSteve]}}"));
		Bukkit.getPlayer("Steve").setLevel(10); // spent on enchanting
		assertTrue(type("Steve /xpbottle 200").contains("You do not have 200 exp"));
	}

	@Test
	void refusesAWithdrawalAndChangesNothing() throws Exception {
		start("v1_7_R3");
		// Each refused line in turn: no amount gives the usage line; "ten" is not an integer;
		// 2100000000 exceeds the balance of 2000000000; 10 is under Min 25; 1500000000 is over Max
		// 1000000000; Bob is not op and lacks access.
		String said = type("join Steve", "op Steve", "xp 2000000000 Steve", "join Bob", "xp 300 Bob",
				"Steve /xpbottle", "Steve /xpbottle ten", "Steve /xpbottle 2100000000", "Steve /xpbottle 10",
				"Steve /xpbottle 1500000000", "Bob /xpbottle 100", "show Steve", "show Bob");
		for (String refusal : new String[] { "[Steve] §e/xpbottle <amount>", "[Steve] §c§l(!) §cThat is not a valid integer!",
				"You do not have 2100000000 exp", "minimum amount of exp you can withdraw is 25.",
				"maximum amount of exp you can withdraw is 1000000000.", "[Bob] §4You do not have access" }) {
			assertTrue(said.contains(refusal), refusal);
		}
		// No refusal may change a balance: both players keep exactly the XP they were given.
		assertTrue(said.endsWith("Steve: 2000000000 XP\nBob: 300 XP\n"));
		// 36 console bottles fill the inventory through slot 35, so the next withdrawal has no
		// room.
		for (int i = 0; i < 36; i++) {
			type("givebottle Steve 30");
		}
		said = type("Steve /xpbottle 100", "show Steve");
		assertTrue(said.contains("[Steve] §c§l(!) §cYou do not have enough inventory space!"));
		// With a full inventory the XP stays at 2000000000 and no 100 bottle appears anywhere.
		assertTrue(said.contains("Steve: 2000000000 XP") && said.contains("slot 35") && !said.contains("AMOUNT=100"));
	}

	@Test
	void givesABottleFromTheConsole() throws Exception {
		start("v1_10_R1");
		String said = type("join Steve", "givebottle Steve 50", "show Steve");
		// A console gift names CONSOLE as the crafter and messages both the console and the
		// receiving player.
		assertTrue(said.startsWith("§aYou have given §nSteve§a an xp bottle worth §f50xp.\n[Steve] §a§l(!)§a You have recieved"));
		assertTrue(said.contains("slot 0: EXP_BOTTLE x1 {AMOUNT=50") && said.contains("Crafter: §b§nCONSOLE"));
		// Bob never joined, so he counts as offline; Steve is not op, so he cannot give bottles
		// himself.
		said = type("givebottle Bob 50", "Steve /givebottle Steve 50", "show Steve");
		assertTrue(said.contains("The specified player is offline!") && said.contains("[Steve] §4You do not have access"));
		// No slot 1 means neither refused command added a bottle.
		assertFalse(said.contains("slot 1"));
	}

	@Test
	void depositsABottleBack() throws Exception {
		start("v1_7_R4");
		type("join Steve", "op Steve", "xp 300 Steve", "Steve /xpbottle 100");
		Bukkit.getPlayer("Steve").getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, 1));
		// Slot 0 holds the 100 bottle and slot 1 the plain one; using slot 0 adds 100 to the
		// remaining 200, removes the bottle and cancels the click.
		String said = type("use Steve 0", "show Steve");
		assertTrue(said.contains("[Steve] §a§l+ 100 exp deposited.\n[Steve] §7\nThe right click was cancelled\nSteve: 300 XP\n  slot 1: EXP_BOTTLE x1\n"));
		// The plain bottle has no tag, so using it prints nothing, is not cancelled, and leaves XP
		// and the slot unchanged.
		assertEquals("Steve: 300 XP\n  slot 1: EXP_BOTTLE x1\n", type("use Steve 1", "show Steve"));
	}

	@Test
	void deathDropsABottleWithAllTheXP() throws Exception {
		start("v1_9_R2");
		String said = type("join Steve", "xp 150 Steve", "kill Steve", "show Steve");
		// The 150 XP goes into a dropped bottle, and the absent orbs line shows the dropped XP was
		// set to zero.
		assertTrue(said.startsWith("Dropped EXP_BOTTLE x1 {AMOUNT=150") && !said.contains("orbs"));
		assertTrue(said.endsWith("Steve: 0 XP\n"));
	}
}
