package unnamed;

import com.ralrilor.app.common.decoder.codec.query.QueryException;

import java.util.List;

public interface EntryQuery {
    /**
     * Interface constant, initialized once to 0.
     */
    int DEFAULT_STATE = defaultState();

    static int defaultState() {
        return 0;
    }

    List<EntryInfo> queryEntries(String archivePath, boolean flag, boolean needHtmlSource) throws QueryException;
}
