/*
 * Lists the decoders the platform offers for one MIME type, optionally only those that support
 * secure or tunneled playback. Any runtime failure while reading the codec list is wrapped in
 * QueryException.
 */
package com.ralrilor.app.common.decoder.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodecInfo;

/** The device's decoders for a MIME type, from the platform codec list. */
public class DecoderQuery {
    public static List<CodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws QueryException {
        List<CodecInfo> infos = new ArrayList<>();
        try {
            // Results keep the platform list's order, and an empty list means no decoder matched.
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    // MIME types are compared ignoring case, and capabilities are read for the
                    // type as the codec spells it.
                    if (type.equalsIgnoreCase(mimeType)) {
                        MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                        // A feature is checked only when it is asked for: with secure false, every
                        // matching decoder passes this test.
                        boolean secureOk = !secure || capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
                        boolean tunnelOk = !tunneling || capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback);
                        if (secureOk && tunnelOk) {
                            infos.add(new CodecInfo(info.getName(), capabilities));
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new QueryException(e);
        }
        return infos;
    }

    /** The codec list could not be read. */
    public static class QueryException extends Exception {
        public QueryException(Throwable cause) {
            super(cause);
        }
    }
}
