package history;

/**
 * Scan history held by the gallery readers; the rows themselves are kept by
 * database.HistoryDbHelper.
 */
public class HistoryStore {
}
