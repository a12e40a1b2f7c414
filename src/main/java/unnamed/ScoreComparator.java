/*
 * Comparator that ranks objects by the Scorer's score: scores 3 and 7 give 7 - 3 = 4, so the
 * object scoring 7 sorts first.
 */
package unnamed;

import com.ralrilor.app.common.decoder.core.selection.Scorer;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public final Scorer scorer;

    // Orders by descending score
    @Override
    public final int compare(Object first, Object second) {
        Scorer scorer = this.scorer;
        return scorer.score(second) - scorer.score(first);
    }

    public ScoreComparator(Scorer scorer) {
        this.scorer = scorer;
    }
}
