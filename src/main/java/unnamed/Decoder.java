package unnamed;

import com.ralrilor.app.common.decoder.DecoderException;

/**
 * <p>Description  解码器</p>
 *
 */
public interface Decoder {

    String getMimeType();

    /**
     * Each implementation reports the format it handles through the MIME type and this codec id.
     */
    int getCodecId();

    /**
     * 解码一帧
     *
     * @param frame input frame
     */
    int decode(Frame frame) throws DecoderException;

}
