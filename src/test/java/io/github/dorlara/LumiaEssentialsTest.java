/*
 * Each test builds a Server in a new temporary folder, with Alice joined and made op and Bob
 * joined without rights. It then feeds console lines through run and checks the "[NAME] text"
 * lines that get printed. Permissions are granted by "perm NAME node" lines before a command is
 * tried. One test also reads the "Minecraft" logger, where a warning goes instead of to standard
 * output.
 */
package io.github.dorlara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the plug-in through the stand-in server's console, as a player or operator would. */
public class LumiaEssentialsTest {

	/**
	 * A new folder per test keeps one test's config.yml out of the other tests' plug-in data
	 * folders.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;

	@Before
	public void setUp() throws Exception {
		// Each test gets a newly enabled plug-in, and what setUp prints is discarded.
		server = new Server(folder.getRoot());
		run("join Alice", "op Alice", "join Bob");
	}

	/** Runs console lines and returns what was printed, without colour codes. */
	private String run(String... lines) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Players and the console print with System.out.println, so this collects their messages;
		// finally restores the stream even if a line throws.
		System.setOut(new PrintStream(buffer, true));
		try {
			for (String line : lines) {
				server.handle(line);
			}
		} finally {
			System.setOut(out);
		}
		// Drops the section sign and the character after it, so "§eAlice" becomes "Alice".
		return buffer.toString().replaceAll("\u00A7.", "");
	}

	private static int count(String text, String part) {
		// Limit -1 keeps trailing empty pieces, so "a\nb\n" split on "\n" gives three pieces and
		// two matches; Pattern.quote keeps "[" literal.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void joinQuitAndKickMessages() {
		assertTrue(run("join Carol").contains("[Alice] Carol just joined the game."));
		assertTrue(run("quit Carol").contains("[Bob] Carol just left the game."));
		// kickPlayer prints the reason to Bob, and the text asserted for Alice must replace the
		// default leave message.
		String out = run("kick Bob");
		assertTrue(out.contains("[Bob] Kicked by an operator."));
		assertTrue(out.contains("[Alice] Bob just got kicked."));
	}

	@Test
	public void clearChatPushesOutChatForEveryone() {
		String out = run("Alice /clearchat");
		// Exactly 120 lines to Bob hold one space once colour codes are stripped.
		assertEquals(120, count(out, "[Bob]  \n"));
		assertTrue(out.contains("[Bob] [LumiaChat] Chat has been cleared by Alice."));
		assertTrue(out.contains("[Alice] [LumiaChat] Chat has been cleared by Alice."));
	}

	@Test
	public void opMeAlertsOpsAndDeopsOnlyNonOps() {
		String out = run("Bob /opme");
		assertEquals(3, count(out, "[Bob] ALERT:"));
		assertEquals(3, count(out, "[Alice] ALERT: User Bob Tried to use /opme."));
		// The deop is sent with the console as sender, and its Done line must follow an alert
		// directly.
		assertTrue(out.contains("ALERT: User Bob Tried to use /opme.\n[CONSOLE] Done: deop Bob"));
		// An op triggers nothing at all.
		assertEquals("", run("Alice /opme"));
	}

	@Test
	public void expHelpShowsOneTierMorePerPermission() {
		run("perm Bob lumia.express.low");
		String low = run("Bob /exphelp");
		assertTrue(low.contains("/hug <name>"));
		assertFalse(low.contains("Mid+"));
		run("perm Bob lumia.express.mid");
		String mid = run("Bob /exphelp");
		assertTrue(mid.contains("/flip <name>"));
		assertFalse(mid.contains("High+"));
		run("perm Bob lumia.express.high");
		assertTrue(run("Bob /exphelp").contains("/slap <name>"));
	}

	@Test
	public void ceBroadcastsExpressionAndNeedsTwoArguments() {
		// Without the node nothing is printed, not even a refusal.
		assertEquals("", run("Bob /ce Alice waves at"));
		// Server lowercases both granted and checked nodes, so an upper-case grant still matches.
		run("perm Bob LUMIA.EXPRESS.HIGH");
		assertTrue(run("Bob /ce Alice waves at").contains("[Alice] Bob waves at Alice"));
		assertTrue(run("Bob /ce Alice").contains("[Bob] Usage /ce [player] [expression]"));
		// The exact output is the missing-name reply alone, with no broadcast.
		assertEquals("[Bob] Name doesn't exist. Check for a typo\n", run("Bob /ce Carol waves at"));
	}

	@Test
	public void lumiaCreatedShowsCredits() {
		String out = run("Bob /lumiacreated");
		assertTrue(out.contains("[Bob] [Lumia]LumiaEssentials was developed by: "));
		assertTrue(out.contains("[Bob] [Lumia]SampleDev   |Twitter: @SampleDev"));
	}

	@Test
	public void lumiaReloadsOnlyWithPermission() {
		assertTrue(run("Bob /lumia").contains("[Bob] [Lumia] You cannot reload the configuration!"));
		run("perm Bob lumia.reload");
		assertEquals(1, count(run("Bob /lumia"), "[Bob] [Lumia]LumiaEssentials has been reloaded"));
	}

	@Test
	public void lumiaReportsAFailedReload() throws Exception {
		File data = new File(folder.getRoot(), "LumiaEssentials");
		data.mkdirs();
		// The data folder takes plugin.yml's name, and an unclosed flow sequence makes the YAML
		// parser throw on reload.
		Files.writeString(new File(data, "config.yml").toPath(), "motd: [broken\n");
		String out = run("Alice /lumia");
		assertTrue(out.contains("[Alice] [Lumia]Reload wasn't commited due to error. see Console!"));
		assertFalse(out.contains("reloaded"));
	}

	@Test
	public void sleaveKicksTheSenderSilently() {
		String out = run("Bob /sleave");
		// kickPlayer broadcasts only a non-empty leave message, so this exact output means the
		// message was emptied.
		assertEquals("[Bob] You left the server silently, succesfully.\n", out);
		assertEquals(1, server.getOnlinePlayers().size());
	}

	@Test
	public void bannedLoginWarnsConsoleAndOps() {
		List<String> logged = new ArrayList<>();
		Logger.getLogger("Minecraft").addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage().replaceAll("\u00A7.", ""));
			}

			public void flush() {
			}

			public void close() {
			}
		});
		// join fires the pre-login event before refusing the banned Carol, so she is never online.
		String out = run("ban Carol", "join Carol");
		assertEquals(List.of("Warning: Banned player Carol Tried to logon the server while being banned."), logged);
		assertTrue(out.contains("[Alice] Carol is banned and tried to logon the server."));
		assertFalse(out.contains("[Bob] Carol"));
		assertFalse(run("join Dave").contains("banned"));
		assertEquals(1, logged.size());
	}

	@Test
	public void contestRulesBroadcastOnlyAValidTime() {
		assertEquals("", run("Bob /contestrules 30"));
		run("perm Bob lumia.general.staff");
		String out = run("Bob /contestrules 30");
		assertTrue(out.contains("[Alice] The contest has a time duration of 30 Minutes!+"));
		// Bob's closing line must follow the last duration broadcast.
		assertTrue(out.indexOf("[Bob] [Lumia]If this shows up") > out.lastIndexOf("Minutes!"));
		assertTrue(run("Bob /contestrules").contains("[Bob] Add a time setting!"));
		out = run("Bob /contestrules abc");
		assertFalse(out.contains("[Alice]"));
		assertTrue(out.contains("[Bob] [Lumia]You haven't put up a valid Statement"));
	}

	@Test
	public void secretReachesOnlyAnOnlineName() {
		String out = run("Alice /secret Bob hello there");
		assertTrue(out.contains("[Alice] Succesfully sent message"));
		assertTrue(out.contains("[Alice] {[Secret] me -> Bob}> hello there"));
		assertTrue(out.contains("[Bob] {[Secret]Alice -> me}> hello there"));
		assertTrue(run("Alice /secret Carol hi").contains("[Alice] [Secret] Name doesn't exist. Check for a typo"));
		// A name given without text produces the usage line twice.
		assertEquals(2, count(run("Alice /secret Bob"), "Fill in a name and text /secret name text"));
	}
}
