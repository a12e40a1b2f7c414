/*
 * Writes upload data over the connection of a request, which must be an
 * HttpSession.ConnectionTask. The first run enables output, connects and wraps the output stream
 * in a channel. Every run resets the state to 0 and dispatches writeBuffer for the request's data
 * buffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Channels;

public class WriteJob implements IoRunnable {
    public final UploadDataSinkBase request;

    public WriteJob(UploadDataSinkBase request) {
        this.request =request;
    }

    @Override
    public void run() throws IOException {
        HttpSession.ConnectionTask task = (HttpSession.ConnectionTask) request;
        // Open the connection's output channel on the first write
        if(task.outputChannel == null){
            task.connection.setDoOutput(true);
            task.connection.connect();

            task.outputStream = task.connection.getOutputStream();
            task.outputChannel = Channels.newChannel(task.outputStream);
        }

        request.state.set(0);

        request.dispatchRead(new IoRunnable(){
            @Override
            public void run() {
                request.provider.parent.writeBuffer(request, request.dataBuffer);
            }
        });
    }
}
