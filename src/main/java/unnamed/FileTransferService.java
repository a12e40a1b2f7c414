/*
 * Contract for a file transfer service. Its methods start a transfer or open a file descriptor
 * asynchronously, query files from a name-to-long map, report progress and errors, submit paths
 * and cancel.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public interface FileTransferService {
	void setProgress(int progress);
	void startTransfer(int estimatedFiles, String manifestUrl, String type, int paths);
	Future<ParcelFileDescriptor> openFileDescriptor(int estimatedFiles, String manifestUrl, String type, int paths);
	Future<List<String>> queryFiles(Map<String,Long> items);
	void cancel();
	void reportError(int errorCode, String errorMessage);
	void submitPaths(List<String> paths);
}
