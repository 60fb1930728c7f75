/*
 * Checks the plugin's commands on a new Server before each test, with no config.yml written by the
 * test, so every case runs on the plugin's own defaults. Alice joins as op and Bob as a plain
 * player. Commands go in as typed lines, and the checks read player fields and the messages each
 * player collected.
 */
package me.DalleZa.xEssentials;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 003's Core, enabled on the stand-in server from its plugin.yml, with the op Alice and Bob online. */
class CoreTest {
	@TempDir
	File dir;
	Server server;
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir);
		server.load(new File("target/classes"));
		alice = server.join("Alice", true);
		bob = server.join("Bob", false);
	}

	@Test
	void flyspeedSetsATenthOfTheLevelForTheTarget() {
		server.dispatch(alice, "/flyspeed-10 Bob");
		assertEquals(1f, bob.getFlySpeed());
		// The int 10 is appended as the text 10.
		assertEquals(List.of(GOLD + "You changed " + BLUE + "Bob" + GOLD + "'s fly speed to " + BLUE + 10), alice.messages);
	}

	@Test
	void walkspeedSetsATenthOfTheLevel() {
		server.dispatch(alice, "/walkspeed-5");
		assertEquals(0.5f, alice.getWalkSpeed());
		assertEquals(List.of(GOLD + "Your walk speed was set to " + BLUE + 5), alice.messages);
	}

	@Test
	void gmcSetsCreative() {
		server.dispatch(alice, "/gmc");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
	}

	@Test
	void gmsSetsTheTargetToSurvival() {
		bob.setGameMode(GameMode.CREATIVE);
		server.dispatch(alice, "/gms Bob");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		// The confirmation goes to the target only.
		assertEquals(List.of(GOLD + "Your gamemode was set to: " + BLUE + "Survival"), bob.messages);
	}

	@Test
	void gmaSetsAdventure() {
		server.dispatch(alice, "/gma");
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
	}

	@Test
	void healRestoresHealthAndFood() {
		alice.setHealth(5);
		alice.setFoodLevel(3);
		server.dispatch(alice, "/heal");
		assertEquals(20, alice.getHealth());
		assertEquals(20, alice.getFoodLevel());
		// Healing oneself also fills the food bar.
		assertEquals(List.of(GOLD + "You have been healed!"), alice.messages);
	}

	@Test
	void feedFillsTheTargetsFoodBar() {
		bob.setFoodLevel(3);
		server.dispatch(alice, "/feed Bob");
		assertEquals(20, bob.getFoodLevel());
	}

	@Test
	void clearEmptiesTheTargetsItems() {
		bob.getInventory().contents.add(new ItemStack("DIAMOND"));
		server.dispatch(alice, "/clear Bob");
		assertTrue(bob.getInventory().contents.isEmpty());
	}

	@Test
	void opMakesTheTargetAnOp() {
		server.dispatch(alice, "/op Bob");
		assertTrue(bob.isOp());
	}

	@Test
	void deopTakesOpAway() {
		bob.setOp(true);
		server.dispatch(alice, "/deop Bob");
		assertFalse(bob.isOp());
		assertEquals(List.of(GOLD + "You have been deopped"), bob.messages);
	}

	@Test
	void kickTakesThePlayerOffAndAnnouncesIt() {
		server.dispatch(alice, "/kick Bob");
		assertFalse(bob.isOnline());
		assertEquals(List.of(BLUE + "Alice" + GOLD + " has kicked " + BLUE + "Bob" + GOLD + " from the server!", GOLD + "You have kicked " + BLUE + "Bob"), alice.messages);
	}

	@Test
	void oxygenRefillsTheTargetsAir() {
		bob.setRemainingAir(0);
		server.dispatch(alice, "/oxygen Bob");
		assertEquals(300, bob.getRemainingAir());
	}

	@Test
	void banBansAnOfflineNameAndKicksAnOnlinePlayer() {
		// Carl has never joined, so the ban sets only his record's flag; Bob, being online, is
		// also taken off.
		server.dispatch(alice, "/ban Carl");
		assertTrue(server.getOfflinePlayer("Carl").isBanned());
		assertEquals(List.of(BLUE + "Alice" + GOLD + " has banned " + BLUE + "Carl"), bob.messages);
		server.dispatch(alice, "/ban Bob");
		assertFalse(bob.isOnline());
	}

	@Test
	void unbanLiftsTheBanOfAnOnlinePlayer() {
		// setBanned on an online player only sets the record's flag, which /unban must clear.
		bob.setBanned(true);
		server.dispatch(alice, "/unban Bob");
		assertFalse(bob.isBanned());
	}

	@Test
	void flymodeEnableAllowsFlightAndFlies() {
		server.dispatch(alice, "/flymode-enable");
		server.dispatch(alice, "/flymode-enable Bob");
		assertTrue(alice.isFlying());
		assertTrue(bob.isFlying());
	}

	@Test
	void flymodeDisableStopsTheTargetsFlight() {
		bob.setAllowFlight(true);
		bob.setFlying(true);
		server.dispatch(alice, "/flymode-disable Bob");
		assertFalse(bob.isFlying());
	}

	@Test
	void flyTogglesFlight() {
		server.dispatch(alice, "/fly");
		server.dispatch(alice, "/fly Bob");
		assertTrue(alice.isFlying());
		assertTrue(bob.isFlying());
		// The third call toggles Bob's flight back off.
		server.dispatch(alice, "/fly Bob");
		assertFalse(bob.isFlying());
	}

	@Test
	void aSenderWithoutThePermissionIsRefused() {
		server.dispatch(bob, "/gmc");
		// A new player is in Survival, so the unchanged mode shows the refusal.
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertEquals(List.of(RED + "Invalid permissions!"), bob.messages);
	}

	@Test
	void aNameThatMatchesNobodyOnlineIsNotFound() {
		// No online name starts with Carl, so getPlayer finds nobody.
		server.dispatch(alice, "/gmc Carl");
		assertEquals(List.of(RED + "Could not find player!"), alice.messages);
	}

	@Test
	void theConsoleIsRefused() {
		server.dispatch(server.console, "/gmc Bob");
		// The console has every permission, so it is refused for not being a player.
		assertEquals(List.of(RED + "Only players can send commands!"), server.consoleMessages);
	}

	@Test
	void opAndDeopReachAnOfflineName() {
		// The record is fetched first; the plugin's lookups by name return this same object.
		OfflinePlayer carl = server.getOfflinePlayer("Carl");
		server.dispatch(alice, "/op Carl");
		assertTrue(carl.isOp());
		server.dispatch(alice, "/deop Carl");
		assertFalse(carl.isOp());
	}
}
