/*
 * Writes the given ByteBuffer to the file through ByteBufferUtil; returns true on success and
 * false when the write throws IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileEncoder implements FileValidator
{
	@Override
	public boolean validate(Object data, File file, LoadOptions options)
	{
		ByteBuffer buffer = (ByteBuffer) data;
		boolean success = false;
		try
		{
			ByteBufferUtil.toFile(buffer, file);
			success = true;
		}
		catch (IOException ignored)
		{
		}
		return success;
	}
}
