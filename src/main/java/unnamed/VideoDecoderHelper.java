package unnamed;

import com.ralrilor.app.common.decoder.codec.DecoderQuery;

import java.util.List;

/** Looks up the decoders for a format through a query. */
public class VideoDecoderHelper {
    public static List<CodecInfo> getDecoderInfos(EntryQuery query, FormatInfo format, boolean secure, boolean tunneling)
            throws DecoderQuery.QueryException {
        return query.queryEntries(format.sampleMimeType, secure, tunneling);
    }
}
