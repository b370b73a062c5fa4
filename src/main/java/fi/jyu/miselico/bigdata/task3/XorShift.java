package fi.jyu.miselico.bigdata.task3;

public class XorShift {
	private long x;

	public XorShift(long seed) {
		// A zero state stays zero under the shifts, so the output would be all zeros.
		if (seed == 0) {
			throw new IllegalArgumentException("The seed to the xorshift rng cannot be 0");
		}
		x = seed;
	}

	/**
	 * @return a uniform random long of size 64 bit
	 */
	public long randomLong() {
		x ^= x << 21;
		x ^= x >>> 35;
		x ^= x << 4;
		return x;
	}
}
