package unnamed;

import java.io.OutputStream;
import java.util.Objects;

/**
 * An {@link OutputStream} that discards everything written to it.
 */
public final class NullOutputStream extends OutputStream {

	/**
	 * @see OutputStream#write(byte[])
	 */
	@Override
	public void write(final byte[] b) {
		// Writes are discarded, but a null array still throws NullPointerException as OutputStream
		// requires.
		Objects.requireNonNull(b);
	}

	/**
	 * @see OutputStream#write(byte[], int, int)
	 */
	@Override
	public void write(final byte[] b, final int off, final int len) {
		// Only a null array throws; off and len are never range-checked.
		Objects.requireNonNull(b);
	}

	/**
	 * @see OutputStream#write(int)
	 */
	@Override
	public void write(final int b) {
		//empty
	}

	@Override
	public String toString() {
		return "ByteStreams.nullOutputStream()";
	}

}
