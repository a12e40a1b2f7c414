package unnamed;

/** Selects which of the file's tracks a VideoPlayerEngine plays: the first video track. */
public class PlayerTrackSelector {
}
