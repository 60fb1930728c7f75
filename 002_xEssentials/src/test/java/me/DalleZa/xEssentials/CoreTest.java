/*
 * Checks this plugin's commands, including speed commands whose level is part of the command word,
 * and its sign listener, with a new Server per start call. start writes config.yml only when given
 * lines, so setUp leaves the plugin to make its own, and a later start in the same test keeps
 * whatever file was written. Alice joins as op and Bob as a plain player. A restart replaces every
 * player record, so objects fetched before it no longer belong to the running server.
 */
package me.DalleZa.xEssentials;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 002's Core, enabled on the stand-in server from its plugin.yml and config.yml, with the op Alice and Bob online. */
class CoreTest {
	/**
	 * New per test and kept across restarts within it.
	 */
	@TempDir
	File dir;
	Server server;
	Player alice, bob;

	/** Starts a server whose config.yml holds these lines, or the defaults when there are none. */
	void start(String config) throws Exception {
		// An empty string leaves the folder as it is: at setUp there is no config.yml, and after a
		// written one that file stays.
		if(!config.isEmpty()) {
			File file = new File(dir, "plugins/xEssentials/config.yml");
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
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
	void flyspeedSetsATenthOfTheLevel() {
		// dispatch compares the whole first word with plugin.yml's command names, so flyspeed-5 is
		// a command of its own; level 5 gives 0.5.
		server.dispatch(alice, "/flyspeed-5");
		assertEquals(0.5f, alice.getFlySpeed());
		assertEquals(List.of(GOLD + "Your flying speed was set to " + BLUE + "5"), alice.messages);
	}

	@Test
	void walkspeedSetsATenthOfTheLevelForTheTarget() {
		server.dispatch(alice, "/walkspeed-10 Bob");
		// Level 10 gives 1.0, a tenth of the level.
		assertEquals(1f, bob.getWalkSpeed());
		assertEquals(List.of(GOLD + "Your walk speed was set to " + BLUE + "10"), bob.messages);
	}

	@Test
	void gmcSetsTheTargetToCreative() {
		server.dispatch(alice, "/gmc Bob");
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
		assertEquals(List.of(GOLD + "You have changed " + BLUE + "Bob" + GOLD + "'s gamemode to " + BLUE + "creative"), alice.messages);
	}

	@Test
	void gmsSetsSurvival() {
		alice.setGameMode(GameMode.CREATIVE);
		server.dispatch(alice, "/gms");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
	}

	@Test
	void gmaSetsAdventure() {
		server.dispatch(alice, "/gma");
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
	}

	@Test
	void healRestoresHealthAndFood() {
		bob.setHealth(5);
		bob.setFoodLevel(3);
		server.dispatch(alice, "/heal Bob");
		assertEquals(20, bob.getHealth());
		assertEquals(20, bob.getFoodLevel());
		// The target is healed, but the confirmation goes to the sender.
		assertEquals(List.of(GOLD + "Bob has been healed!"), alice.messages);
	}

	@Test
	void feedFillsTheFoodBar() {
		alice.setFoodLevel(3);
		server.dispatch(alice, "/feed");
		assertEquals(20, alice.getFoodLevel());
	}

	@Test
	void clearEmptiesTheItems() {
		alice.getInventory().contents.add(new ItemStack("DIAMOND"));
		server.dispatch(alice, "/clear");
		assertTrue(alice.getInventory().contents.isEmpty());
	}

	@Test
	void opMakesTheTargetAnOp() {
		server.dispatch(alice, "/op Bob");
		assertTrue(bob.isOp());
		assertEquals(List.of(GOLD + "You have been opped"), bob.messages);
	}

	@Test
	void deopTakesOpAway() {
		bob.setOp(true);
		server.dispatch(alice, "/deop Bob");
		assertFalse(bob.isOp());
	}

	@Test
	void kickTakesThePlayerOffAndAnnouncesIt() {
		server.dispatch(alice, "/kick Bob");
		assertFalse(bob.isOnline());
		// Alice gets the announcement first, then the private confirmation.
		assertEquals(List.of(BLUE + "Alice" + GOLD + " has kicked " + BLUE + "Bob" + GOLD + " from the server!", GOLD + "You have kicked " + BLUE + "Bob"), alice.messages);
	}

	@Test
	void oxygenRefillsTheAir() {
		alice.setRemainingAir(0);
		server.dispatch(alice, "/oxygen");
		assertEquals(300, alice.getRemainingAir());
	}

	@Test
	void banBansAnOnlinePlayer() {
		server.dispatch(alice, "/ban Bob");
		assertTrue(bob.isBanned());
		assertFalse(bob.isOnline());
		// Broadcasts reach only online players, so Bob's copy of the announcement shows it went
		// out before he was taken off.
		assertEquals(List.of(BLUE + "Alice" + GOLD + " has banned " + BLUE + "Bob"), bob.messages);
	}

	@Test
	void unbanLiftsABan() {
		// getOfflinePlayer keys records by lower-case name, so the plugin's lookup of Carl gets
		// this same object, and its flag shows the unban.
		OfflinePlayer carl = server.getOfflinePlayer("Carl");
		carl.setBanned(true);
		server.dispatch(alice, "/unban Carl");
		assertFalse(carl.isBanned());
	}

	@Test
	void flymodeEnableAllowsFlightAndFlies() {
		server.dispatch(alice, "/flymode-enable");
		server.dispatch(alice, "/flymode-enable Bob");
		assertTrue(alice.isFlying());
		assertTrue(bob.isFlying());
	}

	@Test
	void flymodeDisableStopsFlight() {
		alice.setAllowFlight(true);
		alice.setFlying(true);
		server.dispatch(alice, "/flymode-disable");
		assertFalse(alice.isFlying());
	}

	@Test
	void flyTogglesOnTheTargetsOwnFlight() {
		// The toggle is expected to follow whether flight is allowed, not whether the player is
		// flying.
		bob.setAllowFlight(true);
		bob.setFlying(true);
		server.dispatch(alice, "/fly Bob");
		assertFalse(bob.isFlying());
		server.dispatch(alice, "/fly");
		assertTrue(alice.isFlying());
		// Alice is left allowed but not flying, so the third /fly must take the allowance away.
		alice.setFlying(false);
		server.dispatch(alice, "/fly");
		assertFalse(alice.getAllowFlight());
	}

	@Test
	void gamemodecheckTellsTheSendersMode() {
		server.dispatch(alice, "/gamemodecheck");
		server.dispatch(alice, "/gamemodecheck Bob");
		// A new player reports Survival, both for the sender and for a named target.
		assertEquals(List.of(GOLD + "Your gamemode is currently " + BLUE + "Survival", BLUE + "Bob" + GOLD + "'s gamemode is currently " + BLUE + "Survival"), alice.messages);
	}

	@Test
	void gmtMovesTheTargetsModeOn() {
		server.dispatch(alice, "/gmt Bob");
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
		// Only the named target's mode moves on; the sender's stays Survival.
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(List.of(GOLD + "Your gamemode was set to " + BLUE + "Adventure"), bob.messages);
	}

	@Test
	void speedresetSetsBothSpeedsToLevelOne() {
		// Level one is 0.1 for both speeds, whatever they were before.
		alice.setFlySpeed(0.8f);
		server.dispatch(alice, "/speedreset");
		assertEquals(0.1f, alice.getFlySpeed());
		assertEquals(0.1f, alice.getWalkSpeed());
	}

	@Test
	void teleportMovesTheSenderToTheTarget() {
		bob.teleport(new Location(5, 70, 5));
		server.dispatch(alice, "/teleport Bob");
		// assertSame checks identity, so the sender must hold the target's very Location object.
		assertSame(bob.getLocation(), alice.getLocation());
	}

	@Test
	void signCodesBecomeColours() throws Exception {
		SignChangeEvent sign = new SignChangeEvent(new String[] {"&aHi", "&cthere", "", ""});
		server.getPluginManager().callEvent(sign);
		assertArrayEquals(new String[] {GREEN + "Hi", RED + "there", "", ""}, sign.getLines());
	}

	@Test
	void aSenderWithoutThePermissionIsRefused() {
		server.dispatch(bob, "/flyspeed-5");
		// 0.1 is a new player's fly speed, so the unchanged value shows the refusal did nothing.
		assertEquals(0.1f, bob.getFlySpeed());
		assertEquals(List.of(RED + "Invalid permissions!"), bob.messages);
	}

	@Test
	void aNameThatMatchesNobodyOnlineIsNotFound() {
		server.dispatch(alice, "/heal Carl");
		assertEquals(List.of(RED + "Could not find player!"), alice.messages);
	}

	@Test
	void theConsoleIsRefused() {
		server.dispatch(server.console, "/heal Bob");
		assertEquals(List.of(RED + "Only players can send commands!"), server.consoleMessages);
	}

	@Test
	void banOfAnOfflineNameFollowsItsRecord() throws Exception {
		OfflinePlayer carl = server.getOfflinePlayer("Carl");
		carl.setOp(true);
		// Refusals go only to Alice, so the whitelist refusal is her second message, and Bob's
		// first message is the announcement once Carl is neither op nor whitelisted.
		server.dispatch(alice, "/ban Carl");
		assertFalse(carl.isBanned());
		assertEquals(List.of(RED + "Ban Exception: Player is op, and punishOp is set to false"), alice.messages);
		carl.setOp(false);
		carl.setWhitelisted(true);
		server.dispatch(alice, "/ban Carl");
		assertFalse(carl.isBanned());
		assertEquals(RED + "Ban Exception: Player is on whitelist!", alice.messages.get(1));
		carl.setWhitelisted(false);
		server.dispatch(alice, "/ban Carl");
		assertTrue(carl.isBanned());
		assertEquals(BLUE + "Alice" + GOLD + " has banned " + BLUE + "Carl", bob.messages.get(0));
		server.dispatch(alice, "/ban Carl");
		// A fourth ban of Carl is reported last as an existing ban.
		assertEquals(RED + "Ban Exception: Player is already banned!", alice.messages.get(alice.messages.size() - 1));
		// The restart builds new records, so Carl is fetched again from the new server and made op
		// there; with punishOp on, an op can be banned.
		start("punishOp: true");
		carl = server.getOfflinePlayer("Carl");
		carl.setOp(true);
		server.dispatch(alice, "/ban Carl");
		assertTrue(carl.isBanned());
	}

	@Test
	void opAndDeopReachAnOfflineName() {
		// Carl has never joined; op and deop reach his record by name.
		server.dispatch(alice, "/op Carl");
		assertTrue(server.getOfflinePlayer("Carl").isOp());
		server.dispatch(alice, "/deop Carl");
		assertFalse(server.getOfflinePlayer("Carl").isOp());
	}
}
