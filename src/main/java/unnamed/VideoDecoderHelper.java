package unnamed;

import com.ralrilor.app.common.decoder.codec.DecoderQuery;

import java.util.List;

/** Looks up the decoders for a format through a query. */
public class VideoDecoderHelper {
    public static List<CodecInfo> getDecoderInfos(Query query, FormatInfo format, boolean secure, boolean tunneling)
            throws DecoderQuery.QueryException {
        return query.getDecoderInfos(format.sampleMimeType, secure, tunneling);
    }

    /** A source of decoders by MIME type. */
    public interface Query {
        List<CodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQuery.QueryException;
    }
}
