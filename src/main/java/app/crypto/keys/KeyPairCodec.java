package app.crypto.keys;

import java.math.BigInteger;

import t9.N_2;
import t9.Q_2;

public final class KeyPairCodec extends t9.h_2 {
		
	public final byte[] first, second;

	public KeyPairCodec(t9.n_2 presult) {
		// Only version 0 is accepted and anything else throws. Index 1 is read as first and index
		// 2 as second, the order m() writes them.
		if (!t9.g_2.K(presult.M(0)).N(BigInteger.valueOf(0L))) {
			throw new IllegalArgumentException("unknown version of sequence");
		}
		first = N7.a_2.h(t9.k.K(presult.M(1)).a);
		second = N7.a_2.h(t9.k.K(presult.M(2)).a);
	}

	public KeyPairCodec(byte[] firstBytes, byte[] secondBytes) {
		first = N7.a_2.h(firstBytes);
		second = N7.a_2.h(secondBytes);
	}

	@Override
	public final t9.l m() {
		t9.c_2 vector = new t9.c_2();
		vector.a(new t9.g_2(0L));
		vector.a(new N_2(first));
		vector.a(new N_2(second));
		Q_2 sequence = new Q_2(vector);
		sequence.b = -1;
		return sequence;
	}
}
