/*
 * Chooses one writer per barcode format and returns its result unchanged; a new writer object is
 * made on each call, and thirteen formats have a case.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

/**
 * Picks the writer for the requested barcode format and delegates the encoding to it.
 */
public final class MultiFormatWriter implements BarcodeWriter{

  /**
   * Contents, size and hints pass through unchecked, and a WriterException from the chosen writer
   * propagates as is.
   */
  @Override
  public EncodedBarcode encode(String contents, BarcodeFormat format, int width, int height,
                              Map<EncodeHintType, ?> hints) throws com.google.zxing.WriterException {
    BarcodeWriter writer;
    switch (format) {
      case AZTEC:
        writer = new AztecBarcodeWriter();
        break;
      case CODABAR:
        writer = new CodabarBarcodeWriter();
        break;
      case CODE_39:
        writer = new Code39BarcodeWriter();
        break;
      case CODE_93:
        writer = new Code93BarcodeWriter();
        break;
      // CODE_128 is the one case that uses the library's writer directly; the others use writers
      // from this package.
      case CODE_128:
        writer = new Code128Writer();
        break;
      case DATA_MATRIX:
        writer = new DataMatrixBarcodeWriter();
        break;
      case EAN_8:
        writer = new Ean8BarcodeWriter();
        break;
      case EAN_13:
        writer = new Ean13BarcodeWriter();
        break;
      case ITF:
        writer = new ItfBarcodeWriter();
        break;
      case PDF_417:
        writer = new Pdf417BarcodeWriter();
        break;
      case QR_CODE:
        writer = new QrCodeBarcodeWriter();
        break;
      case UPC_A:
        writer = new UpcABarcodeWriter();
        break;
      case UPC_E:
        writer = new UpcEBarcodeWriter();
        break;

      default:
        // Any other format fails with IllegalArgumentException rather than WriterException.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }

    return writer.encode(contents, format, width, height, hints);
  }

}
