package fi.jyu.miselico.bigdata.task3;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Produces a stream 6-gram sequences with possible repetition.
 * Each 6-gram is encoded as a number between 0 and 52^6 - 1. Each number is padded with zeros at the head to a length of 11
 * All 6-grams have a probability to appear.
 * 
 * This generator uses a fixed seed for its random number generator by default so that it produces the same output every run
 *
 */
public class NGramGen2015 {
	public final static long standardSeed = 4678646574653l;
	private static final int n = 6;
	private static final double thresholdPercent = 0.20;
	// randomLong() is below this with the chance thresholdPercent
	private static final long threshold = (long) (Long.MIN_VALUE + thresholdPercent * ((double) Long.MAX_VALUE - Long.MIN_VALUE));
	private static final long size = 52;

	public static void main(String[] args) throws UnsupportedEncodingException, IOException {
		// Without an argument the output runs practically without end.
		long amount = Long.MAX_VALUE;
		if (args.length > 0) {
			amount = Long.parseLong(args[0]);
		}
		long seed = standardSeed;
		if (args.length > 1) {
			seed = Long.parseLong(args[1]);
		}
		// US-ASCII suffices since only digits and newlines are written; the large buffer avoids a
		// system call per line.
		try (BufferedWriter out = new BufferedWriter(
				new OutputStreamWriter(new FileOutputStream(FileDescriptor.out), StandardCharsets.US_ASCII), 10000);) {
			generate(amount, out, seed);
			out.flush();
		}
	}

	//by construction we know the maximum ngram. DO NOT USE FOR OTHER PURPOSES THEN THIS!
	private static final long maxDecimalLength = (long) Math.ceil(Math.log10(Math.pow(size,n)));

	public static void generate(long amount, BufferedWriter out, long seed) throws IOException {
		XorShift rng = new XorShift(seed);

		for (long i = 0; i < amount; i++) {
			long value = 0;
			for (int base = 0; base < n; base++) {
				long digit = size - 1;
				for (long potential = 0; potential < size - 1; potential++) {
					long rand = rng.randomLong();
					// Each candidate digit is accepted with the same fixed chance, tried from 0
					// upward, so small digits are more likely; if none is accepted, the digit
					// falls to 51.
					if (rand < threshold) {
						digit = potential;
						break;
					}

				}
				// Base-52 accumulation; after six digits the value is at most 52^6 - 1 =
				// 19770609663, well inside a long.
				value *= size; //make room for the digit to be added at the end
				value += digit; //add the digit at the end
			}

			String representation = Long.toString(value);
			//pad the representation with zeros to have equal length lines
			for (long paddingRequired = maxDecimalLength - representation.length(); paddingRequired > 0; paddingRequired--) {
				//write a single char directly instead of a string
				out.write('0');
			}
			out.write(representation);
			out.append('\n');
		}

	}

}
