/*
 * Reads the status and headers from the session's connection into a new response info. A 3xx
 * response with a location entry is then handed to a ResolveUrlTask through changeState. Any other
 * response reports its headers, exposes the body or error body as a channel and queues a
 * StateTransitionTask on the session's executor.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpResponseReader implements IoRunnable {

  public final HttpSession call;

  public HttpResponseReader(HttpSession session) {
    this.call = session;
  }

  @Override
  public void run() throws IOException {
    // Without a connection nothing is read and the session state is left unchanged.
    if (call.connection == null) {
      return;
    }
    String negotiatedProtocol = "http/1.1";
    String httpProtocolName = "";
    List<Map.Entry<String, String>> list = new ArrayList<>();
    // Header indices are read from 0 up to the first null key.
    for (int i = 0; ; i++) {
      String headerKey = call.connection.getHeaderFieldKey(i);
      if (headerKey == null) {
        break;
      }
      if ("X-Android-Selected-Transport".equalsIgnoreCase(headerKey)) {
        negotiatedProtocol = call.connection.getHeaderField(i);
      }
      // Every header starting with X-Android, including the transport header read above, is left
      // out of the reported list.
      if (headerKey.startsWith("X-Android")) {
        continue;
      }
      list.add(new AbstractMap.SimpleEntry<>(headerKey, call.connection.getHeaderField(i)));
    }
    int responseCode = call.connection.getResponseCode();
    call.responseInfo = new rj3(new ArrayList<>(call.urlChain), responseCode,
          call.connection.getResponseMessage(), Collections.unmodifiableList(list),
          false, negotiatedProtocol, httpProtocolName,
          0L);

    // A 3xx response without a location entry falls through and is handled like a success.
    if (responseCode >= 300 && responseCode < 400) {
      List<String> loc = (List<String>) call.responseInfo.a().get("location");
      if (loc != null) {
        call.changeState(1, 2,
            new ResolveUrlTask(call, loc.get(0)));
        return;
      }
    }
    // Runs before responseChannel is assigned, so the body channel is not yet set during this
    // call.
    call.onHeadersReceived();
      // HTTP 400 = Bad Request, the client has sent a bad packet (bad URL, ...)
      // HTTP 401 = Unauthorized
      // HTTP 403 = Forbidden, eg bad credentials
      // HTTP 404 = Not found
      // a bunch of other 4xx types
      // 5xx types are all errors too
    if (responseCode >= 400) {
      InputStream inputStream = call.connection.getErrorStream();
      // getErrorStream can be null, which leaves responseChannel null; a FileInputStream supplies
      // its own channel, and any other stream is wrapped in InputStreamChannel.
      call.responseChannel = null == inputStream
          ? null
          : (inputStream instanceof FileInputStream) ? ((FileInputStream) inputStream).getChannel() : new InputStreamChannel(inputStream);
      call.executor.execute(new StateTransitionTask(call.executor));
    }
    else {
      InputStream inputStream = call.connection.getInputStream();
      call.responseChannel = inputStream instanceof FileInputStream ? ((FileInputStream) inputStream).getChannel() : new InputStreamChannel(inputStream);
      call.executor.execute(new StateTransitionTask(call.executor));
    }
  }
}
