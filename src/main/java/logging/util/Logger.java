package logging.util;

import timber.log.Timber;

/**
 * The app's debug log: a message format with its arguments, written through Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String format, Object... args) {
        Timber.d(format, args);
    }
}
