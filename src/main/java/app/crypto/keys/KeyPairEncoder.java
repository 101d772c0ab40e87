package app.crypto.keys;

import t9.N_2;
import t9.Q_2;

public final class KeyPairEncoder extends t9.h_2 {
	
	public final byte[] first, second;

	public KeyPairEncoder(byte[] firstBytes, byte[] secondBytes) {
		first = N7.a_2.h(firstBytes);
		second = N7.a_2.h(secondBytes);
	}

	@Override
	public final t9.l m() {
		// Element order must match KeyPairCodec's reader: version 0 first, then first, then
		// second.
		t9.c_2 vector = new t9.c_2();
		vector.a(new t9.g_2(0L));
		vector.a(new N_2(first));
		vector.a(new N_2(second));
		Q_2 sequence = new Q_2(vector);
		sequence.b = -1;
		return sequence;
	}
}
