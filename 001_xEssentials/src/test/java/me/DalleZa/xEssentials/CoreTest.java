/*
 * Runs the plugin's commands, sign listener, config writing and update check on a new Server per
 * start call, with Alice joining as op and Bob as a plain player. Each test dispatches typed lines
 * and checks the players' fields and the messages each sender collected. A Server keeps its own
 * player records, so a restart inside a test gives new Alice and Bob objects with empty message
 * lists, and the assertions after it see only newer messages.
 */
package me.DalleZa.xEssentials;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/** 001's Core, enabled on the stand-in server from its plugin.yml and config.yml, with the op Alice and Bob online. */
class CoreTest {
	/**
	 * JUnit gives each test a new empty folder, which persists across the restarts inside that
	 * test.
	 */
	@TempDir
	File dir;
	Server server;
	Player alice, bob;

	/** Starts a server whose config.yml holds these lines; the update service is a closed local port unless they name another. */
	void start(String config) throws Exception {
		File file = new File(dir, "plugins/xEssentials/config.yml");
		file.getParentFile().mkdirs();
		// Any updateUrl a test passes comes after the default one, and the update test expects
		// that later line to be the one read; without one, every start's update check ends in a
		// logged warning.
		Files.writeString(file.toPath(), "updateUrl: http://127.0.0.1:1/files\n" + config);
		// The constructor also makes this Server the one Bukkit.getServer returns, which is where
		// the updater logs.
		server = new Server(dir);
		server.load(new File("target/classes"));
		alice = server.join("Alice", true);
		bob = server.join("Bob", false);
	}

	@BeforeEach
	void setUp() throws Exception {
		start("");
	}

	@Test
	void gmcSetsCreative() {
		server.dispatch(alice, "/gmc");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		// The list must equal exactly this one message, so any further text sent to Alice fails
		// the check.
		assertEquals(List.of(GOLD + "Your gamemode was changed to " + BLUE + "Creative"), alice.messages);
	}

	@Test
	void gmsSetsTheTargetToSurvival() {
		bob.setGameMode(GameMode.CREATIVE);
		server.dispatch(alice, "/gms Bob");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		// The confirmation goes to the target and names the sender.
		assertEquals(List.of(GOLD + "Your gamemode was changed to " + BLUE + "Survival" + GOLD + " by " + GREEN + "Alice"), bob.messages);
	}

	@Test
	void gmaSetsAdventure() {
		server.dispatch(alice, "/gma");
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
	}

	@Test
	void healRestoresTheTargetsHealth() {
		bob.setHealth(5);
		server.dispatch(alice, "/heal Bob");
		assertEquals(20, bob.getHealth());
		assertEquals(List.of(GOLD + "You have been healed by " + GREEN + "Alice"), bob.messages);
	}

	@Test
	void feedFillsTheFoodBar() {
		alice.setFoodLevel(3);
		server.dispatch(alice, "/feed");
		assertEquals(20, alice.getFoodLevel());
	}

	@Test
	void clearEmptiesArmourAndItems() {
		PlayerInventory inventory = bob.getInventory();
		inventory.setHelmet(new ItemStack("IRON_HELMET"));
		inventory.setBoots(new ItemStack("IRON_BOOTS"));
		// contents is the plain item list; /clear must empty it as well as the armour slots.
		inventory.contents.add(new ItemStack("DIAMOND"));
		server.dispatch(alice, "/clear Bob");
		assertNull(inventory.helmet);
		assertNull(inventory.boots);
		assertTrue(inventory.contents.isEmpty());
	}

	@Test
	void kickTakesThePlayerOffAndAnnouncesIt() {
		server.dispatch(alice, "/kick Bob");
		assertFalse(bob.isOnline());
		assertEquals(List.of(GREEN + "Alice" + GOLD + " has kicked " + GREEN + "Bob" + GOLD + " from the server!"), alice.messages);
	}

	@Test
	void oxygenRefillsTheAir() {
		bob.setRemainingAir(0);
		server.dispatch(alice, "/oxygen Bob");
		assertEquals(300, bob.getRemainingAir());
	}

	@Test
	void flyTakesAStandingSurvivalPlayerUpAndBackDown() {
		// Each /fly toggles: the first two turn flight on for Alice and Bob, the third turns
		// Alice's off.
		server.dispatch(alice, "/fly");
		server.dispatch(alice, "/fly Bob");
		assertTrue(alice.isFlying());
		assertTrue(bob.isFlying());
		server.dispatch(alice, "/fly");
		assertFalse(alice.isFlying());
	}

	@Test
	void gamemodecheckTellsTheTargetsMode() {
		bob.setGameMode(GameMode.CREATIVE);
		server.dispatch(alice, "/gamemodecheck Bob");
		assertEquals(List.of(GOLD + "Your gamemode is currently: " + BLUE + "Creative"), alice.messages);
	}

	@Test
	void gmtMovesTheModeOn() {
		// From a new player's starting mode, one /gmt is expected to give adventure for the sender
		// and for a named target.
		server.dispatch(alice, "/gmt");
		server.dispatch(alice, "/gmt Bob");
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
	}

	@Test
	void tpMovesTheSenderToTheTarget() {
		bob.teleport(new Location(5, 70, 5));
		server.dispatch(alice, "/tp Bob");
		// assertSame checks identity, so the sender must end up holding the very Location object
		// the target has.
		assertSame(bob.getLocation(), alice.getLocation());
	}

	@Test
	void afkAnnouncesTheSenderOrTheNamedPlayer() throws Exception {
		server.dispatch(alice, "/afk");
		assertEquals(List.of(DARK_RED + "* " + BLUE + "Alice" + DARK_RED + " is now afk!"), bob.messages);
		// The restart turns afkOthers on and gives Alice an empty list, which then holds only the
		// announcement for Bob.
		start("afkOthers: true");
		server.dispatch(alice, "/afk Bob");
		assertEquals(List.of(DARK_RED + "* " + BLUE + "Bob" + DARK_RED + " is now afk!"), alice.messages);
	}

	@Test
	void enableWritesEveryKeyIntoConfig() throws Exception {
		// setUp's file held only updateUrl, so the other four keys are there only if enabling
		// wrote them.
		String config = Files.readString(new File(dir, "plugins/xEssentials/config.yml").toPath());
		for(String key : List.of("punishOp", "announcePunishment", "afkColor", "afkOthers", "updateUrl")) {
			assertTrue(config.contains(key + ":"), key);
		}
	}

	@Test
	void signCodesBecomeColours() throws Exception {
		SignChangeEvent sign = new SignChangeEvent(new String[] {"&aHi", "&cthere", "", ""});
		server.getPluginManager().callEvent(sign);
		assertArrayEquals(new String[] {GREEN + "Hi", RED + "there", "", ""}, sign.getLines());
	}

	@Test
	void updateDownloadsOnlyANewerVersionAndWarnsWhenUnreachable() throws Exception {
		BlockingQueue<String> log = new LinkedBlockingQueue<String>();
		// Logger.getLogger gives every Server the same "Server" logger, so this handler still sees
		// the updater's lines after each start below; the queue lets the test wait for lines
		// written on the updater's thread.
		server.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		// Port 0 lets the system pick a free port, read back on the next line.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String url = "http://127.0.0.1:" + http.getAddress().getPort();
		// A one-element array lets the handler lambda see the version the test changes later. The
		// updater takes only the list's last entry, so the v0.9 entry with its empty downloadUrl
		// is never fetched.
		String[] newest = {"1.0"};
		http.createContext("/files", exchange -> reply(exchange, "[{\"name\":\"xEssentials v0.9\",\"downloadUrl\":\"\"},"
			+ "{\"name\":\"xEssentials v" + newest[0] + "\",\"downloadUrl\":\"" + url + "/new.jar\"}]"));
		http.createContext("/new.jar", exchange -> reply(exchange, "new jar"));
		http.start();
		// The download is expected under the name classes, the last part of target/classes that
		// start loads.
		File update = new File(dir, "plugins/update/classes");
		start("updateUrl: " + url + "/files");
		// v1.0 must match plugin.yml's version, so the updater only logs No update and writes
		// nothing.
		await(log, "No update");
		assertFalse(update.exists());
		newest[0] = "2.0";
		start("updateUrl: " + url + "/files");
		await(log, "Downloaded");
		assertEquals("new jar", Files.readString(update.toPath()));
		// After the HTTP server stops, start("") points the check back at port 1, so the failure
		// warning is awaited.
		http.stop(0);
		start("");
		await(log, "Could not check for updates");
	}

	static void reply(HttpExchange exchange, String body) throws java.io.IOException {
		// The length sent is the character count, which equals the byte count only for ASCII
		// bodies such as these.
		exchange.sendResponseHeaders(200, body.length());
		exchange.getResponseBody().write(body.getBytes());
		exchange.close();
	}

	static void await(BlockingQueue<String> log, String text) throws InterruptedException {
		// Reads lines, waiting up to 10 seconds for each, until one contains the text; other lines
		// are skipped, and a silent wait fails with the text as message.
		for(String line = ""; !line.contains(text); ) {
			line = log.poll(10, TimeUnit.SECONDS);
			assertNotNull(line, text);
		}
	}

	@Test
	void aSenderWithoutThePermissionIsRefused() {
		bob.setHealth(5);
		server.dispatch(bob, "/heal");
		assertEquals(5, bob.getHealth());
		assertEquals(List.of(RED + "You don't have permission!"), bob.messages);
	}

	@Test
	void aNameThatMatchesNobodyOnlineIsOffline() {
		// getPlayer matches only online players by exact name or name prefix; no online name
		// starts with Carl, so he counts as offline.
		server.dispatch(alice, "/heal Carl");
		assertEquals(List.of(RED + "Carl is offline!"), alice.messages);
	}

	@Test
	void theConsoleNamesATargetButCannotActOnItself() {
		// The console has every permission, so only the missing target stops the first /gmc.
		server.dispatch(server.console, "/gmc");
		assertEquals(List.of(RED + "Console can't gamemode itself! Please specify a player!"), server.consoleMessages);
		server.dispatch(server.console, "/gmc Bob");
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
	}

	@Test
	void kickOfAnOpFollowsPunishOpAndAnnouncePunishment() throws Exception {
		// Alice is op, and punishOp is off in the written defaults, so the kick is refused.
		server.dispatch(server.console, "/kick Alice");
		assertTrue(alice.isOnline());
		assertEquals(List.of(RED + "punishOp is set to false."), server.consoleMessages);
		// Fresh records after each restart put Alice online again; with announcePunishment off,
		// only the console is told.
		start("punishOp: true\nannouncePunishment: false");
		server.dispatch(server.console, "/kick Alice");
		assertFalse(alice.isOnline());
		assertEquals(List.of(GOLD + "You have kicked " + GREEN + "Alice" + GOLD + " from the server!"), server.consoleMessages);
		assertEquals(List.of(), bob.messages);
		start("punishOp: true\nannouncePunishment: true");
		server.dispatch(server.console, "/kick Alice");
		assertFalse(alice.isOnline());
		// The broadcast names the console by its getName, CONSOLE.
		assertEquals(List.of(GREEN + "CONSOLE" + GOLD + " has kicked " + GREEN + "Alice" + GOLD + " from the server!"), bob.messages);
	}

	@Test
	void afkRefusesAnUnknownColourAndOthersWhenAfkOthersIsOff() throws Exception {
		server.dispatch(alice, "/afk Bob");
		assertEquals(List.of(RED + "afkOthers if set to false!"), alice.messages);
		start("afkColor: red");
		server.dispatch(alice, "/afk");
		// The error about afkColor reaches Bob, not just the sender.
		assertEquals(List.of(RED + "An Error Has Occured. Caused by: xEssentials/config.yml/Error: afkColor is invalid"), bob.messages);
	}
}
