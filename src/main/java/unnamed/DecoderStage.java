package unnamed;

import com.ralrilor.app.common.decoder.base.DecoderException;

/**
 * Type parameters for input, output and error; it declares no methods.
 */
public interface DecoderStage<I, O, E extends DecoderException> {

}
