package unnamed;

/** The party a VideoRecorder reports to; the recorder's handler casts it to the screen's holder. */
public interface RecordCallback {
}
