// Each feature on the stand-in server: console lines, and what must come back in that order.
package me.norbemex.DiscoArmorLegacy;

import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.*;

@RunWith(Parameterized.class)
public class MainTest {

	@Parameters(name = "{0}")
	public static Object[][] features() {
		// In the damage row, hurt 10 with four pieces worn gives 10.0 when the armour modifier is
		// zeroed and 8.4 when it is kept, since Server takes 10 × 0.04 per piece: 10 − 1.6.
		return new Object[][] {
				{ "start", "set worlds [world, nowhere];start 1.12.2", "The world nowhere doesn't exist" },
				{ "disco", "Steve wear IRON_HELMET;Steve /disco;Steve /disco", "[Steve] §aDisco Armor is on;[LEATHER_BOOTS AQUA §bDisco Armor, LEATHER_LEGGINGS AQUA §bDisco Armor, LEATHER_CHESTPLATE AQUA §bDisco Armor, LEATHER_HELMET AQUA §bDisco Armor] holds [IRON_HELMET];[Steve] §cDisco Armor is off.;[null, null, null, null] holds [IRON_HELMET]" },
				{ "refused", "console /disco;Alex /disco;Steve world world_nether;Steve /disco", "Console can't use;[Alex] §cYou have no permission;[Steve] §cDisco Armor is not allowed;wears [null" },
				{ "reload", "set reload [Reloaded anew];console /disco reload", "[console] Reloaded anew" },
				{ "list", "Steve /disco list;Alex /disco list;Steve /disco foo;set worlds ['*'];Steve /disco reload;Steve /disco list", "World: §6world;[Alex] /disco [reload|list];[Steve] §c/disco {reload|list};All Worlds" },
				{ "task", "set colors [TEAL];start 1.12.2;Alex wear IRON_HELMET;Steve /disco;tick 10;op Alex;Alex /disco;Steve click 3;Steve die", "tick 10;LEATHER_HELMET TEAL;click cancelled;dropped []" },
				{ "leave world", "Steve /disco;Steve world world_nether", "[Steve] §cDisco Armor is off.;in world_nether wears [null" },
				{ "death", "Steve /disco;Steve die;Steve respawn;set disable-on-death true;Steve /disco reload;Steve die;Steve respawn", "dropped [];LEATHER_HELMET;[Steve] §cDisco Armor is off.;dropped [];respawn;[null" },
				{ "click", "Steve /disco;Steve click 3;Alex wear IRON_HELMET;Alex click 3", "click cancelled;click allowed" },
				{ "damage", "Steve /disco;Steve hurt 10;start 1.8.8;Steve /disco;Steve hurt 10;start 1.7.10;Steve /disco;Steve hurt 10", "damage 10.0;damage 10.0;damage 8.4" } };
	}

	@Parameter(0)
	public String feature;
	@Parameter(1)
	public String lines;
	@Parameter(2)
	public String expected;
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;

	// "start VERSION" starts with Steve an op; "set KEY VALUE" edits config.yml
	@Test
	public void feature() throws Exception {
		String said = "";
		// The leading start makes sure a server exists before the first line, and any start in the
		// feature replaces it.
		for (String line : ("start 1.12.2;" + lines).split(";")) {
			// Splitting into at most three parts lets a set value keep its spaces, as in "set
			// reload [Reloaded anew]".
			String[] w = line.split(" ", 3);
			Path config = plugins.getRoot().toPath().resolve("DiscoArmorLegacy/config.yml");
			if (w[0].equals("start")) {
				// These static maps of Main outlive a server, so they are emptied before a new one
				// is made.
				Main.colours.clear();
				Main.respawn.clear();
				server = new Server(plugins.getRoot(), w[1]);
				// The start line is swapped for "op Steve", so the new server makes Steve op and
				// that line is the one logged.
				line = "op Steve";
			} else if (w[0].equals("set")) {
				// Every "KEY: ..." match is replaced up to the end of its line, and set lines are
				// neither run nor logged.
				Files.write(config, new String(Files.readAllBytes(config)).replaceAll(w[1] + ": .*", w[1] + ": " + w[2]).getBytes());
				continue;
			}
			// Each line is logged ahead of its output, so a fragment such as "tick 10" can match
			// the echoed line.
			said += line + "\n" + server.run(line);
		}
		int at = 0;
		// Each search starts after the end of the last match, so the fragments must occur in order
		// without overlap; "damage 10.0" twice needs two such lines.
		for (String part : expected.split(";")) {
			at = said.indexOf(part, at);
			Assert.assertTrue(part + " not next in\n" + said, at >= 0);
			at += part.length();
		}
	}
}
