/*
 * An immutable step in a search over encodings that records the mode it ends in, the length of a
 * pending byte run and the total bits spent. advance adds a byte, switchMode latches to a mode and
 * emits a 5-bit or 4-bit code, and appendShiftCode emits one shifted character. Each of these
 * returns a new state whose source chains a segment onto the old one, so states share their
 * history. flushBytes turns a pending run into a ByteSegment. isBetterThan asks whether this state
 * could reach the other's mode and byte-run length in no more bits than the other already uses.
 */
package encoding;

public final class EncodingState {
    public final InputSource source;
    public final int mode;
    /**
     * Count of bytes in the run not yet flushed into a ByteSegment.
     */
    public final int bytes;
    public final int bits;

    public static final EncodingState INITIAL = new EncodingState(InputSource.EMPTY, 0, 0, 0);

    public EncodingState(InputSource _source, int _mode, int _byteCount, int _bitCount) {
        this.source = _source;
        this.mode = _mode;
        this.bytes = _byteCount;
        this.bits = _bitCount;
    }

    public final EncodingState advance(int _position) {
        EncodingState next;

        InputSource source = this.source;
        int mode = this.mode;
        int bits = this.bits;

        // modes 2 and 4 first latch back to mode 0
        if (mode == 4 || mode == 2) {
            // COSTS packs a latch as its bit length in the high 16 bits and its code in the low
            // 16; for example, (5 << 16) | 29 is code 29 written in 5 bits.
            int packed = ModeTable.COSTS[mode][0];
            int latchBits = packed >> 16;
            source = new BitsSegment(source, packed & 0xffff, latchBits);
            bits += latchBits;

            mode = 0;
        }

        // The first byte of a run and the 32nd cost 18 bits, the 63rd costs 9, and the rest cost
        // 8. Example: 32 bytes cost 18 + 30*8 + 18 = 276. The extra 10, 10 and 1 bits add up to
        // the 10, 20 and 21 overheads used in isBetterThan.
        int charBits = 8;
        if (this.bytes == 0 || this.bytes == 31) charBits = 18;
        else if (this.bytes == 62) charBits = 9;

        next = new EncodingState(source, mode, this.bytes + 1, bits + charBits);

        // a byte run that reaches 2078 bytes is flushed at once
        if (next.bytes == 2078) {
            // Adding 1 makes the run end at _position, whose byte is already counted, so it starts
            // at _position + 1 - 2078.
            return next.flushBytes(_position + 1);
        }
        return next;
    }

    public final EncodingState flushBytes(int _position) {
        // An empty run adds no segment.
        if (bytes == 0) return this;

        InputSource parent = source;
        // The run starts at _position - bytes; bits stay unchanged because advance already charged
        // every byte.
        InputSource segment = new ByteSegment(parent, _position - bytes, bytes);

        return new EncodingState(segment, mode, 0, bits);
    }

    public final boolean isBetterThan(EncodingState that) {
        // Adds the latch cost into that state's mode and any difference in run overhead. Example:
        // with 0 pending bytes here and 40 there, 20 is added. With 40 here and 5 there, 10 is
        // added. A tie counts as better.
        int minBits = bits + (ModeTable.COSTS[mode][that.mode] >> 16);
        if (bytes < that.bytes) {
            int thatCost = that.bytes > 62 ? 21 : that.bytes > 31 ? 20 : that.bytes > 0 ? 10 : 0;
            int thisCost = bytes > 62 ? 21 : bytes > 31 ? 20 : bytes > 0 ? 10 : 0;
            minBits += thatCost - thisCost;
        } else if (bytes > that.bytes && that.bytes > 0) {
            minBits += 10;
        }
        return minBits <= that.bits;
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTable.NAMES[mode], bits, bytes);
    }

    public final EncodingState switchMode(int _mode, int _position) {
        InputSource parent = source;
        int bits = this.bits;
        int mode = this.mode;

        if (_mode != mode) {
            // A latch is charged only when the mode actually changes.
            int packed = ModeTable.COSTS[mode][_mode];
            int latchBits = packed >> 16;
            parent = new BitsSegment(parent, packed & 0xffff, latchBits);
            bits += latchBits;
        }

        // mode 2 uses 4-bit codes, the others 5-bit codes
        int charBits = _mode == 2 ? 4 : 5;
        InputSource segment = new BitsSegment(parent, _position, charBits);

        // The new total is the old bits plus any latch plus the code width; for example, a 5-bit
        // latch and a 5-bit code add 10.
        EncodingState next = new EncodingState(segment, _mode, 0, bits + charBits);
        return next;
    }

    public final EncodingState appendShiftCode(int _mode, int _position) {
        // The shift code uses the current mode's width, but the character that follows is always 5
        // bits, so from mode 2 this adds 4 + 5 = 9. The state keeps its mode because a shift
        // covers only one character.
        int shift = mode == 2 ? 4 : 5;
        int shiftCode = ModeTable.LATCHES[mode][_mode];
        InputSource segment = new BitsSegment(this.source, shiftCode, shift);

        segment = new BitsSegment(segment, _position, 5);

        return new EncodingState(segment, mode, 0, this.bits + shift + 5);
    }
}
