/*
 * Tests the generator through an in-memory writer: each test renders some lines for a seed, then
 * checks line count, 11-digit format below 52^6, repeatability for the standard seed, difference
 * for seed 42, refusal of seed 0 and how often base-52 digit zero appears.
 */
package fi.jyu.miselico.bigdata.task3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;

import org.junit.Test;

public class NGramGen2015Test {
	private static final long max = 19770609664L; // 52^6

	private static String[] lines(long amount, long seed) throws IOException {
		StringWriter text = new StringWriter();
		try (BufferedWriter out = new BufferedWriter(text)) {
			NGramGen2015.generate(amount, out, seed);
		}
		// Closing the writer at the end of the try block flushes it before the text is read, and
		// split drops a trailing empty string after a final newline.
		return text.toString().split("\n");
	}

	@Test
	public void defaultSeedGivesPaddedLinesAgain() throws IOException {
		String[] lines = lines(200, NGramGen2015.standardSeed);
		assertEquals(200, lines.length);
		for (String line : lines) {
			assertTrue(line, line.matches("[0-9]{11}") && Long.parseLong(line) < max);
		}
		assertEquals(String.join("\n", lines), String.join("\n", lines(200, NGramGen2015.standardSeed)));
	}

	@Test
	public void otherSeedGivesOtherLines() throws IOException {
		assertNotEquals(String.join("\n", lines(20, NGramGen2015.standardSeed)), String.join("\n", lines(20, 42)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void zeroSeedIsRefused() throws IOException {
		lines(1, 0);
	}

	@Test
	public void digitZeroIsAboutAFifth() throws IOException {
		int zeros = 0;
		for (String line : lines(1000, NGramGen2015.standardSeed)) {
			// decode the six base-52 digits
			for (long value = Long.parseLong(line), base = 0; base < 6; base++, value /= 52) {
				if (value % 52 == 0) {
					zeros++;
				}
			}
		}
		// 1000 lines give 6000 digits, so a fifth is 1200 zeros, inside the accepted range of 900
		// to 1500.
		assertTrue("zeros: " + zeros, zeros > 900 && zeros < 1500);
	}
}
