/*
 * Produces a ChaCha20 keystream and XORs it over input. Subclasses supply the block layout and the
 * nonce size through two abstract methods. process checks the nonce length and then computes one
 * 64-byte block per chaCha20Block call, with the counter rising from the stored initial value.
 */
package app.security;

import app.crypto.HexUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import org.lucasr.twowayview.TwoWayView;

/*
 * Holds either the ChaCha20 key words and initial block counter, or a list view
 * together with the window attach count remembered for it.
 */
public abstract class ChaCha20Base {

    public final Object state;

    public int counter;

    /**
     * Only a 32-byte key is accepted, and its bytes are kept in state as int words.
     */
    public ChaCha20Base(byte[] key, int initialCounter) throws InvalidKeyException {
        if (key.length == 32) {
            this.state = ChaCha20Util.toIntArray(key);
            this.counter = initialCounter;
            return;
        }
        throw new InvalidKeyException("The key length in bytes must be 32.");
    }

    public abstract int[] createInitialState(int blockCounter, int[] nonce);

    public abstract int nonceSizeInBytes();

    /**
     * The stored counter is read but never advanced, so every call starts from the same initial
     * counter. Example: with 150 bytes left, fullBlocks is 2 and blockCount is 3. Blocks 0 and 1
     * each XOR 64 bytes, and block 2 XORs 150 % 64 = 22 bytes. With 128 bytes, a third block is
     * still computed but XORs 0 bytes. Empty input computes one block and XORs nothing.
     */
    public void process(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        if (nonce.length == nonceSizeInBytes()) {
            int remaining = input.remaining();
            int fullBlocks = remaining / 64;
            int blockCount = fullBlocks + 1;
            int blockIndex = 0;
            while (blockIndex < blockCount) {
                ByteBuffer keyStream = chaCha20Block(this.counter + blockIndex, nonce);
                if (blockIndex == fullBlocks) {
                    HexUtil.xor(output, input, keyStream, remaining % 64);
                } else {
                    HexUtil.xor(output, input, keyStream, 64);
                }
                blockIndex++;
            }
            return;
        }
        throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceSizeInBytes());
    }

    /**
     * Adds the original state to its shuffled copy word by word, then writes the 16 sums
     * little-endian into a new 64-byte buffer. Writing through the int view leaves the buffer's
     * position at 0.
     */
    public ByteBuffer chaCha20Block(int blockCounter, byte[] nonce) {
        int[] block = createInitialState(blockCounter, ChaCha20Util.toIntArray(nonce));
        int[] shuffled = (int[]) block.clone();
        ChaCha20Util.shuffleState(shuffled);
        for (int word = 0; word < block.length; word++) {
            block[word] = block[word] + shuffled[word];
        }
        ByteBuffer order = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        order.asIntBuffer().put(block, 0, 16);
        return order;
    }

    /**
     * counter stays 0 until rememberWindowAttachCount runs.
     */
    public ChaCha20Base(TwoWayView twoWayView) {
        this.state = twoWayView;
    }

    public void rememberWindowAttachCount() {
        this.counter = TwoWayView.e((TwoWayView) this.state);
    }

    public boolean isSameWindow() {
        TwoWayView view = (TwoWayView) this.state;
        return view.hasWindowFocus() && TwoWayView.f(view) == this.counter;
    }
}
