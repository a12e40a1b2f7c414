package unnamed;

import com.ralrilor.app.common.decoder.codec.DecoderQuery;

import java.util.List;

/** A source of decoders by MIME type (VideoDecoderHelper's query). */
public interface EntryQuery {
    /**
     * Interface constant, initialized once to 0.
     */
    int DEFAULT_STATE = defaultState();

    static int defaultState() {
        return 0;
    }

    List<CodecInfo> queryEntries(String archivePath, boolean flag, boolean needHtmlSource) throws DecoderQuery.QueryException;
}
